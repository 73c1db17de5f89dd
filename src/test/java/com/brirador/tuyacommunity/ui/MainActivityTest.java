/*
 * Drives the community smart-home shell, opened through its ARouter path, against stubbed home and
 * vendor clouds. Each test first calls returningUsersHome. That method starts the SDK, stores a
 * fresh username locally and logs the cloud in under that uid. It returns the home id, which the
 * device and scene setup then use. The first test seeds one lamp, one manual scene and one
 * automation, then checks the login, the device tap, both scene tabs and a simulated GPS fix
 * passed to the scene bundle. The second feeds the scan menu a URL holding a QR token and waits
 * until the cloud marks the token confirmed.
 */
package com.brirador.tuyacommunity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.brirador.common.global.LocalManager;
import com.brirador.common.helper.TencentLocationHelper;
import com.brirador.common.router.RouterActivityPath;
import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TuyaCloud;
import com.brirador.stubcloud.sdk.DevicePanelActivity;
import com.brirador.testing.AppTestCase;
import com.brirador.tuya.SmartHomeTests;
import com.tuya.smart.scene.ext.api.SceneExtProviderManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The community smart-home shell (/community/TuYaCommunityHome): it logs the app's user into the
 * vendor cloud by uid, shows the home's devices (a tap opens the panel) and its scenes; the
 * automation tab hands the phone's location to the scene bundle.
 */
public class MainActivityTest extends AppTestCase {

    /**
     * Set by returningUsersHome and later compared with the uid the home cloud reports as current.
     */
    private String username;

    /** The app's user, whose vendor account and home exist already (a returning user); gives the home's id. */
    private long returningUsersHome() throws Exception {
        SmartHomeTests.initSdk(app);
        // The nanoTime suffix gives each test its own username, so no vendor account from an
        // earlier test is picked up.
        username = "community-user-" + System.nanoTime();
        LocalManager.getInstance().storeUsername(username);
        // The result array holds the SDK User at index 0 and the home id at index 1, as the casts
        // below expect.
        Object[] login = HomeCloud.loginWithUid("86", username, "YOUR_TUYA_PASSWORD", true, true);
        // Makes this user the cloud's current one before the shell is opened.
        HomeCloud.setCurrentUser((com.tuya.smart.android.user.bean.User) login[0]);
        return (Long) login[1];
    }

    @Test
    public void shellLogsInAndShowsDevicesAndScenes() throws Exception {
        long gid = returningUsersHome();
        HomeCloud.Device lamp = HomeCloud.addDevice(gid, "switch1", "卧室灯");
        // The first pass saves a manual scene and the second an automation; both set the lamp's
        // datapoint "1" to true through dpIssue.
        for (boolean automation : new boolean[]{false, true}) {
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("entityId", lamp.devId);
            action.put("actionExecutor", "dpIssue");
            action.put("executorProperty", Collections.singletonMap("1", true));
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("name", automation ? "夜间自动开灯" : "睡眠模式");
            rule.put("displayColor", "5C6BC0");
            rule.put("actions", Collections.singletonList(action));
            if (automation) {
                // Only the automation rule carries conditions; the manual scene is saved without
                // any.
                rule.put("conditions", Collections.singletonList(Collections.singletonMap("entityType", 3)));
            }
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("gid", gid);
            // The rule travels as a JSON string inside params, and the request also carries the
            // home id as a string in its last argument.
            params.put("rule", JSON.toJSONString(rule));
            TuyaCloud.call(new TuyaCloud.Request("tuya.m.linkage.rule.save", "1.0", params, String.valueOf(gid)));
        }

        // Opening by route path, not by class, means the shell must be registered with ARouter for
        // the test to reach it.
        ARouter.getInstance().build(RouterActivityPath.TuYaCommunity.PAGER_TUYA_COMMUNITY_HOME).navigation();
        idle();
        MainActivity main = follow(MainActivity.class);
        // Once the lamp's name shows, the device list has loaded, so the current-home and uid
        // checks below see the shell's finished login.
        SmartHomeTests.waitForText(main, "卧室灯");
        assertEquals(gid, LocalManager.getInstance().getCurrentHome());
        assertEquals(username, HomeCloud.currentUid());
        View root = main.getWindow().getDecorView();

        // Tapping the device row should start the panel activity from the stub SDK.
        SmartHomeTests.row(findText(root, "卧室灯")).performClick();
        idle();
        assertEquals(DevicePanelActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the automation tab (first) asks for the location; granted, the fix reaches the scene bundle
        TencentLocationHelper.INSTANCE.init(app);
        // Clearing the provider first means the non-null wait further down can only pass once the
        // shell installs one from the simulated fix.
        SceneExtProviderManager.getInstance().setSceneLocationProvider(null);
        // Both location permissions are granted before the tab is switched, so the location
        // request the tab makes is permitted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // With GPS enabled, the fix pushed by simulateLocation reaches listeners on that provider.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SmartHomeTests.clickTab(findText(root, "场景"));
        SmartHomeTests.waitForText(main, "夜间自动开灯");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(114.06);
        gps.simulateLocation(fix);
        waitUntil(() -> SceneExtProviderManager.getInstance().getSceneLocationProvider() != null);
        // The tolerance of 1e-9 means the provider must hand back the simulated longitude 114.06
        // unchanged.
        assertEquals(114.06, SceneExtProviderManager.getInstance().getSceneLocationProvider().getLocation().getLongitude(), 1e-9);
        SmartHomeTests.selectTab(root, "一键执行");
        SmartHomeTests.waitForText(main, "睡眠模式");
        // "1 个任务" matches the single dpIssue action saved for the manual scene.
        assertTrue(texts(root).contains("1 个任务"));
    }

    @Test
    public void scannedCodeWithSeveralParametersAuthorisesItsToken() throws Exception {
        HomeCloud.addDevice(returningUsersHome(), "switch1", "书房灯");
        // The stub cloud creates a QR token from empty params; the scanned URL below embeds it.
        String token = (String) TuyaCloud.call(new TuyaCloud.Request("tuya.m.user.qr.token.create", "1.0", new LinkedHashMap<>(), null));

        ARouter.getInstance().build(RouterActivityPath.TuYaCommunity.PAGER_TUYA_COMMUNITY_HOME).navigation();
        idle();
        MainActivity main = follow(MainActivity.class);
        SmartHomeTests.waitForText(main, "书房灯");
        // The title bar's right view opens the menu that holds the scan entry.
        main.getTitleBar().getRightView().performClick();
        idle();
        SmartHomeTests.chooseInMenu("扫码授权");
        // The scanner is started for a result. It is answered RESULT_OK with a URL whose query has
        // both token and from, so the token must be picked out from several parameters.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "https://example.com/auth?token=" + token + "&from=app"));
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("token", token);
        // A CloudError from the info call is rethrown as an AssertionError, failing the test
        // instead of counting as "not confirmed yet".
        waitUntil(() -> {
            try {
                return Boolean.TRUE.equals(((Map<?, ?>) TuyaCloud.call(new TuyaCloud.Request("tuya.m.user.qr.token.info", "1.0", params, null))).get("confirmed"));
            } catch (TuyaCloud.CloudError e) {
                throw new AssertionError(e);
            }
        });
    }
}
