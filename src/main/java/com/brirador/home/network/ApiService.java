/*
 * Declares the Retrofit endpoints, each a POST to the relative path apiCode that carries a
 * prebuilt JSON body and returns an Observable of HttpResult. The constants are compile-time
 * strings so they can be used inside annotations. Header entries take Retrofit's "name:value"
 * form, and login adds a second header beside the shared serviceType one.
 */
package com.brirador.home.network;

import com.brirador.http.result.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {
    String API_CODE = "apiCode";
    String SERVICE_TYPE = "serviceType:netApiCode";                          // 方法类型
    String SERVICE_LOGIN = "serviceLogin:8003";                      // 登陆
    String ERP_BASE_URL = "erpBaseUrl:erpBaseUrl";

    /**
     * 登陆接口
     */
    @Headers({SERVICE_TYPE, SERVICE_LOGIN})
    @POST(API_CODE)
    Observable<HttpResult<Object>> login(@Body RequestBody body);

    /**
     * 加载房产信息
     */
    @Headers({SERVICE_TYPE})
    @POST(API_CODE)
    Observable<HttpResult<Object>> loadHouseInfo(@Body RequestBody body);

    /**
     * 加载消息列表
     */
    @Headers({SERVICE_TYPE})
    @POST(API_CODE)
    Observable<HttpResult<Object>> loadMessageList(@Body RequestBody body);


    /**
     * 标记消息阅读状态
     */
    @Headers({SERVICE_TYPE})
    @POST(API_CODE)
    Observable<HttpResult<Object>> updateMessageStatus(@Body RequestBody body);

    /**
     * 获取首页信息
     */
    @Headers({SERVICE_TYPE})
    @POST(API_CODE)
    Observable<HttpResult<Object>> loadHomeData(@Body RequestBody body);
}
