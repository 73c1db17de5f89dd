/*
 * Covers the user module's login screen against a stub server. account seeds a server-side user
 * with a phone, a password and a precinct id. openLogin and submitLogin drive the form, and a
 * successful login shows up as the account stored in LocalManager. The tests cover the stored
 * session and refusals for an unticked agreement box or a wrong password. They also cover local
 * format checks, a typed account surviving pause and resume, and a stored account pre-filling the
 * form.
 */
package com.brirador.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brirador.common.global.LocalManager;
import com.brirador.stubserver.UserApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends UserTestCase {

    @Test
    public void loginKeepsTheSession() {
        // Precinct 101 is seeded here; its name and service number are what the login is expected
        // to store below.
        UserApi.User user = account(PHONE, PASSWORD, 101);
        LoginActivity login = openLogin();
        submitLogin(login, PHONE, PASSWORD, true);
        LocalManager local = LocalManager.getInstance();
        waitUntil(() -> PHONE.equals(local.getUsername()));
        assertEquals(PASSWORD, local.getPassword());
        assertEquals(user.ownerId, local.getOwnerId());
        assertEquals(101, local.getPrecinctId());
        assertEquals("阳光花园", local.getPrecinctName());
        assertEquals("010-88880101", local.getServiceCall());
        // the session the server handed out is what the app sends from now on
        assertSame(user, server.user.sessions.get(local.getExId()).user);
    }

    @Test
    public void wrongPasswordAndUntickedAgreementAreRefused() {
        account(PHONE, PASSWORD, 101);
        LoginActivity login = openLogin();

        submitLogin(login, PHONE, PASSWORD, false);
        // The unticked box is refused locally with a toast, and no 8003 login call reaches the
        // server.
        assertEquals(app.getString(R.string.common_agree_service_protocol), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("8003"));

        submitLogin(login, PHONE, "wrong-password", true);
        waitForToast("账号或密码错误");
        assertNull(nextStarted());
        // A failed login leaves the stored username empty.
        assertEquals("", LocalManager.getInstance().getUsername());
        // the form is shown again for another try, which then succeeds
        assertTrue(login.findViewById(R.id.tv_action_main).isShown());
        submitLogin(login, PHONE, PASSWORD, true);
        waitUntil(() -> PHONE.equals(LocalManager.getInstance().getUsername()));
    }

    @Test
    public void phoneAndPasswordAreCheckedBeforeAsking() {
        LoginActivity login = openLogin();
        // A ten-digit phone is refused as malformed, an empty password as missing and "12345" as
        // too short; none of these makes an 8003 call.
        submitLogin(login, "1391234567", PASSWORD, true);
        assertEquals(app.getString(R.string.common_phone_input_error), ShadowToast.getTextOfLatestToast());
        submitLogin(login, PHONE, "", true);
        assertEquals(app.getString(R.string.common_password_input_error), ShadowToast.getTextOfLatestToast());
        submitLogin(login, PHONE, "12345", true);
        assertEquals(app.getString(R.string.common_password_input_length), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("8003"));
    }

    @Test
    public void typedAccountOutlivesAReturnToTheScreenAndIsKept() {
        account(PHONE, PASSWORD, 101);
        // An older account is stored first; after pause and resume, the typed account, not this
        // one, must be what the login stores.
        LocalManager.getInstance().storeUsername("13900000001");
        LocalManager.getInstance().storePassword("oldpass1");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        type(login, R.id.edit_main, PHONE);
        type(login, R.id.edit_second, PASSWORD);
        controller.pause().resume();
        idle();
        clickText(login.getWindow().getDecorView(), "登录");
        waitUntil(() -> PHONE.equals(LocalManager.getInstance().getUsername()));
        assertEquals(PASSWORD, LocalManager.getInstance().getPassword());
    }

    @Test
    public void storedAccountIsFilledInAndAgreementTicked() {
        LocalManager.getInstance().storeUsername(PHONE);
        LocalManager.getInstance().storePassword(PASSWORD);
        LoginActivity login = openLogin();
        assertEquals(PHONE, ((android.widget.EditText) login.findViewById(R.id.edit_main)).getText().toString());
        assertEquals(PASSWORD, ((android.widget.EditText) login.findViewById(R.id.edit_second)).getText().toString());
        // A stored account also ticks the agreement box, so submitting needs no extra tap.
        assertTrue(((android.widget.CheckBox) login.findViewById(R.id.cb_protocol)).isChecked());
    }
}
