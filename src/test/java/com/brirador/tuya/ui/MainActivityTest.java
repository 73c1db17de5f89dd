package com.brirador.tuya.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.brirador.common.bean.HouseBean;
import com.brirador.common.global.LocalManager;
import com.brirador.common.global.WebRoute;
import com.brirador.common.helper.TencentLocationHelper;
import com.brirador.common.network.ApiRetrofit;
import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TuyaCloud;
import com.brirador.stubcloud.sdk.DeviceActivatorActivity;
import com.brirador.stubcloud.sdk.DevicePanelActivity;
import com.brirador.stubcloud.sdk.FamilyMessageActivity;
import com.brirador.stubserver.UserApi;
import com.brirador.testing.AppTestCase;
import com.brirador.tuya.R;
import com.brirador.tuya.SmartHomeTests;
import com.brirador.tuya.ui.fragment.SceneFragment;
import com.tuya.smart.scene.construct.guide.ConstructGuideActivity;
import com.tuya.smart.scene.ext.api.SceneExtProviderManager;
import com.tuya.smart.scene.model.NormalScene;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The smart-home shell (/tuya/TuYaHome) opened from the home menu's smart-home item on LX: the
 * community houses of the user (logged in by the house's ticket), a tab per room with its devices,
 * the "+" menu, the scene tab and the mine tab with its family management and message centre.
 */
public class MainActivityTest extends AppTestCase {

    /**
     * The community uid that house() logged in; owner() takes it to register further rooms for the
     * same user.
     */
    private String uid;
    /**
     * Home id of the room that house() registered. scene() and detail() send it both as the gid
     * parameter and as the request's last argument.
     */
    private long gid;

    @Before
    public void resident() {
        SmartHomeTests.initSdk(app);
    }

    private void house(String room) {
        HouseBean house = SmartHomeTests.storeHouse(room);
        uid = SmartHomeTests.ticketLogin(house);
        gid = SmartHomeTests.owner(uid, room);
    }

    /**
     * A plain activity hosts the menu call, as the home screen would. Running idle() lets the
     * navigation post its start, and follow() then fails unless that start is MainActivity.
     */
    private MainActivity openFromMenu() {
        AppCompatActivity host = launch(AppCompatActivity.class);
        WebRoute.INSTANCE.startWebPage(host, SmartHomeTests.menuItem("智能家居", "SMART_HOME"));
        idle();
        return follow(MainActivity.class);
    }

    /**
     * Returns null for a missing intent or component, so an assertEquals against a class name
     * fails with a message rather than a NullPointerException.
     */
    private static String startedClass(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void homeTabShowsHousesRoomsAndDevicesAndOpensPanels() throws Exception {
        house("301");
        // A second room for the same user makes a second home, which the house list offers later.
        long second = SmartHomeTests.owner(uid, "302");
        HomeCloud.addRoom(gid, "书房");
        HomeCloud.Device lamp = HomeCloud.addDevice(gid, "switch1", "书房台灯");
        // Setting the account's temperature unit to 2 lets the assertion below show that opening
        // the shell writes 1 back.
        HomeCloud.account(uid).tempUnit = 2;

        MainActivity main = openFromMenu();
        SmartHomeTests.waitForText(main, "书房台灯");
        View root = main.getWindow().getDecorView();
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("阳光花园1栋1单元301"));
        assertTrue(shown.contains("全部"));
        assertTrue(shown.contains("书房"));
        assertTrue(shown.contains("书房台灯"));
        // The first house, 301, is the one the shell makes current on open.
        assertEquals(gid, LocalManager.getInstance().getCurrentHome());
        assertEquals(1, HomeCloud.account(uid).tempUnit);

        // a device opens its panel through the panel caller service
        SmartHomeTests.row(findText(root, "书房台灯")).performClick();
        idle();
        // nextStarted() takes the intent off Robolectric's queue, so each started screen can be
        // checked only once.
        Intent panel = nextStarted();
        assertEquals(DevicePanelActivity.class.getName(), startedClass(panel));
        assertEquals(lamp.devId, panel.getStringExtra(DevicePanelActivity.EXTRA_DEV_ID));

        // "+" adds a device to the current house
        main.findViewById(R.id.vid_add_iv).performClick();
        idle();
        SmartHomeTests.chooseInMenu("添加设备");
        Intent activator = nextStarted();
        assertEquals(DeviceActivatorActivity.class.getName(), startedClass(activator));
        assertEquals(gid, activator.getLongExtra(DeviceActivatorActivity.EXTRA_HOME_ID, 0));

        // switching the house loads the other house
        clickText(root, "阳光花园1栋1单元301");
        SmartHomeTests.chooseInList("阳光花园1栋1单元302");
        // Loading the other house is asynchronous. The test waits on the stored current home, then
        // the new title, then the old house's device leaving the list.
        SmartHomeTests.waitUntil(() -> LocalManager.getInstance().getCurrentHome() == second);
        SmartHomeTests.waitForText(main, "阳光花园1栋1单元302");
        SmartHomeTests.waitUntil(() -> !texts(root).contains("书房台灯"));
        assertEquals(second, LocalManager.getInstance().getCurrentHome());
    }

    @Test
    public void deviceEditListSortsAndRemovesDevices() throws Exception {
        house("303");
        HomeCloud.Device a = HomeCloud.addDevice(gid, "switch1", "台灯");
        HomeCloud.Device b = HomeCloud.addDevice(gid, "switch1", "吊灯");
        MainActivity main = openFromMenu();
        SmartHomeTests.waitForText(main, "吊灯");
        // The "+" menu also leads to device management ("设备管理").
        main.findViewById(R.id.vid_add_iv).performClick();
        idle();
        SmartHomeTests.chooseInMenu("设备管理");
        DeviceEditListActivity edit = follow(DeviceEditListActivity.class);
        SmartHomeTests.waitForText(edit, "吊灯");

        View root = edit.getWindow().getDecorView();
        // row() climbs from the text to the RecyclerView child, so the row's own edit icon is
        // found rather than another row's.
        SmartHomeTests.row(findText(root, "台灯")).findViewById(R.id.vid_edit_iv).performClick();
        idle();
        clickText(SmartHomeTests.dialog(), "确定");
        // Removal is confirmed three ways, each awaited because each arrives later: the cloud
        // drops the device, the app shows its success toast, then the row goes.
        SmartHomeTests.waitUntil(() -> HomeCloud.device(a.devId) == null);
        SmartHomeTests.waitUntil(() -> "移除设备成功".equals(ShadowToast.getTextOfLatestToast()));
        SmartHomeTests.waitUntil(() -> !texts(root).contains("台灯"));

        // The title bar's right item ends editing. Device b must still be in the home, since only
        // a was removed.
        edit.getTitleBar().getBinding().vidRightLl.performClick();
        SmartHomeTests.waitUntil(edit::isFinishing);
        assertTrue(HomeCloud.home(gid).devices.containsKey(b.devId));
    }

    /** A scene of the house through the scene API, its action done by the executor on the device; with a
     *  device condition it is an automation. */
    private String scene(String name, HomeCloud.Device device, boolean automation, String executor) throws Exception {
        // The action has the executor act on the device's data point "1", setting it to true.
        // "dpIssue" is what the tap-to-run check below relies on to switch the lamp on.
        Map<String, Object> action = new LinkedHashMap<>();
        action.put("entityId", device.devId);
        action.put("entityName", device.name);
        action.put("actionExecutor", executor);
        action.put("executorProperty", Collections.singletonMap("1", true));
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("name", name);
        rule.put("enabled", true);
        rule.put("displayColor", "FF7A3F");
        rule.put("actions", Collections.singletonList(action));
        // A condition of entity type 1 on the same device turns the rule into an automation, which
        // the app lists under "自动化" rather than "一键执行".
        if (automation) {
            Map<String, Object> condition = new LinkedHashMap<>();
            condition.put("entityType", 1);
            condition.put("entityId", device.devId);
            condition.put("entityName", device.name);
            rule.put("conditions", Collections.singletonList(condition));
        }
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("gid", gid);
        params.put("rule", JSON.toJSONString(rule));
        // The save call answers the stored NormalScene; its id lets detail() read the rule back
        // later.
        return ((NormalScene) TuyaCloud.call(new TuyaCloud.Request("tuya.m.linkage.rule.save", "1.0", params, String.valueOf(gid)))).getId();
    }

    @Test
    public void sceneTabRunsScenesTogglesAutomationsEditsTheListAndAddsScenes() throws Exception {
        house("304");
        HomeCloud.Device lamp = HomeCloud.addDevice(gid, "switch1", "玄关灯");
        // The id of "回家" is kept so the scene-management step can check that the rule is gone from
        // the cloud.
        String home = scene("回家", lamp, false, "dpIssue");
        scene("离家", lamp, false, "dpIssue");
        String auto = scene("开门亮灯", lamp, true, "dpIssue");
        MainActivity main = openFromMenu();
        SmartHomeTests.waitForText(main, "玄关灯");
        View root = main.getWindow().getDecorView();
        SmartHomeTests.clickTab(findText(root, "场景"));
        SmartHomeTests.waitForText(main, "回家");

        // tap-to-run: the scene's action switches the lamp on
        SmartHomeTests.row(findText(root, "回家")).findViewById(R.id.iv_execute).performClick();
        idle();
        SmartHomeTests.waitUntil(() -> "执行成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Boolean.TRUE, HomeCloud.device(lamp.devId).dps.get("1"));

        // automations: switched off and on again
        SmartHomeTests.selectTab(root, "自动化");
        SmartHomeTests.waitForText(main, "开门亮灯");
        android.widget.Switch sw = SmartHomeTests.row(findText(root, "开门亮灯")).findViewById(R.id.sw_status);
        assertTrue(sw.isChecked());
        // Each switch click is checked against the cloud's copy of the rule, read through
        // detail(), rather than against the switch itself.
        sw.performClick();
        SmartHomeTests.waitUntil(() -> !isEnabled(auto));
        sw.performClick();
        SmartHomeTests.waitUntil(() -> isEnabled(auto));

        // scene management of the tap-to-run tab: delete one, keep the order
        SmartHomeTests.selectTab(root, "一键执行");
        SceneFragment scenes = null;
        // The scene tab's fragment is located among the activity's fragments, and the last
        // SceneFragment found is the one used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SceneFragment) scenes = (SceneFragment) f;
        ((com.hjq.bar.TitleBar) scenes.requireView().findViewById(R.id.vid_tb)).getRightView().performClick();
        idle();
        SmartHomeTests.chooseInMenu("场景管理");
        SceneEditListActivity edit = follow(SceneEditListActivity.class);
        SmartHomeTests.waitForText(edit, "离家");
        View list = edit.getWindow().getDecorView();
        SmartHomeTests.row(findText(list, "回家")).findViewById(R.id.vid_edit_iv).performClick();
        idle();
        clickText(SmartHomeTests.dialog(), "确定");
        SmartHomeTests.waitUntil(() -> !texts(list).contains("回家"));
        // Deletion from the list must also remove the rule in the cloud, not just its row.
        assertFalse(sceneExists(home));
        edit.getTitleBar().getBinding().vidRightLl.performClick();
        SmartHomeTests.waitUntil(edit::isFinishing);

        // "+" on the scene tab opens the scene bundle's editor
        main.getTitleBar().getRightView().performClick();
        idle();
        assertEquals(ConstructGuideActivity.class.getName(), startedClass(nextStarted()));
    }

    private boolean isEnabled(String sceneId) {
        return detail(sceneId).isEnabled();
    }

    /**
     * detail() turns any cloud error into an AssertionError, so every error code counts as the
     * scene not existing.
     */
    private boolean sceneExists(String sceneId) {
        try {
            detail(sceneId);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private NormalScene detail(String sceneId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ruleId", sceneId);
        try {
            return (NormalScene) TuyaCloud.call(new TuyaCloud.Request("tuya.m.linkage.rule.detail.find", "1.0", params, String.valueOf(gid)));
        } catch (TuyaCloud.CloudError e) {
            throw new AssertionError(e.code);
        }
    }

    @Test
    public void automationTabHandsThePhoneLocationToTheSceneBundle() throws Exception {
        house("202");
        // the startup's location helper, set up again for this test's application (the host runs
        // the startup initializers only for the first test of the run)
        TencentLocationHelper.INSTANCE.init(app);
        // Clearing the provider first means the later non-null wait can only pass once this test's
        // fix has been handed over.
        SceneExtProviderManager.getInstance().setSceneLocationProvider(null);
        // Both location permissions plus an enabled GPS provider let the helper request updates
        // from the shadow LocationManager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = openFromMenu();
        SmartHomeTests.waitForText(main, "阳光花园1栋1单元202");
        View root = main.getWindow().getDecorView();
        SmartHomeTests.clickTab(findText(root, "场景"));
        SmartHomeTests.selectTab(root, "自动化");
        // The wait lasts until the automation tab has registered a GPS listener; a location
        // simulated before that would reach no listener.
        waitUntil(() -> !gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        gps.simulateLocation(fix);
        waitUntil(() -> SceneExtProviderManager.getInstance().getSceneLocationProvider() != null);
        Location stored = SceneExtProviderManager.getInstance().getSceneLocationProvider().getLocation();
        // The stored coordinates must equal the fix (31.23, 121.47) within 1e-9.
        assertEquals(31.23, stored.getLatitude(), 1e-9);
        assertEquals(121.47, stored.getLongitude(), 1e-9);
    }

    @Test
    public void mineTabShowsTheAppUser() throws Exception {
        house("101");
        UserApi.User user = server.user.addUser("13900007301", "secret1");
        user.nickName = "小明";
        ApiRetrofit.getInstance().login(user.phone, user.password).blockingFirst();
        MainActivity main = openFromMenu();
        SmartHomeTests.waitForText(main, "阳光花园1栋1单元101");
        SmartHomeTests.clickTab(findText(main.getWindow().getDecorView(), "我的"));
        SmartHomeTests.waitForText(main, "小明");
        assertTrue(texts(main.getWindow().getDecorView()).contains("13900007301"));
    }

    @Test
    public void mineTabFamilyManagementListsTheHousesMarkingTheCurrentOne() throws Exception {
        house("102");
        long second = SmartHomeTests.owner(uid, "203");
        MainActivity main = openFromMenu();
        SmartHomeTests.waitForText(main, "阳光花园1栋1单元102");
        View root = main.getWindow().getDecorView();
        // Switching to room 203 before opening family management makes 203 the current home, so
        // its entry gets the "（当前）" suffix while 102 is listed plainly.
        clickText(root, "阳光花园1栋1单元102");
        SmartHomeTests.chooseInList("阳光花园1栋1单元203");
        SmartHomeTests.waitUntil(() -> LocalManager.getInstance().getCurrentHome() == second);
        SmartHomeTests.clickTab(findText(root, "我的"));
        clickText(root, "家庭管理");
        List<String> shown = texts(follow(FamilyMessageActivity.class).getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("阳光花园1栋1单元102"));
        assertTrue(shown.contains("阳光花园1栋1单元203（当前）"));
    }

    @Test
    public void mineTabMessageCentreShowsASceneMessage() throws Exception {
        house("104");
        HomeCloud.Device door = HomeCloud.addDevice(gid, "switch1", "门磁");
        Map<String, Object> params = new LinkedHashMap<>();
        // An automation with the "appPushTrigger" executor is triggered in the cloud before the
        // shell opens, so the message centre can list it by the scene's name.
        params.put("ruleId", scene("开门提醒", door, true, "appPushTrigger"));
        TuyaCloud.call(new TuyaCloud.Request("tuya.m.linkage.rule.trigger", "1.0", params, String.valueOf(gid)));
        MainActivity main = openFromMenu();
        SmartHomeTests.waitForText(main, "阳光花园1栋1单元104");
        View root = main.getWindow().getDecorView();
        SmartHomeTests.clickTab(findText(root, "我的"));
        clickText(root, "消息中心");
        List<String> shown = texts(follow(FamilyMessageActivity.class).getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("开门提醒"));
    }
}
