package com.zenbefen.android.factory.util.ui;

import android.graphics.drawable.GradientDrawable;

/**
 * Solid background shapes. Corner radii go clockwise from the top left, in pixels.
 */
public class ShapeUtil {

    public static GradientDrawable getRoundDrawable(int color, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }

    /**
     * A rounded box filled with fillColor, with a strokeWidth border of strokeColor.
     */
    public static GradientDrawable getDrawable(int radius, int fillColor, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * Same as getRoundDrawable: a fill with its own radius per corner.
     */
    public static GradientDrawable getShapeBg(int color, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        return getRoundDrawable(color, topLeft, topRight, bottomRight, bottomLeft);
    }
}
