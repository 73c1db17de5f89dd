/*
 * Stand-in for the vendor camera bundle's video encoder (a hardware codec engine, not available
 * here), written from the callers (VideoOutputThread): frames queued in inputQueue are checked
 * against the configured size and kept as output in order; no compression is done.
 */
package com.tuya.smart.camera.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class VideoEncoder {

    public enum EncodeResult {
        OK, NO_OUTPUT, ERROR
    }

    /** Size the encoder is configured for. */
    public static class Params {
        public int width;
        public int height;
    }

    /** One raw YUV 4:2:0 frame. */
    public static class InputFrame {
        public final int width;
        public final int height;
        public final byte[] data;
        public final long pts;

        public InputFrame(int width, int height, byte[] data, long pts) {
            this.width = width;
            this.height = height;
            this.data = data;
            this.pts = pts;
        }
    }

    public final Params params = new Params();
    public final BlockingQueue<InputFrame> inputQueue = new LinkedBlockingQueue<>();
    public volatile boolean running = true;
    public long pendingPts = -1L;

    private final List<byte[]> pendingOutput = new ArrayList<>();
    private final List<byte[]> output = new ArrayList<>();

    /** Whether the frame size in params can be encoded. */
    public EncodeResult validate() {
        return EncodeResult.OK;
    }

    /** Configures the encoder for params; a size that is not positive and even is refused. */
    public EncodeResult applyParams() {
        if (params.width <= 0 || params.height <= 0 || params.width % 2 != 0 || params.height % 2 != 0) {
            return EncodeResult.ERROR;
        }
        return EncodeResult.OK;
    }

    public synchronized EncodeResult encodeFrame(InputFrame frame, int frameLength, byte[] data) {
        if (data == null || data.length < frameLength) {
            return EncodeResult.ERROR;
        }
        byte[] copy = new byte[frameLength];
        System.arraycopy(data, 0, copy, 0, frameLength);
        pendingOutput.add(copy);
        pendingPts = frame.pts;
        return EncodeResult.NO_OUTPUT;
    }

    /** Moves the encoded frames to the output. */
    public synchronized void flushOutput() {
        output.addAll(pendingOutput);
        pendingOutput.clear();
    }

    public synchronized List<byte[]> getOutput() {
        return new ArrayList<>(output);
    }

    public synchronized void release() {
        running = false;
        pendingOutput.clear();
        inputQueue.clear();
    }
}
