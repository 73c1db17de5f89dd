/*
 * Stand-in for the vendor camera SDK's listener base (the SDK is not served), written from the
 * callers: every callback does nothing unless overridden.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

import java.nio.ByteBuffer;

public abstract class AbsP2pCameraListener implements OnP2PCameraListener {
    @Override
    public void receiveFrameDataForMediaCodec(int camera, byte[] buf, int width, int height, byte[] info,
                                              boolean isKeyFrame, int codecId) {
    }

    @Override
    public void onReceiveSpeakerEchoData(ByteBuffer pcm, int sampleRate) {
    }

    @Override
    public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
    }
}
