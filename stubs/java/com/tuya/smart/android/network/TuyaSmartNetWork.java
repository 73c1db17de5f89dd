/*
 * Stand-in for the vendor SDK's network settings (the vendor's SDK is not served): the "session lost"
 * signal, and an OkHttp client whose requests to the stand-in cloud's host
 * (TuyaSmartNetWork.CLOUD_HOST, e.g. file uploads) are answered in-process by
 * com.brirador.stubcloud.TuyaCloud under the API name "http:" + path.
 */
package com.tuya.smart.android.network;

import com.brirador.stubcloud.TuyaCloud;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.INeedLoginListener;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class TuyaSmartNetWork {

    public static final String CLOUD_HOST = "cloud.stand-in";

    /** Where API calls of other kinds go (the audio host). */
    public static class ApiUrlProvider {
        public String getApiUrl() {
            return "https://" + CLOUD_HOST + "/api.json";
        }

        public String getAudioUrl() {
            return "https://" + CLOUD_HOST + "/audio.json";
        }
    }

    public static ApiUrlProvider mApiUrlProvider = new ApiUrlProvider();

    private static volatile OkHttpClient client;

    public static void needLogin(String reason) {
        L.w("TuyaSmartNetWork", "need login: " + reason);
        INeedLoginListener listener = TuyaSdk.getOnNeedLoginListener();
        if (listener != null) {
            listener.onNeedLogin(TuyaSdk.getApplication());
        }
    }

    public static boolean getPerformanceLogSwitch() {
        return false;
    }

    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            synchronized (TuyaSmartNetWork.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder().addInterceptor(chain -> {
                        Request request = chain.request();
                        if (!CLOUD_HOST.equals(request.url().host())) return chain.proceed(request);
                        return answer(request);
                    }).build();
                }
            }
        }
        return client;
    }

    /** Hands a request to the cloud's host to TuyaCloud: headers, query and form parts as params. */
    private static Response answer(Request request) throws IOException {
        Map<String, Object> params = new LinkedHashMap<>();
        for (String name : request.headers().names()) params.put(name, request.header(name));
        for (String name : request.url().queryParameterNames()) params.put(name, request.url().queryParameter(name));
        if (request.body() instanceof MultipartBody) {
            for (MultipartBody.Part part : ((MultipartBody) request.body()).parts()) {
                Buffer buffer = new Buffer();
                part.body().writeTo(buffer);
                String disposition = part.headers() == null ? "" : String.valueOf(part.headers().get("Content-Disposition"));
                String name = disposition.replaceAll("^.*?(?:^|;\\s*)name=\"([^\"]*)\".*$", "$1");
                String fileName = disposition.contains("filename=\"")
                        ? disposition.replaceAll(".*filename=\"([^\"]*)\".*", "$1") : null;
                if (fileName != null) {
                    params.put(name, buffer.readByteArray());
                    params.put(name + ".filename", fileName);
                } else {
                    params.put(name, buffer.readUtf8());
                }
            }
        } else if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            params.put("body", buffer.readUtf8());
        }
        String body;
        int code;
        try {
            body = Business.toJson(TuyaCloud.call(new TuyaCloud.Request("http:" + request.url().encodedPath(),
                    "1.0", params, null)));
            code = 200;
        } catch (TuyaCloud.CloudError e) {
            Map<String, Object> failure = new LinkedHashMap<>();
            failure.put("success", false);
            failure.put("code", e.code);
            failure.put("msg", e.getMessage());
            body = Business.toJson(failure);
            code = 200;
        }
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body == null ? "" : body)).build();
    }
}
