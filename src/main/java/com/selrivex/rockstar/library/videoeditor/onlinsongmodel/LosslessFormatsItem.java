/*
 * Has the same five fields and JSON keys as FormatsItem, but is a separate type that Gson fills
 * from the losslessFormats array of TracksItem, so code cannot pass one where the other is
 * expected.
 */
package com.selrivex.rockstar.library.videoeditor.onlinsongmodel;

import com.google.gson.annotations.SerializedName;

public class LosslessFormatsItem {

    /**
     * Missing numeric keys leave 0 here, and missing string keys leave null.
     */
    @SerializedName("sampleBits")
    private int sampleBits;

    @SerializedName("name")
    private String name;

    @SerializedName("bitrate")
    private int bitrate;

    @SerializedName("type")
    private String type;

    @SerializedName("sampleRate")
    private int sampleRate;

    public void setSampleBits(int sampleBits) {
        this.sampleBits = sampleBits;
    }

    public int getSampleBits() {
        return sampleBits;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getSampleRate() {
        return sampleRate;
    }

}
