/*
 * Groups five nested link objects for a track under the JSON keys genres, composers, artists, tags
 * and albums, and is filled by Gson through the annotated field names. TracksItem holds one in its
 * links field. Each member stays null when its key is absent.
 */
package com.selrivex.rockstar.library.videoeditor.onlinsongmodel;

import com.google.gson.annotations.SerializedName;

public class Links {

    /**
     * The field order here differs from the order of the accessors below; Gson matches on key
     * names, so neither order affects parsing.
     */
    @SerializedName("genres")
    private Genres genres;

    @SerializedName("composers")
    private Composers composers;

    @SerializedName("artists")
    private Artists artists;

    @SerializedName("tags")
    private Tags tags;

    @SerializedName("albums")
    private Albums albums;

    public void setAlbums(Albums albums) {
        this.albums = albums;
    }

    public Albums getAlbums() {
        return albums;
    }

    public void setArtists(Artists artists) {
        this.artists = artists;
    }

    public Artists getArtists() {
        return artists;
    }

    public void setGenres(Genres genres) {
        this.genres = genres;
    }

    public Genres getGenres() {
        return genres;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }

    public Tags getTags() {
        return tags;
    }

    public void setComposers(Composers composers) {
        this.composers = composers;
    }

    public Composers getComposers() {
        return composers;
    }
}
