/*
 * Empty marker type under which ControlSDK is registered as a service.
 */
package com.tuya.smart.bizbundle.control;

public interface IControl {
}
