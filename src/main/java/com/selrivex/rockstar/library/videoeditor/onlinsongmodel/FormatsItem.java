/*
 * Describes one encoding of a track, as a name, a type string, a bitrate, a sample size and a
 * sample rate, read by Gson from each element of the formats array in TracksItem.
 */
package com.selrivex.rockstar.library.videoeditor.onlinsongmodel;

import com.google.gson.annotations.SerializedName;

public class FormatsItem {

    /**
     * The int fields fall back to 0 when their key is absent, so 0 cannot be told apart from a
     * missing value.
     */
    @SerializedName("sampleBits")
    private int sampleBits;

    @SerializedName("name")
    private String name;

    @SerializedName("bitrate")
    private int bitrate;

    @SerializedName("type")
    private String type;

    /**
     * Stored as whatever integer the JSON supplies, with no unit conversion.
     */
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
