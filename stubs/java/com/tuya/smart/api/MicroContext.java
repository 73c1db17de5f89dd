/*
 * Stand-in for the vendor SDK's MicroContext (the vendor's SDK is not served).
 */
package com.tuya.smart.api;

public class MicroContext {
}
