package com.zenbefen.android.library.baidumap.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.location.BDLocation;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.library.baidumap.bean.CurrentLocationListener;

public class LocationUtil {

    /**
     * Hands the newest last-known fix of the enabled providers to the listener (and keeps it in
     * Variable.LAT/LNG), or calls onReceiveLocationFail when there is none. The caller must hold
     * the location permission.
     */
    public static void getLocation(Context context, CurrentLocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                best = fix;
            }
        }
        if (best == null) {
            listener.onReceiveLocationFail();
            return;
        }
        Variable.LAT = String.valueOf(best.getLatitude());
        Variable.LNG = String.valueOf(best.getLongitude());
        BDLocation location = new BDLocation();
        location.setLatitude(best.getLatitude());
        location.setLongitude(best.getLongitude());
        location.setRadius(best.getAccuracy());
        listener.onReceiveLocationSuccess(location);
    }
}
