/*
 * Stand-in for the resource updater of the speech-dialog SDK com.aispeech.dui.dds. No resource
 * server is served here, so it finds no new resources and says so.
 */
package com.aispeech.dui.dds.update;

import android.util.Log;

public class DDSUpdater {
    public void update(DDSUpdateListener listener) {
        Log.d("DDS.Updater", "no new resources");
        listener.onNoUpdate();
    }
}
