/*
 * Stand-in for the vendor SDK's user (the vendor's SDK is not served): login, logout and the logged-in user.
 */
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;

public interface ITuyaUser {

    void loginOrRegisterWithUid(String countryCode, String uid, String passwd, boolean isCreateHome, IUidLoginCallback callback);

    void loginOrRegisterWithUid(String countryCode, String uid, String passwd, IUidLoginCallback callback);

    void logout(ILogoutCallback callback);

    /** Confirms a QR code's login token (shown by another screen or device) for the given home. */
    void QRcodeAuth(String countryCode, long homeId, String token, IBooleanCallback callback);

    boolean isLogin();

    User getUser();

    /** Stores the user a login answered: the SDK's session starts. */
    void loginSuccess(User user);

    void setTempUnit(TempUnitEnum unit, IResultCallback callback);
}
