/*
 * Static entry point for the community SDK. Each init path starts TuyaHomeSdk first and then
 * TuyaCommunityInternalSDK with the same application and, where given, the key, secret and
 * environment. The shorter overloads fill in an empty environment and pass on to the fuller ones,
 * so setup ends in one of two code paths. Every other method forwards to TuyaCommunityInternalSDK
 * with its arguments unchanged and returns whatever that call returns. The class keeps no state of
 * its own.
 */
package com.tuya.community.sdk.android;

import android.app.Application;

import com.tuya.community.android.car.api.ITuyaCommunityCarService;
import com.tuya.community.android.common.api.ITuyaCommunityPictureManager;
import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobile;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityAlarmService;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityService;
import com.tuya.community.android.communityservice.api.ITuyaCommunityH5Link;
import com.tuya.community.android.communityservice.api.ITuyaCommunityProperty;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceConfigurationList;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceDomain;
import com.tuya.community.android.device.api.ITuyaCommunityDataManager;
import com.tuya.community.android.device.api.ITuyaCommunityDevice;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceService;
import com.tuya.community.android.feedback.api.ITuyaCommunityFeedback;
import com.tuya.community.android.house.api.ITuyaCommunityHouse;
import com.tuya.community.android.house.api.ITuyaCommunityHouseDataManager;
import com.tuya.community.android.house.api.ITuyaCommunityHouseManager;
import com.tuya.community.android.house.api.ITuyaCommunityHouseMember;
import com.tuya.community.android.house.api.ITuyaCommunityRoom;
import com.tuya.community.android.main.TuyaCommunityInternalSDK;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborService;
import com.tuya.community.android.push.api.ITuyaCommunityPush;
import com.tuya.community.android.scene.api.ITuyaCommunityScene;
import com.tuya.community.android.scene.api.ITuyaCommunitySceneManager;
import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCall;
import com.tuya.community.android.smartdoor.api.ITuyaCommunitySmartDoor;
import com.tuya.community.android.ticketlogin.api.ITuyaCommunityTicketLogin;
import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpService;
import com.tuya.community.android.user.api.ITuyaCommunityUser;
import com.tuya.community.android.visitor.api.ITuyaCommunityVisitorService;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak;
import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaSmartRequest;

public class TuyaCommunitySDK {

    /**
     * SDK初始化接口，使用空的环境标识。
     */
    public static void init(Application app) {
        init(app, "");
    }

    /**
     * SDK 初始化接口
     *
     * @param app         context
     * @param environment 环境标识
     */
    public static void init(Application app, String environment) {

        // On this path no key or secret reaches either SDK. Both get the application, and only the
        // community SDK also gets the environment.
        TuyaHomeSdk.init(app);
        TuyaCommunityInternalSDK.init(app, environment);
    }

    /**
     * 直接使用传入参数的appkey和appSercet
     */
    public static void init(Application app, String appKey, String appSecret) {
        // Passes an empty environment to the four-argument overload, so both key-based entry
        // points end in the same code.
        init(app, appKey, appSecret, "");
    }

    /**
     * SDK 初始化接口
     *
     * @param app         context
     * @param appKey      app Key
     * @param appSecret   appSecret
     * @param environment 环境标识
     */
    public static void init(Application app, String appKey, String appSecret, String environment) {
        // The key and secret go to both SDKs, home first. Only the community SDK also receives the
        // environment.
        TuyaHomeSdk.init(app, appKey, appSecret);
        TuyaCommunityInternalSDK.init(app, appKey, appSecret, environment);
    }


    /**
     * 设置调试模式
     *
     * @param mode Debug or Release
     */
    public static void setDebugMode(boolean mode) {
        // The flag is handed to the internal community SDK only, and TuyaHomeSdk is not told here.
        TuyaCommunityInternalSDK.setDebugMode(mode);
    }


