/*
 * Declares the single method that injects an ActionDatapointListActivity's dependencies.
 */
package com.tuya.smart.scene.device.datapoint;

public interface ActionDatapointListActivity_GeneratedInjector {
  void injectActionDatapointListActivity(ActionDatapointListActivity actionDatapointListActivity);
}
