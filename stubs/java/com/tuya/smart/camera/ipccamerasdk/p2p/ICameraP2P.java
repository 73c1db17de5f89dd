/*
 * Stand-in for the vendor camera SDK's P2P camera type (the SDK is not served), written from the
 * callers: the stream a command applies to.
 */
package com.tuya.smart.camera.ipccamerasdk.p2p;

public interface ICameraP2P {
    enum PLAYMODE {
        LIVE, PLAYBACK
    }
}
