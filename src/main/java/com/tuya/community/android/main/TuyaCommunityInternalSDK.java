/*
 * Static entry point that starts the base SDK and the community plugin manager, then hands out
 * feature objects. The init overloads start the base SDK, either bare or with an app key and
 * secret, then the plugin manager, and then push an environment tag into the service plugin's
 * domain object. Every getter then asks CommunityPluginManger for one plugin interface by class.
 * When the lookup gives null the getter returns null, otherwise it returns the object that plugin
 * supplies. Getters that take ids pass them through to the plugin unchanged. The class keeps no
 * fields, so the only shared state lives in the base SDK and the plugin manager.
 */
package com.tuya.community.android.main;

import android.app.Application;
import android.text.TextUtils;

import com.tuya.community.android.car.api.ITuyaCommunityCarPlugin;
import com.tuya.community.android.car.api.ITuyaCommunityCarService;
import com.tuya.community.android.common.api.ITuyaCommunityCommonPlugin;
import com.tuya.community.android.common.api.ITuyaCommunityPictureManager;
import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobile;
import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobilePlugin;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityAlarmService;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityPlugin;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityService;
import com.tuya.community.android.communityservice.api.ITuyaCommunityH5Link;
import com.tuya.community.android.communityservice.api.ITuyaCommunityProperty;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceConfigurationList;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceDomain;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServicePlugin;
import com.tuya.community.android.device.api.ITuyaCommunityDataManager;
import com.tuya.community.android.device.api.ITuyaCommunityDevice;
import com.tuya.community.android.device.api.ITuyaCommunityDevicePlugin;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceService;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceServicePlugin;
import com.tuya.community.android.feedback.api.ITuyaCommunityFeedback;
import com.tuya.community.android.feedback.api.ITuyaCommunityFeedbackPlugin;
import com.tuya.community.android.homebanner.api.ITuyaCommunityHomeBanner;
import com.tuya.community.android.homebanner.api.ITuyaCommunityHomeBannerPlugin;
import com.tuya.community.android.house.ITuyaCommunityHousePlugin;
import com.tuya.community.android.house.api.ITuyaCommunityHouse;
import com.tuya.community.android.house.api.ITuyaCommunityHouseDataManager;
import com.tuya.community.android.house.api.ITuyaCommunityHouseManager;
import com.tuya.community.android.house.api.ITuyaCommunityHouseMember;
import com.tuya.community.android.house.api.ITuyaCommunityRoom;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborPlugin;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborService;
import com.tuya.community.android.push.api.ITuyaCommunityPush;
import com.tuya.community.android.push.api.ITuyaCommunityPushPlugin;
import com.tuya.community.android.scene.api.ITuyaCommunityScene;
import com.tuya.community.android.scene.api.ITuyaCommunitySceneManager;
import com.tuya.community.android.scene.api.ITuyaCommunityScenePlugin;
import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCall;
import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCallPlugin;
import com.tuya.community.android.smartdoor.api.ITuyaCommunitySmartDoor;
import com.tuya.community.android.smartdoor.api.ITuyaCommunitySmartDoorPlugin;
import com.tuya.community.android.ticketlogin.api.ITuyaCommunityTicketLogin;
import com.tuya.community.android.ticketlogin.api.ITuyaCommunityTicketLoginPlugin;
import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpPlugin;
import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpService;
import com.tuya.community.android.user.api.ITuyaCommunityUser;
import com.tuya.community.android.user.api.ITuyaCommunityUserPlugin;
import com.tuya.community.android.visitor.api.ITuyaCommunityVisitorService;
import com.tuya.community.android.visitor.api.ITuyacommunityVisitorPlugin;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeakPlugin;
import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderPlugin;
import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderService;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.ITuyaSmartRequest;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has only static methods and no fields, so any state between calls is held by the base SDK and
 * CommunityPluginManger.
 */
public class TuyaCommunityInternalSDK {


