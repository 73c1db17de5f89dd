/*
 * Stand-in for the vendor camera SDK's stream listener (the SDK is not served), written from the
 * callers: frames and audio that a connected camera sends.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

import java.nio.ByteBuffer;

public interface OnP2PCameraListener {
    void receiveFrameDataForMediaCodec(int camera, byte[] buf, int width, int height, byte[] info,
                                       boolean isKeyFrame, int codecId);

    void onReceiveSpeakerEchoData(ByteBuffer pcm, int sampleRate);

    void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus);
}
