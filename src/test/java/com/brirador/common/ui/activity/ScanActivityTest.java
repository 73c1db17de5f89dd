/*
 * Opens ScanActivity with a back camera registered and the camera and storage permissions granted,
 * then checks that it finishes with RESULT_OK and the decoded text under the extra "result". One
 * path feeds a built camera preview frame holding a QR code straight to the scan view's camera.
 * The other picks a PNG of a QR code from the album and confirms it in a preview dialog.
 */
package com.brirador.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;

import com.brirador.common.R;
import com.brirador.common.utils.BitmapUtils;
import com.brirador.testing.AppTestCase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ScanActivityTest extends AppTestCase {

    private ScanActivity open() {
        // ShadowCamera only knows cameras added through addCameraInfo, so index 0 is registered as
        // back-facing before the activity starts.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return launch(ScanActivity.class, ScanActivity.Companion.callingIntent(app));
    }

    /** A camera preview frame (NV21, 640x480) showing the QR code of the text. */
    private static byte[] frameShowing(String text) throws Exception {
        int width = 640;
        int height = 480;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        // NV21 holds a full-size luma plane followed by a half-size interleaved chroma plane, so
        // the frame is 640*480*3/2 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Offsets 120 and 40 centre the 400x400 code in the frame, as (640-400)/2 and
                // (480-400)/2; pixel (120,40) reads matrix cell (0,0).
                int qx = x - 120;
                int qy = y - 40;
                boolean dark = qx >= 0 && qy >= 0 && qx < 400 && qy < 400 && matrix.get(qx, qy);
                // Only luma carries the code: dark modules get 10 and everything else gets 240.
                frame[y * width + x] = (byte) (dark ? 10 : 240);
            }
        }
        // 128 in both chroma channels means no colour, which leaves a grey image.
        for (int i = width * height; i < frame.length; i++) frame[i] = (byte) 128;
        return frame;
    }

    @Test
    public void returnsTheTextDecodedFromTheCameraOrFromAnAlbumPicture() throws Exception {
        ScanActivity activity = open();
        QRCodeView view = activity.findViewById(R.id.zxingview);
        // The view's camera is private, so reflection fetches it to call its shadow's preview
        // callback directly.
        Field field = QRCodeView.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(view);
        shadowOf(camera).invokePreviewCallback(frameShowing("http://127.0.0.1/door/3"));
        // The result is not set by the time the preview callback returns, so the test polls until
        // the activity finishes.
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("http://127.0.0.1/door/3", shadowOf(activity).getResultIntent().getStringExtra("result"));

        // from a picture picked in the album ("相册")
        ScanActivity second = open();
        shadowOf(second).clickMenuItem(R.id.title);
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Bitmap qr = BitmapUtils.getBitmapFromQrCodeStr("小区服务器,http://127.0.0.1:4880/,", 300);
        File picture = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(second).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        Dialog preview = ShadowDialog.getLatestDialog();
        preview.findViewById(com.brirador.core.R.id.tv_confirm).performClick();
        waitUntil(second::isFinishing);
        assertEquals("小区服务器,http://127.0.0.1:4880/,", shadowOf(second).getResultIntent().getStringExtra("result"));
        assertTrue(!preview.isShowing());
    }
}
