/*
 * Stand-in for the vendor SDK's user domain plugin type (the vendor's SDK is not served), written
 * from the callers.
 */
package com.tuya.smart.interior.api;

public interface IUserDomainPlugin {
}
