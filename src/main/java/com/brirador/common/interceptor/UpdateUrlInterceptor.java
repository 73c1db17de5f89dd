/*
 * Points "netApiCode" requests at an address kept in LocalManager: the ERP base plus
 * newseeserver.aspx when an erpBaseUrl header is present and non-empty, otherwise the stored
 * server URL. Requests without a serviceType are logged and sent as they are, as are all other
 * service types.
 */
package com.brirador.common.interceptor;

import android.util.Log;

import com.brirador.common.global.LocalManager;
import com.brirador.http.interceptor.BaseInterceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateUrlInterceptor extends BaseInterceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request oldRequest = chain.request();

        String serviceType = oldRequest.header("serviceType");
        String erpBaseUrl = oldRequest.header("erpBaseUrl");
        if (serviceType == null || serviceType.isEmpty()) {
            Log.e("TAG", "服务器类型未标注");
            return chain.proceed(oldRequest);
        }

        if (serviceType.equals("netApiCode")) {
            String newUrl = "";
            // Only whether the header is present and non-empty matters; its value is not used as
            // the URL.
            if (erpBaseUrl != null && !erpBaseUrl.isEmpty()) {
                newUrl = LocalManager.getInstance().getErpBaseUrlWithNS();
            } else {
                newUrl = LocalManager.getInstance().getServerUrl();
            }

            // The whole URL is replaced, so the original path and query are dropped and only the
            // stored address is used.
            Request newRequest = oldRequest.newBuilder().url(HttpUrl.parse(newUrl)).build();
            return chain.proceed(newRequest);
        }

        return chain.proceed(oldRequest);
    }

}
