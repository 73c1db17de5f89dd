/*
 * Robolectric tests of CameraActivity against a fake camera app registered with the package
 * manager. The activity is started through callIntent. The test reads the capture intent it
 * launched, writes bytes where its FileProvider URI points, and feeds back a result. The activity
 * must then finish with the file, pass on a cancel, or report an error when the camera permission
 * is missing. A separate case recreates the activity while the capture is pending and delivers the
 * result to the new instance through its ActivityResultRegistry.
 */
package com.brirador.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Camera capture: CameraActivity hands the system camera a file of the app (through its
 * FileProvider) and returns that file when the picture was taken.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /**
     * Application under test, used for permissions, package manager and app folders.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its folders in a static cache; each test has new temporary folders
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // a camera app on the device
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // Without a resolvable activity for ACTION_IMAGE_CAPTURE the capture intent would have no
        // target.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // Implicit intent resolution only matches filters that include CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    /**
     * Grants every permission the capture flow is tested with. The denial case later revokes only
     * the camera.
     */
    private void grantAll() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Builds the activity from callIntent, runs it to resumed and idles, so the capture request
     * has already been launched when this returns.
     */
    private CameraActivity start() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class,
                CameraActivity.Companion.callIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void returnsThePictureFileTheCameraWrote() throws IOException {
        grantAll();
        CameraActivity activity = start();

        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The URI authority is the package name plus ".provider", that is, the app's own
        // FileProvider.
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());
        // the camera writes the picture where the uri points: external_files/... is the app's
        // external files folder (res/xml/file_paths)
        assertEquals("external_files", output.getPathSegments().get(0));
        // Strips the "/external_files/" prefix to get the path relative to the external files dir.
        // For example, a URI path of /external_files/Pictures/x.jpg resolves to
        // <externalFilesDir>/Pictures/x.jpg.
        File written = new File(app.getExternalFilesDir(null),
                output.getPath().substring("/external_files/".length()));
        Files.write(written.toPath(), "jpeg".getBytes(StandardCharsets.UTF_8));
        // The result carries no data intent. The activity must rely on the file it chose itself,
        // not on anything the camera returns.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File file = (File) shadowOf(activity).getResultIntent().getSerializableExtra(CameraActivity.EXTRA_FILE);
        assertNotNull(file);
        // The returned file lies in the app's external Pictures folder and holds the bytes written
        // above.
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), file.getParentFile());
        assertEquals("jpeg", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void cancelIsPassedOnAndMissingPermissionIsAnError() {
        grantAll();
        CameraActivity activity = start();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled capture is passed on unchanged as RESULT_CANCELED.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // With the camera denied, starting again must fail before any capture intent is sent.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        CameraActivity refused = start();
        assertTrue(refused.isFinishing());
        assertEquals(null, shadowOf(refused).getNextStartedActivityForResult());
        // Failure uses the activity's own RESULT_ERROR code, with a message in EXTRA_MESSAGE.
        assertEquals(CameraActivity.RESULT_ERROR, shadowOf(refused).getResultCode());
        assertNotNull(shadowOf(refused).getResultIntent().getStringExtra(CameraActivity.EXTRA_MESSAGE));
    }

    @Test
    public void aScreenRecreatedWhileTheCameraIsOpenReturnsTheFirstFile() {
        grantAll();
        // The controller is kept so the same activity can be recreated like on a rotation.
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class,
                CameraActivity.Companion.callIntent(app)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult capture = shadowOf(controller.get()).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // rotated while the camera app is in front: no second camera, its result comes to the new screen
        CameraActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The recreated instance must not launch a second capture while the first is still open.
        assertEquals(null, shadowOf(recreated).getNextStartedActivityForResult());
        // Dispatches through the registry with the original request code, as the system does for a
        // result that arrives after recreation.
        recreated.getActivityResultRegistry().dispatchResult(capture.requestCode, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(recreated.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recreated).getResultCode());
        File file = (File) shadowOf(recreated).getResultIntent().getSerializableExtra(CameraActivity.EXTRA_FILE);
        // The file returned is the one named in the first capture's URI, so the chosen file
        // survived recreation.
        assertEquals(output.getLastPathSegment(), file.getName());
    }
}
