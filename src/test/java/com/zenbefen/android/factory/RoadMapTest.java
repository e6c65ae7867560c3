/*
 * Checks that the road screen and the chat's road card centre their map on a location, taking it
 * from the static cached coordinates in Variable when those are set and otherwise from the device
 * fix. Each test reads the map by collecting the texts under the map view, such as "centre 43.17,
 * 124.35 zoom 16.0", with CardsChat.texts. The helpers grant the location permissions and simulate
 * a fix before the activity opens, because the screen looks for a location while it is being set
 * up. setUp clears the cache first, because Variable's fields are static and would carry one
 * test's coordinates into the next.
 */
package com.zenbefen.android.factory;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.variable.Variable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Road map: the road screen and the chat's map card centre on the user's location.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadMapTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Empty strings stand for "no cached location", so every test starts on the fallback path
        // unless it sets LAT and LNG itself.
        Variable.LAT = Variable.LNG = "";
    }

    @Test
    public void cachedCoordinatesCentreTheRoadScreenAtZoom16() {
        Variable.LAT = "43.17";
        Variable.LNG = "124.35";
        // The cache is set before the screen opens, so no permission or fix is needed for the map
        // to centre here.
        Activity road = open();
        assertTrue(map(road).contains("centre 43.17, 124.35 zoom 16.0"));
        // Besides the map, the screen's texts begin with the now_road string on a line of its own.
        assertTrue(CardsChat.texts(road.getWindow().getDecorView()).startsWith(app.getString(R.string.now_road) + "\n"));
    }

    @Test
    public void withoutCacheTheDeviceFixCentresTheMapWithItsAccuracy() {
        grantLocation();
        fix(43.2, 124.4, 25);
        String shown = map(open());
        // The shown text is passed as the failure message, so a failing run prints what the map
        // actually held; the "me" marker carries the fix's 25 m accuracy.
        assertTrue(shown, shown.contains("centre 43.2, 124.4 zoom 16.0") && shown.contains("me 43.2, 124.4 ±25.0 m"));
    }

    @Test
    public void deniedPermissionWithoutCacheShowsLocationError() {
        Activity road = open();
        // Without a grant, opening the screen asks for permissions; the test takes that last
        // request and answers every requested entry as denied through the activity's own callback.
        ShadowActivity.PermissionsRequest request = shadowOf(road).getLastRequestedPermission();
        road.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.lcation_error), ShadowToast.getTextOfLatestToast());
        // After a denial the map was never centred, so no "centre" text appears at all.
        assertFalse(map(road).contains("centre"));
    }

    @Test
    public void noFixShowsLocationErrorAndMyLocationTriesAgain() {
        grantLocation();
        Activity road = open();
        // The permissions are granted but no fix was simulated, so the screen opens with the
        // location error toast.
        assertEquals(app.getString(R.string.lcation_error), ShadowToast.getTextOfLatestToast());
        fix(43.3, 124.5, 10);
        // The my-location button asks for the location again and now finds the fix simulated after
        // opening.
        road.findViewById(R.id.my_location).performClick();
        assertTrue(map(road).contains("centre 43.3, 124.5 zoom 16.0"));
    }

    @Test
    public void chatMapCardCentresOnCacheAndOpensTheRoadScreen() throws Exception {
        CardsChat chat = new CardsChat(0);
        Variable.LAT = "43.17";
        Variable.LNG = "124.35";
        // A custom widget published under the name "road" gives a card whose map centres on the
        // same cache and at the same zoom as the road screen.
        View card = chat.publish("context.widget.custom", "{\"widgetName\":\"road\"}");
        assertTrue(CardsChat.texts(card).contains("centre 43.17, 124.35 zoom 16.0"));
        card.performClick();
        // The card's click starts the road detail activity, which the shadow application records
        // as its next started activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ModVoiceAssistantStyle1RoadDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    private Activity open() {
        return Robolectric.setupActivity(ModVoiceAssistantStyle1RoadDetailActivity.class);
    }

    private static String map(Activity road) {
        return CardsChat.texts(road.findViewById(R.id.mapview));
    }

    private void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Feeds a GPS fix with the given accuracy, stamped with the current time, to the shadow
     * LocationManager, where the screen under test picks it up.
     */
    private void fix(double lat, double lng, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }
}
