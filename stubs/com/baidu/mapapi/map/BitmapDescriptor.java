// Stand-in for the Baidu map SDK's marker picture: keeps the drawable resource it was made from.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
