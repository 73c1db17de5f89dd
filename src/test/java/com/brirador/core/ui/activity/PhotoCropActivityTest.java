/*
 * Runs PhotoCropActivity over a file Uri and inspects the uCrop request it starts: the input, the
 * output in the cache dir, a 1:1 aspect ratio, quality 80 and a maximum bitmap size of 640. The
 * crop result is then handed back through the shadow. A successful crop should finish the screen
 * with RESULT_OK and return the output Uri under its own extra. A cancelled crop finishes it with
 * RESULT_CANCELED.
 */
package com.brirador.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.brirador.testing.AppTestCase;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * Photo crop: PhotoCropActivity has uCrop crop the picture to a square (quality 80, at most 640
 * px) into the app's cache and returns the cropped file; a cancelled crop is passed on.
 */
public class PhotoCropActivityTest extends AppTestCase {

    /**
     * The file is never read here; its Uri is only passed in and compared with the request's input
     * extra.
     */
    private final Uri picture = Uri.fromFile(new File("/sdcard/DCIM/Camera/IMG_1.jpg"));

    /**
     * Idles the main looper after setup so the crop request has been started before a test reads
     * it.
     */
    private PhotoCropActivity start() {
        PhotoCropActivity activity = Robolectric.buildActivity(PhotoCropActivity.class,
                PhotoCropActivity.Companion.callingIntent(app, picture)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cropsToASquareAndReturnsTheCroppedFile() {
        PhotoCropActivity activity = start();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The request code must be uCrop's own, because the result is recognised by it when it
        // comes back.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(picture, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The output goes to a fixed name in the cache dir, so each crop writes to the same file.
        assertEquals(Uri.fromFile(new File(app.getCacheDir(), "crop_image.jpg")), output);
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        assertEquals(80, crop.intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 0));
        assertEquals(640, crop.intent.getIntExtra(UCrop.Options.EXTRA_MAX_BITMAP_SIZE, 0));

        // uCrop writes the square picture to the output and answers
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(output, shadowOf(activity).getResultIntent()
                .getParcelableExtra(PhotoCropActivity.EXTRA_IMAGE_URI));
    }

    @Test
    public void cancelledCropIsPassedOn() {
        PhotoCropActivity activity = start();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled crop returns no data, so null is passed as the result intent.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
