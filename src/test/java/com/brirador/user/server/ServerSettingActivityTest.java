/*
 * Tests the server settings screen, opened from the login logo while an account is signed in. Room
 * is queried only on a worker thread through offMain, and count() turns any failure into an
 * AssertionError so it can be polled inside waitUntil. Saves and list changes are checked both in
 * LocalManager and in the Room table. Switching servers must always clear the stored username.
 */
package com.brirador.user.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.brirador.common.global.LocalManager;
import com.brirador.user.LoginActivity;
import com.brirador.user.R;
import com.brirador.user.UserTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * Server settings (from the login screen's logo): name and address by hand or from a scanned
 * "name,address," code, the current server as a QR code, and the saved servers (Room) listed,
 * picked and deleted; switching clears the login cache.
 */
public class ServerSettingActivityTest extends UserTestCase {

    /** Room answers only off the main thread. */
    private <T> T offMain(Callable<T> query) throws Exception {
        // Each call submits the query to a new single-thread executor and blocks on get() until
        // the result returns; a failed query surfaces as an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    private ServerDao dao() {
        return AppDatabase.Companion.getDatabase(app).serverDao();
    }

    private ServerSettingActivity openFromLogin() {
        // An account is signed in first, so the tests can show that switching servers clears its
        // stored username.
        account(PHONE, PASSWORD, 101);
        signIn(PHONE, PASSWORD);
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.iv_logo).performClick();
        return launchStarted(ServerSettingActivity.class, nextStarted());
    }

    private static String field(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void serverIsScannedShownAsQrCodeAndSaved() throws Exception {
        ServerSettingActivity setting = openFromLogin();
        // The address field starts with the URL of the server currently in use.
        assertEquals(server.serverUrl(), field(setting, R.id.tv_user_server_address));

        // The title menu item shows the current server as a QR code dialog, which is dismissed
        // before scanning.
        shadowOf(setting).clickMenuItem(R.id.title);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        qr.dismiss();

        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        clickText(decor(setting), "扫码配置");
        ShadowActivity.IntentForResult scan = shadowOf(setting).getNextStartedActivityForResult();
        // Without a trailing comma, the scanned "name,address" text is refused with a format toast
        // and the fields stay unchanged.
        shadowOf(setting).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "一号服务器,http://127.0.0.1:9/"));
        idle();
        assertEquals("二维码格式不正确", ShadowToast.getTextOfLatestToast());
        clickText(decor(setting), "扫码配置");
        scan = shadowOf(setting).getNextStartedActivityForResult();
        // With the trailing comma the text is accepted: the name field gets the part before the
        // first comma and the address field the part after it.
        shadowOf(setting).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "一号服务器,http://127.0.0.1:9/,"));
        idle();
        assertEquals("一号服务器", field(setting, R.id.tv_user_server_name));
        assertEquals("http://127.0.0.1:9/", field(setting, R.id.tv_user_server_address));

        clickText(decor(setting), "保存");
        confirmDialog();
        assertTrue(setting.isFinishing());
        assertEquals("一号服务器", LocalManager.getInstance().getServerName());
        assertEquals("http://127.0.0.1:9/", LocalManager.getInstance().getServerUrl());
        // After saving, the username is an empty string, so the next start requires a fresh
        // sign-in.
        assertEquals("", LocalManager.getInstance().getUsername());
        // The saved row is polled for, because the write is not guaranteed to land by the time the
        // screen finishes.
        waitUntil(() -> count("一号服务器", "http://127.0.0.1:9/") == 1);
    }

    @Test
    public void savedServersAreListedPickedAndDeleted() throws Exception {
        offMain(() -> dao().insert(new Server("二号服务器", "http://127.0.0.1:10/")));
        offMain(() -> dao().insert(new Server("三号服务器", "http://127.0.0.1:11/")));
        // The current server is given a name so that it appears in the list under that name.
        LocalManager.getInstance().storeServerName("本机");
        ServerSettingActivity setting = openFromLogin();
        clickText(decor(setting), "服务器列表");
        ShadowActivity.IntentForResult toList = shadowOf(setting).getNextStartedActivityForResult();
        ServerListActivity list = launchStarted(ServerListActivity.class, toList.intent);
        // the current server is added to the list
        waitForShown(list, "本机");
        // Opening the list adds the current server to the table exactly once.
        waitUntil(() -> count("本机", server.serverUrl()) == 1);

        longClickRow(list, "本机");
        // A long press on the server in use only shows a refusal toast; no delete dialog opens.
        assertEquals("不允许删除当前服务器", ShadowToast.getTextOfLatestToast());
        longClickRow(list, "二号服务器");
        confirmDialog();
        // Confirming the delete removes the second server's row; the count reaching 0 shows it.
        waitUntil(() -> count("二号服务器", "http://127.0.0.1:10/") == 0);

        // Picking a row makes that server current, clears the username and finishes the list
        // screen.
        clickRow(list, "三号服务器");
        assertTrue(list.isFinishing());
        assertEquals("http://127.0.0.1:11/", LocalManager.getInstance().getServerUrl());
        assertEquals("", LocalManager.getInstance().getUsername());
        // The list's result goes back to the settings screen, which shows a saved toast and
        // finishes too.
        shadowOf(setting).receiveResult(toList.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void serverSavedAgainUnderItsNameGetsTheNewAddress() throws Exception {
        // The inserted row's id is kept so the row can be deleted at the end.
        long id = offMain(() -> dao().insert(new Server("四号服务器", "http://127.0.0.1:12/")));
        ServerSettingActivity setting = openFromLogin();
        type(setting, R.id.tv_user_server_name, "四号服务器");
        type(setting, R.id.tv_user_server_address, "http://127.0.0.1:13/");
        clickText(decor(setting), "保存");
        confirmDialog();
        assertTrue(setting.isFinishing());
        waitUntil(() -> count("四号服务器", "http://127.0.0.1:13/") == 1);
        // Saving under an existing name replaced that row's address: the old address has no rows
        // and the new one has exactly one.
        assertEquals(0, count("四号服务器", "http://127.0.0.1:12/"));
        // the saved servers outlive the test: the list of the next one starts without this one
        offMain(() -> {
            dao().delete(dao().getById(id));
            return null;
        });
    }

    private int count(String name, String address) {
        try {
            // The lambda captures name and address, and the count is read on a worker thread.
            return offMain(() -> dao().getCount(name, address));
        } catch (Exception e) {
            // The checked exception is rethrown as an AssertionError, so count() can be called
            // inside waitUntil lambdas.
            throw new AssertionError(e);
        }
    }
}
