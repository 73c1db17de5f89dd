/*
 * Declares the Retrofit interface that ApiRetrofit calls. Each method POSTs a prebuilt JSON
 * RequestBody to the same relative path and returns an RxJava Observable of HttpResult wrapping
 * the expected data type. Every operation shares one path, so the function code in the body picks
 * the operation, and the static headers on each method label the request for the rest of the HTTP
 * stack. Retrofit builds the implementation from these annotations, so the generic type declared
 * on each method decides what its response is parsed into.
 */
package com.brirador.common.network;

import com.brirador.common.bean.AgreementLinkBean;
import com.brirador.common.bean.HouseBean;
import com.brirador.common.bean.LoginInfoBean;
import com.brirador.common.bean.charge.BillBean;
import com.brirador.common.bean.charge.OrderBean;
import com.brirador.common.bean.charge.PayConfigBean;
import com.brirador.common.bean.charge.PaymentRecordBean;
import com.brirador.common.bean.charge.WappaySettingBean;
import com.brirador.common.bean.hik.PublicAreaResponse;
import com.brirador.common.bean.hik.TokenBean;
import com.brirador.common.bean.home.CityBean;
import com.brirador.common.bean.home.GoodsBean;
import com.brirador.common.bean.home.PrecinctBean;
import com.brirador.common.bean.home.PrecinctServiceBean;
import com.brirador.common.bean.main.AdvertisementBean;
import com.brirador.common.bean.main.ComponentBean;
import com.brirador.common.bean.main.GuideBean;
import com.brirador.common.bean.user.FileResultBean;
import com.brirador.common.bean.user.UserInfoBean;
import com.brirador.common.bean.user.VerifyBean;
import com.brirador.http.result.HttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

@Deprecated
public interface ApiService {
    /**
     * Relative URL used by every method below; Retrofit resolves it against the base URL of the
     * Retrofit instance that creates this interface.
     */
    String API_CODE = "apiCode";
    String ERP_BASE_URL = "erpBaseUrl:erpBaseUrl";
    /**
     * Added only to loadHouseInfo, so that request can be told apart by a header as well as by its
     * body code 8008.
     */
    String SERVICE_BASE_DATA = "serviceBaseData:8008";
    /**
     * Added only to login, alongside SERVICE_TYPE.
     */
    String SERVICE_LOGIN = "serviceLogin:8003";
    /**
     * Carried by every method, so every request made through this interface has a serviceType
     * header.
     */
    String SERVICE_TYPE = "serviceType:netApiCode";


    @POST(API_CODE)
    @Headers({SERVICE_TYPE, SERVICE_BASE_DATA})
    Observable<HttpResult<ArrayList<HouseBean>>> loadHouseInfo(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<List<CityBean>>> loadCity(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<List<PrecinctBean>>> loadProject(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<List<PrecinctServiceBean>>> switchProject(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<List<AgreementLinkBean>>> loadAgreementLink(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<List<ComponentBean>>> loadComponent(@Body RequestBody body);

    @POST(API_CODE)
    @Headers({SERVICE_TYPE, SERVICE_LOGIN})
    Observable<HttpResult<List<LoginInfoBean>>> login(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<List<VerifyBean>>> loadVerifyCode(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<Object>> register(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<Object>> resetPassword(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<List<com.brirador.common.bean.home.ComponentBean>>> loadPersonalCenterMenu(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<List<UserInfoBean>>> loadUserData(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<List<GuideBean>>> loadGuideData(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<List<AdvertisementBean>>> loadAdData(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<List<FileResultBean>>> uploadAvatar(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<Object>> logout(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<Object>> logoutAccount(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<Object>> modifyPassword(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<Object>> modifyNickname(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<List<PayConfigBean>>> loadPaymentInfo(@Body RequestBody body);


    /**
     * The four payment-related calls add the erpBaseUrl header on top of serviceType; no other
     * method does.
     */
    @POST(API_CODE)
    @Headers({SERVICE_TYPE, ERP_BASE_URL})
    Observable<HttpResult<List<BillBean>>> loadBill(@Body RequestBody body);

    @POST(API_CODE)
    @Headers({SERVICE_TYPE, ERP_BASE_URL})
    Observable<HttpResult<List<WappaySettingBean>>> loadWappaySetting(@Body RequestBody body);

    @POST(API_CODE)
    @Headers({SERVICE_TYPE, ERP_BASE_URL})
    Observable<HttpResult<List<OrderBean>>> paymentOrder(@Body RequestBody body);

    @POST(API_CODE)
    @Headers({SERVICE_TYPE, ERP_BASE_URL})
    Observable<HttpResult<List<PaymentRecordBean>>> loadPaymentRecord(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<Object>> loadHomeData(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<List<GoodsBean>>> loadGoodsList(@Body RequestBody body);

    /**
     * Here the result is a single object, not a list, so the server's reply must parse into one
     * PublicAreaResponse.
     */
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<PublicAreaResponse>> loadDeviceList(@Body RequestBody body);

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    Observable<HttpResult<TokenBean>> getToken(@Body RequestBody body);
}
