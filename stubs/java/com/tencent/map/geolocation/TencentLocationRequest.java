/*
 * Stand-in for the Tencent location SDK's TencentLocationRequest (com.tencent.map.geolocation); see
 * TencentLocationManager. The app passes none (null), so it carries no settings.
 */
package com.tencent.map.geolocation;

/**
 * Has no create() factory or setters, unlike the Tencent SDK's class.
 */
public class TencentLocationRequest {
}
