package com.zenbefen.android.util.rom;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {

    public interface IPermissionCallBack {
        void permissionsGranted();

        void permissionsDenied();
    }

    public static String[] getLocationPermission() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /**
     * True when the app holds every one of perms.
     */
    public static boolean hasPermissions(Context context, String[] perms) {
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Answers a permission request: granted only when every result is, else denied (an empty
     * result means the request was cancelled).
     */
    public static void answer(int[] results, IPermissionCallBack callBack) {
        boolean granted = results.length > 0;
        for (int r : results) {
            granted &= r == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callBack.permissionsGranted();
        } else {
            callBack.permissionsDenied();
        }
    }
}
