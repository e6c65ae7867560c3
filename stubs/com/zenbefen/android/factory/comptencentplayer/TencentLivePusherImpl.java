// Stand-in for the Tencent live SDK camera pusher that the live component wraps (no camera or
// stream here). It keeps what it is told and pushes nothing.
package com.zenbefen.android.factory.comptencentplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.zenbefen.android.factory.comptencentplayer.Interface.TencentLivePusher;

public class TencentLivePusherImpl implements TencentLivePusher {
    // State is package-private so that code of this package can read it.
    final boolean landscape;
    final FrameLayout view;
    boolean frontCamera = true;
    boolean flashOn;
    boolean mute;
    boolean mirror;
    boolean paused;
    int beautyStyle;
    int beautyLevel;
    int whiteningLevel;
    int ruddyLevel;
    int homeOrientation;

    public TencentLivePusherImpl(Context context, boolean landscape) {
        this.landscape = landscape;
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.DKGRAY);
    }

    @Override
    public View getPreviewView() {
        return view;
    }

    @Override
    public void switchCamera() {
        frontCamera = !frontCamera;
        // The flash belongs to the back camera.
        flashOn = false;
    }

    @Override
    public boolean isFrontCamera() {
        return frontCamera;
    }

    @Override
    public void switchFlash() {
        if (!frontCamera) {
            flashOn = !flashOn;
        }
    }

    @Override
    public void setMute(boolean isMute) {
        mute = isMute;
    }

    @Override
    public void setMirror(boolean isMirror) {
        mirror = isMirror;
    }

    @Override
    public void beautyFilter(int beautyStyle, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        this.beautyStyle = beautyStyle;
        this.beautyLevel = beautyLevel;
        this.whiteningLevel = whiteningLevel;
        this.ruddyLevel = ruddyLevel;
    }

    @Override
    public void onPausePush() {
        paused = true;
    }

    @Override
    public void onResumePush() {
        paused = false;
    }

    @Override
    public void setHomeOrientation(int homeOrientation) {
        this.homeOrientation = homeOrientation;
    }
}