    public static void onDestroy() {
        // Teardown is forwarded to the internal community SDK only. Nothing here calls the home
        // SDK.
        TuyaCommunityInternalSDK.onDestroy();
    }


    ///////////////   用户体系相关   ////

    /**
     * 获取用户实例
     */
    public static ITuyaCommunityUser getCommunityUserInstance() {
        // Returns what the internal getUserInstance gives. This getter and the ones below add no
        // caching or checks of their own.
        return TuyaCommunityInternalSDK.getUserInstance();
    }

    ///////////////   数据中心相关   ////

    /**
     * 住址管理实例类
     */
    public static ITuyaCommunityHouseManager getHouseManagerInstance() {
        return TuyaCommunityInternalSDK.getHouseManagerInstance();
    }

    /**
     * 用户数据实例类
     */
    public static ITuyaCommunityHouseDataManager getHouseDataInstance() {
        return TuyaCommunityInternalSDK.getHouseDataInstance();
    }

    /**
     * 住址管理  功能实例方法
     *
     * @return ITuyaCommunityHouse
     */
    public static ITuyaCommunityHouse newHouseInstance(long houseId) {
        // The houseId picks which house the returned object works on and is passed through
        // unchanged.
        return TuyaCommunityInternalSDK.newHouseInstance(houseId);
    }

    /**
     * 成员管理实例类
     *
     * @return ITuyaCommunityHouseMember
     */
    public static ITuyaCommunityHouseMember getHouseMemberInstance() {
        // The public name getHouseMemberInstance maps to the internal getMemberInstance.
        return TuyaCommunityInternalSDK.getMemberInstance();
    }

    /**
     * 房间管理
     *
     * @param roomId 房间的唯一标识id
     */
    public static ITuyaCommunityRoom newRoomInstance(long roomId) {
        // The roomId is passed through unchanged to pick the room.
        return TuyaCommunityInternalSDK.newRoomInstance(roomId);
    }

    /**
     * 场景管理
     */
    public static ITuyaCommunityScene newCommunitySceneInstance(String sceneId) {
        // The scene id is a String here, unlike the long house and room ids above.
        return TuyaCommunityInternalSDK.newSceneInstance(sceneId);
    }

    public static ITuyaCommunitySceneManager getCommunitySceneManager() {
        return TuyaCommunityInternalSDK.getCommunitySceneManager();
    }

    /**
     * 设备及设备管理
     */
    public static ITuyaCommunityDevice getCommunityDeviceManageInstance() {
        // Backed by the internal getDeviceManagerInstance. Device data comes from the separate
        // getCommunityDataManager below.
        return TuyaCommunityInternalSDK.getDeviceManagerInstance();
    }

    /**
     * 设备数据实例
     */
    public static ITuyaCommunityDataManager getCommunityDataManager() {
        return TuyaCommunityInternalSDK.getDeviceDataInstance();
    }

    /**
     * 消息推送实例
     */
    public static ITuyaCommunityPush getCommunityPushInstance() {
        return TuyaCommunityInternalSDK.getTuyaCommunityPushInstance();
    }

    public static ITuyaCommunitySmartCall getCommunitySmartCallInstance() {
        return TuyaCommunityInternalSDK.getTuyaCommunitySmartCallInstance();
    }

    public static ITuyaCommunityVisualSpeak getCommunityVisualSpeakInstance() {
        // The public name says instance, while the internal call is
        // getTuyaCommunityVisualSpeakManager.
        return TuyaCommunityInternalSDK.getTuyaCommunityVisualSpeakManager();
    }

    public static ITuyaSmartRequest getRequestInstance() {
        // Exposes the ITuyaSmartRequest object that the internal SDK provides.
        return TuyaCommunityInternalSDK.getRequestInstance();
    }


    public static ITuyaCommunityH5Link getEnvironmentInfo() {
        // Despite the name getEnvironmentInfo, this returns the H5 link object from
        // getCommunityH5LinkInstance.
        return TuyaCommunityInternalSDK.getCommunityH5LinkInstance();
    }

