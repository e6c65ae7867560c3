/*
 * Stand-in for the authorisation (device licence) callback of the speech-dialog SDK
 * com.aispeech.dui.dds.
 */
package com.aispeech.dui.dds;

public interface DDSAuthListener {
    void onAuthSuccess();

    void onAuthFailed(String errId, String error);
}
