/*
 * Stand-in for the entry point of the speech-dialog SDK com.aispeech.dui.dds (the vendor's speech
 * and dialog cloud, which is not served here). Init completes at once and in full. Authorisation is
 * the vendor's device licence: this stand-in always refuses it.
 */
package com.aispeech.dui.dds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.aispeech.dui.dds.agent.Agent;
import com.aispeech.dui.dds.exceptions.DDSNotInitCompleteException;
import com.aispeech.dui.dds.update.DDSUpdater;

public class DDS {
    private static final String TAG = "DDS";
    private static DDS instance;

    /** 0 until init completes, then 2 (a full init; the stand-in never stops at a partial one). */
    private volatile int initStatus;
    private volatile DDSAuthListener authListener;
    private Agent agent = new Agent();
    private final DDSUpdater updater = new DDSUpdater();

    public static synchronized DDS getInstance() {
        if (instance == null) {
            instance = new DDS();
        }
        return instance;
    }

    public void setDebugMode(int level) {
        Log.d(TAG, "debug mode " + level);
    }

    /**
     * Completes at once and in full, then calls the init listener. It does not authorise.
     */
    public void init(Context context, DDSConfig config, DDSInitListener initListener,
                     DDSAuthListener authListener) {
        Log.d(TAG, "init " + config);
        this.authListener = authListener;
        initStatus = 2;
        initListener.onInitComplete(true);
    }

    public int getInitStatus() {
        return initStatus;
    }

    /** The device licence is never granted here. */
    public boolean isAuthSuccess() throws DDSNotInitCompleteException {
        checkInit();
        return false;
    }

    /**
     * Asks for the device licence. The refusal comes on the main thread after a network round trip,
     * never at once.
     */
    public void doAuth() throws DDSNotInitCompleteException {
        checkInit();
        Log.d(TAG, "doAuth");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                DDSAuthListener listener = authListener;
                if (listener != null) {
                    listener.onAuthFailed("401", "device licence refused");
                }
            }
        }, 1500);
    }

    public Agent getAgent() {
        return agent;
    }

    public DDSUpdater getUpdater() throws DDSNotInitCompleteException {
        checkInit();
        return updater;
    }

    /** Stops the engine: init must run again, subscribers are dropped, no auth answer follows. */
    public void release() {
        Log.d(TAG, "release");
        initStatus = 0;
        authListener = null;
        agent = new Agent();
    }

    private void checkInit() throws DDSNotInitCompleteException {
        if (initStatus == 0) {
            throw new DDSNotInitCompleteException();
        }
    }
}
