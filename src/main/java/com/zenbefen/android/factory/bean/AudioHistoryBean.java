package com.zenbefen.android.factory.bean;

/**
 * A play-history row kept in FinalDb: the id of the program last played.
 */
public class AudioHistoryBean {
    private String audioid;

    public String getAudioid() {
        return audioid;
    }

    public void setAudioid(String audioid) {
        this.audioid = audioid;
    }
}