    /**
     * 初始化SDK及社区插件
     *
     * @param app 传入Application对象
     */
    public static void init(Application app) {
        // Passes an empty string as the environment tag, so this overload follows the same three
        // steps as the tagged one.
        init(app, "");
    }

    /**
     * The steps run in a fixed order. The base SDK starts first, then the plugin manager, and the
     * tag comes last because it is applied through a plugin looked up from that manager.
     */
    public static void init(Application app, String mEnvironmentTag) {
        TuyaSdk.init(app);
        CommunityPluginManger.init(app);
        // If the service plugin lookup returns null, the tag is silently not applied and init
        // still returns normally.
        setmEnvironmentTag(mEnvironmentTag);
    }

    /**
     * 初始化SDK及社区插件
     *
     * @param app          传入Application对象
     * @param appKey       开发者平台的IOT账号Key
     * @param appSecretKey 开发者平台的IOT账号密钥
     */
    public static void init(Application app, String appKey, String appSecretKey) {
        // Uses an empty environment tag and otherwise matches the four-argument keyed overload.
        init(app, appKey, appSecretKey,"");
    }

    public static void init(Application app, String appKey, String appSecretKey,String mEnvironmentTag) {
        // Only the base SDK start takes the key and secret; the plugin manager and tag steps are
        // the same as in the keyless overload.
        TuyaSdk.init(app, appKey, appSecretKey);
        CommunityPluginManger.init(app);
        setmEnvironmentTag(mEnvironmentTag);
    }

    /**
     * Returns the build's version name cut down to its leading x.y.z part when one is found, the
     * raw name when none is found, and null when the name can't be read.
     */
    public static String getSdkVersion() {
        String versionName = null;
        try {
            // The build config class is loaded by its literal name. A missing class, a missing
            // field or a non-String value throws, the empty catch swallows it, and versionName
            // stays null.
            Class mBuildInfoClz = Class.forName("com.tuya.community.android.main.BuildConfig");
            Field filed = mBuildInfoClz.getDeclaredField("VERSION_NAME");
            // Opens the field to reflective reads in case its access modifier would otherwise
            // block them.
            filed.setAccessible(true);
            // VERSION_NAME is read as a static field, so no instance is passed.
            versionName = (String) filed.get(null);
        } catch (Exception e) {

        }

        //BuildConfig中的版本名可能带后缀,只取其中 x.y.z 部分
        if (!TextUtils.isEmpty(versionName)) {
            String homeSdkVersion = getVersion(versionName);
            // If getVersion finds no match, for example on "3.0", it returns null and the raw name
            // is kept unchanged.
            if (!TextUtils.isEmpty(homeSdkVersion)) {
                versionName = homeSdkVersion;
            }
        }
        // Callers must handle null here, since a failed reflective read reaches this point
        // unchanged.
        return versionName;
    }

    /**
     * Returns the first run of three dot-separated numbers of one or two digits each, or null if
     * there is none.
     */
    private static String getVersion(String sourceStr) {
        String versionStr = null;
        try {
            // Group 1 captures the three numbers. The trailing ".*" only eats the rest of the
            // string and is not part of the result. The pattern is compiled again on each call.
            Pattern pattern = Pattern.compile("(\\d{1,2}\\.\\d{1,2}\\.\\d{1,2}).*");
            Matcher matcher = pattern.matcher(sourceStr);
            // find() scans for a match anywhere in the string instead of requiring one at the
            // start, so a prefix such as "v" in "v2.5.1" still yields "2.5.1".
            if (matcher.find()) {
                versionStr = matcher.group(1);
            }
        } catch (Exception e) {

        }
        // Any exception from matching is swallowed, so the only results are a captured version or
        // null.
        return versionStr;
    }


    /**
     * 设置调试模式
     *
     * @param isInDebug 是否是Debug版本
     */
    public static void setDebugMode(boolean isInDebug) {
        // Passes the flag straight to the base SDK; this class keeps no debug state of its own.
        TuyaSdk.setDebugMode(isInDebug);
    }


    public static void onDestroy() {
    }


