/*
 * Checks that a request made through ApplicationHelper.startLocation is answered once a fix
 * arrives from Android's location service, simulated with ShadowLocationManager. The test
 * initialises TencentLocationHelper with the app, grants fine and coarse location permissions and
 * enables the GPS provider before starting the request. It then registers a callback that records
 * "lat,lng errorMsg", injects one fix, and waits for the callback.
 */
package com.brirador.common.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.brirador.common.global.ApplicationHelper;
import com.brirador.common.global.LocationCallback;
import com.brirador.testing.AppTestCase;
import com.tencent.map.geolocation.TencentLocation;

import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TencentLocationHelperTest extends AppTestCase {

    @Test
    public void locationRequestIsAnsweredWithTheFix() {
        // the app's startup (ApplicationHelper.init) hands the helper this application; the host
        // runs the startup initializers only for the first test of the run
        TencentLocationHelper.INSTANCE.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The shadow is taken from the application's own LocationManager, so the enabled provider
        // and the simulated fix reach whatever the helper registered with.
        ShadowLocationManager device = shadowOf(app.getSystemService(LocationManager.class));
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        List<String> answers = new ArrayList<>();
        ApplicationHelper.INSTANCE.startLocation(new LocationCallback() {
            @Override
            public void onLocationCallback(TencentLocation location, String latitude, String longitude, String errorMsg) {
                answers.add(latitude + "," + longitude + " " + errorMsg);
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
            }
        });
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        // Both the wall-clock time and the elapsed-realtime time are stamped from now, so the fix
        // does not carry zero timestamps.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        device.simulateLocation(fix);
        // Delivery is asynchronous, so waitUntil polls until the callback has recorded something
        // before asserting.
        waitUntil(() -> !answers.isEmpty());
        // Example: latitude 39.9 and longitude 116.4 arrive as the strings "39.9" and "116.4" with
        // errorMsg "OK", giving the single entry "39.9,116.4 OK".
        assertEquals(Collections.singletonList("39.9,116.4 OK"), answers);
    }
}
