/*
 * Robolectric tests of the home screen's floor list inside MainActivity, reached through
 * startToMain() from the app start test base. Tests change the stub server's home components
 * before starting, then scroll to an item by text so it is bound and tap it. Each opened page is
 * checked through the BrowserActivity intent it starts. Setting the package name to the bj variant
 * changes the goods floor and its requests, so the package name is cleared after every test.
 */
package com.brirador.home.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.common.utils.PackageUtils;
import com.brirador.home.R;
import com.brirador.home.ui.ServiceMenuActivity;
import com.brirador.main.ui.AppStartTestCase;
import com.brirador.main.ui.MainActivity;
import com.brirador.stubserver.O2OServer;
import com.brirador.stubserver.UserApi;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFragmentTest extends AppStartTestCase {

    @After
    public void resetPackage() {
        // PackageUtils holds the package name in a shared object. Clearing it keeps a bj test from
        // changing the floors of the next test.
        PackageUtils.INSTANCE.setPackageName(null);
    }

    @Test
    public void homeShowsThePrecinctFloorsAndEachItemOpensItsPage() {
        UserApi.User user = account(101);
        // Gives the user a house before start, so the home screen has one to load its floors for.
        server.main.addHouse(user.ownerId, 101, "2栋102室", true, true);
        MainActivity main = startToMain();
        RecyclerView floors = main.findViewById(R.id.rv_content_view);

        // service icons: a web page, and "more" with the whole menu
        scrollTo(floors, "报事报修");
        tap(floors, "报事报修");
        assertPage(server.root() + "h5/repair.html");
        tap(floors, "更多");
        // "More" opens the native ServiceMenuActivity, not a web page.
        Intent more = nextStarted();
        assertEquals(ServiceMenuActivity.class.getName(), more.getComponent().getClassName());

        // notice and mall floors open their pages
        scrollTo(floors, "关于小区绿化改造的通知");
        tap(floors, "关于小区绿化改造的通知");
        // The notice URL carries a NoticeID query parameter after the page path.
        assertTrue(assertPage(server.root() + "h5/notice.html").contains("NoticeID="));
        scrollTo(floors, "新鲜水果");
        tap(floors, "新鲜水果");
        assertPage(server.root() + "h5/mall_fruit.html");

        // a recommended tile whose page is the app's H5 page (appHtmlUrl) opens it
        scrollTo(floors, "推荐服务");
        // The recommended tiles sit in their own RecyclerView, found as a sibling of the floor's
        // title.
        RecyclerView tiles = ((View) findText(floors, "推荐服务").getParent()).findViewById(R.id.recycler_view);
        // The nested list binds asynchronously, so the test waits until all four tiles exist
        // before clicking the fourth.
        waitUntil(() -> tiles.getChildCount() == 4);
        tiles.getChildAt(3).performClick();
        assertPage(server.root() + "h5/group_buy.html");
    }

    @Test
    public void onBjTheGoodsComeAsAShopFloorOfMiniPrograms() {
        account(101);
        // The bj package name switches the goods floor to the shop variant tested here.
        PackageUtils.INSTANCE.setPackageName("com.brirador.bj");
        MainActivity main = startToMain();
        RecyclerView floors = main.findViewById(R.id.rv_content_view);
        scrollTo(floors, "商城精选");
        scrollTo(floors, "精选好物1");
        // The goods request, code 2021052603, asks for a page of 8 items.
        assertEquals("8", server.lastCall("2021052603").data.get("pageSize").getAsString());
        tap(floors, "精选好物1");
        // Tapping a goods item shows this toast in the test environment instead of opening a page.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aBannerWithoutItsIntervalLeavesTheOtherFloorsShown() {
        account(101);
        // Finds every BANNER floor's BANNER_INTERVAL style and blanks the value of its first child
        // style, so the banner has no usable interval.
        for (Map<String, Object> floor : server.home.homeComponents.get(101)) {
            if (!"BANNER".equals(floor.get("componentCode"))) continue;
            for (Map<String, Object> style : (List<Map<String, Object>>) floor.get("styleList")) {
                if ("BANNER_INTERVAL".equals(style.get("styleCode"))) {
                    ((List<Map<String, Object>>) style.get("childStyleList")).get(0).put("styleValue", "");
                }
            }
        }
        MainActivity main = startToMain();
        RecyclerView floors = main.findViewById(R.id.rv_content_view);
        scrollTo(floors, "报事报修");
        // The banner view is hidden, while the scroll above proves the other floors still bound.
        assertEquals(View.GONE, main.findViewById(R.id.bv_home_banner).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNoticeOfTheFirstOfTwoNoticeFloorsOpensItsOwnPage() {
        account(101);
        List<Map<String, Object>> home = server.home.homeComponents.get(101);
        // Takes the NOTICE floor from home 101 and the one from home 103, then inserts the second
        // directly after the first.
        Map<String, Object> first = home.stream().filter(f -> "NOTICE".equals(f.get("componentCode"))).findFirst().get();
        Map<String, Object> second = server.home.homeComponents.get(103).stream()
                .filter(f -> "NOTICE".equals(f.get("componentCode"))).findFirst().get();
        home.add(home.indexOf(first) + 1, second);
        MainActivity main = startToMain();
        RecyclerView floors = main.findViewById(R.id.rv_content_view);

        // both notice floors bound, the second last; the first floor's notice opens its own page
        scrollTo(floors, (String) ((List<Map<String, Object>>) second.get("data")).get(0).get("name"));
        tap(floors, "关于小区绿化改造的通知");
        Object id = ((List<Map<String, Object>>) first.get("data")).get(0).get("id");
        // The opened page must end with the id of the first floor's first notice, not one from the
        // second floor.
        assertTrue(assertPage(server.root() + "h5/notice.html").endsWith("NoticeID=" + id));
    }

    @Test
    public void onBjARefreshWhoseGoodsFailEnds() {
        account(101);
        PackageUtils.INSTANCE.setPackageName("com.brirador.bj");
        MainActivity main = startToMain();
        RecyclerView floors = main.findViewById(R.id.rv_content_view);
        scrollTo(floors, "精选好物1");

        // pulled down while the mall is out of service: the refresh still ends
        server.gate((code, head, data) -> "2021052603".equals(code) ? O2OServer.fail("-1", "商城维护中") : null);
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        List<RefreshState> states = new ArrayList<>();
        // Records every state the refresh layout passes through, so a refresh that started and
        // then ended can be told apart from one that never ran.
        refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState old, @NonNull RefreshState now) {
                states.add(now);
            }
        });
        refresh.autoRefresh();
        // Advances the main looper in 100 ms steps until Refreshing was seen and the layout is
        // back at None. A refresh that never ends keeps the condition false.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return states.contains(RefreshState.Refreshing) && refresh.getState() == RefreshState.None;
        });
    }

    /** The page the app opened in its browser: its URL, which starts with the given one. */
    private String assertPage(String url) {
        // Consumes the next started intent, so successive taps are checked in order.
        Intent started = nextStarted();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        String opened = started.getStringExtra(BrowserActivity.INTENT_KEY_IN_URL);
        // Only a prefix match, since some pages add query parameters after the path.
        assertTrue(opened, opened.startsWith(url));
        return opened;
    }
}
