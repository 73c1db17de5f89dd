/*
 * Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation). The
 * newest served SDK (TencentLocationSdk-openplatform 7.2.8) cannot be loaded on the JVM under
 * Robolectric (its classes fail bytecode verification, and it locates through its own native
 * library), and it lacks setUserAgreePrivacy, which the app calls. Locating is the device's job,
 * so this stand-in, written from the app's callers, asks Android's LocationManager for one fresh
 * fix (GPS, network or passive provider, whichever is enabled), names its city with the Geocoder
 * when one is present, and reports it on the given looper.
 */
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TencentLocationManager {

    public static final int ERROR_OK = 0;
    /** No location permission, or no enabled provider. */
    public static final int ERROR_UNKNOWN = 404;

    private static TencentLocationManager sInstance;
    private static volatile boolean sUserAgreePrivacy;

    private final Context context;
    private final Map<TencentLocationListener, LocationListener> pending = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    /** One manager per application (a test host starts a new application for each test). */
    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.context != app) {
            sInstance = new TencentLocationManager(app);
        }
        return sInstance;
    }

    /** Records whether the user agreed to the privacy terms. */
    public static void setUserAgreePrivacy(boolean agree) {
        sUserAgreePrivacy = agree;
    }

    public static boolean getUserAgreePrivacy() {
        return sUserAgreePrivacy;
    }

    /**
     * Asks for one fresh fix; the listener hears it (or the failure) on the looper. Returns 0 when
     * the request was made, ERROR_UNKNOWN when it could not be (the listener is told as well).
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener,
                                          Looper looper) {
        Looper target = looper != null ? looper : Looper.getMainLooper();
        Handler handler = new Handler(target);
        LocationManager system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        List<String> providers = new ArrayList<>();
        if (system != null && (fine || coarse)) {
            // The request argument is never read here. The Tencent SDK takes its locating settings
            // from the request it is given.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER}) {
                if ((fine || !LocationManager.GPS_PROVIDER.equals(provider)) && system.isProviderEnabled(provider)) {
                    providers.add(provider);
                }
            }
        }
        if (providers.isEmpty()) {
            String reason = fine || coarse ? "no location provider is enabled" : "no location permission";
            handler.post(() -> listener.onLocationChanged(new Fix(0, 0, ""), ERROR_UNKNOWN, reason));
            return ERROR_UNKNOWN;
        }
        LocationListener once = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                synchronized (pending) {
                    if (pending.remove(listener) != this) {
                        return;
                    }
                }
                system.removeUpdates(this);
                deliver(location, listener, handler);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusUpdate(provider, status, "");
            }

            @Override
            public void onProviderEnabled(String provider) {
                listener.onStatusUpdate(provider, 1, "enabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                listener.onStatusUpdate(provider, 0, "disabled");
            }
        };
        synchronized (pending) {
            LocationListener old = pending.put(listener, once);
            if (old != null) {
                system.removeUpdates(old);
            }
        }
        try {
            for (String provider : providers) {
                system.requestLocationUpdates(provider, 0L, 0f, once, target);
            }
        } catch (SecurityException e) {
            synchronized (pending) {
                pending.remove(listener);
            }
            handler.post(() -> listener.onLocationChanged(new Fix(0, 0, ""), ERROR_UNKNOWN, e.getMessage()));
            return ERROR_UNKNOWN;
        }
        return ERROR_OK;
    }

    /** Drops a request of this listener that has not been answered yet. */
    public void removeUpdates(TencentLocationListener listener) {
        LocationListener once;
        synchronized (pending) {
            once = pending.remove(listener);
        }
        LocationManager system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (once != null && system != null) {
            system.removeUpdates(once);
        }
    }

    private void deliver(Location location, TencentLocationListener listener, Handler handler) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        if (!Geocoder.isPresent()) {
            handler.post(() -> listener.onLocationChanged(new Fix(lat, lng, ""), ERROR_OK, "OK"));
            return;
        }
        // The geocoder may go to the network: name the city off the looper's thread.
        new Thread(() -> {
            String city = "";
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                    city = addresses.get(0).getLocality();
                }
            } catch (IOException | RuntimeException ignored) {
                // no city name: the fix is still reported
            }
            String found = city;
            handler.post(() -> listener.onLocationChanged(new Fix(lat, lng, found), ERROR_OK, "OK"));
        }, "location-geocode").start();
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String city;

        Fix(double latitude, double longitude, String city) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.city = city;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getCity() {
            return city;
        }
    }
}
