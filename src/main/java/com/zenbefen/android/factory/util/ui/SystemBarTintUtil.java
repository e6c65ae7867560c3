package com.zenbefen.android.factory.util.ui;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.zenbefen.android.factory.util.ConfigureUtils;

public class SystemBarTintUtil {

    /**
     * Colours the status bar (Lollipop and later) and the optional status-bar view layout_4. A
     * color of 0 takes the module's, else the app's navBarBackground. Returns the colour used.
     */
    public static int initBarForLollipop(Activity activity, int color, View layout_4, String sign) {
        if (color == 0) {
            color = ConfigureUtils.getMultiColorByMain(ConfigureUtils.getModuleData(sign), ConfigureUtils.config_map,
                    "attrs/navBarBackground", "attrs/navBarBackground", "#000000");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
        if (layout_4 != null) {
            layout_4.setBackgroundColor(color);
        }
        return color;
    }
}
