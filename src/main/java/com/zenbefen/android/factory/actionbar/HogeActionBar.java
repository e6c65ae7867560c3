/*
 * Builds a plain title bar: a FrameLayout coloured from the configuration that holds one white
 * 18sp title. setTitle fills the title and setHide_actionBar shows the bar or takes it out of
 * layout.
 */
package com.zenbefen.android.factory.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.util.ConfigureUtils;

/**
 * The app's own title bar: a centred title on the configured bar colour.
 */
public class HogeActionBar extends FrameLayout {
    private TextView titleView;

    public HogeActionBar(Context context) {
        super(context);
        setBackgroundColor(ConfigureUtils.getMultiColor(ConfigureUtils.config_map, "attrs/navBarBackground", "#333333"));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        // The FrameLayout params with Gravity.CENTER centre the wrap-content title both ways.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Hides (true) or shows the bar.
     */
    public void setHide_actionBar(boolean hide) {
        // GONE, not INVISIBLE, so the hidden bar takes no room in its parent.
        setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
