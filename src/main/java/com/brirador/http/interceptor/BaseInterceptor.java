/*
 * Gives interceptors helpers that read request and response bodies as text while leaving both
 * usable further down the chain. The charset comes from the body's content type and falls back to
 * UTF-8.
 */
package com.brirador.http.interceptor;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 拦截器基类：读取请求、响应的正文文本，读取后正文仍可被后续环节使用。
 */
public abstract class BaseInterceptor implements Interceptor {

    protected Gson mGson = new Gson();

    /**
     * 请求正文（无正文时为空字符串）
     */
    protected String getRequestDetail(Request request) throws IOException {
        RequestBody body = request.body();
        if (body == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        // Writing into a separate buffer leaves the request object itself unchanged.
        body.writeTo(buffer);
        return buffer.readString(charsetOf(body.contentType()));
    }

    /**
     * 响应正文（无正文时为空字符串）；只复制已缓冲的内容，不消费原响应
     */
    protected String getResponseDetail(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return "";
        }
        BufferedSource source = body.source();
        // Asks the source to load the whole body into its buffer; reading a clone leaves those
        // bytes in place for whoever consumes the response next.
        source.request(Long.MAX_VALUE);
        return source.getBuffer().clone().readString(charsetOf(body.contentType()));
    }

    private static Charset charsetOf(MediaType mediaType) {
        // A charset named in the content type wins, and a missing content type or charset
        // parameter gives UTF-8.
        Charset charset = mediaType == null ? null : mediaType.charset(StandardCharsets.UTF_8);
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }
}
