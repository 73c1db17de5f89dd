/*
 * Wraps and unwraps the JSON envelope for requests tagged with a serviceType header; untagged
 * requests pass straight through. For "netApiCode", the flat JSON body is nested as Request →
 * {Head, Data}, with fixed head fields and the stored ExId, before it is sent. A successful reply
 * has its Response.Data lifted out as the new body. Along the way the Head's NWExID is saved, and,
 * when the serviceLogin or serviceBaseData header is present, the login ids or the default house
 * are written to LocalManager. Other serviceType values reach the server and come back unchanged.
 */
package com.brirador.common.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brirador.base.utils.GsonUtils;
import com.brirador.common.bean.HouseBean;
import com.brirador.common.global.LocalManager;
import com.brirador.http.interceptor.BaseInterceptor;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ReqResWrapperInterceptor extends BaseInterceptor {

    private Gson mGson = new Gson();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        String serviceType = request.header("serviceType");
        String serviceLogin = request.header("serviceLogin");
        String serviceBaseData = request.header("serviceBaseData");
        if (serviceType == null || serviceType.isEmpty()) {
            return chain.proceed(request);
        }
        // Only whether these headers are non-empty matters; their values are never read.
        boolean isLoginRequest = !TextUtils.isEmpty(serviceLogin);
        request = requestWrapper(request, serviceType, isLoginRequest);
        Response response = chain.proceed(request);
        return responseTakeOffWrapper(request, response, serviceType, isLoginRequest ,!TextUtils.isEmpty(serviceBaseData));
    }

    //去除返回值的外包装
    private Response responseTakeOffWrapper(Request request, Response oldResponse, String serviceType, boolean isLogin, boolean isBaseData) throws IOException {
        // Non-2xx responses are returned with their envelope intact and nothing is stored.
        if (!oldResponse.isSuccessful()) {
            return oldResponse;
        }
        //获取旧数据
        MediaType oldMediaType = oldResponse.body().contentType();
        String oldJson = getResponseDetail(oldResponse);
        // A body that is not a JSON object makes Gson throw here, outside any catch. An empty body
        // yields null, which the unwrapping step then fails on and catches.
        JsonObject oldObject = mGson.fromJson(oldJson, JsonObject.class);
        Response newResponse = null;
        switch (serviceType) {
            case "netApiCode":
                newResponse = takeOffNetApiCodeResponse(oldResponse, oldObject, oldMediaType, isLogin, isBaseData);
                // null means unwrapping failed, so the caller receives the original enveloped
                // response.
                if (newResponse != null) {
                    oldResponse = newResponse;
                }
                break;
        }
        return oldResponse;
    }

    /**
     * For example, {"Response":{"Head":{"NWExID":"x"},"Data":{"Record":[...]}}} becomes the body
     * {"Record":[...]}, keeping the old content type. The Head is parsed first, so the ExId is
     * stored even if Data is missing. Any missing key makes this method return null.
     */
    private Response takeOffNetApiCodeResponse(Response oldResponse, JsonObject oldObject, MediaType oldMediaType, boolean isLogin, boolean isBaseData) {
        try {
            JsonObject oldResponseObject = oldObject.get("Response").getAsJsonObject();

            JsonObject head = oldResponseObject.get("Head").getAsJsonObject();
            parseHead(head);

            JsonObject data = oldResponseObject.get("Data").getAsJsonObject();
            // Login data is parsed before base data, so when both flags are set, parseBaseData
            // compares houses against the precinct id just stored.
            if (isLogin) {
                parseLoginData(data);
            }
            if (isBaseData) {
                parseBaseData(data);
            }

            ResponseBody newBody = ResponseBody.create(oldMediaType, mGson.toJson(data));
            return oldResponse.newBuilder().body(newBody).build();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 登录后 获取 小区ID, 业主ID, 小区名称
     *
     * @param data
     */
    private void parseLoginData(JsonObject data) throws Exception {
        try {
            JsonArray recordArray = data.getAsJsonArray("Record");
            // Each record overwrites the previous values, so with several records the last one
            // wins.
            for (JsonElement jsonElement : recordArray) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                LocalManager.getInstance().storePrecinctId(jsonObject.get("PrecinctID").getAsInt());
                LocalManager.getInstance().storeOwnerId(jsonObject.get("OwnerID").getAsInt());
                LocalManager.getInstance().storePrecinctName(jsonObject.get("PrecinctName").getAsString());
            }
        } catch (Exception e) {
            // Failures are logged here and do not stop the unwrapping; values from records already
            // processed stay stored.
            Logger.d("解析登陆接口的 Data 数据失败：" + e.getMessage());
        }
    }

    /**
     * 根据登录账号获取房产列表接口 8008 取出默认房产
     *
     * @param data
     * @throws Exception
     */
    private void parseBaseData(JsonObject data) throws Exception {
        try {
            JsonArray recordArray = data.getAsJsonArray("Record");
            // The stored house is cleared first. Then the first house whose precinct id equals the
            // stored one, with status "1" and IsDefault 1, is saved, and its precinct name
            // replaces the stored name. For example, with precinct 5 and houses {5,"1",0} and
            // {5,"1",1}, the second is chosen. If no house matches, nothing further is stored.
            List<HouseBean> houseBeanList = GsonUtils.fromLocalJson(recordArray.toString(), new TypeToken<List<HouseBean>>(){}.getType());
            LocalManager.getInstance().storeHouseInfo(null);
            for (HouseBean houseBean: houseBeanList){
                if(LocalManager.getInstance().getPrecinctId() == houseBean.getPrecinctID() && "1".equals(houseBean.getStatus()) && houseBean.getIsDefault() == 1){
                    LocalManager.getInstance().storeHouseInfo(houseBean);
                    LocalManager.getInstance().storePrecinctName(houseBean.getPrecinctName());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析获取房产接口 8008 数据失败：" + e.getMessage());
        }
    }

    private void parseHead(JsonObject head) throws Exception {
        // A missing NWExID throws, and the exception is caught by takeOffNetApiCodeResponse, which
        // then keeps the original response.
        String exId = head.get("NWExID").getAsString();
        LocalManager.getInstance().storeExId(exId);
    }

    //请求数据外包装
    private Request requestWrapper(Request oldRequest, String serviceType, boolean isLogin) throws IOException {

        // When the request has no body text, for example a GET, it is sent unchanged.
        String oldMessageJson = getRequestDetail(oldRequest);
        if (TextUtils.isEmpty(oldMessageJson)) {
            return oldRequest;
        }
        switch (serviceType) {
            case "netApiCode":
                oldRequest = rebuildNetApiCodeRequest(oldRequest, oldMessageJson, isLogin);
                break;
            case "javaHGJ":
                break;
        }
        return oldRequest;
    }

    //将netapi数据包装为标准格式数据
    private Request rebuildNetApiCodeRequest(Request oldRequest, String oldMessageJson, boolean isLogin) {
        // For example, the body {"NWCode":"8008","A":1} is sent as
        // {"Request":{"Head":{"NWGUID":...,"NWExID":<stored>,"NWCode":"8008","NWVersion":"1"},"Data":{"A":1,"LngLat":"0,0","OS":"Android"}}}.
        // NWCode is moved out of Data into Head.
        try {
            // Gson reads the flat body as a map of JSON elements, so numbers keep their original form.
            Map<String, Object> data = mGson.fromJson(oldMessageJson, new TypeToken<Map<String, JsonElement>>(){}.getType());

            data.put("LngLat", "0,0");
            data.put("OS", "Android");

            Map<String, Object> head = new HashMap<>();
            head.put("NWGUID", "201109090001");
            head.put("NWExID", LocalManager.getInstance().getExId());
            head.put("NWCode", data.remove("NWCode"));
            head.put("NWVersion", "1");

            Map<String, Object> content = new HashMap<>();
            content.put("Head", head);
            content.put("Data", data);
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("Request", content);

            MediaType oldMediaType = oldRequest.body().contentType();

            // This is RequestBody's static create called through a subclass name. It makes a plain
            // body with the original content type, not a multipart one.
            RequestBody newBody = MultipartBody.create(oldMediaType, mGson.toJson(requestMap));
            // post() sets the method to POST whatever it was before.
            oldRequest = oldRequest.newBuilder().post(newBody).build();
            return oldRequest;
        } catch (Exception ex) {
            // On any failure the original flat request is sent instead.
            ex.printStackTrace();
        }
        return oldRequest;
    }
}
