/*
 * Robolectric tests of the PermissionX Kotlin object, hosted in a BigImageActivity built fresh for
 * each test. request() records every callback as a string "allGranted deniedList". answerRequest()
 * plays the system's answer to the last pending request, granting the chosen permissions in the
 * shadow application so later checks see them. Further cases cover the hint text built from
 * permission groups and a fragment launcher from BetterActivityResult using a permission contract.
 */
package com.brirador.core.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.brirador.core.base.utils.BetterActivityResult;
import com.brirador.core.ui.activity.BigImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions through PermissionX: granted permissions are reported at once; missing ones
 * are asked for, and the user's answer (grant or deny) comes back with the denied list.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionXTest {

    private Application app;
    private BigImageActivity activity;
    /**
     * Callback results in arrival order, as strings such as "true []" or "false [<permission>]".
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup() drives the activity to resumed, which the request path needs before it can ask
        // the system.
        activity = Robolectric.buildActivity(BigImageActivity.class).setup().get();
    }

    private void request(String... permissions) {
        // The lambda is a Kotlin function type, so it must return Unit.INSTANCE.
        PermissionX.INSTANCE.request(activity, permissions, (allGranted, denied) -> {
            answers.add(allGranted + " " + denied);
            return kotlin.Unit.INSTANCE;
        });
        // Lets any work the request posted to the main looper run before the test inspects the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the pending system permission request: the given permissions granted, the rest denied. */
    private void answerRequest(String... granted) {
        ShadowActivity.PermissionsRequest pending = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[pending.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // A permission counts as granted only if it was named in the arguments. All others in
            // the request are answered DENIED.
            boolean grant = Arrays.asList(granted).contains(pending.requestedPermissions[i]);
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            if (grant) {
                // Granting in the shadow application makes checkPermissions agree with the
                // delivered results afterwards.
                shadowOf(app).grantPermissions(pending.requestedPermissions[i]);
            }
        }
        // Delivers the results to the activity with the same request code, so PermissionX can
        // match them to its pending request.
        activity.onRequestPermissionsResult(pending.requestCode, pending.requestedPermissions, results);
        // the system's answer also ends the activity's pending request, as its dispatch does
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedAtOnceAskedWhenMissingAndTheAnswerComesBack() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Already granted: the callback fires at once with an empty denied list and no system
        // request is made.
        request(Manifest.permission.CAMERA);
        assertEquals(List.of("true []"), answers);
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());

        // the user grants the microphone
        answers.clear();
        request(Manifest.permission.RECORD_AUDIO);
        // A missing permission produces no answer until the system replies.
        assertTrue(answers.isEmpty());
        answerRequest(Manifest.permission.RECORD_AUDIO);
        assertEquals(List.of("true []"), answers);
        assertTrue(PermissionX.INSTANCE.checkPermissions(activity, Manifest.permission.RECORD_AUDIO));

        // the user denies the location
        answers.clear();
        // Two permissions in one request with only the camera granted: the callback reports false,
        // and the denied list holds just the location.
        request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        answerRequest(Manifest.permission.CAMERA);
        assertEquals(List.of("false [" + Manifest.permission.ACCESS_FINE_LOCATION + "]"), answers);
        // checkPermissions is false for this pair because location is still missing, although the
        // camera is granted.
        assertFalse(PermissionX.INSTANCE.checkPermissions(activity,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void permissionHintNamesEachGroupOnce() {
        // The camera appears twice but is named once, and labels keep the order in which they
        // first appear.
        assertEquals("相机权限、麦克风权限", PermissionX.INSTANCE.getPermissionHint(activity, List.of(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)));
        // Both storage permissions map to one label.
        assertEquals("存储权限", PermissionX.INSTANCE.getPermissionHint(activity, List.of(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        // background location alone has its own label; with fine location it is plain location
        assertEquals("后台定位权限", PermissionX.INSTANCE.getPermissionHint(activity, List.of(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION)));
        assertEquals("定位权限", PermissionX.INSTANCE.getPermissionHint(activity, List.of(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)));
        // An empty list gives the generic label, while an unrecognised permission gives an empty
        // string.
        assertEquals("权限", PermissionX.INSTANCE.getPermissionHint(activity, List.of()));
        assertEquals("", PermissionX.INSTANCE.getPermissionHint(activity, List.of("com.example.UNKNOWN")));
    }

    @Test
    public void theLauncherHelperAsksWithAPermissionContract() {
        // a screen's own launcher for a non-Intent contract, registered before it is added
        Fragment screen = new Fragment();
        BetterActivityResult<String, Boolean> ask = BetterActivityResult.Companion.registerForActivityResult(screen,
                new ActivityResultContracts.RequestPermission(), granted -> {
                    answers.add("granted " + granted);
                    return kotlin.Unit.INSTANCE;
                });
        activity.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
        // Launching sends the system permission request through the activity, where the shadow
        // records it.
        ask.launch(Manifest.permission.RECORD_AUDIO);
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        answerRequest(Manifest.permission.RECORD_AUDIO);
        // The contract delivers a single Boolean, which the callback records as "granted true".
        assertEquals(List.of("granted true"), answers);
    }
}
