/*
 * Drives a house through the community SDK's scene, house and device managers and checks both
 * sides: what the SDK answers, and the data points that HomeCloud records for the device. Each
 * test makes a new owner in its own room, adds a light to that house and copies one community
 * scene into it through addOfferedScene. Almost every asynchronous call is given a callback from
 * an Outcome and then waits in await or awaitError, so each step finishes before the next one
 * starts. The listener and result helpers adapt the SDK's other callback types onto Outcome.
 */
package com.tuya.community.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brirador.stubcloud.HomeCloud;
import com.brirador.testing.AppTestCase;
import com.tuya.community.android.scene.bean.CommunitySceneBean;
import com.tuya.community.internal.sdk.android.scene.business.SceneBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * A house's scenes and devices through the community SDK's managers as the app's start sets it up:
 * the house takes one of the community's scenes, runs it (its devices switch) and turns it off; a
 * device is switched through the device manager and its cached data points follow.
 */
public class CommunityScenesAndDevicesTest extends AppTestCase {

    @Test
    public void houseRunsACommunitySceneAndSwitchesADevice() throws Exception {
        Residents r = Residents.owner("2栋", "1单元", "102");
        long houseId = r.house.getHouseId();
        // The light is added on the HomeCloud side before the scene is taken. The scene's first
        // action is expected to point at this device, which the assertion below checks.
        String light = HomeCloud.addDevice(houseId, "light1", "吊灯").devId;
        String sceneId = addOfferedScene(houseId);
        Outcome<CommunitySceneBean> detail = new Outcome<>();
        TuyaCommunitySDK.getCommunitySceneManager().getSceneDetail(houseId, sceneId, detail.result());
        assertEquals(light, detail.await().getActions().get(0).getEntityId());

        Outcome<Object> run = new Outcome<>();
        TuyaCommunitySDK.newCommunitySceneInstance(sceneId).executeScene(run.done());
        run.await();
        // Running the scene shows up as data point "20" set to true on the HomeCloud device, not
        // only as a successful callback.
        assertEquals(Boolean.TRUE, HomeCloud.device(light).dps.get("20"));

        Outcome<Object> disabled = new Outcome<>();
        TuyaCommunitySDK.newCommunitySceneInstance(sceneId).disableScene(disabled.done());
        disabled.await();
        Outcome<CommunitySceneBean> off = new Outcome<>();
        TuyaCommunitySDK.getCommunitySceneManager().getSceneDetail(houseId, sceneId, off.result());
        assertEquals(false, off.await().isEnabled());

        Outcome<com.tuya.community.android.house.bean.TuyaCommunityHouseBean> house = new Outcome<>();
        // The house detail is awaited before the device manager is used. The data manager's device
        // and schema lookups below are then read straight after a publish.
        TuyaCommunitySDK.newHouseInstance(houseId).getHouseDetail(house.result());
        house.await();
        Outcome<Object> switched = new Outcome<>();
        TuyaCommunitySDK.getCommunityDeviceManageInstance().newDeviceInstance(light).publishDps("{\"20\":false,\"22\":300}", result(switched));
        switched.await();
        // assertEquals(300, Object) boxes 300 to an Integer, so the cached value must be an
        // Integer equal to 300. A Long 300 would not pass.
        assertEquals(300, TuyaCommunitySDK.getCommunityDataManager().getDeviceBean(light).getDps().get("22"));
        assertEquals("亮度", TuyaCommunitySDK.getCommunityDataManager().getSchema(light).get("22").getName());

        Outcome<Object> unknownDp = new Outcome<>();
        TuyaCommunitySDK.getCommunityDeviceManageInstance().newDeviceInstance(light).publishDps("{\"99\":1}", result(unknownDp));
        // Publishing a data point that the device does not have has to fail. awaitError returns
        // the code and fails the test on success.
        assertEquals("DP_NOT_EXIST", unknownDp.awaitError());
    }

    @Test
    public void aSceneRunsWithoutACallback() throws Exception {
        Residents r = Residents.owner("2栋", "1单元", "103");
        long houseId = r.house.getHouseId();
        String light = HomeCloud.addDevice(houseId, "light1", "吊灯").devId;
        // With a null callback there is no Outcome to wait on. The main looper is idled once and
        // the device's data point is checked straight after.
        TuyaCommunitySDK.newCommunitySceneInstance(addOfferedScene(houseId)).executeScene(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, HomeCloud.device(light).dps.get("20"));
    }

    /** Takes the community's first offered scene into the house; answers the house's first scene. */
    private static String addOfferedScene(long houseId) throws Exception {
        // The community's offered scenes are reached through SceneBusiness directly, because the
        // scene manager used elsewhere only lists the house's own scenes.
        SceneBusiness scenes = new SceneBusiness();
        Outcome<ArrayList<CommunitySceneBean>> offered = new Outcome<>();
        scenes.getInternalSceneList(houseId, listener(offered));
        Outcome<Boolean> taken = new Outcome<>();
        scenes.addInternalScene(houseId, null, offered.await().get(0).getId(), listener(taken));
        taken.await();
        Outcome<List<CommunitySceneBean>> list = new Outcome<>();
        TuyaCommunitySDK.getCommunitySceneManager().getSceneList(houseId, list.result());
        // The first entry is the scene just added only while the house had no scenes before. Each
        // test uses a room of its own.
        return list.await().get(0).getId();
    }

    /**
     * Adapts a Business.ResultListener to an Outcome. A failure passes on the response's error
     * code and message and drops bizResult. Each call to outcome.result() makes a new callback,
     * but all of them write to the same Outcome.
     */
    private static <T> Business.ResultListener<T> listener(Outcome<T> outcome) {
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, T bizResult, String apiName) {
                outcome.result().onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName) {
                outcome.result().onSuccess(bizResult);
            }
        };
    }

    /**
     * Adapts IResultCallback, which carries no value, onto the Outcome's success() callback. A
     * success leaves the value null and an error keeps its code for awaitError.
     */
    private static IResultCallback result(Outcome<Object> outcome) {
        return new IResultCallback() {
            @Override
            public void onSuccess() {
                outcome.success().onSuccess();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                outcome.success().onFailure(errorCode, errorMsg);
            }
        };
    }
}
