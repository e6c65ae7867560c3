/*
 * Shows a system toast from a string resource id.
 */
package com.zenbefen.android.util;

import android.content.Context;
import android.widget.Toast;

public class CustomToast {
    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public static void showToast(Context context, int resId, int duration) {
        // makeText only builds the toast; show() displays it.
        Toast.makeText(context, resId, duration).show();
    }
}
