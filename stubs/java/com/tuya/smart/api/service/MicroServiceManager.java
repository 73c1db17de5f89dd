/*
 * Stand-in for the vendor SDK's MicroServiceManager (the vendor's SDK is not served).
 */
package com.tuya.smart.api.service;

public class MicroServiceManager {
}
