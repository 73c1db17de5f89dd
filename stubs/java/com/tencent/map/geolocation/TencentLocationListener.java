/*
 * Stand-in for the Tencent location SDK's TencentLocationListener (see TencentLocationManager).
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    /** A position (error 0), or a failure (error other than 0, with the reason). */
    void onLocationChanged(TencentLocation location, int error, String reason);

    /** A location source was switched on or off. */
    void onStatusUpdate(String name, int status, String desc);
}
