/*
 * Tests group creation and editing started from a device through RouterUtils against HomeCloud.
 * jumpCreateGroup or jumpEditGroup must answer SUPPORT and start GroupListActivity from the
 * application with a route name in EXTRA_TARGET; follow checks that name and builds the screen.
 * The screen shows two lists, the devices in the group and those outside it, and tapping a row
 * moves that device across. Saving writes to the home, and onlyGroup reads back its single group.
 * The route name and group type depend on the devices: plain switches, SIG mesh lamps on one mesh,
 * or zigbee devices under a gateway whose version decides support.
 */
package com.tuya.smart.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TestHomes;
import com.brirador.testing.AppTestCase;
import com.tuya.group_ui_api.GroupState;
import com.tuya.smart.group.activity.GroupListActivity;
import com.tuya.smart.group.utils.RouterUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Creating a group from a device and editing it, through the group bundle's router entry
 * (RouterUtils: the route names it opens reach GroupListActivity through the group module): a
 * standard Wi-Fi group, a standard SIG mesh group, whose devices join one by one, and a zigbee group
 * made on its devices' gateway (one of version 1.0.2 or later).
 */
public class GroupListActivityTest extends AppTestCase {

    /**
     * Home id from loginWithHome, set again before every test and used for devices and for reading
     * groups back.
     */
    private long gid;

    @Before
    public void setUp() throws Exception {
        gid = TestHomes.loginWithHome();
    }