    /**
     * Used only by the init overloads to set the tag on the service plugin's internal domain
     * object.
     */
    private static void setmEnvironmentTag(String mEnvironmentTag) {
        ITuyaCommunityServicePlugin tuyaCommunityServicePlugin = CommunityPluginManger.service(ITuyaCommunityServicePlugin.class);
        if (tuyaCommunityServicePlugin != null) {
            // This goes through getServiceDomainInternalInstance, a different accessor from the
            // public getServiceDomainInstance handed out by getCommunityServiceDomainInstance.
            tuyaCommunityServicePlugin.getServiceDomainInternalInstance().setEnvironmentTag(mEnvironmentTag);
        }
    }

    /**
     * The lookup-then-delegate pattern here is repeated by every getter below. A null from
     * CommunityPluginManger.service becomes a null return, so callers must null-check each result.
     */
    public static ITuyaCommunityUser getUserInstance() {
        ITuyaCommunityUserPlugin communityUserPlugin = CommunityPluginManger.service(ITuyaCommunityUserPlugin.class);
        if (communityUserPlugin == null) {
            return null;
        }
        return communityUserPlugin.getTuyaCommunityUserInstance();
    }


    /**
     * Returns the house plugin's manager object, or null when the house plugin lookup returns
     * null.
     */
    public static ITuyaCommunityHouseManager getHouseManagerInstance() {
        ITuyaCommunityHousePlugin communityHomePlugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
        if (communityHomePlugin == null) {
            return null;
        }

        return communityHomePlugin.getHouseManagerInstance();
    }

    /**
     * Uses the same house plugin as getHouseManagerInstance but returns its data object.
     */
    public static ITuyaCommunityHouseDataManager getHouseDataInstance() {
        ITuyaCommunityHousePlugin communityHomePlugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
        if (communityHomePlugin == null) {
            return null;
        }
        return communityHomePlugin.getDataInstance();
    }

    /**
     * Forwards homeId unchanged to the house plugin, which builds the object for that home.
     */
    public static ITuyaCommunityHouse newHouseInstance(long homeId) {
        ITuyaCommunityHousePlugin communityHomePlugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
        if (communityHomePlugin == null) {
            return null;
        }
        return communityHomePlugin.newHouseInstance(homeId);
    }

    /**
     * Forwards roomId unchanged to the house plugin's room factory.
     */
    public static ITuyaCommunityRoom newRoomInstance(long roomId) {
        ITuyaCommunityHousePlugin communityHomePlugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
        if (communityHomePlugin == null) {
            return null;
        }
        return communityHomePlugin.newRoomInstance(roomId);
    }

    /**
     * Returns the member object from the same house plugin used by the house and room getters.
     */
    public static ITuyaCommunityHouseMember getMemberInstance() {
        ITuyaCommunityHousePlugin communityHousePlugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
        if (communityHousePlugin == null) {
            return null;
        }
        return communityHousePlugin.getMemberInstance();
    }

    /**
     * Returns the device plugin's device object, or null when the device plugin lookup returns
     * null.
     */
    public static ITuyaCommunityDevice getDeviceManagerInstance() {
        ITuyaCommunityDevicePlugin communityDevicePlugin = CommunityPluginManger.service(ITuyaCommunityDevicePlugin.class);
        if (communityDevicePlugin == null) {
            return null;
        }
        return communityDevicePlugin.getTuyaCommunityDeviceInstance();
    }

    /**
     * Uses the same device plugin as getDeviceManagerInstance but returns its data object.
     */
    public static ITuyaCommunityDataManager getDeviceDataInstance() {
        ITuyaCommunityDevicePlugin communityDevicePlugin = CommunityPluginManger.service(ITuyaCommunityDevicePlugin.class);
        if (communityDevicePlugin == null) {
            return null;
        }
        return communityDevicePlugin.getDataInstance();
    }

