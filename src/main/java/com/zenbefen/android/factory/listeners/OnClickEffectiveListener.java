package com.zenbefen.android.factory.listeners;

import android.view.View;

/**
 * Click listener that drops taps coming within INTERVAL ms of the last tap it passed on.
 */
public abstract class OnClickEffectiveListener implements View.OnClickListener {
    public static final long INTERVAL = 500;
    // Wall-clock time, so the first tap is always far from 0 and passes.
    private long lastClick;

    public abstract void onClickEffective(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClick >= INTERVAL) {
            lastClick = now;
            onClickEffective(v);
        }
    }
}
