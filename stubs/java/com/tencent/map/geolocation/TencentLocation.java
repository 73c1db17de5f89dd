/*
 * Stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation); see
 * TencentLocationManager for why the served SDK is not used. Written from the app's callers: one
 * position fix with the city it lies in (empty when unknown).
 */
package com.tencent.map.geolocation;

public interface TencentLocation {

    double getLatitude();

    double getLongitude();

    String getCity();
}
