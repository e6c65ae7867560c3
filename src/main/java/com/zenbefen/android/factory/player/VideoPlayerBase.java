package com.zenbefen.android.factory.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view that holds a module's video player.
 */
public class VideoPlayerBase extends FrameLayout {
    public VideoPlayerBase(Context context) {
        super(context);
    }

    public VideoPlayerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
