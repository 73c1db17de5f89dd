/*
 * Sets up the app at startup. It first sets up push-message handling. Only for two package
 * variants does it then start the Tuya home, community and experience SDKs, the router wrapper and
 * the visual intercom manager. A private helper runs these SDK steps in order: image loading, the
 * SDK inits, the router callbacks, registering a family service and adding a URL interceptor.
 */
package com.brirador.smartlife;

import android.app.Application;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.brirador.common.utils.PackageUtils;
import com.brirador.tuyacommunity.BizBundleFamilyServiceImpl;
import com.brirador.tuyacommunity.utils.VisualSpeakManager;
import com.orhanobut.logger.Logger;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.optimus.sdk.TuyaOptimusSdk;
import com.tuya.smart.wrapper.api.TuyaWrapper;

import dagger.hilt.android.HiltAndroidApp;

/**
 * @Describe App 设置根类
 */
@HiltAndroidApp
public class BaseApplication extends Hilt_BaseApplication {

    @Override
    public void onCreate() {
        // Runs the superclass's creation work before any SDK setup below.
        super.onCreate();
        Log.d("init-BaseApplication","onStart");
        // pass-through push messages go to the app's handler
        NotifyHelper.INSTANCE.init();
        // 仅特定包名下初始化涂鸦及可视对讲
        if (PackageUtils.INSTANCE.isPackageXNY() || PackageUtils.INSTANCE.isPackageLX()) {
            tuyaHomeSdkInit(this);
            // Called after init and tied to the build type, so SDK debug output is on only in
            // debug builds.
            TuyaHomeSdk.setDebugMode(BuildConfig.DEBUG);
            VisualSpeakManager.INSTANCE.init(this);
        }
        Log.d("init-BaseApplication","onStop");
    }


    /**
     * 初始化涂鸦 SDK 及相关业务服务
     * @param application
     */
    private void tuyaHomeSdkInit(Application application) {
        Fresco.initialize(application);
        TuyaHomeSdk.init(application);
        TuyaCommunitySDK.init(application);
        // A missing route or service does not fail. The two callbacks only log the route target
        // and params, or the service name.
        TuyaWrapper.init(application, (errorCode, urlBuilder) -> Logger.e("router not implement " + urlBuilder.target + ":" + urlBuilder.params.toString()), serviceName -> Logger.e("service not implement " + serviceName));
        // 初始化智能体验中心
        TuyaOptimusSdk.init(application);
        // 注册涂鸦社区扩展业务服务
        TuyaWrapper.registerService(AbsBizBundleFamilyService.class, new BizBundleFamilyServiceImpl());
        // 获取涂鸦的RedirectService实现类
        RedirectService service = (RedirectService) MicroContext.getServiceManager().findServiceByInterface(RedirectService.class.getName());
        // This interceptor changes nothing and lets every URL continue as built.
        service.registerUrlInterceptor((urlBuilder, interceptorCallback) -> {
            interceptorCallback.onContinue(urlBuilder);
        });
    }
}
