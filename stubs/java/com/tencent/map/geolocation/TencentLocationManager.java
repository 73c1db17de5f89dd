/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation, TencentLocationSdk-openplatform):
 * the served SDK lacks the privacy switch the app calls (setUserAgreePrivacy) and needs native
 * libraries that don't load on the JVM. This one takes the position from Android's own location
 * service (a fresh fix from the enabled providers) and the city from Android's Geocoder; nothing
 * is located before the user agreed to the privacy policy or without the location permission.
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

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TencentLocationManager {

    /** The request was started. */
    public static final int OK = 0;
    /** Failures reported to the listener. */
    public static final int ERROR_PRIVACY = 1;
    public static final int ERROR_PERMISSION = 2;
    public static final int ERROR_NO_PROVIDER = 3;

    private static volatile boolean sUserAgreePrivacy;
    private static TencentLocationManager sInstance;

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Map<TencentLocationListener, LocationListener> mRequests = new ConcurrentHashMap<>();

    private TencentLocationManager(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Whether the user agreed to the privacy policy; no position is taken before. */
    public static void setUserAgreePrivacy(boolean agree) {
        sUserAgreePrivacy = agree;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        if (sInstance == null) {
            sInstance = new TencentLocationManager(context);
        }
        return sInstance;
    }

    /**
     * Asks for one fresh position; the answer comes to the listener on the looper's thread.
     * @return OK, or the error that is also reported to the listener
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener,
                                          Looper looper) {
        final Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        if (!sUserAgreePrivacy) {
            return fail(handler, listener, ERROR_PRIVACY, "user has not agreed to the privacy policy");
        }
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return fail(handler, listener, ERROR_PERMISSION, "no location permission");
        }
        String provider = provider();
        if (provider == null) {
            return fail(handler, listener, ERROR_NO_PROVIDER, "location service is off");
        }
        LocationListener single = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                mRequests.remove(listener);
                deliver(handler, listener, location);
            }

            @Override
            public void onStatusChanged(String name, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String name) {
                listener.onStatusUpdate(name, 1, "enabled");
            }

            @Override
            public void onProviderDisabled(String name) {
                listener.onStatusUpdate(name, 0, "disabled");
            }
        };
        mRequests.put(listener, single);
        mLocationManager.requestSingleUpdate(provider, single, handler.getLooper());
        return OK;
    }

    /** Stops the request made with this listener. */
    public void removeUpdates(TencentLocationListener listener) {
        if (listener == null) return;
        LocationListener single = mRequests.remove(listener);
        if (single != null) {
            mLocationManager.removeUpdates(single);
        }
    }

    private String provider() {
        if (mLocationManager == null) return null;
        List<String> enabled = mLocationManager.getProviders(true);
        if (enabled.contains(LocationManager.GPS_PROVIDER)) return LocationManager.GPS_PROVIDER;
        if (enabled.contains(LocationManager.NETWORK_PROVIDER)) return LocationManager.NETWORK_PROVIDER;
        for (String name : enabled) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(name)) return name;
        }
        return null;
    }

    /** Looks the city up off the caller's thread, then hands the position over on the handler. */
    private void deliver(final Handler handler, final TencentLocationListener listener, final Location location) {
        new Thread(() -> {
            String city = "";
            if (Geocoder.isPresent()) {
                try {
                    List<Address> addresses = new Geocoder(mContext, Locale.CHINA)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                        city = addresses.get(0).getLocality();
                    }
                } catch (IOException | IllegalArgumentException e) {
                    city = "";
                }
            }
            final Position position = new Position(location.getLatitude(), location.getLongitude(), city);
            handler.post(() -> listener.onLocationChanged(position, OK, "OK"));
        }, "TencentLocation").start();
    }

    private static int fail(Handler handler, final TencentLocationListener listener, final int error, final String reason) {
        handler.post(() -> listener.onLocationChanged(new Position(0, 0, ""), error, reason));
        return error;
    }

    private static final class Position implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String city;

        Position(double latitude, double longitude, String city) {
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
