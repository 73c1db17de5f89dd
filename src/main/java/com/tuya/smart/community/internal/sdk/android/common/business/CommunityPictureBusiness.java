/*
 * Wraps the server API call that issues a file upload token for a given subject type.
 */
package com.tuya.smart.community.internal.sdk.android.common.business;

import com.tuya.community.android.common.bean.TokenInfoBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class CommunityPictureBusiness extends Business {
    /**
     * 获取文件上传 token
     */
    public static final String API_AUTHENTICATION_FILE_UPLOAD_TOKEN = "tuya.industry.estate.file.upload.token";
    /**
     * 获取文件上传 token
     */
    public void getFileUploadToken(String subjectType, ResultListener<TokenInfoBean> resultListener) {
        // Posts subjectType to version 1.0 of the API. asyncRequest parses the reply as
        // TokenInfoBean and hands it to the listener.
        ApiParams apiParams = new ApiParams(API_AUTHENTICATION_FILE_UPLOAD_TOKEN, "1.0");
        apiParams.putPostData("subjectType", subjectType);
        asyncRequest(apiParams, TokenInfoBean.class, resultListener);
    }


}
