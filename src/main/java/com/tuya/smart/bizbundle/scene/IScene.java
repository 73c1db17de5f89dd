/*
 * Empty marker type under which SceneSDK is registered as a service.
 */
package com.tuya.smart.bizbundle.scene;

public interface IScene {
}
