/*
 * Wraps the Retrofit ApiService in a lazily created singleton and turns each call into a JSON POST
 * body. Each public method fills a map with an NWCode value and its own fields, some of them read
 * from the precinct and owner ids held by LocalManager. It converts the map with getBody and
 * returns the service's Observable.
 */
package com.brirador.home.network;

import com.google.gson.Gson;
import com.brirador.common.global.LocalManager;
import com.brirador.http.RetrofitHelper;
import com.brirador.http.result.HttpResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApiRetrofit {
    private static final String NWCode="NWCode";
    private ApiService mApiService;

    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * pass the first, unsynchronized null check.
     */
    private static volatile ApiRetrofit mInstance;

    private ApiRetrofit() {
        mApiService = RetrofitHelper.getInstance().getRetrofit().create(ApiService.class);
    }

    public static ApiRetrofit getInstance() {
        if (mInstance == null) {
            synchronized (ApiRetrofit.class) {
                // The second check stops two threads that both saw null from each building a
                // service and overwriting the other's instance.
                if (mInstance == null) {
                    mInstance = new ApiRetrofit();
                }
            }
        }
        return mInstance;
    }
    private RequestBody getBody(Map<String, Object> data) {
        // A null map is replaced so that the body becomes "{}" rather than the "null" Gson writes
        // for a null object.
        if (data == null) {
            data = new HashMap<>();
        }
        Gson gson = new Gson();
        // Gson writes numbers such as ClientFlag 5 unquoted and strings quoted. Keys come out in
        // HashMap iteration order, not insertion order.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(data));
    }

    /**
     * 用户登录
     */
    public Observable<HttpResult<Object>> login(String userName, String password){
        Map<String, Object> params = new HashMap<>();
        params.put(NWCode, "8003");
        params.put("Account", userName);
        params.put("PassWord", password);
        params.put("PushClientID", "password");
        params.put("PushClientToken", "1233");
        params.put("ClientFlag", 5);
        return mApiService.login(getBody(params));
    }

    /**
     * 加载用户房屋
     */
    public Observable<HttpResult<Object>> loadHouseInfo(){
        Map<String, Object> params = new HashMap<>();
        params.put(NWCode, "8008");
        // The ids are read each time the method is called, so they reflect what LocalManager holds
        // when the request is built, not when the singleton was created.
        params.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
        params.put("OwnerID", LocalManager.getInstance().getOwnerId());
        return mApiService.loadHouseInfo(getBody(params));
    }

    /**
     * 	加载消息列表
     */
    public Observable<HttpResult<Object>> loadMessageList(){
        Map<String, Object> params = new HashMap<>();
        params.put(NWCode, "191211");
        params.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
        params.put("ownerId", LocalManager.getInstance().getOwnerId());
        return mApiService.loadMessageList(getBody(params));
    }


    /**
     * 	更新消息状态
     */
    public Observable<HttpResult<Object>> updateMessageStatus(int messageId){
        Map<String, Object> params = new HashMap<>();
        params.put(NWCode, "191210");
        // messageId is boxed to an Integer and sent as a JSON number, not a string.
        params.put("messageId", messageId);
        params.put("ownerId", LocalManager.getInstance().getOwnerId());
        return mApiService.updateMessageStatus(getBody(params));
    }
}
