/*
 * Declares the method a component implements to inject a GeofencingModeActivity.
 */
package com.tuya.samrt.scene.condition.geofencing;

public interface GeofencingModeActivity_GeneratedInjector {
  void injectGeofencingModeActivity(GeofencingModeActivity geofencingModeActivity);
}
