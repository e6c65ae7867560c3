package com.zenbefen.android.siping;

import android.app.Application;

import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.util.ResourceUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * App start: gives ResourceUtils its context, loads assets/config.json into ConfigureUtils and
 * sets the screen width, city and WeChat app id in Variable.
 */
public class SipingApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ResourceUtils.init(this);
        try {
            InputStream in = getAssets().open(ConfigureUtils.CONFIG_FILE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            ConfigureUtils.load(out.toString("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + ConfigureUtils.CONFIG_FILE, e);
        }
        Variable.WIDTH = getResources().getDisplayMetrics().widthPixels;
        Variable.CITY_NAME = ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "attrs/cityName", "");
        Variable.WEIXIN_APP_ID = ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "attrs/weixinAppId", "");
    }
}
