/*
 * Stand-in for the dialog agent of the speech-dialog SDK com.aispeech.dui.dds. It keeps its
 * subscribers by topic; publish() plays the dialog cloud and hands a message to the subscribers of
 * its topic, on the publishing thread. TTS, wakeup and dialog keep their state and log it.
 */
package com.aispeech.dui.dds.agent;

import android.util.Log;

import com.aispeech.dui.dds.DDS;
import com.aispeech.dui.dds.exceptions.DDSNotInitCompleteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Agent {
    private static final String TAG = "DDS.Agent";

    private final Map<String, List<Object>> subscribers = new HashMap<>();
    private final TTSEngine ttsEngine = new TTSEngine();
    private final WakeupEngine wakeupEngine = new WakeupEngine();
    private boolean inDialog;

    public void subscribe(String[] topics, MessageObserver observer) {
        add(topics, observer);
    }

    public void subscribe(String[] topics, CommandObserver observer)
            throws DDSNotInitCompleteException {
        checkInit();
        add(topics, observer);
    }

    public void subscribe(String[] topics, NativeApiObserver observer)
            throws DDSNotInitCompleteException {
        checkInit();
        add(topics, observer);
    }

    public void unSubscribe(MessageObserver observer) {
        remove(observer);
    }

    public void unSubscribe(CommandObserver observer) {
        remove(observer);
    }

    public void unSubscribe(NativeApiObserver observer) {
        remove(observer);
    }

    /**
     * Stand-in only: publishes a message as the dialog cloud would. Every subscriber of the topic
     * gets it, on the calling thread.
     */
    public void publish(String topic, String data) {
        List<Object> targets;
        synchronized (subscribers) {
            List<Object> list = subscribers.get(topic);
            targets = list == null ? new ArrayList<Object>() : new ArrayList<>(list);
        }
        for (Object observer : targets) {
            if (observer instanceof MessageObserver) {
                ((MessageObserver) observer).onMessage(topic, data);
            } else if (observer instanceof CommandObserver) {
                ((CommandObserver) observer).onCommand(topic, data);
            } else {
                ((NativeApiObserver) observer).onNativeApi(topic, data);
            }
        }
    }

    public void sendText(String text) throws DDSNotInitCompleteException {
        checkInit();
        Log.d(TAG, "sendText: " + text);
    }

    /** A tap on the avatar starts a voice dialog, or ends the running one. */
    public void avatarClick() throws DDSNotInitCompleteException {
        checkInit();
        inDialog = !inDialog;
        Log.d(TAG, inDialog ? "dialog started" : "dialog stopped");
    }

    public void stopDialog() throws DDSNotInitCompleteException {
        checkInit();
        Log.d(TAG, inDialog ? "dialog stopped" : "no dialog running");
        inDialog = false;
    }

    public TTSEngine getTTSEngine() throws DDSNotInitCompleteException {
        checkInit();
        return ttsEngine;
    }

    public WakeupEngine getWakeupEngine() throws DDSNotInitCompleteException {
        checkInit();
        return wakeupEngine;
    }

    private void add(String[] topics, Object observer) {
        synchronized (subscribers) {
            for (String topic : topics) {
                List<Object> list = subscribers.get(topic);
                if (list == null) {
                    list = new ArrayList<>();
                    subscribers.put(topic, list);
                }
                if (!list.contains(observer)) {
                    list.add(observer);
                }
            }
        }
    }

    private void remove(Object observer) {
        synchronized (subscribers) {
            for (List<Object> list : subscribers.values()) {
                list.remove(observer);
            }
        }
    }

    private static void checkInit() throws DDSNotInitCompleteException {
        if (DDS.getInstance().getInitStatus() == 0) {
            throw new DDSNotInitCompleteException();
        }
    }

    /** Speech output: keeps what it is speaking (and under which id) until told to stop. */
    public static class TTSEngine {
        private String ttsId;
        private String text;

        public void speak(String text, int priority, String ttsId, int audioFocus) {
            this.text = text;
            this.ttsId = ttsId;
            Log.d(TAG, "speak [" + ttsId + "] priority " + priority + ", focus " + audioFocus
                    + ": " + text);
        }

        /** Stops the speech of that id, if it is the one speaking. */
        public void shutup(String ttsId) {
            if (this.ttsId != null && this.ttsId.equals(ttsId)) {
                Log.d(TAG, "shutup [" + ttsId + "]: " + text);
                this.ttsId = null;
                text = null;
            } else {
                Log.d(TAG, "shutup [" + ttsId + "]: nothing speaking");
            }
        }
    }

    /** Wake-word listening: on or off. */
    public static class WakeupEngine {
        private boolean enabled;

        public void enableWakeup() {
            Log.d(TAG, enabled ? "wakeup already enabled" : "wakeup enabled");
            enabled = true;
        }

        public void disableWakeup() {
            Log.d(TAG, enabled ? "wakeup disabled" : "wakeup already disabled");
            enabled = false;
        }
    }
}
