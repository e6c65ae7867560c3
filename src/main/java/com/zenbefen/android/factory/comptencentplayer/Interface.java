package com.zenbefen.android.factory.comptencentplayer;

import android.view.View;

/**
 * The types of the Tencent live component. The engine loads their implementations by name.
 */
public interface Interface {

    /**
     * A live or vod player.
     */
    interface TencentLivePlayer {
        void onStartPlay(String url, TencentLiveCallback callback);

        void onPausePlay();

        void onResumePlay();

        void onStopPlay();

        /** Plays the last url again. */
        void tryPaly();

        void releasePlay();

        void seekTo(int position);

        boolean isPlaying();

        void setPlayType(int type);

        void setRenderMode(boolean isFillScreen);

        void setRenderRotation(int renderRotation);

        void setLivePlayListener(TencentLivePlayListener listener);

        View getPlayerView();
    }

    /**
     * A camera pusher.
     */
    interface TencentLivePusher {
        View getPreviewView();

        void switchCamera();

        boolean isFrontCamera();

        void switchFlash();

        void setMute(boolean isMute);

        void setMirror(boolean isMirror);

        void beautyFilter(int beautyStyle, int beautyLevel, int whiteningLevel, int ruddyLevel);

        void onPausePush();

        void onResumePush();

        void setHomeOrientation(int homeOrientation);
    }

    /**
     * Listens to a player's events.
     */
    interface TencentLivePlayListener {
    }
}
