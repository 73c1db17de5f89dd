package com.brirador.user;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brirador.common.global.LocalManager;
import com.brirador.stubserver.UserApi;
import com.brirador.testing.AppTestCase;

import org.junit.Before;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Steps of the account jobs shared by the user module's tests.
 */
public abstract class UserTestCase extends AppTestCase {

    /**
     * PHONE has 11 digits, and a ten-digit number is refused. PASSWORD has nine characters, and
     * five are refused as too short.
     */
    protected static final String PHONE = "13912345678";
    protected static final String PASSWORD = "sun123456";

    /** The app's storage outlives a test: start each one signed out. */
    @Before
    public void signedOut() {
        // Clears the stored login, so a session left by an earlier test cannot leak into this one.
        LocalManager.clearCacheDataLogin();
    }

    /** An account on the server stand-in; with a precinct (a community of HomeApi) when given. */
    protected UserApi.User account(String phone, String password, int precinctId) {
        UserApi.User user = server.user.addUser(phone, password);
        // A precinctId of 0 means no precinct, so the owner is left without a community.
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
        // The button is found by its visible text, not by id.
        clickText(login.getWindow().getDecorView(), "登录");
    }

    /** Logs in through the login screen and returns the screen the app opened next. */
    protected Intent login(String phone, String password) {
        LoginActivity login = openLogin();
        submitLogin(login, phone, password, true);
        // Returns the screen the app opens after a successful login.
        return waitStarted();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }


    /** Waits for a toast containing the text. */
    protected static void waitForToast(String text) {
        waitUntil(() -> {
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            // Null until the first toast appears. Contains, rather than equals, allows text around
            // the expected words.
            return toast != null && toast.toString().contains(text);
        });
    }

    /** Signs in through the login screen and waits until the app has stored the session. */
    protected void signIn(String phone, String password) {
        submitLogin(openLogin(), phone, password, true);
        // Waits until the username is stored, then drains the post-login screen so the test's next
        // nextStarted does not see it.
        waitUntil(() -> phone.equals(LocalManager.getInstance().getUsername()));
        nextStarted();
    }

    /** Waits until the activity shows the text, letting frames run (lists lay out their rows). */
    protected static void waitForShown(Activity activity, String text) {
        waitUntil(() -> {
            // Runs 50 ms of the main looper on each pass, so RecyclerView rows get laid out before
            // the texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return texts(decor(activity)).contains(text);
        });
    }

    /** The list row (a RecyclerView child) showing the text. */
    protected static android.view.View row(Activity activity, String text) {
        android.view.View view = findText(decor(activity), text);
        // Falls back to tag text for list-menu rows that draw their name that way.
        if (view == null) view = findTagText(decor(activity), text);
        assertNotNull("no row shows " + text, view);
        // Climbs to the RecyclerView's direct child, which is the row that gets clicked. The text
        // must therefore sit inside a RecyclerView.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }

    /** The XTextView drawing this tag text (list menu rows show their name that way). */
    private static android.view.View findTagText(android.view.View view, String text) {
        if (view instanceof com.brirador.core.ui.widget.XTextView
                && text.equals(String.valueOf(((com.brirador.core.ui.widget.XTextView) view).getTagText()))) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Searches depth-first, and the first match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findTagText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void clickRow(Activity activity, String text) {
        row(activity, text).performClick();
        idle();
    }

    protected static void longClickRow(Activity activity, String text) {
        row(activity, text).performLongClick();
        idle();
    }

    protected static android.view.View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps a view of the app's own dialog (core's AlertDialog) on screen. */
    protected static void clickDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((com.brirador.core.dialog.AlertDialog) dialog).getView(id).performClick();
        idle();
    }

    /** Taps the confirm button of the dialog on screen. */
    protected static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The core AlertDialog is confirmed through its confirm view. Platform and AppCompat
        // dialogs use their positive button, and any other kind fails the cast.
        if (dialog instanceof com.brirador.core.dialog.AlertDialog) {
            clickDialog(com.brirador.core.R.id.tv_dialog_confirm);
        } else if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Runs whatever the confirm tap posted.
        idle();
    }
}
