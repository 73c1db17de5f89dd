/*
 * Stand-in for the Tencent location SDK's TencentLocation (see TencentLocationManager): one
 * position with the city it lies in.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {

    double getLatitude();

    double getLongitude();

    /** The city of the position; empty when it is not known. */
    String getCity();
}
