/*
 * Stand-in for the vendor SDK's network base (the vendor's SDK is not served). Each request goes by
 * its API name to the stand-in cloud (com.brirador.stubcloud.TuyaCloud), which answers from its
 * in-memory state; the answer is turned into JSON and read with fastjson into the class the caller
 * asks for. Listeners are called on the main thread, as the network base's callers expect; a
 * refused request (or one that needs a session when nobody is logged in) reaches onFailure.
 */
package com.tuya.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TuyaCloud;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Business {

    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }

    private interface Parser<T> {
        T parse(String json);
    }

    private volatile boolean destroyed;
    private final Handler handler;

    public Business() {
        this(null);
    }

    /** Listeners are called on the handler's thread (the main thread when it is null). */
    public Business(Handler handler) {
        this.handler = handler;
    }

    public <T> void asyncRequest(ApiParams params, final Class<T> cls, ResultListener<T> listener) {
        deliver(params, json -> parseObject(json, cls), listener);
    }

    /** The answer reaches the listener as plain JSON values (a map, list, string, number or boolean). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void asyncRequest(ApiParams params, ResultListener listener) {
        deliver(params, json -> parseObject(json, Object.class), listener);
    }

    public <T> void asyncArrayList(ApiParams params, final Class<T> cls, ResultListener<ArrayList<T>> listener) {
        deliver(params, json -> {
            List<T> list = JSON.parseArray(json, cls);
            return list == null ? null : new ArrayList<>(list);
        }, listener);
    }

    public <V> void asyncHashMap(ApiParams params, final Class<V> valueClass, ResultListener<Map<String, V>> listener) {
        deliver(params, json -> {
            Map<String, Object> raw = JSON.parseObject(json);
            if (raw == null) return null;
            Map<String, V> map = new HashMap<>();
            for (Map.Entry<String, Object> e : raw.entrySet()) {
                Object v = e.getValue();
                map.put(e.getKey(), v == null ? null : parseObject(
                        v instanceof String ? (String) v : JSON.toJSONString(v), valueClass));
            }
            return map;
        }, listener);
    }

    public void asyncRequestBoolean(ApiParams params, ResultListener<Boolean> listener) {
        asyncRequest(params, Boolean.class, listener);
    }

    /** Blocks the calling thread (callers use it on worker threads) and returns the answer. */
    public <T> BusinessResult<T> syncRequest(ApiParams params, Class<T> cls) {
        BusinessResponse response = send(params);
        T result = null;
        if (response.isSuccess()) {
            try {
                result = parseObject(response.getResult(), cls);
            } catch (RuntimeException e) {
                response = BusinessResponse.fail(params.getApiName(), "PARSE_ERROR", e.getMessage());
            }
        }
        return new BusinessResult<>(response, result);
    }

    /** Results of requests still under way are dropped after this. */
    public void onDestroy() {
        destroyed = true;
    }

    /** Whether onDestroy has been called. */
    public boolean isCanceled() {
        return destroyed;
    }

    /** Sends one request to the stand-in cloud and wraps its answer. */
    public static BusinessResponse send(ApiParams params) {
        String api = params.getApiName();
        if (params.isSessionRequire() && !HomeCloud.sessionValid()) {
            TuyaSmartNetWork.needLogin("session_required");
            return BusinessResponse.fail(api, "USER_SESSION_INVALID", "session invalid");
        }
        try {
            Object result = TuyaCloud.call(new TuyaCloud.Request(api, params.getApiVersion(),
                    params.getPostData(), params.getGid() == -1 ? null : String.valueOf(params.getGid())));
            return BusinessResponse.ok(api, toJson(result));
        } catch (TuyaCloud.CloudError e) {
            return BusinessResponse.fail(api, e.code, e.getMessage());
        } catch (RuntimeException e) {
            // the cloud could not read the request's parameters
            return BusinessResponse.fail(api, "PARAM_ILLEGAL", String.valueOf(e.getMessage()));
        }
    }

    /** A String answer stays as it is; anything else becomes its JSON text. */
    public static String toJson(Object result) {
        if (result == null) return null;
        if (result instanceof String) return (String) result;
        return JSON.toJSONString(result);
    }

    @SuppressWarnings("unchecked")
    private static <T> T parseObject(String json, Class<T> cls) {
        if (json == null) return null;
        if (cls == String.class) return (T) json;
        if (cls == Object.class) return (T) JSON.parse(json);
        return JSON.parseObject(json, cls);
    }

    private <T> void deliver(ApiParams params, Parser<T> parser, final ResultListener<T> listener) {
        BusinessResponse response = send(params);
        T result = null;
        if (response.isSuccess()) {
            try {
                result = parser.parse(response.getResult());
            } catch (RuntimeException e) {
                response = BusinessResponse.fail(params.getApiName(), "PARSE_ERROR", e.getMessage());
            }
        }
        final BusinessResponse answer = response;
        final T value = result;
        final String api = params.getApiName();
        if (listener == null) return;
        (handler != null ? handler : new Handler(Looper.getMainLooper())).post(() -> {
            if (destroyed) return;
            if (answer.isSuccess()) {
                listener.onSuccess(answer, value, api);
            } else {
                listener.onFailure(answer, value, api);
            }
        });
    }
}
