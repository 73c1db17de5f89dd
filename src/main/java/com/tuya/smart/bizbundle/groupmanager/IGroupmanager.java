/*
 * Empty marker type under which GroupmanagerSDK is registered as a service.
 */
package com.tuya.smart.bizbundle.groupmanager;

public interface IGroupmanager {
}
