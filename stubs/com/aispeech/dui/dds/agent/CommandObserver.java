/*
 * Stand-in for the command subscriber type of the speech-dialog SDK com.aispeech.dui.dds.
 */
package com.aispeech.dui.dds.agent;

public interface CommandObserver {
    void onCommand(String command, String data);
}
