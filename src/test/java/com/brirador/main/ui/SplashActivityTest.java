package com.brirador.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.main.R;
import com.brirador.user.LoginActivity;

import org.junit.Test;

import java.security.Permission;

/** The launcher screen's other ways: the ad of a later start, declining the privacy dialog, no guide. */
public class SplashActivityTest extends AppStartTestCase {

    @Test
    public void laterStartShowsTheServersAdThenLogin() {
        account(0);
        // A full first start (consent and login) comes first, so the launch below is a later
        // start.
        startAndLogin();
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil(() -> splash.findViewById(R.id.ll_wrapper).getVisibility() == View.VISIBLE);
        // While the ad shows, no screen has been started yet.
        assertNull(nextStarted());

        // tapping the ad opens its page in the browser
        splash.findViewById(R.id.tv_ad_tip).performClick();
        Intent page = nextStarted();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // The ad's URL reaches the browser unchanged.
        assertEquals(server.start.ads.get(0).get("url"), page.getStringExtra("url"));

        // when the countdown is over, the login screen
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    @SuppressWarnings("removal")
    public void decliningThePrivacyDialogEndsTheApp() {
        privacyDialog();
        // -1 means no exit was seen. An array lets the anonymous class write to it.
        int[] exit = {-1};
        // the app's ending is seen by a security manager that refuses it (the test run goes on)
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                // Throwing stops the exit; the exception leaves performClick and reaches the catch
                // below.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
            fail("the app went on");
        } catch (SecurityException e) {
            assertEquals(0, exit[0]);
        } finally {
            System.setSecurityManager(null);
        }
        // After declining, no screen is started.
        assertNull(nextStarted());
    }

    @Test
    public void guideFailureGoesStraightToLogin() {
        // The guide's request fails, so the guide hands straight on to login.
        server.start.guideFails = true;
        privacyDialog();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        GuideActivity guide = follow(GuideActivity.class);
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
