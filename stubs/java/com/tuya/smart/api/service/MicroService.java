/*
 * Stand-in for the vendor SDK's micro-service base (the vendor's SDK is not served): a service the registry (MicroServiceManager) creates once and hands out by the abstract type it serves.
 */
package com.tuya.smart.api.service;

public abstract class MicroService {

    /** Called once, when the registry creates the service. */
    public void onCreate() {
    }

    /** Told that a user logged in (TuyaWrapper.onLogin). */
    public void onLogin() {
    }

    public void onDestroy() {
    }
}
