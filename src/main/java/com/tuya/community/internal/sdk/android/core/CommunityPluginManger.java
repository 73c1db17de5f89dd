/*
 * Central registry that loads community feature plugins by class name and maps interface classes
 * to the service objects they expose. When the class is initialized, it creates one instance of
 * each listed provider and calls its configure, which normally calls registerService. init later
 * creates fresh instances and passes the Application to initApplication, and firingTask runs
 * execute on any registered value that is itself a plugin. Lookups go through service, which
 * returns whatever was stored for that class, or null. The map is static and shared by every
 * plugin.
 */
package com.tuya.community.internal.sdk.android.core;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CommunityPluginManger {

    /**
     * Fully qualified plugin class names, loaded in this order by both loadRouter and init. Each
     * class must extend HolderPlugin and have a no-argument constructor that newInstance can use;
     * if not, the exception is caught and that entry is skipped.
     */
    private static String[] providers = {
            "com.tuya.community.internal.sdk.android.user.plugin.CommunityUserPlugin",
            "com.tuya.community.internal.sdk.android.home.plugin.CommunityHomePlugin",
            "com.tuya.community.internal.sdk.android.device.plugin.CommunityDevicePulgin",
            "com.tuya.community.internal.sdk.android.smartcall.plugin.CommunitySmartCallPlugin",
            "com.tuya.community.internal.sdk.android.visualspeak.plugin.CommunityVisualSpeakPlugin",
            "com.tuya.community.internal.sdk.android.scene.plugin.CommunityScenePlugin",
            "com.tuya.community.internal.sdk.android.push.plugin.CommunityPushPlugin",
            "com.tuya.community.internal.sdk.android.communityservice.plugin.CommunityServicePlugin",
            "com.tuya.smart.community.internal.sdk.android.common.plugin.CommunityCommonPlugin",
            "com.tuya.community.internal.sdk.android.publicmonitor.plugin.CommunityPublicMonitorPlugin",
            "com.tuya.community.internal.sdk.android.faceservice.plugin.CommunityFaceService",
            "com.tuya.community.internal.sdk.android.workorder.plugin.CommunityWorkOrderPlugin",
            "com.tuya.community.internal.sdk.android.commonmobile.plugin.CommunityCommonMobilePlugin",
            "com.tuya.community.internal.sdk.android.homebanner.plugin.CommunityHomeBannerPlugin",
            "com.tuya.community.internal.sdk.android.visitor.plugin.CommunityVisitorPlugin",
            "com.tuya.community.internal.sdk.android.housesecurity.plugin.CommunityHouseSecurityPlugin",
            "com.tuya.community.internal.sdk.android.car.plugin.CommunityCarPlugin",
            "com.tuya.smart.community.internal.sdk.android.neighbor.plugin.CommunityNeighborPlugin",
            "com.tuya.smart.community.internal.sdk.android.feedback.plugin.CommunityFeedbackPlugin",
            "com.tuya.community.internal.sdk.android.urgenthelp.plugin.CommunityUrgentHelpPlugin", //紧急求助
            "com.tuya.smart.community.internal.sdk.android.feedback.plugin.CommunityFeedbackPlugin", //社区反馈
            "com.tuya.community.internal.sdk.android.communitysecurity.plugin.CommunitySecurityPlugin", //安防
            "com.tuya.smart.community.internal.sdk.android.smartdoor.plugin.CommunitySmartDoorPlugin", //智能门锁
            "com.tuya.community.internal.sdk.android.house.plugin.CommunityHousePlugin",//房屋管理
            "com.tuya.community.internal.sdk.android.ticketlogin.plugin.CommunityTicketLoginPlugin"
    };
    //分发给各个模块初始化
    public static abstract class HolderPlugin {
        public abstract void initApplication(Application application);

        /**
         * 对外暴露接口
         */
        protected static void registerService(Class cls, Object instance) {
            // A plain HashMap put, so a later registration for the same class replaces the earlier
            // value.
            classObjectHashMap.put(cls, instance);
        }


        /**
         * 建立依赖
         */
        public <T> void dependsOn(T instance) {

        }

        //插件配置
        protected abstract void configure();

        //初始化插件所需要依赖的信息
        protected abstract void dependency();


        //初始化插件之后需要触发的内容，比如依赖或者其他扩展
        protected abstract void execute();


    }

    public static <T> T service(Class<T> cls) {
        // Unchecked cast that returns null when nothing was registered for cls and assumes the
        // stored value implements cls. Calling this first runs class initialization if it has not
        // run yet, which configures every provider.
        return (T) classObjectHashMap.get(cls);
    }

    /**
     * The initial capacity is sized to the provider count. This declaration sits above the static
     * block, so the map already exists when loadRouter's configure calls reach registerService;
     * moving the block above it would leave the map null during registration.
     */
    private final static HashMap<Class, Object> classObjectHashMap = new HashMap<>(providers.length);

    /**
     * Runs execute() on every registered value that is a HolderPlugin. A service object that is not
     * a plugin, such as TuyaCommunityServicePlugin, is skipped.
     */
    public static void firingTask() {
        Set<Map.Entry<Class, Object>> entries = classObjectHashMap.entrySet();
        for (Map.Entry<Class, Object> classObjectEntry : entries) {
            if (!(classObjectEntry.getValue() instanceof HolderPlugin)) {
                continue;
            }
            HolderPlugin value = (HolderPlugin) classObjectEntry.getValue();
            value.execute();
        }
    }

    public static void init(Application application) {

        for (String s : providers) {
            try {
                //利用Class.forName加载子类
                Class<?> aClass = Class.forName(s);
                // Creates a new instance, separate from the one loadRouter configured, so anything
                // configure stored in instance fields is not visible here.
                HolderPlugin basePlugin = (HolderPlugin) aClass.newInstance();
                basePlugin.initApplication(application);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    static {
                // Runs once, on first initialization of the class (for example the first call to
                // service or init), so every provider is configured before either method's body
                // runs.
                loadRouter();
            }

        private static void loadRouter() {
            for (String s : providers) {
                try {
                    //利用Class.forName加载子类
                    Class<?> aClass = Class.forName(s);
                    HolderPlugin basePlugin = (HolderPlugin) aClass.newInstance();
                    basePlugin.configure();
                } catch (ClassNotFoundException e) {

                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

}
