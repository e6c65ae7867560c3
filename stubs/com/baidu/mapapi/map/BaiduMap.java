// Stand-in for the Baidu map SDK's map controller: keeps the layers, location and camera it is
// told and has its view show them as text.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    private final MapView view;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private LatLng target;
    private float zoom;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** The live-traffic layer. */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        view.refresh();
    }

    /** The my-location layer; location data shows only while it is on. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.refresh();
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.refresh();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
        view.refresh();
    }

    /** Moves the camera (at once: there is nothing to animate). */
    public void animateMapStatus(MapStatusUpdate update) {
        target = update.target;
        zoom = update.zoom;
        view.refresh();
    }

    String describe() {
        StringBuilder sb = new StringBuilder("traffic ").append(trafficEnabled ? "on" : "off");
        if (target != null) {
            sb.append("\ncentre ").append(target.latitude).append(", ").append(target.longitude)
                    .append(" zoom ").append(zoom);
        }
        if (myLocationEnabled && locationData != null) {
            sb.append("\nme ").append(locationData.latitude).append(", ").append(locationData.longitude)
                    .append(" ±").append(locationData.accuracy).append(" m");
            if (locationConfiguration != null) {
                sb.append(" (").append(locationConfiguration.locationMode).append(")");
            }
        }
        return sb.toString();
    }
}
