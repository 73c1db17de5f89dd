/*
 * Stand-in for the vendor's cloud-tool service type, written from the callers: the type IPCCloudTool
 * registers under.
 */
package com.tuya.smart.ipc.camera.cloudtool.optimus;

public interface IIPCCloudTool {
}
