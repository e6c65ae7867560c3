// Stand-in for the Tencent live SDK player that the live component wraps (the SDK can't run here).
// It keeps what it is told and plays nothing.
package com.zenbefen.android.factory.comptencentplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.zenbefen.android.factory.comptencentplayer.Interface.TencentLivePlayListener;
import com.zenbefen.android.factory.comptencentplayer.Interface.TencentLivePlayer;

public class TencentLivePlayerImpl implements TencentLivePlayer {
    // State is package-private so that code of this package can read it.
    final boolean livePlay;
    final FrameLayout view;
    String url;
    TencentLiveCallback callback;
    TencentLivePlayListener listener;
    boolean started;
    boolean playing;
    int position;
    int playType;
    boolean fillScreen;
    int renderRotation;

    public TencentLivePlayerImpl(Context context, boolean isLivePlay) {
        livePlay = isLivePlay;
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.BLACK);
    }

    @Override
    public void onStartPlay(String url, TencentLiveCallback callback) {
        this.url = url;
        this.callback = callback;
        position = 0;
        started = true;
        playing = true;
    }

    @Override
    public void onPausePlay() {
        playing = false;
    }

    @Override
    public void onResumePlay() {
        // Only a started (not stopped) play resumes.
        playing = started;
    }

    @Override
    public void onStopPlay() {
        started = false;
        playing = false;
        position = 0;
    }

    @Override
    public void tryPaly() {
        if (url != null) {
            onStartPlay(url, callback);
        }
    }

    @Override
    public void releasePlay() {
        onStopPlay();
        url = null;
        callback = null;
        listener = null;
    }

    @Override
    public void seekTo(int position) {
        // A live stream has no position to seek to.
        if (!livePlay) {
            this.position = position;
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setPlayType(int type) {
        playType = type;
    }

    @Override
    public void setRenderMode(boolean isFillScreen) {
        fillScreen = isFillScreen;
    }

    @Override
    public void setRenderRotation(int renderRotation) {
        this.renderRotation = renderRotation;
    }

    @Override
    public void setLivePlayListener(TencentLivePlayListener listener) {
        this.listener = listener;
    }

    @Override
    public View getPlayerView() {
        return view;
    }
}
