/*
 * Stand-in for the vendor SDK's room store (the vendor's SDK is not served): a room's device order and icon.
 */
package com.tuya.sdk.home;

import com.tuya.smart.sdk.api.IResultCallback;

import java.io.File;

public interface RoomDataStore {

    /** list: the room's devices and groups in their new order. */
    void sortDevInRoom(Object list, IResultCallback callback);

    void updateIcon(File file, IResultCallback callback);
}
