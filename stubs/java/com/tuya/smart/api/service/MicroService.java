/*
 * Stand-in for the vendor's micro-service base (the vendor's SDK is not served), written from the
 * callers: a service a bundle offers, found by its abstract type through MicroServiceManager.
 */
package com.tuya.smart.api.service;

public abstract class MicroService {
}
