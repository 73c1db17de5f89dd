package com.tuya.community.android.user.api;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.community.android.user.bean.QRDeviceInfoBean;

/**
 * User session operations; async results arrive through the given callback, errors through its
 * failure path.
 */
public interface ITuyaCommunityUser {

    /**
     * Check the user is login or not
     *
     * @return if login,return true,else return false
     */
    boolean isLogin();

    /**
     * Invalid the old session
     */
    void onDestroy();


    /**
     * set listener, when need login or session has invalid.
     */
    void setOnNeedLoginListener(ILoginListener listener);

    /**
     * Get user info
     *
     * @return user info
     */
    CommunityUser getUser();


    /**
     * Logout user
     */
    void logout(ITuyaCommunityCallback callback);

    /**
     * get qr code token
     * @param uid qr code uid
     * @param callback success return the token ,fail callback error
     */
    void getQRCodeToken(String uid, ITuyaCommunityResultCallback<String> callback);

    /**
     * get qr code current info
     * @param token token
     * @param uid uid
     * @param callback success return QRDeviceInfoBean info ,fail callback error
     */
    void phoneGetTokenInfo(String token,String uid, ITuyaCommunityResultCallback<QRDeviceInfoBean> callback);

    /**
     * realize next step login
     * @param token token
     * @param lifecycle time life cycle
     * @param uid uid
     */
    void phoneQRTokenLogin(String token, long lifecycle, String uid, ITuyaCommunityCallback callback);

    /**
     * TV qr code login
     * @param deviceId TV device id
     * @param token qr code token
     * @param callback success return CommunityUser info ,fail callback error
     */
    void deviceQRCodeLogin(String deviceId, String token, ITuyaCommunityResultCallback<CommunityUser> callback);
}
