/*
 * Drives the shared DialogManager against a browser screen that is launched fresh before each
 * test. Each dialog is read back through Robolectric's latest-dialog shadow, and its views are
 * clicked by layout id. The photo flows capture the activity started for a result, then hand a
 * result back through the shadow, so the callback records the returned paths in order. Confirm,
 * tips and loading dialogs are checked for their text, for which buttons stay visible, and for
 * whether a click or a release closes them. idle() runs after a click and before a dialog's
 * showing state is read.
 */
package com.brirador.core.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.core.R;
import com.brirador.core.ui.activity.BigImageActivity;
import com.brirador.core.ui.activity.CameraActivity;
import com.brirador.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialogs: the photo option dialog (take a photo with the camera screen or pick one from
 * the gallery, both after the permission explanation), and the alert, confirm, tips and loading
 * dialogs.
 */
public class DialogManagerTest extends AppTestCase {

    /**
     * The screen every dialog in a test is attached to; setUp replaces it, so no test reuses
     * another's screen.
     */
    private BrowserActivity page;

    @Before
    public void setUp() {
        // DialogManager is one object for the process: drop what earlier tests' screens left open
        DialogManager.INSTANCE.clearDialog();
        page = launch(BrowserActivity.class);
    }

    /**
     * Fails the test unless the newest dialog the shadow recorded is the app's AlertDialog, so
     * callers can look its views up by the dialog layout ids.
     */
    private static AlertDialog latest() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        return (AlertDialog) dialog;
    }

    /**
     * Casts the view with that id to TextView, so it must only be given ids of text views in that
     * dialog's layout.
     */
    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.getView(id)).getText().toString();
    }

    @Test
    public void photoOptionTakesAPhotoOrPicksOneAfterThePermissionTips() {
        // Granting camera and storage up front lets the test look for the started camera and
        // gallery screens without answering a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Gathers every path handed to the three dialogs' callbacks, in call order, so the later
        // asserts check both how many came back and in which order.
        List<String> paths = new ArrayList<>();
        // The file is never created; the test only compares its path with the one the callback
        // receives.
        File photo = new File(app.getFilesDir(), "photo.jpg");

        // The callback is a Kotlin function type, so the Java lambda has to return kotlin.Unit.
        DialogManager.INSTANCE.showPhotoOptionDialog(page, page.getActivityLauncher(), path -> {
            paths.add(path);
            return kotlin.Unit.INSTANCE;
        });
        AlertDialog options = latest();
        assertEquals("拍照", text(options, R.id.tv_take_photo));
        options.getView(R.id.tv_take_photo).performClick();
        idle();
        // Choosing an option closes the option dialog itself.
        assertFalse(options.isShowing());

        // the camera screen is started (its permissions were explained first) and returns the file
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The newest dialog is now another AlertDialog, created after the options: the permission
        // explanation, which is already closed by the time the camera screen is captured.
        AlertDialog tips = latest();
        assertNotSame(options, tips);
        assertTrue(text(tips, R.id.tv_dialog_content).contains("相机权限"));
        assertFalse(tips.isShowing());
        // Hands the camera screen's answer back with the file extra; the callback should then
        // receive exactly that file's path.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra(CameraActivity.EXTRA_FILE, photo));
        idle();
        assertEquals(List.of(photo.getPath()), paths);

        DialogManager.INSTANCE.showPhotoOptionDialog(page, page.getActivityLauncher(), path -> {
            paths.add(path);
            return kotlin.Unit.INSTANCE;
        });
        // A second option dialog, this time taking the gallery choice.
        latest().getView(R.id.tv_pick_photo).performClick();
        idle();
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        File picked = new File(app.getFilesDir(), "picked.jpg");
        // The gallery answers with a file Uri; its path is appended after the camera photo's,
        // giving two entries in call order.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        assertEquals(List.of(photo.getPath(), picked.getPath()), paths);

        // cancel only closes the dialog
        DialogManager.INSTANCE.showPhotoOptionDialog(page, page.getActivityLauncher(), path -> {
            paths.add(path);
            return kotlin.Unit.INSTANCE;
        });
        AlertDialog third = latest();
        third.getView(R.id.tv_cancel).performClick();
        idle();
        assertFalse(third.isShowing());
        // getNextStartedActivityForResult pops from the shadow's queue, and both earlier starts
        // were already taken, so null means cancel started nothing new.
        assertEquals(null, shadowOf(page).getNextStartedActivityForResult());
    }

    @Test
    public void alertAndConfirmDialogsCallTheirButtonsAndHideAMissingCancel() {
        List<String> clicks = new ArrayList<>();
        AlertDialog alert = DialogManager.INSTANCE.showConfirmTitleDialog(page, "提示", "确定删除吗？", "删除", "取消",
                true, (dialog, v) -> clicks.add("delete"), null);
        assertEquals("提示", text(alert, R.id.tv_dialog_title));
        assertEquals("确定删除吗？", text(alert, R.id.tv_dialog_content));
        // The confirm listener only records the click, so the dialog stays open after it runs.
        alert.getView(R.id.tv_dialog_confirm).performClick();
        assertEquals(List.of("delete"), clicks);
        assertTrue(alert.isShowing());
        // The cancel listener was passed as null, yet the cancel button still closes the dialog.
        alert.getView(R.id.tv_dialog_cancel).performClick();
        idle();
        assertFalse(alert.isShowing());

        // This overload takes no button labels; the asserts below show it falls back to 取消 and 确认.
        AlertDialog confirm = DialogManager.INSTANCE.showConfirmNoTitleDialog(page, "更换服务器？", false,
                (dialog, v) -> {
                    clicks.add("confirm");
                    // This listener dismisses the dialog itself, which is why it is closed after
                    // confirm.
                    dialog.dismiss();
                });
        assertEquals("取消", text(confirm, R.id.tv_dialog_cancel));
        assertEquals("确认", text(confirm, R.id.tv_dialog_confirm));
        confirm.getView(R.id.tv_dialog_confirm).performClick();
        idle();
        assertFalse(confirm.isShowing());
        assertEquals(List.of("delete", "confirm"), clicks);

        // without a cancel label only the confirm button stays
        AlertDialog single = DialogManager.INSTANCE.showConfirmNoTitleDialog(page, "已完成", null, "好的", true,
                (dialog, v) -> dialog.dismiss(), null);
        assertEquals(View.GONE, single.getView(R.id.tv_dialog_cancel).getVisibility());
        assertEquals(View.GONE, single.getView(R.id.line).getVisibility());
        // closeLastDialog returns true when it closed the open dialog. On the second call nothing
        // is left open, so it returns false.
        assertTrue(DialogManager.INSTANCE.closeLastDialog());
        assertFalse(single.isShowing());
        assertFalse(DialogManager.INSTANCE.closeLastDialog());
    }

    @Test
    public void tipsAndLoadingDialogsShowTheirTextAndClose() {
        AlertDialog tips = DialogManager.INSTANCE.showTips(page, "需要定位权限");
        assertEquals("需要定位权限", text(tips, R.id.tv_dialog_content));
        tips.getView(R.id.btn_dialog_close).performClick();
        idle();
        assertFalse(tips.isShowing());

        // a screen's loading dialog: a second call only changes the text
        BigImageActivity screen = Robolectric.buildActivity(BigImageActivity.class).setup().get();
        screen.showLoading();
        AlertDialog loading = latest();
        assertEquals("加载中...", text(loading, R.id.tv_dialog_content));
        assertNotNull(loading.getView(R.id.iv_dialog_icon).getAnimation());
        // A second showLoading reuses the open loading dialog and only replaces its text.
        screen.showLoading("上传中");
        assertSame(loading, latest());
        assertEquals("上传中", text(loading, R.id.tv_dialog_content));
        screen.closeLoading();
        idle();
        assertFalse(loading.isShowing());

        // dialogs of a closed screen are released with it
        AlertDialog other = DialogManager.INSTANCE.showTips(screen, "a");
        // Releasing by context closes the tips dialog that was shown on this screen.
        DialogManager.INSTANCE.releaseDialogWithContext(screen);
        idle();
        assertFalse(other.isShowing());
    }
}
