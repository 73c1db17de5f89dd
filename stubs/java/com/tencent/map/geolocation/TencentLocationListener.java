/*
 * Stand-in for the Tencent location SDK's TencentLocationListener (com.tencent.map.geolocation); see
 * TencentLocationManager. Told a position fix (error 0) or a failure (error not 0, with a reason),
 * and changes of the location providers' state.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
