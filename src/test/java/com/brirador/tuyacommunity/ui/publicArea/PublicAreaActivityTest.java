/*
 * Checks the public-monitor page, reached from a home-menu item through WebRoute, against the stub
 * community cloud. Both tests store a house, log in with its ticket and make that uid the room's
 * owner. They then launch a bare host activity to route from. The first lists the monitors, opens
 * the camera panel for the first one and works its mute and clarity controls. The second empties
 * the community's monitor list and expects the core empty-page text, putting the list back
 * afterwards.
 */
package com.brirador.tuyacommunity.ui.publicArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brirador.common.bean.HouseBean;
import com.brirador.common.global.WebRoute;
import com.brirador.stubcloud.CommunityCloud;
import com.brirador.testing.AppTestCase;
import com.brirador.tuya.SmartHomeTests;
import com.brirador.tuyacommunity.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The public-area monitors (/community/TuYaCommunityPublic) opened from the home menu: the
 * community house matching the app's house, its monitors, and a monitor's live view.
 */
public class PublicAreaActivityTest extends AppTestCase {

    @Test
    public void monitorsOfTheHouseOpenTheirLiveView() {
        SmartHomeTests.initSdk(app);
        HouseBean house = SmartHomeTests.storeHouse("201");
        String uid = SmartHomeTests.ticketLogin(house);
        SmartHomeTests.owner(uid, "201");

        // A plain AppCompatActivity serves only as the context the web route starts from.
        AppCompatActivity host = launch(AppCompatActivity.class);
        WebRoute.INSTANCE.startWebPage(host, SmartHomeTests.menuItem("公共监控", "PUBLIC_MONITOR"));
        idle();
        PublicAreaActivity area = follow(PublicAreaActivity.class);
        SmartHomeTests.waitForText(area, "东门监控");
        View root = area.getWindow().getDecorView();
        assertTrue(texts(root).contains("地下停车场监控"));

        SmartHomeTests.row(findText(root, "东门监控")).performClick();
        idle();
        Intent intent = nextStarted();
        // The first monitor in the community's list is the one the 东门监控 row must pass as the
        // panel's device-id extra.
        String monitor = CommunityCloud.community(SmartHomeTests.COMMUNITY).monitors.get(0);
        assertEquals(monitor, intent.getStringExtra(CameraPanelActivity.EXTRA_DEV_ID));
        CameraPanelActivity panel = launch(CameraPanelActivity.class, intent);
        SmartHomeTests.waitForText(panel, "东门监控");
        // once the monitor is connected its sound is muted, and the clarity switches to standard
        View mute = panel.findViewById(R.id.camera_mute);
        // Each check clicks mute again, so a click made after the monitor connects takes effect;
        // an alpha below 1 marks the muted state.
        SmartHomeTests.waitUntil(() -> {
            mute.performClick();
            return mute.getAlpha() < 1f;
        });
        // Tapping the current 高清 label switches the clarity, and the 标清 label appearing confirms
        // the switch.
        clickText(panel.getWindow().getDecorView(), "高清");
        SmartHomeTests.waitForText(panel, "标清");
    }

    @Test
    public void aCommunityWithoutMonitorsShowsTheEmptyPage() {
        SmartHomeTests.initSdk(app);
        HouseBean house = SmartHomeTests.storeHouse("204");
        String uid = SmartHomeTests.ticketLogin(house);
        SmartHomeTests.owner(uid, "204");
        // This is the stub's own list, so clearing it changes what the page loads; the copy in
        // kept is restored in finally so later tests still see the monitors.
        List<String> monitors = CommunityCloud.community(SmartHomeTests.COMMUNITY).monitors;
        List<String> kept = new ArrayList<>(monitors);
        monitors.clear();
        try {
            AppCompatActivity host = launch(AppCompatActivity.class);
            WebRoute.INSTANCE.startWebPage(host, SmartHomeTests.menuItem("公共监控", "PUBLIC_MONITOR"));
            idle();
            PublicAreaActivity area = follow(PublicAreaActivity.class);
            // The empty-page text comes from the core module's string resources.
            SmartHomeTests.waitForText(area, app.getString(com.brirador.core.R.string.core_empty));
        } finally {
            monitors.addAll(kept);
        }
    }
}
