/*
 * Callbacks for switching an avatar among its idle, listen, recognize and speak states.
 */
package com.zenbefen.android.factory.widget.avatar;

public interface IAvatarEvent {
    void toIdle();

    void toListen();

    void toRecognize();

    void toSpeak();
}
