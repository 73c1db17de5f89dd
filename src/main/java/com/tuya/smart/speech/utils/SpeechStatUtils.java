/*
 * Sends speech-assistant analytics events through a StatService that each method looks up again
 * from the micro-service manager on every call. When no StatService is registered, the event or
 * debug setting is dropped without error. The single-value overload wraps its argument in a map
 * under the "status" key and passes it to the map overload.
 */
package com.tuya.smart.speech.utils;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

public class SpeechStatUtils {
    /**
     * 从助手底部tab进入助手页面
     */
    public static final String EVENT_SPEECH_FROM_HOME_PAGE="ty_yrpggwjhjznxgdkn9zf01k7g7x53q9m1";

    /**
     * 语音助手引导弹框展示 手动点击
     */
    public static final String EVENT_SPEECH_GUIDE_PAGE="ty_q9206lj8gsbgg3wqgap250tl8114am5m";

    /**
     *   助手语音播报状态 (开启/关闭）
     */
    public static final String EVENT_SPEECH_LISTENER_VOICE_STATUS="ty_n64musyy0jc52mkclllc0k6psbosnkoq";
    /**
     * Key under which setStatEvent(eventId, pStatus) stores its single value.
     */
    public static final String TY_EVENT_PARAM_NAME_STATUS = "status";

    /**
     * 点击常见问题
     */
    public static final String EVENT_SPEECH_CLICK_QUICK_TEXT="ty_mynynjgvxqa0bf5ut8pyqg58cc48gv2w";

    /**
     * 点助手常见问题答案右侧的赞/踩按钮
     */
    public static final String EVENT_SPEECH_CLICK_LIKE_AND_UNLIKE="ty_auvyyhua9sakvo7o15v286rwdy2jvpcp";
    /**
     *  授予麦克创权限
     */
    public static final String EVENT_SPEECH_CLICK_SETTING_VOICE_PERMISSION="ty_gkm20v1uiumcaoh3h558mt1noz3i1ljn";

    /**
     * 点击添加语音助手小部件(小、大)
     */
    public static final String EVENT_SPEECH_CLICK_SMALL_WIDGET="ty_7rt16a3jm4uijd0zz24vrv4x5kkowtfl";



    /**
     * Turns the stat service's debug mode on or off, but only when a StatService is registered.
     */
    public static void setDebug(boolean bool) {
        StatService statService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        if (statService != null) {
            statService.setDebug(bool);
        }
    }



    public static void setStatEvent(String eventId) {
        StatService statService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        if (statService != null) {
            statService.event(eventId);
        }
    }
    /**
     * Builds a one-entry map and delegates to the map overload, so setStatEvent(id, "on") reports
     * {"status": "on"}.
     */
    public static void setStatEvent(String eventId, Object pStatus) {
        Map map = new HashMap();
        map.put(TY_EVENT_PARAM_NAME_STATUS, pStatus);
        setStatEvent(eventId, map);
    }

    /**
     * The values are passed to the stat service as given.
     */
    public static void setStatEvent(String eventId,  Map<String, String> values) {
        StatService statService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        if (statService != null) {
            statService.event(eventId,values);
        }
    }

}