    /**
     * Forwards sceneId unchanged to the scene plugin's factory.
     */
    public static ITuyaCommunityScene newSceneInstance(String sceneId) {
        ITuyaCommunityScenePlugin tuyaCommunityScenePlugin = CommunityPluginManger.service(ITuyaCommunityScenePlugin.class);
        if (tuyaCommunityScenePlugin == null) {
            return null;
        }
        return tuyaCommunityScenePlugin.newSceneInstance(sceneId);
    }

    /**
     * Uses the same scene plugin as newSceneInstance but returns its manager object instead of
     * building one per scene.
     */
    public static ITuyaCommunitySceneManager getCommunitySceneManager() {
        ITuyaCommunityScenePlugin tuyaCommunityScenePlugin = CommunityPluginManger.service(ITuyaCommunityScenePlugin.class);
        if (tuyaCommunityScenePlugin == null) {
            return null;
        }
        return tuyaCommunityScenePlugin.getCommunitySceneManager();
    }

    /**
     * Uses the same service plugin that init uses to set the environment tag.
     */
    public static ITuyaCommunityProperty getTuyaCommunityPropertyInstance() {
        ITuyaCommunityServicePlugin tuyaCommunityServicePlugin = CommunityPluginManger.service(ITuyaCommunityServicePlugin.class);
        if (tuyaCommunityServicePlugin == null) {
            return null;
        }
        return tuyaCommunityServicePlugin.getTuyaCommunityPropertyInstance();
    }

    /**
     * Returns the smart-call plugin's object, or null when that plugin lookup returns null.
     */
    public static ITuyaCommunitySmartCall getTuyaCommunitySmartCallInstance() {
        ITuyaCommunitySmartCallPlugin communitySmartCallPlugin = CommunityPluginManger.service(ITuyaCommunitySmartCallPlugin.class);
        if (communitySmartCallPlugin == null) {
            return null;
        }
        return communitySmartCallPlugin.getTuyaCommunitySmartCallInstance();
    }

    /**
     * Returns the visual-speak plugin's object, or null when that plugin lookup returns null.
     */
    public static ITuyaCommunityVisualSpeak getTuyaCommunityVisualSpeakManager() {
        ITuyaCommunityVisualSpeakPlugin communityVisualSpeakPlugin = CommunityPluginManger.service(ITuyaCommunityVisualSpeakPlugin.class);
        if (communityVisualSpeakPlugin == null) {
            return null;
        }
        return communityVisualSpeakPlugin.getTuyaCommunityVisualSpeakInstance();
    }

    /**
     * Returns the push plugin's object, or null when that plugin lookup returns null.
     */
    public static ITuyaCommunityPush getTuyaCommunityPushInstance() {
        ITuyaCommunityPushPlugin communityPushPlugin = CommunityPluginManger.service(ITuyaCommunityPushPlugin.class);
        if (communityPushPlugin == null) {
            return null;
        }
        return communityPushPlugin.getCommunityPushInstance();
    }

    /**
     * The request object comes from the device plugin, so this returns null whenever
     * getDeviceManagerInstance would.
     */
    public static ITuyaSmartRequest getRequestInstance() {
        ITuyaCommunityDevicePlugin communityDevicePlugin = CommunityPluginManger.service(ITuyaCommunityDevicePlugin.class);
        if (communityDevicePlugin == null) {
            return null;
        }
        return communityDevicePlugin.getRequestInstance();
    }

    public static ITuyaCommunityH5Link getCommunityH5LinkInstance() {
        ITuyaCommunityServicePlugin tuyaCommunityServicePlugin=CommunityPluginManger.service(ITuyaCommunityServicePlugin.class);
        // Written on one line, but the null handling is the same as in the other getters.
        if(tuyaCommunityServicePlugin==null)return null;
        return tuyaCommunityServicePlugin.getCommunityH5LinkInstance();
    }

    /**
     * Returns the service plugin's configuration list object, or null when the plugin lookup
     * returns null.
     */
    public static ITuyaCommunityServiceConfigurationList getCommunityServiceConfigurationList(){
        ITuyaCommunityServicePlugin tuyaCommunityServicePlugin = CommunityPluginManger.service(ITuyaCommunityServicePlugin.class);
        if (tuyaCommunityServicePlugin == null) return null;
        return tuyaCommunityServicePlugin.getServiceConfigurationListInstance();
    }

