/*
 * Stand-in for the native-api subscriber type of the speech-dialog SDK com.aispeech.dui.dds.
 */
package com.aispeech.dui.dds.agent;

public interface NativeApiObserver {
    void onNativeApi(String api, String data);
}
