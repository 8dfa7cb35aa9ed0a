/*
 * Maps one track object from the online song JSON. It holds plain values such as names, ids, a
 * preview address and durations, along with nested Links and Contributors objects and two lists of
 * format descriptions. Gson fills it by reflection through the SerializedName keys, so the
 * accessor names play no part in parsing. Any string, list or nested object whose key is absent
 * stays null, primitive ints stay 0, and booleans stay false.
 */
package com.selrivex.rockstar.library.videoeditor.onlinsongmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TracksItem {

    @SerializedName("albumName")
    private String albumName;

    /**
     * The getter for this flag is named isIsExplicit, and the same doubled prefix appears on the
     * other two boolean getters. Because Gson reads the field and not the method, that name can be
     * changed without affecting parsing.
     */
    @SerializedName("isExplicit")
    private boolean isExplicit;

    /**
     * Length as a whole number of seconds; 0 means either a zero length or a missing key.
     */
    @SerializedName("playbackSeconds")
    private int playbackSeconds;

    /**
     * Gson builds a list with one FormatsItem per element of the JSON array. An empty JSON array
     * gives an empty list, while a missing key gives null, so callers must check both cases before
     * indexing.
     */
    @SerializedName("formats")
    private List<FormatsItem> formats;

    @SerializedName("previewURL")
    private String previewURL;

    /**
     * Like disc further down, an int that defaults to 0, so a track with no index in the JSON
     * cannot be told apart from one whose index is 0.
     */
    @SerializedName("index")
    private int index;

    @SerializedName("albumId")
    private String albumId;

    @SerializedName("isrc")
    private String isrc;

    @SerializedName("artistId")
    private String artistId;

    @SerializedName("type")
    private String type;

    @SerializedName("shortcut")
    private String shortcut;

    /**
     * Kept apart from formats even though both element types have the same shape, because each
     * JSON array is bound to its own class.
     */
    @SerializedName("losslessFormats")
    private List<LosslessFormatsItem> losslessFormats;

    @SerializedName("name")
    private String name;

    @SerializedName("disc")
    private int disc;

    @SerializedName("amg")
    private String amg;

    @SerializedName("artistName")
    private String artistName;

    /**
     * Nested object parsed by the Links class; null when the JSON has no links key.
     */
    @SerializedName("links")
    private Links links;

    @SerializedName("id")
    private String id;

    @SerializedName("href")
    private String href;

    /**
     * With Object as the element type, Gson picks a default Java type for each element: JSON
     * objects become maps, strings become String and numbers become Double. Code reading this list
     * must cast each element accordingly.
     */
    @SerializedName("blurbs")
    private List<Object> blurbs;

    /**
     * Nested role names for the track, parsed into one Contributors instance or left null.
     */
    @SerializedName("contributors")
    private Contributors contributors;

    @SerializedName("isAvailableInHiRes")
    private boolean isAvailableInHiRes;

    @SerializedName("isStreamable")
    private boolean isStreamable;

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setIsExplicit(boolean isExplicit) {
        this.isExplicit = isExplicit;
    }

    /**
     * Returns false both for a track marked not explicit and for one whose JSON has no isExplicit
     * key.
     */
    public boolean isIsExplicit() {
        return isExplicit;
    }

    public void setPlaybackSeconds(int playbackSeconds) {
        this.playbackSeconds = playbackSeconds;
    }

    public int getPlaybackSeconds() {
        return playbackSeconds;
    }

    public void setFormats(List<FormatsItem> formats) {
        this.formats = formats;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    public List<FormatsItem> getFormats() {
        return formats;
    }

    public void setPreviewURL(String previewURL) {
        this.previewURL = previewURL;
    }

    public String getPreviewURL() {
        return previewURL;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setIsrc(String isrc) {
        this.isrc = isrc;
    }

    public String getIsrc() {
        return isrc;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public String getArtistId() {
        return artistId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setShortcut(String shortcut) {
        this.shortcut = shortcut;
    }

    public String getShortcut() {
        return shortcut;
    }

    public void setLosslessFormats(List<LosslessFormatsItem> losslessFormats) {
        this.losslessFormats = losslessFormats;
    }

    public List<LosslessFormatsItem> getLosslessFormats() {
        return losslessFormats;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDisc(int disc) {
        this.disc = disc;
    }

    public int getDisc() {
        return disc;
    }

    public void setAmg(String amg) {
        this.amg = amg;
    }

    public String getAmg() {
        return amg;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public Links getLinks() {
        return links;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }

    public void setBlurbs(List<Object> blurbs) {
        this.blurbs = blurbs;
    }

    public List<Object> getBlurbs() {
        return blurbs;
    }

    public void setContributors(Contributors contributors) {
        this.contributors = contributors;
    }

    public Contributors getContributors() {
        return contributors;
    }

    public void setIsAvailableInHiRes(boolean isAvailableInHiRes) {
        this.isAvailableInHiRes = isAvailableInHiRes;
    }

    public boolean isIsAvailableInHiRes() {
        return isAvailableInHiRes;
    }

    public void setIsStreamable(boolean isStreamable) {
        this.isStreamable = isStreamable;
    }

    /**
     * Like the other two boolean getters, this returns false whenever the key was absent, and not
     * only when the JSON says false.
     */
    public boolean isIsStreamable() {
        return isStreamable;
    }

}
