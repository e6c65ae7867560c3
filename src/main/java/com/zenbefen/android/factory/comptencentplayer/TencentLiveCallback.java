package com.zenbefen.android.factory.comptencentplayer;

/**
 * Handed to a player with the url it starts playing.
 */
public interface TencentLiveCallback {
}
