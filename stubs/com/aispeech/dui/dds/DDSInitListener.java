/*
 * Stand-in for the init callback of the speech-dialog SDK com.aispeech.dui.dds.
 */
package com.aispeech.dui.dds;

public interface DDSInitListener {
    void onInitComplete(boolean isFull);

    void onError(int what, String msg);
}
