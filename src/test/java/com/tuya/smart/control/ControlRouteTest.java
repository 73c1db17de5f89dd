/*
 * Drives the control bundle's switch-linking screens against HomeCloud and reads back what it
 * stored. Each test logs in with a home, adds switch devices, and opens a screen by its
 * ControlRouter route, passing the hall switch's devId. In the multi-control flow, three screens
 * are opened for result. The test hands each result intent back by hand to the screen that asked
 * for it, because activities built one by one with Robolectric are separate instances that nothing
 * links. A second test saves a group through a cloud call and then removes one of its devices. The
 * third saves a sync pair from the sync screen's menu.
 */
package com.tuya.smart.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.stubcloud.BundleControl;
import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TestHomes;
import com.brirador.stubcloud.TuyaCloud;
import com.brirador.testing.AppTestCase;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.control.activity.DevMultiLinkActivity;
import com.tuya.smart.control.activity.DevSyncControlActivity;
import com.tuya.smart.control.activity.PanelDevicesChooseActivity;
import com.tuya.smart.control.activity.PanelSmartDeviceSwitchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Linking switch devices through the control bundle's routes (ControlRouter names, opened by the
 * control module): multi-control of two switches and sync control.
 */
public class ControlRouteTest extends AppTestCase {

    /**
     * Home id from loginWithHome, set again before every test; device set-up, cloud calls and the
     * sync-group filter all use it.
     */
    private long gid;

    @Before
    public void setUp() throws Exception {
        gid = TestHomes.loginWithHome();
    }

    /** Opens the screen the activity asked for a result from. */
    private static <T extends Activity> T followForResult(Activity from, Class<T> type, ShadowActivity.IntentForResult[] asked) {
        // Each call takes the next for-result start recorded on the caller's shadow, so successive
        // calls walk the screens in the order they were asked for.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        // The request goes back through the one-slot array because its intent is needed later to
        // pair receiveResult with that request, while the return value is already the new screen.
        asked[0] = next;
        // setup() takes the activity to resumed and visible; idle then lets queued work finish
        // before the test reads views.
        T activity = Robolectric.buildActivity(type, next.intent).setup().get();
        TestHomes.idle();
        return activity;
    }

