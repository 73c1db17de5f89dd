/*
 * Stand-in for the vendor's case execution state (its IPC auto-testing bundle), written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.bean;

/** State of a test case while a program runs. */
public enum ExecuteStatus {
    WAITING, RUNNING, FAILURE, FINISH
}
