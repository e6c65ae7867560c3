/*
 * Stand-in for the resource update callback of the speech-dialog SDK com.aispeech.dui.dds.
 */
package com.aispeech.dui.dds.update;

public interface DDSUpdateListener {
    /** Newer resources were found; the update runs. */
    void onUpdateFound(String detail);

    /** The update has ended. */
    void onUpdateFinish();

    /** The installed resources are the newest; nothing runs. */
    void onNoUpdate();
}
