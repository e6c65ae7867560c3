package com.zenbefen.android.util;

import android.content.Context;

/**
 * Gives app-wide access to resources. The Application hands it its context at start.
 */
public class ResourceUtils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }
}
