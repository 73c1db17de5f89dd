package com.brirador.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brirador.stubserver.UserApi;
import com.brirador.testing.AppTestCase;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Steps of the account jobs shared by the user module's tests.
 */
public abstract class UserTestCase extends AppTestCase {

    static final String PHONE = "13912345678";
    static final String PASSWORD = "sun123456";

    /** An account on the server stand-in; with a precinct (a community of HomeApi) when given. */
    protected UserApi.User account(String phone, String password, int precinctId) {
        UserApi.User user = server.user.addUser(phone, password);
        if (precinctId != 0) server.home.ownerPrecincts.put(user.ownerId, precinctId);
        return user;
    }

    protected LoginActivity openLogin() {
        return launch(LoginActivity.class);
    }

    /** Fills the login form (agreement ticked or not) and taps the login button. */
    protected void submitLogin(LoginActivity login, String phone, String password, boolean agree) {
        type(login, R.id.edit_main, phone);
        type(login, R.id.edit_second, password);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(agree);
        clickText(login.getWindow().getDecorView(), "登录");
    }

    /** Logs in through the login screen and returns the screen the app opened next. */
    protected Intent login(String phone, String password) {
        LoginActivity login = openLogin();
        submitLogin(login, phone, password, true);
        return waitStarted();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the app to start a screen and returns its intent. */
    protected Intent waitStarted() {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (started[0] = nextStarted()) != null;
        });
        return started[0];
    }

    protected <T extends Activity> T launchStarted(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Waits for a toast containing the text. */
    protected static void waitForToast(String text) {
        waitUntil(() -> {
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            return toast != null && toast.toString().contains(text);
        });
    }

    /** Taps the confirm button of the dialog on screen. */
    protected static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            clickText(dialog.getWindow().getDecorView(), "确定");
        }
        idle();
    }
}
