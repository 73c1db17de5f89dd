package com.brirador.main.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.Utils;
import com.brirador.common.global.LocalManager;
import com.brirador.common.helper.TencentLocationHelper;
import com.brirador.main.R;
import com.brirador.stubserver.UserApi;
import com.brirador.testing.AppTestCase;
import com.brirador.user.LoginActivity;
import com.tencent.mmkv.MMKV;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Before;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app's start as a user goes through it, for the tests of the screens after it: the launcher
 * screen's privacy consent, the guide pages, the login, and the screen the login opens.
 */
public abstract class AppStartTestCase extends AppTestCase {

    protected static final String PHONE = "13912345678";
    protected static final String PASSWORD = "sun123456";

    /**
     * The app starts as freshly installed: the startup initializers ran only for the first test's
     * application, so its key-value store (with the server setting), the utilities' application
     * and the location helper are set up again for this test's application.
     */
    @Before
    public void freshInstall() {
        // JUnit runs the superclass's @Before first, so the URL it stored went in before the store
        // was initialised here for this application; it is stored again below.
        MMKV.initialize(app);
        LocalManager.getInstance().storeServerUrl(server.serverUrl());
        Utils.init(app);
        TencentLocationHelper.INSTANCE.init(app);
    }

    /** An account on the server stand-in living in the precinct (none when 0). */
    protected UserApi.User account(int precinctId) {
        UserApi.User user = server.user.addUser(PHONE, PASSWORD);
        // Precinct 0 means no precinct, so no entry is put for the owner.
        if (precinctId != 0) server.home.ownerPrecincts.put(user.ownerId, precinctId);
        return user;
    }

    /** Splash (consent), guide, login with the account: the main screen the login opens. */
    protected MainActivity startToMain() {
        return launchStarted(MainActivity.class, startAndLogin());
    }

    /** Splash (consent), guide, login with the account; the screen the login started. */
    protected Intent startAndLogin() {
        privacyDialog();
        // Positive button: consent given, which leads on to the guide.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        GuideActivity guide = follow(GuideActivity.class);
        BannerViewPager<?> pages = guide.findViewById(R.id.vp_guide_pager);
        // The pages load asynchronously. Waiting for them keeps size() - 1 from being -1 when the
        // pager jumps to the last page without animation.
        waitUntil(() -> !pages.getData().isEmpty());
        ((ViewPager2) pages.getChildAt(0)).setCurrentItem(pages.getData().size() - 1, false);
        // Lets the page change settle before the start button is tapped.
        idle();
        guide.findViewById(R.id.btn_start).performClick();
        idle();

        LoginActivity login = follow(LoginActivity.class);
        // the login page's own loads are answered before the login (every answer's head carries a
        // session id, which the app keeps)
        settle();
        ((EditText) login.findViewById(com.brirador.user.R.id.edit_main)).setText(PHONE);
        ((EditText) login.findViewById(com.brirador.user.R.id.edit_second)).setText(PASSWORD);
        ((CheckBox) login.findViewById(com.brirador.user.R.id.cb_protocol)).setChecked(true);
        clickText(login.getWindow().getDecorView(), "登录");
        // The started screen is only returned here, not launched; startToMain launches it and
        // checks its class.
        return waitStarted();
    }

    /** The launcher screen of a fresh install, with its privacy dialog on screen. */
    protected SplashActivity privacyDialog() {
        SplashActivity splash = launch(SplashActivity.class);
        // The dialog is shown by work posted after launch, so the wait is for it to be on screen,
        // not just created.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return splash;
    }

    /** Taps the view showing the text, or the nearest parent of it that handles taps. */
    protected static void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Scrolls the list until a row shows the text (waiting for the rows to come). */
    protected static void scrollTo(RecyclerView list, String text) {
        waitUntil(() -> {
            // The adapter can still be null while the screen is set up. That counts as no rows,
            // and waitUntil tries again.
            int rows = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < rows; i++) {
                list.scrollToPosition(i);
                // Each scroll gets 50 ms of frames so the row is bound before its text is
                // searched.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (findText(list, text) != null) return true;
            }
            return false;
        });
    }

    /** Waits until a view under root shows the text, letting frames (layout) run meanwhile. */
    protected static void waitShown(View root, String text) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return texts(root).contains(text);
        });
    }

    /** Lets the calls in flight be answered: waits until the server has had no new call for a while. */
    protected void settle() {
        int calls;
        do {
            calls = server.calls().size();
            // A round runs 6 × 50 ms of looper time and about 300 ms of real time, so network
            // threads can answer. It ends after a round in which the server saw no new call.
            for (int i = 0; i < 6; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        } while (server.calls().size() != calls);
    }

    /** Taps a button of the dialog on screen. */
    protected static void clickDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((AlertDialog) dialog).getButton(which).performClick();
        idle();
    }
}
