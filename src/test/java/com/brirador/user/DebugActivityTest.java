package com.brirador.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.brirador.common.global.LocalManager;
import com.brirador.common.ui.activity.BrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The user module's debug screen: it logs in with its own account and shows the personal-centre
 * tab (UserFragment): the user's data (8016), the card and list menus (21071202), each item
 * opened through WebRoute (About shows the version and the agreement links, 8023), and the header
 * opening the personal page. A session taken over by another login (-998) returns to login.
 */
public class DebugActivityTest extends UserTestCase {

    @Test
    public void debugScreenShowsThePersonalCentre() {
        DebugActivity page = launch(DebugActivity.class);
        // Waits for the user data first, then for the menus, since both are laid out after answers
        // arrive.
        waitForShown(page, "00000000000");
        waitForShown(page, "我的报修");

        clickRow(page, "我的报修");
        Intent web = nextStarted();
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        // Only the prefix is checked, so anything the route appends after the page path is
        // allowed.
        assertTrue(web.getStringExtra("url").startsWith(server.root() + "h5/repair.html"));

        page.findViewById(R.id.ll_layout).performClick();
        assertEquals(PersonalActivity.class.getName(), nextStarted().getComponent().getClassName());

        clickRow(page, "关于我们");
        // About is launched from the intent that the route started.
        AboutActivity about = launchStarted(AboutActivity.class, waitStarted());
        waitForText(about, "V" + AppUtils.getAppVersionName());
        // the links arrive in the background; until then a tap only says none is configured
        Intent[] agreement = new Intent[1];
        waitUntil(() -> {
            about.findViewById(R.id.tv_user_agreement).performClick();
            // Taps made before the links arrive start nothing, so the loop keeps tapping until one
            // starts an intent.
            return (agreement[0] = nextStarted()) != null;
        });
        assertEquals(server.root() + "agreement/user.html", agreement[0].getStringExtra("url"));
    }

    @Test
    public void aSessionTakenOverReturnsToLogin() {
        ActivityController<DebugActivity> controller = Robolectric.buildActivity(DebugActivity.class).setup();
        waitForShown(controller.get(), "00000000000");
        // From now on the server answers this session with -998.
        server.user.sessions.get(LocalManager.getInstance().getExId()).takenOver = true;

        // back on the tab, the user data is asked for again and answered -998
        controller.pause().resume();
        // A -998 answer finishes the debug screen and starts LoginActivity.
        waitUntil(() -> controller.get().isFinishing());
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
    }
}
