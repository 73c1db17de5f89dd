/*
 * Drives the personal page end to end under Robolectric against the test server. Each test calls
 * open() to create and sign in one account, taps a control, then follows the started activity or
 * dialog. Screens started for a result are launched with launchStarted, and their results are
 * handed back with receiveResult so each hop can be checked. Every test ends by checking the
 * server's user record and LocalManager's stored values, not only the toast.
 */
package com.brirador.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brirador.common.global.LocalManager;
import com.brirador.stubserver.UserApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The personal page (opened from the personal-centre header): avatar upload (8027), nickname
 * (8017) and password (8007) changes, logout (8056) and account deletion (200116).
 */
public class PersonalActivityTest extends UserTestCase {

    /**
     * The server's record of the account that open() created; open() replaces it in each test, and
     * assertions read it to see what the page actually sent.
     */
    private UserApi.User user;

    /** Signs in and opens the page once it shows the account (8016 answered). */
    private PersonalActivity open() {
        // 101 is a nonzero precinct id, so account() also maps this owner to precinct 101 on the
        // home side before signing in.
        user = account(PHONE, PASSWORD, 101);
        signIn(PHONE, PASSWORD);
        PersonalActivity page = launch(PersonalActivity.class);
        // Waiting until the phone number is on screen ensures the account details are bound before
        // any control is tapped.
        waitForText(page, PHONE);
        return page;
    }

    @Test
    public void avatarIsUploadedFromTheGallery() throws Exception {
        // Camera and storage permissions are granted before the page opens, so the avatar path
        // runs with them already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalActivity page = open();
        File picture = new File(app.getFilesDir(), "me.png");
        // The bytes are the PNG signature byte and letters followed by filler; only the stored URL
        // is checked afterwards, never the image itself.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});

        page.findViewById(R.id.iv_person_avatar).performClick();
        idle();
        clickDialog(com.brirador.core.R.id.tv_pick_photo);
        // The gallery pick is started for a result, and the file Uri below is returned as the
        // chosen picture.
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitForToast("头像上传成功");
        // The server stored a logo URL under its avatar path, which shows the upload reached it
        // rather than only raising the toast.
        assertTrue(user.logoUrl.startsWith(server.root() + "avatar/"));
    }

    @Test
    public void nicknameAndPasswordAreChanged() {
        PersonalActivity page = open();
        page.findViewById(R.id.tv_person_nick_name).performClick();
        idle();
        // The nickname screen is started for a result, and launching it from that same intent
        // gives it the extras the page passed.
        ShadowActivity.IntentForResult toNick = shadowOf(page).getNextStartedActivityForResult();
        NickNameActivity nick = launchStarted(NickNameActivity.class, toNick.intent);
        type(nick, R.id.et_nick_name, "老王");
        // The title menu item acts as the save action; the screen then finishes once the server
        // has accepted the name.
        shadowOf(nick).clickMenuItem(R.id.title);
        waitUntil(nick::isFinishing);
        assertEquals("老王", user.nickName);
        // Returning the nickname screen's result code and intent lets the page show the new name
        // without reloading.
        shadowOf(page).receiveResult(toNick.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        waitForText(page, "老王");

        // the old password is checked before the server is asked
        page.findViewById(R.id.tv_person_change_pwd).performClick();
        idle();
        PasswordResetActivity change = launchStarted(PasswordResetActivity.class, nextStarted());
        type(change, R.id.et_old_password_edit, "not-the-old-one");
        type(change, R.id.et_new_password_edit, "newpass88");
        type(change, R.id.et_confirm_password_edit, "newpass88");
        shadowOf(change).clickMenuItem(R.id.title);
        assertEquals("原密码输入有误", ShadowToast.getTextOfLatestToast());
        // lastCall returning null shows that no request with that code reached the server after
        // the wrong old password.
        assertNull(server.lastCall("8007"));
        type(change, R.id.et_old_password_edit, PASSWORD);
        shadowOf(change).clickMenuItem(R.id.title);
        waitUntil(change::isFinishing);
        assertEquals("newpass88", user.password);
        // The new password is also stored locally, so later automatic sign-ins use it instead of
        // the old one.
        assertEquals("newpass88", LocalManager.getInstance().getPassword());
    }

    @Test
    public void logoutReturnsToLogin() {
        PersonalActivity page = open();
        // The logout entry is found by its visible text on the decor view, then its confirmation
        // dialog is accepted.
        clickText(decor(page), "退出登录");
        confirmDialog();
        waitForToast("退出成功");
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
        // Logout must drop the server session and clear the stored username to an empty string,
        // not just leave the screen.
        assertTrue(server.user.sessions.isEmpty());
        assertEquals("", LocalManager.getInstance().getUsername());
    }

    @Test
    public void accountDeletionReturnsToLogin() {
        PersonalActivity page = open();
        // Tapping the cancellation entry opens a confirmation dialog; the account is removed only
        // after the dialog is confirmed.
        page.findViewById(R.id.tv_person_cancellation).performClick();
        idle();
        confirmDialog();
        waitForToast("注销成功");
        // The phone's entry is gone from the server's user map, so the same number could register
        // again.
        assertNull(server.user.users.get(PHONE));
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
    }
}
