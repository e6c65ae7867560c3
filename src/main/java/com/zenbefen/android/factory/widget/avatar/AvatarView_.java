/*
 * Extends AvatarView so that init runs on the "worker" background serial queue, the four state
 * changes run on the main thread, and playAnimation refuses to run anywhere else. The static build
 * methods construct an instance and call onFinishInflate at once, so a view made in code gets the
 * same one-time view-changed notification as an inflated one. The notifier field is shared between
 * init_ and onFinishInflate.
 */
package com.zenbefen.android.factory.widget.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AvatarView_ extends AvatarView implements HasViews {
    /**
     * Guards onFinishInflate so notifyViewChanged fires once per instance, even when both build
     * and the framework call it.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AvatarView_(Context context) {
        super(context);
        init_();
    }

    public AvatarView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AvatarView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    private void init_() {
        // Installs this view's notifier and restores the previous one straight away, so nothing is
        // registered with it in between.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static AvatarView build(Context context, AttributeSet attrs) {
        AvatarView_ instance = new AvatarView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AvatarView build(Context context, AttributeSet attrs, int defStyleAttr) {
        AvatarView_ instance = new AvatarView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static AvatarView build(Context context) {
        AvatarView_ instance = new AvatarView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, after the one-time notification.
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Serves the notifier's view lookups through the normal findViewById.
        return findViewById(id);
    }

    @Override
    public void init() {
        // Runs the real initialisation on the "worker" background serial queue
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "worker") {
            @Override
            public void execute() {
                try {
                    AvatarView_.super.init();
                } catch (Throwable e) {
                    // A failure in the base init goes to the default uncaught-exception handler,
                    // along with the worker thread, instead of escaping the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void toListen() {
        // Posts the base transition to the main thread with no delay, so it runs after this call
        // returns rather than inline; toRecognize, toSpeak and toIdle follow the same pattern.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AvatarView_.super.toListen();
            }
        }, 0L);
    }

    @Override
    public void toRecognize() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AvatarView_.super.toRecognize();
            }
        }, 0L);
    }

    @Override
    public void toSpeak() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AvatarView_.super.toSpeak();
            }
        }, 0L);
    }

    @Override
    public void toIdle() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AvatarView_.super.toIdle();
            }
        }, 0L);
    }

    @Override
    public void playAnimation(int compositionIndex, boolean isLoop) {
        // Throws if called off the main thread, unlike the transitions above, which move
        // themselves there.
        BackgroundExecutor.checkUiThread();
        super.playAnimation(compositionIndex, isLoop);
    }
}
