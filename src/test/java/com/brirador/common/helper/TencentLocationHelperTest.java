package com.brirador.common.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import org.robolectric.shadows.ShadowGeocoder;
import android.location.Location;
import android.location.LocationManager;

import com.brirador.common.global.ApplicationHelper;
import com.brirador.common.global.LocationCallback;
import com.brirador.testing.AppTestCase;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Test;

import java.util.Collections;
import java.util.Locale;

public class TencentLocationHelperTest extends AppTestCase {

    private String[] answer;

    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationCallback(TencentLocation location, String latitude, String longitude, String errorMsg) {
            answer = new String[]{location.getCity(), latitude, longitude, errorMsg};
        }
    };

    @Test
    public void answersWithThePositionAndItsCityOnceAllowed() {
        // before the privacy policy is agreed nothing is located
        TencentLocationManager.setUserAgreePrivacy(false);
        ApplicationHelper.INSTANCE.startLocation(callback);
        waitUntil(() -> answer != null);
        assertEquals("", answer[0]);

        TencentLocationManager.setUserAgreePrivacy(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address address = new Address(Locale.CHINA);
        address.setLocality("深圳市");
        ShadowGeocoder.setFromLocation(Collections.singletonList(address));

        answer = null;
        ApplicationHelper.INSTANCE.startLocation(callback);
        idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(114.06);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        waitUntil(() -> answer != null);
        assertEquals("深圳市", answer[0]);
        assertEquals("22.54", answer[1]);
        assertEquals("114.06", answer[2]);
    }
}
