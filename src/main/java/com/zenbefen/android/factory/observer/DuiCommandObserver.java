package com.zenbefen.android.factory.observer;

import android.content.Context;

import com.aispeech.dui.dds.agent.CommandObserver;
import com.zenbefen.android.util.LogUtil;

/**
 * Receives the dialog commands that DDSService subscribes to (R.array.demo_actions). No command
 * has an action yet, so each one is only logged.
 */
public class DuiCommandObserver implements CommandObserver {
    private static final String TAG = "DuiCommandObserver";

    public DuiCommandObserver(Context context) {
    }

    @Override
    public void onCommand(String command, String data) {
        LogUtil.d(TAG, "command: " + command + ", data: " + data);
    }
}
