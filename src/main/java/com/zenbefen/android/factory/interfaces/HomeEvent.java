package com.zenbefen.android.factory.interfaces;

import android.os.Bundle;

/**
 * Events that a host screen takes from its content: going home, opening a child, swipes, the
 * bar's right button and the side menu state.
 */
public interface HomeEvent {
    void toHome();

    void gotoChild(Bundle bundle);

    void left2Right();

    void right2Left();

    void rightClick();

    boolean isMenuOpen();
}
