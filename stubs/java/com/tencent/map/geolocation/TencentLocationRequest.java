/*
 * Stand-in for the Tencent location SDK's TencentLocationRequest (see TencentLocationManager):
 * the options of a location request; the app asks with the defaults (null).
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
}