    @Test
    public void linksTwoSwitchesForMultiControl() throws Exception {
        HomeCloud.Device hall = TestHomes.device(gid, "switch1", "Hall switch", null, null);
        HomeCloud.Device stairs = TestHomes.device(gid, "switch1", "Stairs switch", null, null);
        TestHomes.load(gid);

        UrlRouter.execute(UrlRouter.makeBuilder(app, ControlRouter.ACTIVITY_DEV_MULTI_LINK).putString("devId", hall.devId));
        DevMultiLinkActivity multi = follow(DevMultiLinkActivity.class);
        // waitUntil polls, so the click only happens once the screen has created the add button.
        TestHomes.waitUntil(() -> multi.findViewById(R.id.btn_multi_group_add) != null);
        multi.findViewById(R.id.btn_multi_group_add).performClick();

        // Filled by followForResult with the multi-link screen's request, and used again when the
        // chooser's result is delivered.
        ShadowActivity.IntentForResult[] chooseAsked = new ShadowActivity.IntentForResult[1];
        PanelDevicesChooseActivity choose = followForResult(multi, PanelDevicesChooseActivity.class, chooseAsked);
        // Lays out before every search because RecyclerView creates row views only in a layout
        // pass.
        TestHomes.waitUntil(() -> {
            TestHomes.layout(choose);
            return TestHomes.findText(choose.getWindow().getDecorView(), "Stairs switch") != null;
        });
        TestHomes.clickText(choose, "Stairs switch");

        ShadowActivity.IntentForResult[] switchAsked = new ShadowActivity.IntentForResult[1];
        PanelSmartDeviceSwitchActivity gangs = followForResult(choose, PanelSmartDeviceSwitchActivity.class, switchAsked);
        // Needs at least one data-point row of the chosen switch; tapping the first row must
        // finish the gang screen, as asserted next.
        TestHomes.waitUntil(() -> gangs.findViewById(R.id.ll_switch_datapoints) != null
                && ((android.view.ViewGroup) gangs.findViewById(R.id.ll_switch_datapoints)).getChildCount() > 0);
        ((android.view.ViewGroup) gangs.findViewById(R.id.ll_switch_datapoints)).getChildAt(0).performClick();
        assertTrue(gangs.isFinishing());

        // Results go back in reverse order of opening: the gang screen's result goes to the
        // chooser, which must then finish, and then the chooser's result goes to the multi-link
        // screen.
        shadowOf(choose).receiveResult(switchAsked[0].intent, Activity.RESULT_OK, shadowOf(gangs).getResultIntent());
        assertTrue(choose.isFinishing());
        shadowOf(multi).receiveResult(chooseAsked[0].intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        // The group is stored asynchronously, so the test polls until one exists.
        TestHomes.waitUntil(() -> !BundleControl.multiGroups().isEmpty());

        // Takes the last stored group. Its devices must list the starting switch first and the
        // chosen one second, and it must be enabled.
        BundleControl.MultiGroup group = BundleControl.multiGroups().get(BundleControl.multiGroups().size() - 1);
        assertEquals(Arrays.asList(hall.devId, stairs.devId), group.devIds);
        assertTrue(group.enabled);
    }

    @Test
    public void showsAMultiControlGroupWhoseOtherSwitchWasRemoved() throws Exception {
        HomeCloud.Device hall = TestHomes.device(gid, "switch1", "Hall switch", null, null);
        HomeCloud.Device stairs = TestHomes.device(gid, "switch1", "Stairs switch", null, null);
        TestHomes.load(gid);
        Map<String, Object> params = new HashMap<>();
        // A named group of type 1 whose detail beans pair each switch with data point 1.
        params.put("groupExpr", "{\"groupName\":\"Hall and stairs\",\"groupType\":1,\"groupDetailBeans\":[{\"devId\":\""
                + hall.devId + "\",\"dpId\":1},{\"devId\":\"" + stairs.devId + "\",\"dpId\":1}]}");
        // Saved straight through the cloud API under this home, so the group exists before any
        // screen opens.
        TuyaCloud.call(new TuyaCloud.Request("tuya.m.linkage.multi.control.save", "1.0", params, String.valueOf(gid)));
        // Removing the stairs switch after the save leaves the group naming a device the home no
        // longer has.
        HomeCloud.removeDevice(stairs.devId);

        UrlRouter.execute(UrlRouter.makeBuilder(app, ControlRouter.ACTIVITY_DEV_MULTI_LINK).putString("devId", hall.devId));
        DevMultiLinkActivity multi = follow(DevMultiLinkActivity.class);
        // Passes once the switch list has two rows, so the removed switch still gets a row beside
        // the hall switch.
        TestHomes.waitUntil(() -> {
            RecyclerView switches = multi.findViewById(R.id.rv_multi_group_switches);
            return switches != null && switches.getAdapter().getItemCount() == 2;
        });
    }

    @Test
    public void setsSyncControlBetweenTwoSwitches() throws Exception {
        HomeCloud.Device hall = TestHomes.device(gid, "switch1", "Hall switch", null, null);
        HomeCloud.Device porch = TestHomes.device(gid, "switch1", "Porch switch", null, null);
        TestHomes.load(gid);

        UrlRouter.execute(UrlRouter.makeBuilder(app, ControlRouter.ACTIVITY_DEV_SYNC_CONTROL).putString("devId", hall.devId));
        DevSyncControlActivity sync = follow(DevSyncControlActivity.class);
        TestHomes.waitUntil(() -> {
            TestHomes.layout(sync);
            return TestHomes.findText(sync.getWindow().getDecorView(), "Porch switch") != null;
        });
        TestHomes.clickText(sync, "Porch switch");
        // Tapping the menu title saves the pair; the test waits for the screen to finish before
        // reading the stored groups.
        sync.findViewById(R.id.tv_menu_title).performClick();
        TestHomes.waitUntil(sync::isFinishing);

        List<BundleControl.SyncGroup> groups = new ArrayList<>();
        // Keeps only this home's sync groups. Exactly one must remain, listing hall then porch.
        for (BundleControl.SyncGroup g : BundleControl.syncGroups()) if (g.gid == gid) groups.add(g);
        assertEquals(1, groups.size());
        assertEquals(Arrays.asList(hall.devId, porch.devId), groups.get(0).devIds);
    }
}
