/*
 * Implements the module-init callbacks: onInitAhead only logs that the component is ready and
 * onInitLow does nothing, and both return false. The private helper sets up the smart-home stack
 * in a fixed order: Fresco image loading, the home SDK, the router wrapper with logging-only
 * failure callbacks and the Optimus SDK. It then registers the family service and a URL
 * interceptor.
 */
package com.brirador.tuyacommunity;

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
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {

        return false;
    }

    private void tuyaHomeSdkInit(Application application){
        Fresco.initialize(application);
        /**
         * sdk 初始化
         */
        TuyaHomeSdk.init(application);
        // Both callbacks only log: a failed route logs its target and params, and an unknown
        // service logs its name.
        TuyaWrapper.init(application, (errorCode, urlBuilder) -> {
            //路由跳转错误监听
            Logger.e( "router not implement" , urlBuilder.target + urlBuilder.params.toString());
        }, serviceName -> Logger.e( "service not implement" , serviceName));
        TuyaOptimusSdk.init(application);
        //指定了Familyserve的子类型就可以了

        TuyaWrapper.registerService(AbsBizBundleFamilyService.class,new BizBundleFamilyServiceImpl());

        // The service is looked up by the interface's class name; if the lookup returns null, the
        // next line throws NullPointerException.
        RedirectService service = (RedirectService) MicroContext.getServiceManager().findServiceByInterface(RedirectService.class.getName());
        // Passes every URL straight on through onContinue, so no route is blocked or rewritten.
        service.registerUrlInterceptor((urlBuilder, interceptorCallback) -> interceptorCallback.onContinue(urlBuilder));
    }
}
