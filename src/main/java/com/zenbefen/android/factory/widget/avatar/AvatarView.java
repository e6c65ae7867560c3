package com.zenbefen.android.factory.widget.avatar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenbefen.android.factory.modvoiceassistantstyle1.R;

/**
 * The assistant's mic button; it shows one picture per state (idle, listening, recognising,
 * speaking). AvatarView_ runs init() in the background and the state calls on the UI thread.
 */
public class AvatarView extends ImageView implements IAvatarEvent {
    public static final int IDLE = 0, LISTEN = 1, RECOGNIZE = 2, SPEAK = 3;
    private static final int[] ART = {R.drawable.voice1_avatar_idle, R.drawable.voice1_avatar_listen,
            R.drawable.voice1_avatar_recognize, R.drawable.voice1_avatar_speak};
    private volatile Drawable[] states;

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the state pictures. Runs off the UI thread, so it touches no view.
     */
    public void init() {
        Drawable[] loaded = new Drawable[ART.length];
        for (int i = 0; i < ART.length; i++) {
            loaded[i] = ContextCompat.getDrawable(getContext(), ART[i]);
        }
        states = loaded;
    }

    /**
     * Shows state index (a still picture, so loop changes nothing). Before init() has finished,
     * the picture is read from the resources here.
     */
    public void playAnimation(int index, boolean loop) {
        Drawable[] loaded = states;
        if (loaded != null) {
            setImageDrawable(loaded[index]);
        } else {
            setImageResource(ART[index]);
        }
    }

    /**
     * Starts the idle state.
     */
    public void go() {
        toIdle();
    }

    @Override
    public void toIdle() {
        playAnimation(IDLE, true);
    }

    @Override
    public void toListen() {
        playAnimation(LISTEN, true);
    }

    @Override
    public void toRecognize() {
        playAnimation(RECOGNIZE, true);
    }

    @Override
    public void toSpeak() {
        playAnimation(SPEAK, true);
    }
}
