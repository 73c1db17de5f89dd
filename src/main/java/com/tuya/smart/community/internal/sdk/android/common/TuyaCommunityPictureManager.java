/*
 * Uploads a local image in two asynchronous steps. It first asks CommunityPictureBusiness for an
 * upload token. Only when that succeeds does it post the file as a multipart form to the URL
 * carried by the token, with the token in a header. The upload runs on the shared OkHttp client,
 * and the callback receives either the temporary file id from the JSON reply or an error code and
 * message. One instance exists, created lazily by the holder class, and onDestroy passes through
 * to the business object.
 */
package com.tuya.smart.community.internal.sdk.android.common;

import com.alibaba.fastjson.JSON;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.common.api.ITuyaCommunityPictureManager;
import com.tuya.community.android.common.bean.TokenInfoBean;
import com.tuya.community.android.common.bean.UploadFileResultBean;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.internal.sdk.android.common.business.CommunityPictureBusiness;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TuyaCommunityPictureManager implements ITuyaCommunityPictureManager {

    /**
     * JVM class initialization builds INSTANCE once, on the first getInstance call.
     */
    private static class SingleInstance {
        private static final TuyaCommunityPictureManager INSTANCE = new TuyaCommunityPictureManager();
    }

    private CommunityPictureBusiness commonBusiness = new CommunityPictureBusiness();

    public static TuyaCommunityPictureManager getInstance() {
        return TuyaCommunityPictureManager.SingleInstance.INSTANCE;
    }

    private TuyaCommunityPictureManager() {
    }

    @Override
    public void getFileUploadToken(String subjectType, final String filePath, final ITuyaCommunityResultCallback<String> callback) {
        commonBusiness.getFileUploadToken(subjectType, new Business.ResultListener<TokenInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TokenInfoBean result, String errMessage) {
                // Only this failure path tolerates a null callback. Once a token arrives, the
                // upload path invokes callback directly, so callers that expect an upload must
                // pass one.
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TokenInfoBean result, String errMessage) {
                // 换取token 后直接上传。
                uploadFileInternal(filePath, result, callback);
            }
        });
    }

    private void uploadFileInternal(String filePath, TokenInfoBean tokenInfoBean, final ITuyaCommunityResultCallback<String> callback) {
        // The media type is always image/png whatever the file holds. The form file name is the
        // Base64 MD5 of the path plus .png, so the same path always yields the same name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), new File(filePath));
        String fileName = MD5Util.md5AsBase64(filePath);
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName + ".png", fileBody)
                .build();

        Request.Builder requestBuilder = new Request.Builder()
                .url(tokenInfoBean.getUploadUrl())
                .post(requestBody)
                .addHeader("file_upload_token", tokenInfoBean.getToken());

        Request request = requestBuilder.build();
        OkHttpClient client = TuyaSmartNetWork.getOkHttpClient();
        // enqueue returns at once, and both callbacks below run on an OkHttp worker thread, not on
        // the caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are reported with an empty error code and the exception's
                // message.
                callback.onFailure("", e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reading the body consumes it. Any exception from reading or from JSON
                    // parsing lands in the catch below and is reported with an empty code.
                    UploadFileResultBean uploadFileResultBean = JSON.parseObject(response.body().string(), UploadFileResultBean.class);
                    if (uploadFileResultBean != null && uploadFileResultBean.isSuccess()
                            && uploadFileResultBean.getResult() != null) {
                        callback.onSuccess(uploadFileResultBean.getResult().getTmp_file_id());
                    } else {
                        // A null parse result yields an empty code and message; otherwise the
                        // server's code and message are passed through unchanged.
                        String errorCode = uploadFileResultBean != null ? String.valueOf(uploadFileResultBean.getCode()) : "";
                        String errMsg = uploadFileResultBean != null ? uploadFileResultBean.getMsg() : "";
                        callback.onFailure(errorCode, errMsg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("", e.getLocalizedMessage());
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        if (commonBusiness != null) {
            commonBusiness.onDestroy();
        }
    }
}