    /**
     * Returns the public domain object. The environment tag set during init goes to the separate
     * internal one, so this call doesn't set a tag.
     */
    public static ITuyaCommunityServiceDomain getCommunityServiceDomainInstance(){
        ITuyaCommunityServicePlugin tuyaCommunityServicePlugin = CommunityPluginManger.service(ITuyaCommunityServicePlugin.class);
        if (tuyaCommunityServicePlugin == null) return null;
        return tuyaCommunityServicePlugin.getServiceDomainInstance();
    }

    /**
     * Forwards communityId unchanged, so the plugin builds a car object for that community.
     */
    public static ITuyaCommunityCarService getTuyaCommunityCarInstance(String communityId){
        ITuyaCommunityCarPlugin tuyaCommunityCarPlugin=CommunityPluginManger.service(ITuyaCommunityCarPlugin.class);
        if(tuyaCommunityCarPlugin==null)return null;
        return tuyaCommunityCarPlugin.getTuyaCommunityCarInstance(communityId);
    }

    /**
     * Returns the face-service plugin's object, or null when that plugin lookup returns null.
     */
    public static ITuyaCommunityFaceService getTuyaCommunityFaceServiceInstance(){
        ITuyaCommunityFaceServicePlugin tuyaCommunityFaceServicePlugin=CommunityPluginManger.service(ITuyaCommunityFaceServicePlugin.class);
        if(tuyaCommunityFaceServicePlugin==null)return null;
        return tuyaCommunityFaceServicePlugin.getTuyaCommunityFaceServiceInstance();
    }

    /**
     * Despite the getter's name, the result is typed as the picture manager that the common plugin
     * supplies.
     */
    public static ITuyaCommunityPictureManager getCommunityCommonManager(){
        ITuyaCommunityCommonPlugin communityCommonPlugin=CommunityPluginManger.service(ITuyaCommunityCommonPlugin.class);
        if(communityCommonPlugin==null)return null;
        return communityCommonPlugin.getCommunityCommonInstance();

    }

    public static ITuyaCommunityCommonMobile getTuyaCommunityCommonMobileInstance(){
        // The local variable is named after the house plugin, but the lookup is for the
        // common-mobile plugin interface.
        ITuyaCommunityCommonMobilePlugin tuyaCommunityHousePlugin= CommunityPluginManger.service(ITuyaCommunityCommonMobilePlugin.class);
        if(tuyaCommunityHousePlugin==null)return null;
        return tuyaCommunityHousePlugin.getTuyaCommunityCommonMobileInstance();

    }

    /**
     * Returns the home-banner plugin's object, or null when that plugin lookup returns null.
     */
    public static ITuyaCommunityHomeBanner getTuyaCommunityHomeBannerInstance(){
        ITuyaCommunityHomeBannerPlugin tuyaCommunityHomeBannerPlugin=CommunityPluginManger.service(ITuyaCommunityHomeBannerPlugin.class);
        if(tuyaCommunityHomeBannerPlugin==null)return null;
        return tuyaCommunityHomeBannerPlugin.getTuyaCommunityHomeBannerInstance();

    }

    /**
     * Returns the work-order plugin's object, or null when that plugin lookup returns null.
     */
    public static ITuyaCommunityWorkOrderService getTuyaCommunityWorkOrderInstance(){
        ITuyaCommunityWorkOrderPlugin tuyaCommunityWorkOrderPlugin=CommunityPluginManger.service(ITuyaCommunityWorkOrderPlugin.class);
        if(tuyaCommunityWorkOrderPlugin==null)return null;
        return tuyaCommunityWorkOrderPlugin.getTuyaCommunityWorkOrderInstance();

    }

