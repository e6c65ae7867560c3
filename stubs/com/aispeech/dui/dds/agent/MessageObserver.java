/*
 * Stand-in for the message subscriber type of the speech-dialog SDK com.aispeech.dui.dds.
 */
package com.aispeech.dui.dds.agent;

public interface MessageObserver {
    /** message is the topic, data its payload (JSON text). */
    void onMessage(String message, String data);
}
