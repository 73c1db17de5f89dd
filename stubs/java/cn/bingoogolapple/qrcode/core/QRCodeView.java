/*
 * Stand-in for BGA QRCode's QRCodeView (cn.bingoogolapple.qrcode, not served by any registry),
 * written from the app's callers: a camera preview (android.hardware.Camera) under a ScanBoxView.
 * startCamera() opens the back camera (failure goes to the delegate), startSpotAndShowRect() shows
 * the box and decodes preview frames, off the main thread, until one holds a code, which goes to
 * the delegate; frames also tell the delegate when the scene turns dark or bright again.
 * decodeQRCode(path) decodes a picture file instead. Subclasses do the decoding.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class QRCodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** Told the scan results and camera events. */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /** Average luma (0..255) under which the scene counts as dark. */
    private static final int DARK_LUMA = 60;
    private static final int MAX_PICTURE_SIDE = 1600;

    private final SurfaceView surfaceView;
    private final ScanBoxView scanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService decodeExecutor;
    private Delegate delegate;
    private Camera camera;
    private boolean surfaceReady;
    private boolean previewing;
    private boolean spotting;
    private boolean decoding;
    private Boolean lastDark;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(INVISIBLE);
        addView(scanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** Decodes a luminance frame (NV21 from the camera, Y plane first); null when there is no code. */
    protected abstract String processData(byte[] data, int width, int height);

    /** Decodes a picture; null when there is no code. */
    protected abstract String processBitmap(Bitmap bitmap);

    // ---- camera ----

    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = openBackCamera();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        startPreviewIfReady();
    }

    private static Camera openBackCamera() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return Camera.open(i);
            }
        }
        return count > 0 ? Camera.open(0) : Camera.open();
    }

    private void startPreviewIfReady() {
        if (camera == null || !surfaceReady || previewing) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.startPreview();
            previewing = true;
        } catch (IOException | RuntimeException e) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    /** Shows the scan box and starts decoding preview frames. */
    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
        spotting = true;
        requestFrame();
    }

    public void stopSpot() {
        spotting = false;
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
        }
    }

    public void stopCamera() {
        stopSpot();
        scanBoxView.setVisibility(INVISIBLE);
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.release();
            camera = null;
        }
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
        if (decodeExecutor != null) {
            decodeExecutor.shutdownNow();
            decodeExecutor = null;
        }
    }

    private void requestFrame() {
        if (camera != null && spotting && !decoding) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        if (!spotting || data == null || frameCamera == null) {
            return;
        }
        Camera.Size size;
        try {
            size = frameCamera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        if (size == null) {
            return;
        }
        int width = size.width;
        int height = size.height;
        reportBrightness(data, width, height);
        decoding = true;
        executor().execute(() -> {
            String result = null;
            try {
                result = processData(data, width, height);
            } catch (RuntimeException ignored) {
                // an unreadable frame: try the next one
            }
            String found = result;
            mainHandler.post(() -> {
                decoding = false;
                if (!spotting) {
                    return;
                }
                if (!TextUtils.isEmpty(found)) {
                    spotting = false;
                    if (delegate != null) {
                        delegate.onScanQRCodeSuccess(found);
                    }
                } else {
                    requestFrame();
                }
            });
        });
    }

    private void reportBrightness(byte[] data, int width, int height) {
        long pixels = (long) width * height;
        if (pixels <= 0 || data.length < pixels) {
            return;
        }
        long sum = 0;
        int samples = 0;
        int step = Math.max(1, (int) (pixels / 1000));
        for (long i = 0; i < pixels; i += step) {
            sum += data[(int) i] & 0xFF;
            samples++;
        }
        boolean dark = sum / samples < DARK_LUMA;
        if (lastDark == null || lastDark != dark) {
            lastDark = dark;
            if (delegate != null) {
                delegate.onCameraAmbientBrightnessChanged(dark);
            }
        }
    }

    // ---- picture ----

    /** Decodes the picture at path off the main thread; the delegate gets the text, or null. */
    public void decodeQRCode(String path) {
        executor().execute(() -> {
            String result = null;
            try {
                Bitmap bitmap = loadPicture(path);
                if (bitmap != null) {
                    result = processBitmap(bitmap);
                    bitmap.recycle();
                }
            } catch (RuntimeException ignored) {
                // not a readable picture: no result
            }
            String found = result;
            mainHandler.post(() -> {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(found);
                }
            });
        });
    }

    private static Bitmap loadPicture(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_PICTURE_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private synchronized ExecutorService executor() {
        if (decodeExecutor == null) {
            decodeExecutor = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "qrcode-decode");
                t.setDaemon(true);
                return t;
            });
        }
        return decodeExecutor;
    }

    // ---- surface ----

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreviewIfReady();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }
}
