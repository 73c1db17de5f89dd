/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the user
 * (TuyaHomeSdk.getUserInstance()): login by uid, logout, QR code confirmation, the logged-in user and
 * their temperature unit.
 */
package com.brirador.stubcloud.sdk;

import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TuyaCloud;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.bean.ResultBean;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.ITuyaUser;
import com.tuya.smart.android.user.api.IUidLoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;

public final class UserImpl implements ITuyaUser {

    static final UserImpl INSTANCE = new UserImpl();

    private UserImpl() {
    }

    @Override
    public void loginOrRegisterWithUid(String countryCode, String uid, String passwd, boolean isCreateHome, IUidLoginCallback callback) {
        try {
            Object[] answer = HomeCloud.loginWithUid(countryCode, uid, passwd, true, isCreateHome);
            User user = (User) answer[0];
            long homeId = (Long) answer[1];
            Session.login(user);
            DeviceCache.post(() -> callback.onSuccess(user, homeId));
        } catch (TuyaCloud.CloudError e) {
            DeviceCache.post(() -> callback.onError(e.code, e.getMessage()));
        }
    }

    @Override
    public void loginOrRegisterWithUid(String countryCode, String uid, String passwd, IUidLoginCallback callback) {
        loginOrRegisterWithUid(countryCode, uid, passwd, false, callback);
    }

    /** Ends the session in the cloud, then drops the user from the SDK. */
    @Override
    public void logout(ILogoutCallback callback) {
        if (!HomeCloud.isLoggedIn()) {
            DeviceCache.post(() -> callback.onError("USER_SESSION_INVALID", "not logged in"));
            return;
        }
        new Business().asyncRequest(new ApiParams("tuya.m.user.loginout", "1.0"), ResultBean.class, new Business.ResultListener<ResultBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ResultBean bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ResultBean bizResult, String apiName) {
                Session.logout();
                callback.onSuccess();
            }
        });
    }

    @Override
    public void QRcodeAuth(String countryCode, long homeId, String token, IBooleanCallback callback) {
        ApiParams params = new ApiParams("tuya.m.user.qr.token.login", "2.0", countryCode);
        params.putPostData("token", token);
        params.putPostData("homeId", homeId);
        new Business().asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public boolean isLogin() {
        return HomeCloud.isLoggedIn();
    }

    @Override
    public User getUser() {
        return HomeCloud.currentUser();
    }

    @Override
    public void loginSuccess(User user) {
        Session.login(user);
    }

    @Override
    public void setTempUnit(TempUnitEnum unit, IResultCallback callback) {
        try {
            HomeCloud.setTempUnit(unit.getType());
            DeviceCache.post(callback::onSuccess);
        } catch (TuyaCloud.CloudError e) {
            DeviceCache.post(() -> callback.onError(e.code, e.getMessage()));
        }
    }
}
