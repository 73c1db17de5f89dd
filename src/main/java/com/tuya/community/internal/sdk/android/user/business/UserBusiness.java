/*
 * Builds the user-module server requests. Each method fills an ApiParams with an API name and
 * version, and all but logout also pass the caller's code. It then adds any post data, marks
 * whether a session is needed, and sends the request with asyncRequest, which parses the reply
 * into the stated class for the listener.
 */
package com.tuya.community.internal.sdk.android.user.business;

import com.tuya.community.android.user.bean.QRDeviceInfoBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.bean.ResultBean;
import com.tuya.smart.android.user.bean.User;

public class UserBusiness extends Business {
    private static final String API_QR_TOKEN_CREATE = "tuya.m.user.qr.token.create";
    private static final String API_QR_TOKEN_USER_GET = "tuya.m.user.qr.token.user.get";
    private static final String API_USER_LOGOUT = "tuya.m.user.loginout";
    private static final String API_QR_TOKEN_LOGIN = "tuya.m.user.qr.token.login";
    private static final String API_QR_TOKEN_INFO = "tuya.m.user.qr.token.info";

    /**
     * No session is required, so the token can be created before login.
     */
    public void getQRToken(String code, final ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams(API_QR_TOKEN_CREATE, "1.0", code);
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, String.class, listener);
    }

    public void tokenUserGet(String code, String token, final ResultListener<User> listener) {
        ApiParams apiParams = new ApiParams(API_QR_TOKEN_USER_GET, "1.0", code);
        apiParams.setSessionRequire(false);
        apiParams.putPostData("token", token);
        asyncRequest(apiParams, User.class, listener);
    }


    public void qrTokenLogin(String code, long homeId, String token, final ResultListener<String> listener) {
        // The only endpoint here at version 2.0; it sends both the token and the home id and needs
        // a logged-in session.
        ApiParams apiParams = new ApiParams(API_QR_TOKEN_LOGIN, "2.0", code);
        apiParams.setSessionRequire(true);
        apiParams.putPostData("token", token);
        apiParams.putPostData("homeId", homeId);
        asyncRequest(apiParams, String.class, listener);
    }

    public void tokenInfo(String code, String token, final ResultListener<QRDeviceInfoBean> listener) {
        ApiParams apiParams = new ApiParams(API_QR_TOKEN_INFO, "1.0", code);
        apiParams.setSessionRequire(true);
        apiParams.putPostData("token", token);
        asyncRequest(apiParams, QRDeviceInfoBean.class, listener);
    }

    public void logout(final ResultListener<ResultBean> listener) {
        // Relies on the session alone, with no code or post data.
        ApiParams apiParams = new ApiParams(API_USER_LOGOUT, "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, ResultBean.class, listener);
    }
}
