/*
 * Decides whether the speech assistant should be offered. The decision combines the JVM default
 * language, whether the account is foreign, and a pack-config flag whose fallback comes from a
 * module resource. Assistant flags and counters are kept in TYSecurityPreferenceGlobalUtil, and
 * each setter and getter pair shares one private key constant. Login state comes from the user
 * aggregation plugin, and the current group id comes from the relation service; each has a fixed
 * fallback when the service is absent.
 */
package com.tuya.smart.speech.utils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.user.api.ITuyaUserAggregationPlugin;
import com.tuya.sdk.user.model.IUser;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.speech.R;
import com.tuya.smart.tuyapackconfig.PackConfig;

import java.util.Locale;

public class SpeechUtils {
    /**
     * Persisted key names: renaming one means values stored under the old name are no longer read.
     */
    private static final String ASSISTANT_HAS_BEEN_USED = "Assistant_Has_Been_Used";
    private static final String ASSISTANT_LAST_CHAT_PRAISE_COUNT = "Assistant_Last_Chat_Praise_Count";
    private static final String ASSISTANT_LAST_CHAT_TRAMPLE_COUNT = "Assistant_Last_Chat_Trample_Count";
    private static final String ASSISTANT_WIDGET_HAS_BEEN_ADD = "Assistant_Widget_Has_Been_Add";
    private static final String ASSISTANT_WIDGET_GUIDE_ADD_LATER_CLICKED = "Assistant_Widget_Guide_Add_Later_Clicked";
    private static final String ASSISTANT_WIDGET_GUIDE_GO_ADD_CLICKED = "Assistant_Widget_Guide_Go_Add_Clicked";



    /**
     * Because || binds tighter than ?:, this reduces to "language is en AND account is foreign".
     * For example, en-US with a foreign account gives true, and en-US with a domestic account
     * gives false.
     */
    public static boolean isEnglishConfig() {
        String language = java.util.Locale.getDefault().getLanguage();
        return !Locale.ENGLISH.getLanguage().equals(language) ||
                !TuyaSdk.isForeginAccount() ? false : true;
    }

    /**
     * Reduces to "language is zh AND account is not foreign". For example, zh-CN with a domestic
     * account gives true, and zh-CN with a foreign account gives false.
     */
    public static boolean isChineseConfig() {
        String language = java.util.Locale.getDefault().getLanguage();
        return !Locale.CHINESE.getLanguage().equals(language) ||
                TuyaSdk.isForeginAccount() ? false : true;
    }

    /**
     * Reads the same pack-config key as isNGSmartHousekeeperSupport, but with a hard-coded default
     * of true instead of the resource value, and logs the result.
     */
    public static boolean isPackConfigSupport() {
        boolean isval =  PackConfig.getBoolean(NGKEY_SupportAssisant, true);
        L.i("TAG", NGKEY_SupportAssisant+":"+isval);
        return isval;
    }

    /**
     * Pack-config key shared by isPackConfigSupport and isNGSmartHousekeeperSupport.
     */
    private static final String NGKEY_SupportAssisant = "is_smart_housekeeper_support";
    /**
     * 开启了智管家
     */
    public static boolean isSupportAssisant() {
        boolean isval = isNGSmartHousekeeperSupport();
        L.i("TAG", "isSupportAssisant "+NGKEY_SupportAssisant+":"+isval);
        // The two locale checks can never both be true, so the flag must hold together with either
        // zh plus a domestic account or en plus a foreign account. For example, a French locale
        // gives false whatever the flag says.
        return (isChineseConfig() || isEnglishConfig()) && isval;
    }


    /**
     * Used only when pack config does not define the key: the default is the module's boolean
     * resource of the same name.
     */
    public static boolean isNGSmartHousekeeperSupport(){
        return PackConfig.getBoolean(NGKEY_SupportAssisant, MicroContext.getApplication().getResources().getBoolean(R.bool.is_smart_housekeeper_support));
    }


    public static void setAssistantWidgetHasBeenAdd(boolean pBool) {
        TYSecurityPreferenceGlobalUtil.set(ASSISTANT_WIDGET_HAS_BEEN_ADD, pBool);
    }

    public static boolean isAssistantWidgetHasBeenAdd() {
        return TYSecurityPreferenceGlobalUtil.getBoolean(ASSISTANT_WIDGET_HAS_BEEN_ADD);
    }

    public static void setAssistantWidgetGuideAddLaterClicked(boolean pBool) {
        TYSecurityPreferenceGlobalUtil.set(ASSISTANT_WIDGET_GUIDE_ADD_LATER_CLICKED, pBool);
    }

    public static boolean isAssistantWidgetGuideAddLaterClicked() {
        return TYSecurityPreferenceGlobalUtil.getBoolean(ASSISTANT_WIDGET_GUIDE_ADD_LATER_CLICKED);
    }

    public static void setAssistantWidgetGuideGoAddClicked(boolean pBool) {
        TYSecurityPreferenceGlobalUtil.set(ASSISTANT_WIDGET_GUIDE_GO_ADD_CLICKED, pBool);
    }

    public static boolean isAssistantWidgetGuideGoAddClicked() {
        return TYSecurityPreferenceGlobalUtil.getBoolean(ASSISTANT_WIDGET_GUIDE_GO_ADD_CLICKED);
    }

    /**
     * Overwrites any earlier count; nothing here accumulates it.
     */
    public static void setAssistantLastChatPraiseCount(int pCount) {
        TYSecurityPreferenceGlobalUtil.set(ASSISTANT_LAST_CHAT_PRAISE_COUNT, pCount);
    }

    public static int getAssistantLastChatPraiseCount() {
        return TYSecurityPreferenceGlobalUtil.getInt(ASSISTANT_LAST_CHAT_PRAISE_COUNT);
    }

    public static void setAssistantLastChatTrampleCount(int pCount) {
        TYSecurityPreferenceGlobalUtil.set(ASSISTANT_LAST_CHAT_TRAMPLE_COUNT, pCount);
    }

    public static int getAssistantLastChatTrampleCount() {
        return TYSecurityPreferenceGlobalUtil.getInt(ASSISTANT_LAST_CHAT_TRAMPLE_COUNT);
    }

    /**
     * One-way flag: no method in this class sets it back to false.
     */
    public static void setAssistantHasBeenUsed() {
        TYSecurityPreferenceGlobalUtil.set(ASSISTANT_HAS_BEEN_USED, true);
    }

    public static boolean isAssistantHasBeenUsed() {
        return TYSecurityPreferenceGlobalUtil.getBoolean(ASSISTANT_HAS_BEEN_USED);
    }

    /**
     * Returns false when the plugin is not registered, when it has no user manager, or when the
     * user is not logged in.
     */
    public static boolean isUserLogin() {
        ITuyaUserAggregationPlugin aggregationPlugin = PluginManager.service(ITuyaUserAggregationPlugin.class);
        if (aggregationPlugin != null) {
            IUser userCoreManager = aggregationPlugin.getUserCoreManager();
            return userCoreManager != null && userCoreManager.isLogin();
        }
        return false;
    }

    /**
     * Returns 0 as the fallback when no AbsRelationService is registered.
     */
    public static long getCurrentGid() {
        AbsRelationService service = (AbsRelationService) MicroServiceManager.getInstance().findServiceByInterface(AbsRelationService.class.getName());
        return service != null ? service.getCurrentGid() : 0;
    }
}
