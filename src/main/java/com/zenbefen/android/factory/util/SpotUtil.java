package com.zenbefen.android.factory.util;

import android.content.Context;
import android.widget.ImageView;

import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Helpers of the spot modules.
 */
public class SpotUtil {

    /**
     * Loads pic into view at width x height; a radius above 0 rounds the corners of a
     * RoundedImageView.
     */
    public static void loadImage(Context context, String pic, ImageView view, int width, int height, int radius) {
        if (radius > 0 && view instanceof RoundedImageView) {
            ((RoundedImageView) view).setCornerRadius(radius);
        }
        ImageLoaderUtil.loadingImg(context, pic, view, width, height);
    }
}
