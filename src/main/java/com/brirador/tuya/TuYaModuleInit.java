/*
 * Hooks this module into the IModuleInit start-up contract through two callbacks that each receive
 * the Application: onInitAhead writes one info log line and returns false, while onInitLow does no
 * work and returns false.
 */
package com.brirador.tuya;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.brirador.common.IModuleInit;
import com.orhanobut.logger.Logger;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.optimus.sdk.TuyaOptimusSdk;
import com.tuya.smart.wrapper.api.TuyaWrapper;

public class TuYaModuleInit implements IModuleInit {
    @Override
    public boolean onInitAhead(Application application) {
        Logger.i("TuYa 组件初始化完成 -- onInitAhead");
        // Returns false in every case; the log line is this callback's only side effect.
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        // No work is done at this stage, so the Application argument is unused here.
        return false;
    }

    /**
     * 初始化涂鸦SDK
     */
    private void tuyaHomeSdkInit(Application application) {
        Fresco.initialize(application);
        //涂鸦sdk初始化
        TuyaHomeSdk.init(application);

        //涂鸦wrapperSdk初始化
        TuyaWrapper.init(application, (errorCode, urlBuilder) -> {
            Logger.e("router not implement", urlBuilder.target + urlBuilder.params.toString());
        }, serviceName -> {
            Logger.e("service not implement", serviceName);
        });
        //optimus sdk 初始化
        TuyaOptimusSdk.init(application);

        TuyaWrapper.registerService(AbsBizBundleFamilyService.class, new BizBundleFamilyServiceImpl());
        RedirectService service = (RedirectService) MicroContext.getServiceManager().findServiceByInterface(RedirectService.class.getName());
        service.registerUrlInterceptor((urlBuilder, interceptorCallback) -> interceptorCallback.onContinue(urlBuilder));
    }
}