    public static ITuyaCommunityProperty getTuyaCommunityPropertyInstance() {
        return TuyaCommunityInternalSDK.getTuyaCommunityPropertyInstance();
    }

    public static ITuyaCommunityServiceConfigurationList getCommunityServiceConfigurationList() {
        return TuyaCommunityInternalSDK.getCommunityServiceConfigurationList();
    }

    public static ITuyaCommunityServiceDomain getCommunityServiceDomainInstance() {
        return TuyaCommunityInternalSDK.getCommunityServiceDomainInstance();
    }

    public static ITuyaCommunityFaceService getTuyaCommunityFaceServiceInstance() {
        return TuyaCommunityInternalSDK.getTuyaCommunityFaceServiceInstance();
    }

    public static ITuyaCommunityCommonMobile getTuyaCommunityCommonMobileInstance() {
        return TuyaCommunityInternalSDK.getTuyaCommunityCommonMobileInstance();
    }

    public static ITuyaCommunityNeighborService getTuyaCommunityNeighborInstance(String projectId, String roomId) {
        // Both projectId and roomId are forwarded, so the neighbor service is chosen by project
        // and room together.
        return TuyaCommunityInternalSDK.getTuyaCommunityNeighborInstance(projectId, roomId);
    }

    public static ITuyaCommunityCarService getTuyaCommunityCarInstance(String projectId) {
        // Chosen by projectId alone, as are the security and security alarm services below.
        return TuyaCommunityInternalSDK.getTuyaCommunityCarInstance(projectId);
    }

    public static ITuyaCommunityFeedback getTuyaCommunityFeedbackInstance() {
        return TuyaCommunityInternalSDK.getTuyaCommunityFeedbackInstance();
    }

    public static ITuyaCommunityWorkOrderService getTuyaCommunityWorkOrderInstance() {
        // Returns the internal SDK's work-order service. TuyaCommunityWorkOrderPlugin separately
        // returns TuyaCommunityWorkOrderManager.getInstance for this same interface type.
        return TuyaCommunityInternalSDK.getTuyaCommunityWorkOrderInstance();
    }

    public static ITuyaCommunitySecurityService getTuyaCommunitySecurityService(String projectId) {
        return TuyaCommunityInternalSDK.getTuyaCommunitySecurityInstance(projectId);
    }

    public static ITuyaCommunitySecurityAlarmService getTuyaCommunitySecurityAlarmService(String projectId) {
        return TuyaCommunityInternalSDK.getTuyaCommunitySecurityAlarmInstance(projectId);
    }

    public static ITuyaCommunityPictureManager getTuyaCommunityCommonInstance() {
        // The public name says common instance, but the call is getCommunityCommonManager and the
        // returned type is ITuyaCommunityPictureManager.
        return TuyaCommunityInternalSDK.getCommunityCommonManager();
    }

    public static ITuyaCommunityUrgentHelpService getTuyaCommunityUrgentHelpInstance() {
        return TuyaCommunityInternalSDK.getTuyaCommunityUrgentHelpInstance();
    }


    public static ITuyaCommunityVisitorService getVisitorInstance() {
        // The last three accessors drop the TuyaCommunity prefix from their public names but
        // forward in the same way. For example, getVisitorInstance maps to
        // getTuyaCommunityVisitorInstance.
        return TuyaCommunityInternalSDK.getTuyaCommunityVisitorInstance();
    }

    public static ITuyaCommunitySmartDoor getSmartDoorInstance() {
        return TuyaCommunityInternalSDK.getTuyaCommunitySmartDoorInstance();
    }

    public static ITuyaCommunityTicketLogin getTicketLoginInstance() {
        // Returns the ticket login service from getTuyaCommunityTicketLoginInstance, unchanged.
        return TuyaCommunityInternalSDK.getTuyaCommunityTicketLoginInstance();
    }

}