    /**
     * Returns the visitor plugin's object, or null when that plugin lookup returns null.
     */
    public static ITuyaCommunityVisitorService getTuyaCommunityVisitorInstance(){
        ITuyacommunityVisitorPlugin tuyacommunityVisitorPlugin=CommunityPluginManger.service(ITuyacommunityVisitorPlugin.class);
        if(tuyacommunityVisitorPlugin==null)return null;
        return tuyacommunityVisitorPlugin.getTuyaCommunityVisitorInstance();
    }

    /**
     * Passes projectId and roomId through in that order to the neighbor plugin.
     */
    public static ITuyaCommunityNeighborService getTuyaCommunityNeighborInstance(String projectId, String roomId){
        ITuyaCommunityNeighborPlugin communityNeighborPlugin=CommunityPluginManger.service(ITuyaCommunityNeighborPlugin.class);
        if(communityNeighborPlugin==null)return null;
        return communityNeighborPlugin.getCommunityNeighborInstance(projectId,roomId);
    }

    /**
     * Returns the feedback plugin's object, or null when that plugin lookup returns null.
     */
    public static ITuyaCommunityFeedback getTuyaCommunityFeedbackInstance(){
        ITuyaCommunityFeedbackPlugin feedbackPlugin=CommunityPluginManger.service(ITuyaCommunityFeedbackPlugin.class);
        if (feedbackPlugin==null)return null;
        return feedbackPlugin.getTuyaCommunityFeedbackInstance();
    }

    /**
     * Returns the urgent-help plugin's object, or null when that plugin lookup returns null.
     */
    public static ITuyaCommunityUrgentHelpService getTuyaCommunityUrgentHelpInstance(){
        ITuyaCommunityUrgentHelpPlugin urgentHelpPlugin=CommunityPluginManger.service(ITuyaCommunityUrgentHelpPlugin.class);
        if(urgentHelpPlugin==null)return null;
        return urgentHelpPlugin.getTuyaCommunityUrgentHelpInstance();
    }

    /**
     * The security plugin serves both this getter and the alarm getter, each keyed by projectId.
     */
    public static ITuyaCommunitySecurityService getTuyaCommunitySecurityInstance(String projectId){
        ITuyaCommunitySecurityPlugin communitySecurityPlugin=CommunityPluginManger.service(ITuyaCommunitySecurityPlugin.class);
        if(communitySecurityPlugin==null)return null;
        return communitySecurityPlugin.getTuyaCommunitySecurityServiceInstance(projectId);

    }

    /**
     * Uses the same plugin as getTuyaCommunitySecurityInstance and passes projectId unchanged to
     * its alarm factory.
     */
    public static ITuyaCommunitySecurityAlarmService getTuyaCommunitySecurityAlarmInstance(String projectId){
        ITuyaCommunitySecurityPlugin communitySecurityPlugin=CommunityPluginManger.service(ITuyaCommunitySecurityPlugin.class);
        if(communitySecurityPlugin==null)return null;
        return communitySecurityPlugin.getTuyaCommunitySecurityAlarmServiceInstance(projectId);
    }

    /**
     * Returns the smart-door plugin's object, or null when that plugin lookup returns null.
     */
    public static ITuyaCommunitySmartDoor getTuyaCommunitySmartDoorInstance(){
        ITuyaCommunitySmartDoorPlugin communitySmartDoorPlugin=CommunityPluginManger.service(ITuyaCommunitySmartDoorPlugin.class);
        if(communitySmartDoorPlugin==null)return null;
        return communitySmartDoorPlugin.getTuyaCommunitySmartDoorInstance();
    }


    /**
     * Follows the same lookup-then-delegate pattern as the other getters; a null plugin lookup
     * gives a null result.
     */
    public static ITuyaCommunityTicketLogin getTuyaCommunityTicketLoginInstance(){
        ITuyaCommunityTicketLoginPlugin ticketLoginPlugin=CommunityPluginManger.service(ITuyaCommunityTicketLoginPlugin.class);
        if(ticketLoginPlugin==null)return  null;
        return ticketLoginPlugin.getTuyaCommunityTicketLoginInstance();
    }

}
