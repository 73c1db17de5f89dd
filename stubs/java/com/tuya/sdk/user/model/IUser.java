/*
 * Stand-in for the vendor SDK's user core (the vendor's SDK is not served), written from the
 * callers.
 */
package com.tuya.sdk.user.model;

public interface IUser {
    boolean isLogin();
}
