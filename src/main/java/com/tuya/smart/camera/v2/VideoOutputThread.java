/*
 * A worker loop drains an encoder while its running flag is set. Each pass flushes pending output
 * and then blocks for the next queued frame. When the frame's dimensions differ from the encoder
 * params, it reconfigures the encoder first. After running turns false it releases the encoder.
 */
package com.tuya.smart.camera.v2;

public class VideoOutputThread extends Thread {
    public final VideoEncoder encoder;

    public VideoOutputThread(VideoEncoder encoder) {
        this.encoder = encoder;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        while (this.encoder.running) {
            try {
                this.encoder.flushOutput();
                // take() blocks until a frame arrives. An interrupt is only printed, and the loop
                // rechecks running.
                VideoEncoder.InputFrame inputFrame = this.encoder.inputQueue.take();
                int frameWidth = inputFrame.width;
                int frameHeight = inputFrame.height;
                // The length is 1.5 bytes per pixel, so 640x480 gives 460800.
                int frameLength = (frameWidth * frameHeight * 3) / 2;
                // On a size change, pendingPts is reset and the new dimensions are applied only if
                // validate succeeds. If validate or applyParams fails, the frame is dropped.
                if (frameWidth != this.encoder.params.width || frameHeight != this.encoder.params.height) {
                    VideoEncoder.EncodeResult ret = this.encoder.validate();
                    if (ret == VideoEncoder.EncodeResult.OK) {
                        this.encoder.pendingPts = -1L;
                        this.encoder.params.width = frameWidth;
                        this.encoder.params.height = frameHeight;
                        ret = this.encoder.applyParams();
                    }
                    if (ret != VideoEncoder.EncodeResult.OK) {
                        continue;
                    }
                }
                // A NO_OUTPUT result triggers an extra flush before the next frame is taken.
                if (this.encoder.encodeFrame(inputFrame, frameLength, inputFrame.data) == VideoEncoder.EncodeResult.NO_OUTPUT) {
                    this.encoder.flushOutput();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Logger2.getInstance().e("TuyaVideoEncoder", "createOutputThread enter");
        this.encoder.release();
        Logger2.getInstance().e("TuyaVideoEncoder", "createOutputThread leave");
    }
}
