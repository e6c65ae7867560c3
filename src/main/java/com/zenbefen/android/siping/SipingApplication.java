package com.zenbefen.android.siping;

import android.app.Application;

import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.util.ResourceUtils;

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
            ConfigureUtils.load(new String(DataRequestUtil.read(getAssets().open(ConfigureUtils.CONFIG_FILE)), "UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + ConfigureUtils.CONFIG_FILE, e);
        }
        Variable.WIDTH = getResources().getDisplayMetrics().widthPixels;
        Variable.CITY_NAME = ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "attrs/cityName", "");
        Variable.WEIXIN_APP_ID = ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "attrs/weixinAppId", "");
    }
}
