/*
 * Checks the main screen after login: which house it keeps as current, which bottom tabs it builds
 * for the package name PackageUtils reports, and how tabs map to pager pages. Some tabs open a
 * browser page instead of a pager page, and when that page comes back the home tab is selected
 * again. The last test makes the stub server fail calls with code 210715 and checks that the tabs
 * still switch pages.
 */
package com.brirador.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.brirador.common.global.LocalManager;
import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.common.utils.PackageUtils;
import com.brirador.main.R;
import com.brirador.stubserver.MainApi;
import com.brirador.stubserver.O2OServer;
import com.brirador.stubserver.UserApi;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.MaterialItemView;

public class MainActivityTest extends AppStartTestCase {

    @After
    public void resetPackage() {
        // PackageUtils.INSTANCE outlives a test, so the package name a test sets is cleared after
        // it.
        PackageUtils.INSTANCE.setPackageName(null);
    }

    @Test
    public void mainScreenKeepsTheDefaultHouseAndSwitchesTabs() {
        // Four houses: three in precinct 101 with different flags and one in precinct 102; the
        // test expects the 101 house with both flags set to be kept.
        UserApi.User user = account(101);
        server.main.addHouse(user.ownerId, 101, "2栋101室", false, true);
        MainApi.House home = server.main.addHouse(user.ownerId, 101, "2栋102室", true, true);
        server.main.addHouse(user.ownerId, 101, "2栋103室", true, false);
        server.main.addHouse(user.ownerId, 102, "6栋601室", true, true);
        MainActivity main = startToMain();

        // the verified default house of the account's precinct is kept
        waitUntil(() -> LocalManager.getInstance().getHouseInfo() != null);
        // Compared by houseId with the house the stub server created with both flags set.
        assertEquals(home.houseId, LocalManager.getInstance().getHouseId());

        // this build's tabs: home, mall, personal centre
        View bar = main.findViewById(R.id.bottom_view);
        assertEquals(Arrays.asList("首页", "商城", "个人中心"), texts(bar));
        ViewPager2 pages = main.findViewById(R.id.view_pager);
        // Three tabs on three pages here, so tab and page indexes match.
        assertEquals(3, pages.getAdapter().getItemCount());

        // the mall tab opens the bottom component's page; back from it selects home again
        clickTab(bar, "商城");
        Intent mall = waitStarted();
        assertEquals(BrowserActivity.class.getName(), mall.getComponent().getClassName());
        // The message argument shows the actual URL if the check fails.
        assertTrue(mall.getStringExtra("url"), mall.getStringExtra("url").startsWith(server.root() + "h5/mall.html"));
        // The mall tab stays checked while its page is open.
        assertTrue(((MaterialItemView) tab(bar, "商城")).isChecked());
        // Cancelling the browser page selects home again and puts the pager at page 0.
        shadowOf(main).receiveResult(mall, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(((MaterialItemView) tab(bar, "首页")).isChecked());
        assertEquals(0, pages.getCurrentItem());

        clickTab(bar, "个人中心");
        assertEquals(2, pages.getCurrentItem());

        // back sends the app to the background
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // KEYCODE_BACK on the main screen moves the task to the back instead of finishing the
        // activity.
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void otherPackagesBuildTheirOwnTabs() {
        account(101);
        // With this package name there are five tabs but only three pages, so some tabs open a
        // page or show a toast instead of paging.
        PackageUtils.INSTANCE.setPackageName("com.brirador.bj");
        MainActivity main = startToMain();
        View bar = main.findViewById(R.id.bottom_view);
        ViewPager2 pages = main.findViewById(R.id.view_pager);
        assertEquals(Arrays.asList("滨享生活", "商城", "一键开门", "待开发", "个人中心"), texts(bar));
        assertEquals(3, pages.getAdapter().getItemCount());

        // open door: its page opens, and back from it selects home again
        clickTab(bar, "一键开门");
        Intent door = waitStarted();
        assertTrue(door.getStringExtra("url").startsWith(server.root() + "h5/open_door.html"));
        shadowOf(main).receiveResult(door, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(0, pages.getCurrentItem());
        // the tab still to come says so and goes back to home
        clickTab(bar, "待开发");
        // The tab with no function shows this toast and leaves the pager on page 0.
        assertEquals("功能待开发，敬请期待", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pages.getCurrentItem());

        // A second package name, picked up when a new main screen is launched.
        PackageUtils.INSTANCE.setPackageName("com.brirador.bl");
        main = launch(MainActivity.class);
        assertEquals(Arrays.asList("首页", "个人中心"), texts(main.findViewById(R.id.bottom_view)));
        pages = main.findViewById(R.id.view_pager);
        // Two tabs on two pages, so the personal centre is page 1 rather than 2.
        assertEquals(2, pages.getAdapter().getItemCount());
        clickTab(main.findViewById(R.id.bottom_view), "个人中心");
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void tabsSwitchPagesWhenTheBottomComponentsFailToLoad() {
        account(101);
        // The gate answers calls with code 210715 with the failure "-1" and returns null for every
        // other code.
        server.gate((code, head, data) -> "210715".equals(code) ? O2OServer.fail("-1", "系统繁忙") : null);
        MainActivity main = startToMain();
        // Lets the failed calls come back before a tab is tapped.
        settle();
        clickTab(main.findViewById(R.id.bottom_view), "个人中心");
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** Taps the bottom tab showing the title. */
    private static void clickTab(View bar, String title) {
        tab(bar, title).performClick();
        idle();
    }

    /**
     * Climbs from the view showing the title to the enclosing BaseTabItem; the title is expected
     * to be shown in a tab of the bar.
     */
    private static BaseTabItem tab(View bar, String title) {
        View view = findText(bar, title);
        while (!(view instanceof BaseTabItem)) view = (View) view.getParent();
        return (BaseTabItem) view;
    }
}