    /** Opens the screen the router asked for; checks the route name it was opened with. */
    private GroupListActivity follow(String target) {
        // The router starts the screen from the application, so its shadow records the intent;
        // each call takes the next start.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GroupListActivity.class.getName(), intent.getComponent().getClassName());
        // The route name sets the mode the screen opens in, for example add_wifi_standard_group to
        // create and edit_wifi_standard_group to edit.
        assertEquals(target, intent.getStringExtra(GroupListActivity.EXTRA_TARGET));
        GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class, intent).setup().get();
        // Returns only after the in-group list has a row, so the lists are filled before any names
        // are read.
        TestHomes.waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.rvAddedView)).getAdapter().getItemCount() > 0);
        return activity;
    }

    private static List<String> names(GroupListActivity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Measures and lays out at a fixed 1080 by 1920 size so RecyclerView creates its row
        // views. Only rows that fit are read, which covers these few devices.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvDeviceName)).getText().toString());
        }
        return names;
    }

    /** Taps the row of the named device in the list (moving it to the other list). */
    private static void tap(GroupListActivity activity, int listId, String name) {
        RecyclerView list = activity.findViewById(listId);
        // Child order matches the order names read, so the index found here picks the right child
        // below.
        int index = names(activity, listId).indexOf(name);
        // The device name is the assertion message, so a missing row reports which one.
        assertTrue(name, index >= 0);
        list.getChildAt(index).performClick();
    }

    private static void save(GroupListActivity activity) {
        activity.findViewById(R.id.tvSave).performClick();
        // idle runs the work the save queued, so a dialog or a change it makes is there for the
        // caller.
        TestHomes.idle();
    }

    private static void confirmName() {
        // Takes the most recent alert, the naming prompt shown when a new group is saved, and
        // accepts the name it offers.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private HomeCloud.Group onlyGroup() {
        // Copies the home's groups and asserts there is exactly one, so a duplicate made by a flow
        // fails here.
        List<HomeCloud.Group> groups = new ArrayList<>(HomeCloud.home(gid).groups.values());
        assertEquals(1, groups.size());
        return groups.get(0);
    }

    /** Creates a group from the device through the router, with the other device tapped in; answers it. */
    private HomeCloud.Group create(HomeCloud.Device from, String target, String other) {
        // Full create flow: the device opened from is already in the group, one other device is
        // tapped in, and then the screen saves, confirms the name and waits to close.
        assertEquals(GroupState.SUPPORT, RouterUtils.jumpCreateGroup(app, from.devId));
        GroupListActivity create = follow(target);
        tap(create, R.id.rvNotAddView, other);
        save(create);
        confirmName();
        TestHomes.waitUntil(create::isFinishing);
        return onlyGroup();
    }

    @Test
    public void createsAStandardGroupFromADeviceAndEditsIt() throws Exception {
        HomeCloud.Device a = TestHomes.device(gid, "switch1", "Switch A", null, null);
        HomeCloud.Device b = TestHomes.device(gid, "switch1", "Switch B", null, null);
        // The lamp is a different product; the not-added list below must hold only Switch B.
        TestHomes.device(gid, "light1", "Lamp", null, null);
        TestHomes.load(gid);

        assertEquals(GroupState.SUPPORT, RouterUtils.jumpCreateGroup(app, a.devId));
        GroupListActivity create = follow("add_wifi_standard_group");
        assertEquals(Arrays.asList("Switch A"), names(create, R.id.rvAddedView));
        assertEquals(Arrays.asList("Switch B"), names(create, R.id.rvNotAddView));
        tap(create, R.id.rvNotAddView, "Switch B");
        save(create);
        confirmName();
        TestHomes.waitUntil(create::isFinishing);

        HomeCloud.Group group = onlyGroup();
        // The accepted default name is the first device's name followed by a fixed suffix. Devices
        // are stored in the order added, and this standard Wi-Fi group has type 0.
        assertEquals("Switch A群组", group.name);
        assertEquals(Arrays.asList(a.devId, b.devId), group.devIds);
        assertTrue(group.standard);
        assertEquals(0, group.groupType);

        assertEquals(GroupState.SUPPORT, RouterUtils.jumpEditGroup(app, group.id));
        GroupListActivity edit = follow("edit_wifi_standard_group");
        assertEquals(Arrays.asList("Switch A", "Switch B"), names(edit, R.id.rvAddedView));
        // Tapping Switch A in the in-group list moves it out. Editing saves with no naming prompt
        // and leaves only B.
        tap(edit, R.id.rvAddedView, "Switch A");
        save(edit);
        TestHomes.waitUntil(edit::isFinishing);

        assertEquals(Arrays.asList(b.devId), onlyGroup().devIds);
    }

    @Test
    public void createsASigMeshGroupDeviceByDeviceAndEditsIt() throws Exception {
        HomeCloud.Device first = TestHomes.device(gid, "light1", "Lamp 1", "sigmesh", "mesh-1");
        HomeCloud.Device second = TestHomes.device(gid, "light1", "Lamp 2", "sigmesh", "mesh-1");
        TestHomes.load(gid);

        HomeCloud.Group group = create(first, "add_sigmesh_standard", "Lamp 2");
        // A SIG mesh group gets type 3 and the lamps' shared mesh id.
        assertEquals(3, group.groupType);
        assertEquals("mesh-1", group.meshId);
        assertEquals(Arrays.asList(first.devId, second.devId), group.devIds);

        assertEquals(GroupState.SUPPORT, RouterUtils.jumpEditGroup(app, group.id));
        GroupListActivity edit = follow("edit_sigmesh_standard");
        tap(edit, R.id.rvAddedView, "Lamp 1");
        save(edit);
        TestHomes.waitUntil(edit::isFinishing);

        assertEquals(Arrays.asList(second.devId), onlyGroup().devIds);
    }

    @Test
    public void createsAZigbeeGroupOnTheGateway() throws Exception {
        HomeCloud.Device gateway = TestHomes.device(gid, "gateway1", "Gateway", "zigbee-gateway", null);
        HomeCloud.Device a = TestHomes.device(gid, "switch1", "Switch A", "zigbee", gateway.devId);
        HomeCloud.Device b = TestHomes.device(gid, "switch1", "Switch B", "zigbee", gateway.devId);
        TestHomes.load(gid);

        HomeCloud.Group group = create(a, "add_general_group", "Switch B");
        // A zigbee group gets type 2, and its meshId holds the gateway's devId.
        assertEquals(2, group.groupType);
        assertEquals(gateway.devId, group.meshId);
        assertEquals(Arrays.asList(a.devId, b.devId), group.devIds);
    }

    @Test
    public void savesWhatTheGatewayChangedWhenSomeDevicesOfAZigbeeGroupFail() throws Exception {
        HomeCloud.Device gateway = TestHomes.device(gid, "gateway1", "Gateway", "zigbee-gateway", null);
        HomeCloud.Device a = TestHomes.device(gid, "switch1", "Switch A", "zigbee", gateway.devId);
        HomeCloud.Device b = TestHomes.device(gid, "switch1", "Switch B", "zigbee", gateway.devId);
        HomeCloud.Device c = TestHomes.device(gid, "switch1", "Switch C", "zigbee", gateway.devId);
        HomeCloud.Device d = TestHomes.device(gid, "switch1", "Switch D", "zigbee", gateway.devId);
        TestHomes.load(gid);
        HomeCloud.Group group = create(a, "add_general_group", "Switch B");

        assertEquals(GroupState.SUPPORT, RouterUtils.jumpEditGroup(app, group.id));
        GroupListActivity edit = follow("edit_general_group");
        // One edit moves A out and C and D in, so the save asks the gateway for three changes at
        // once.
        tap(edit, R.id.rvAddedView, "Switch A");
        tap(edit, R.id.rvNotAddView, "Switch C");
        tap(edit, R.id.rvNotAddView, "Switch D");
        // A and C go offline before the save, so the gateway can neither remove A nor add C; D joins.
        HomeCloud.setOnline(a.devId, false);
        HomeCloud.setOnline(c.devId, false);
        // Keeps the alert shown before saving, so the wait ends only when the save shows a
        // different one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        save(edit);
        TestHomes.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);

        // Compared as sets, because order after a partial change isn't asserted. A stays because
        // its removal failed, B is untouched, C stays out and D joined.
        assertEquals(new HashSet<>(Arrays.asList(a.devId, b.devId, d.devId)), new HashSet<>(onlyGroup().devIds));
    }

    @Test
    public void makesNoZigbeeGroupOnAGatewayOfAnOlderVersion() throws Exception {
        HomeCloud.Device gateway = TestHomes.device(gid, "gateway1", "Gateway", "zigbee-gateway", null);
        // At version 1.0.1 the router must answer NOT_SUPPORT and start no screen.
        gateway.cadv = "1.0.1";
        HomeCloud.Device a = TestHomes.device(gid, "switch1", "Switch A", "zigbee", gateway.devId);
        TestHomes.load(gid);

        assertEquals(GroupState.NOT_SUPPORT, RouterUtils.jumpCreateGroup(app, a.devId));
        assertEquals(null, nextStarted());
    }
}
