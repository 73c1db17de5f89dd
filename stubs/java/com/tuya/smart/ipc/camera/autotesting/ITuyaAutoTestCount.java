/*
 * Stand-in for the vendor's service type of its IPC auto-testing bundle, written from the callers:
 * the type TuyaAutoTestCount registers under.
 */
package com.tuya.smart.ipc.camera.autotesting;

public interface ITuyaAutoTestCount {
}
