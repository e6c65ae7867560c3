package com.zenbefen.android.factory.comp;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.RelativeLayout;

import com.zenbefen.android.factory.views.comp.CompColumnBarBase;

/**
 * Base view of the column bar styles. The style builds its views in initView, which its own
 * constructor calls.
 */
public abstract class CompColumnBarBaseView extends RelativeLayout implements CompColumnBarBase {

    public CompColumnBarBaseView(Context context) {
        super(context);
    }

    protected abstract void initView(Context context);

    /** Adds the line below the bar. */
    protected abstract void initFadeView();

    /** Works out the width of each tag from the tag count. */
    protected abstract void initTagWidth();

    /** Text colours of a tag: normal and selected. */
    protected abstract ColorStateList getColumnTextColor();
}
