/*
 * Stand-in for the vendor SDK's user service type (the vendor's SDK is not served), written from the
 * callers: looked up through the plugin manager.
 */
package com.tuya.smart.android.user.api;

public interface IBaseUser {
}
