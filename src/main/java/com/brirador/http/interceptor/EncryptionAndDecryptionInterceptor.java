/*
 * Passes each request to the next link unchanged and returns its response as received, using none
 * of the base class helpers.
 */
package com.brirador.http.interceptor;

import java.io.IOException;

import okhttp3.Response;

/**
 * 报文加解密拦截器，位于拦截器链最内层（日志之后，网络之前）。
 * 应用的服务器收发明文 JSON，应用里没有配置任何密钥，因此请求与响应原样通过。
 */
public class EncryptionAndDecryptionInterceptor extends BaseInterceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
