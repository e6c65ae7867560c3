package com.zenbefen.android.factory.observer;

import android.app.Application;

import com.aispeech.dui.dds.agent.NativeApiObserver;
import com.zenbefen.android.util.LogUtil;

/**
 * Receives the native api queries that DDSService subscribes to (R.array.demo_apis). No api has
 * an answer yet, so each query is only logged.
 */
public class DuiNativeApiObserver implements NativeApiObserver {
    private static final String TAG = "DuiNativeApiObserver";

    public DuiNativeApiObserver(Application application) {
    }

    @Override
    public void onNativeApi(String api, String data) {
        LogUtil.d(TAG, "native api: " + api + ", data: " + data);
    }
}
