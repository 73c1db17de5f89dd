/*
 * Stand-in for the vendor SDK's mesh group (the vendor's SDK is not served), written from the
 * callers: a group of a Bluetooth or SIG mesh, whose members the mesh keeps by group address.
 */
package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.android.blemesh.callback.ILocalQueryGroupDevCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;

public interface ITuyaBlueMeshGroup extends ITuyaGroup {
    /** The mesh nodes that answer to the group's address. */
    void queryDeviceInGroupByLocal(ILocalQueryGroupDevCallback callback);
}
