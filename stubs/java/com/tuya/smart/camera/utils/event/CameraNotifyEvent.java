/*
 * Stand-in for the vendor camera bundle's notification subscriber type, written from the callers.
 */
package com.tuya.smart.camera.utils.event;

import com.tuya.smart.camera.utils.event.model.CameraNotifyModel;

public interface CameraNotifyEvent {
    void onEventMainThread(CameraNotifyModel event);
}
