/*
 * Holds the credit names for one track, one string per role, filled by Gson from the JSON object
 * whose keys match the SerializedName annotations. Gson sets the fields directly, so the setters
 * and getters matter only to code that builds or reads these objects by hand. TracksItem keeps one
 * instance in its contributors field. A role whose key is missing from the JSON stays null.
 */
package com.selrivex.rockstar.library.videoeditor.onlinsongmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Every role is a single String, so a role value in the JSON must be a string or null; an array or
 * object there makes Gson throw rather than fill the field.
 */
public class Contributors {

    /**
     * The annotation fixes the JSON key, so renaming the Java field does not change what is
     * parsed, but editing the annotated name does.
     */
    @SerializedName("primaryArtist")
    private String primaryArtist;

    @SerializedName("composer")
    private String composer;

    @SerializedName("featuredPerformer")
    private String featuredPerformer;

    @SerializedName("producer")
    private String producer;

    @SerializedName("engineer")
    private String engineer;

    @SerializedName("remixer")
    private String remixer;

    @SerializedName("guestVocals")
    private String guestVocals;

    @SerializedName("guestMusician")
    private String guestMusician;

    @SerializedName("collaborator")
    private String collaborator;

    @SerializedName("conductor")
    private String conductor;

    /**
     * Setters only assign and do no trimming or null checks, so whatever a caller passes,
     * including null, is what the getter later returns.
     */
    public void setPrimaryArtist(String primaryArtist) {
        this.primaryArtist = primaryArtist;
    }

    public String getPrimaryArtist() {
        return primaryArtist;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public String getComposer() {
        return composer;
    }

    public void setFeaturedPerformer(String featuredPerformer) {
        this.featuredPerformer = featuredPerformer;
    }

    public String getFeaturedPerformer() {
        return featuredPerformer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getProducer() {
        return producer;
    }

    public void setEngineer(String engineer) {
        this.engineer = engineer;
    }

    public String getEngineer() {
        return engineer;
    }

    public void setRemixer(String remixer) {
        this.remixer = remixer;
    }

    public String getRemixer() {
        return remixer;
    }

    public void setGuestVocals(String guestVocals) {
        this.guestVocals = guestVocals;
    }

    public String getGuestVocals() {
        return guestVocals;
    }

    public void setGuestMusician(String guestMusician) {
        this.guestMusician = guestMusician;
    }

    public String getGuestMusician() {
        return guestMusician;
    }

    public void setCollaborator(String collaborator) {
        this.collaborator = collaborator;
    }

    public String getCollaborator() {
        return collaborator;
    }

    public void setConductor(String conductor) {
        this.conductor = conductor;
    }

    /**
     * Like every getter here, this may return null, because the field is never given a default
     * value.
     */
    public String getConductor() {
        return conductor;
    }

}
