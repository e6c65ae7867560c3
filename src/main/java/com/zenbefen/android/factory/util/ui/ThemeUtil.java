package com.zenbefen.android.factory.util.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

/**
 * Sets themed images.
 */
public class ThemeUtil {

    /** Shows the drawable res of the context's resources in the view. */
    public static void setImageResource(Context context, ImageView view, int res) {
        view.setImageDrawable(ContextCompat.getDrawable(context, res));
    }
}
