/*
 * Checks every successful response for a Response.Data.NWRespCode of "-998". When it finds one, it
 * closes all activities and opens the "/user/Login" route. The response itself is always passed
 * back to the caller unchanged.
 */
package com.brirador.common.interceptor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.brirador.base.utils.GsonUtils;
import com.brirador.http.interceptor.BaseInterceptor;

import dev.utils.app.ActivityUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 监听用户是否被挤掉
 */
public class TokenInterceptor extends BaseInterceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.isSuccessful()) {
            String responseJson = getResponseDetail(response);
            JsonObject responseBean = GsonUtils.fromLocalJson(responseJson, JsonObject.class);
            if(responseBean != null){
                // Expects the enveloped form: a body without Response, Data or NWRespCode throws
                // out of intercept.
                JsonObject data = responseBean.get("Response").getAsJsonObject().get("Data").getAsJsonObject();
                if (data != null && data.get("NWRespCode").getAsString().equals("-998")) {
                    ActivityUtils.getManager().finishAllActivity();
                    ARouter.getInstance().build("/user/Login").navigation();
                }
            }
        }
        return response;
    }
}
