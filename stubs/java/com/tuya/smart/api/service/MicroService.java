/*
 * Stand-in for the vendor's micro-service base (not served): a service one part of the app offers
 * the others, found by its interface name through MicroServiceManager.
 */
package com.tuya.smart.api.service;

public abstract class MicroService {
    public void onCreate() {
    }

    public void onDestroy() {
    }
}
