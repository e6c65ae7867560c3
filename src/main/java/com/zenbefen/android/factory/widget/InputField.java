package com.zenbefen.android.factory.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zenbefen.android.factory.widget.avatar.AvatarView;
import com.zenbefen.android.factory.widget.avatar.AvatarView_;

/**
 * Voice input area: holds the avatar (the mic button) and passes state changes and taps on.
 * State calls before setUp() or after destroy() are ignored.
 */
public class InputField extends FrameLayout {

    public interface Listener {
        boolean onMicClicked();
    }

    private AvatarView avatarView;
    private Listener listener;

    public InputField(Context context) {
        super(context);
    }

    public InputField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the avatar and starts loading its pictures.
     */
    public void setUp() {
        avatarView = AvatarView_.build(getContext());
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        avatarView.init();
    }

    /**
     * Passes taps on the avatar to the listener.
     */
    public void monitor() {
        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMicClicked();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public AvatarView getAvatarView() {
        return avatarView;
    }

    public void toIdle() {
        if (avatarView != null) avatarView.toIdle();
    }

    public void toListen() {
        if (avatarView != null) avatarView.toListen();
    }

    public void toRecognize() {
        if (avatarView != null) avatarView.toRecognize();
    }

    public void toSpeak() {
        if (avatarView != null) avatarView.toSpeak();
    }

    /**
     * Removes the avatar and drops the listener.
     */
    public void destroy() {
        removeAllViews();
        avatarView = null;
        listener = null;
    }
}
