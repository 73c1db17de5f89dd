/*
 * Follows the login screen's two links through the verify screen and then the register screen
 * against the test server. The first test registers a new number, carries the result back through
 * each screen with receiveResult, and signs in with it. The second test resets an existing
 * account's password and checks that a new login screen opens with the password filled in.
 * Verification codes are read from the server's code map, because the test has no SMS to read them
 * from.
 */
package com.brirador.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.brirador.common.global.LocalManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen's links: register (8004 code, 8005) and reset a forgotten password (8004, 8006),
 * each through the verify screen and the register screen.
 */
public class VerifyActivityTest extends UserTestCase {

    @Test
    public void registerFromTheLoginScreenThenLogsIn() {
        String phone = "13700000002";
        LoginActivity login = openLogin();
        clickText(decor(login), "没有账号？立即注册");
        ShadowActivity.IntentForResult toVerify = shadowOf(login).getNextStartedActivityForResult();
        VerifyActivity verify = launchStarted(VerifyActivity.class, toVerify.intent);
        type(verify, R.id.et_user_username, phone);
        clickText(decor(verify), "获取验证码");
        waitForToast("验证码发送成功");
        // The code the server issued for this number is read from its map, the same value a text
        // message would carry.
        String code = server.user.codes.get(phone);

        // a wrong code is refused on the spot
        type(verify, R.id.et_user_verify, "x" + code);
        clickText(decor(verify), "下一步");
        assertEquals(app.getString(R.string.common_code_error_hint), ShadowToast.getTextOfLatestToast());
        // No next screen was started, so the wrong code stopped the flow on the verify screen.
        assertNull(shadowOf(verify).getNextStartedActivityForResult());

        type(verify, R.id.et_user_verify, code);
        clickText(decor(verify), "下一步");
        ShadowActivity.IntentForResult toRegister = shadowOf(verify).getNextStartedActivityForResult();
        RegisterActivity register = launchStarted(RegisterActivity.class, toRegister.intent);
        type(register, R.id.edit_main, PASSWORD);
        type(register, R.id.edit_second, PASSWORD);
        ((CheckBox) register.findViewById(R.id.cb_protocol)).setChecked(true);
        clickText(decor(register), "注册");
        waitUntil(register::isFinishing);
        // The server now holds the new account with the password typed twice on the register
        // screen.
        assertEquals(PASSWORD, server.user.users.get(phone).password);

        // the account goes back through the verify screen to the login screen, and logs in
        shadowOf(verify).receiveResult(toRegister.intent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertTrue(verify.isFinishing());
        shadowOf(login).receiveResult(toVerify.intent, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        idle();
        // The login screen takes the registered number from the returned result and fills it in.
        assertEquals(phone, ((android.widget.EditText) login.findViewById(R.id.edit_main)).getText().toString());
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        clickText(decor(login), "登录");
        waitUntil(() -> phone.equals(LocalManager.getInstance().getUsername()));
        // Signing in stores the owner id that the server assigned to the new account.
        assertEquals(server.user.users.get(phone).ownerId, LocalManager.getInstance().getOwnerId());
    }

    @Test
    public void forgottenPasswordIsResetFromTheLoginScreen() {
        account(PHONE, PASSWORD, 101);
        LoginActivity login = openLogin();
        type(login, R.id.edit_main, PHONE);
        // Forgot password uses the number already typed on the login screen, so the verify screen
        // is opened for it directly.
        clickText(decor(login), "忘记密码");
        // the code for the typed number is asked for at once
        VerifyActivity verify = launchStarted(VerifyActivity.class, shadowOf(login).getNextStartedActivityForResult().intent);
        waitForToast("验证码发送成功");
        type(verify, R.id.et_user_verify, server.user.codes.get(PHONE));
        clickText(decor(verify), "下一步");

        RegisterActivity reset = launchStarted(RegisterActivity.class, shadowOf(verify).getNextStartedActivityForResult().intent);
        type(reset, R.id.edit_main, "newpass88");
        type(reset, R.id.edit_second, "newpass88");
        clickText(decor(reset), "重置密码");
        // The screen is polled until the server holds the new password, because the reset request
        // completes asynchronously.
        waitUntil(() -> "newpass88".equals(server.user.users.get(PHONE).password));
        // The dialog that follows the reset must be confirmed before the new login screen is
        // started.
        confirmDialog();

        // back on a new login screen with the new password filled in
        LoginActivity again = launchStarted(LoginActivity.class, nextStarted());
        // The fresh login screen has the new password filled in, and the reset screen has
        // finished.
        assertEquals("newpass88", ((android.widget.EditText) again.findViewById(R.id.edit_second)).getText().toString());
        assertTrue(reset.isFinishing());
    }
}
