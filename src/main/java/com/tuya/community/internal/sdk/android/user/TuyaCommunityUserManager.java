/*
 * Puts the user plugin and UserBusiness requests behind the community user interface. Login state
 * and the current user are read from the ITuyaUserPlugin service, which is looked up once at
 * construction. QR-token login, token info and logout go to the server through one UserBusiness
 * instance. Each async result is forwarded to the caller's callback, and failures are reduced to
 * the response's error code and message; with a null callback the request still runs but its
 * outcome is dropped. transferUser copies server users into CommunityUser, both for getUser and
 * after a device QR login.
 */
package com.tuya.community.internal.sdk.android.user;

import android.content.Context;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.user.api.ILoginListener;
import com.tuya.community.android.user.bean.CommunityDomain;
import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.community.android.user.bean.QRDeviceInfoBean;
import com.tuya.community.internal.sdk.android.user.api.ITuyaCommunityInternalUser;
import com.tuya.community.internal.sdk.android.user.business.UserBusiness;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.bean.ResultBean;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.INeedLoginListener;

/**
 * User Module  Interface implemetation
 */

public class TuyaCommunityUserManager implements ITuyaCommunityInternalUser {

    /**
     * Fetched once in the constructor; if the service is not registered at that moment, it stays
     * null for the singleton's life, and isLogin and getUser fall back to defaults.
     */
    private final ITuyaUserPlugin tuyaUserPlugin;
    private UserBusiness mUserBusiness;

    /**
     * Holder-class idiom: INSTANCE is built on the first getInstance call, and JVM class
     * initialization makes that creation happen once, even across threads.
     */
    private static class SingleInstance {
        private static final TuyaCommunityUserManager INSTANCE = new TuyaCommunityUserManager();
    }

    public static TuyaCommunityUserManager getInstance() {
        return SingleInstance.INSTANCE;
    }


    private TuyaCommunityUserManager() {
        tuyaUserPlugin = PluginManager.service(ITuyaUserPlugin.class);
        mUserBusiness = new UserBusiness();
    }


    @Override
    public boolean isLogin() {
        // Without the user plugin there is no session to read, so the user counts as logged out.
        if (tuyaUserPlugin != null) {
            return tuyaUserPlugin.getUserInstance().isLogin();
        }

        return false;
    }

    @Override
    public CommunityUser getUser() {
        // There are two different empty results: with the plugin present but no stored user,
        // transferUser returns null; without the plugin, an empty CommunityUser comes back
        // instead.
        if (tuyaUserPlugin != null) {
            return transferUser(tuyaUserPlugin.getUserInstance().getUser());
        }
        return new CommunityUser();
    }

    @Override
    public void phoneQRTokenLogin(String code, long homeId, String token, final
    ITuyaCommunityCallback callback) {
        // Session-bound request that carries the home id; the string payload of a success is
        // ignored, and only a plain onSuccess is reported.
        mUserBusiness.qrTokenLogin(code, homeId, token, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                if (null != callback) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void phoneGetTokenInfo(String code, String token, final
    ITuyaCommunityResultCallback<QRDeviceInfoBean> callback) {
        // Also needs a session; the parsed QRDeviceInfoBean is passed through unchanged.
        mUserBusiness.tokenInfo(code, token, new Business.ResultListener<QRDeviceInfoBean>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, QRDeviceInfoBean qrDeviceInfoBean, String s) {
                if (null != callback) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, QRDeviceInfoBean qrDeviceInfoBean, String s) {
                if (null != callback) {
                    callback.onSuccess(qrDeviceInfoBean);
                }
            }
        });
    }

    @Override
    public void logout(final ITuyaCommunityCallback callback) {
        // Only the server call is made here; nothing in this method clears the local user held by
        // the plugin.
        mUserBusiness.logout(new Business.ResultListener<ResultBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ResultBean resultBean, String s) {
                if (null != callback) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ResultBean resultBean, String s) {
                if (null != callback) {
                    callback.onSuccess();
                }
            }

        });

    }

    @Override
    public void getQRCodeToken(String code, final ITuyaCommunityResultCallback<String>
            callback) {
        // Sent without a session, so it works before anyone is logged in; the token string from
        // the response is handed to the caller as is.
        mUserBusiness.getQRToken(code, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                if (null != callback) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String token, String s1) {
                if (null != callback) {
                    callback.onSuccess(token);
                }
            }
        });
    }

    @Override
    public void deviceQRCodeLogin(String code, String token, final ITuyaCommunityResultCallback<CommunityUser> callback) {

        // Also sent without a session; the response body is parsed into the SDK's User type.
        mUserBusiness.tokenUserGet(code, token, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, User user, String s) {
                if (null != callback) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, User user, String s) {
                //login
                tuyaUserPlugin.getUserInstance().loginSuccess(user);
                // loginSuccess runs before the conversion and the callback, so the plugin already
                // has the user by the time the caller hears of success.
                CommunityUser communityUser = transferUser(user);
                if (null != callback) {
                    callback.onSuccess(communityUser);
                }
            }
        });
    }

    @Override
    public void setOnNeedLoginListener(final ILoginListener listener) {
        // Wraps the community listener in the SDK's INeedLoginListener and forwards each
        // need-login event, with its Context, unchanged.
        TuyaSdk.setOnNeedLoginListener(new INeedLoginListener() {
            @Override
            public void onNeedLogin(Context context) {
                listener.onNeedLogin(context);
            }
        });
    }

    /**
     * Field-by-field copy from the SDK User into CommunityUser, including every domain URL and the
     * region code read from user.getDomain(); a null user gives null, not an empty object.
     */
    private CommunityUser transferUser(User user) {
        CommunityUser communityUser = new CommunityUser();
        if (null == user) {
            return null;
        }
        CommunityDomain communityDomain = new CommunityDomain();
        communityDomain.setAispeechHttpsUrl(user.getDomain().getAispeechHttpsUrl());
        communityDomain.setGwApiUrl(user.getDomain().getGwApiUrl());
        communityDomain.setGwMqttUrl(user.getDomain().getGwMqttUrl());
        communityDomain.setLogUrl(user.getDomain().getLogUrl());
        communityDomain.setMobileApiUrl(user.getDomain().getMobileApiUrl());
        communityDomain.setMobileMediaMqttUrl(user.getDomain().getMobileMediaMqttUrl());
        communityDomain.setMobileMqttsUrl(user.getDomain().getMobileMqttsUrl());
        communityDomain.setMobileMqttUrl(user.getDomain().getMobileMqttUrl());
        communityDomain.setRegionCode(user.getDomain().getRegionCode());

        communityUser.setCommunityDomain(communityDomain);
        communityUser.setDataVersion(user.getDataVersion());
        communityUser.setEcode(user.getEcode());
        communityUser.setDataVersion(user.getDataVersion());
        communityUser.setEmail(user.getEmail());
        communityUser.setHeadPic(user.getHeadPic());
        communityUser.setMobile(user.getMobile());
        communityUser.setNickName(user.getNickName());
        communityUser.setPartnerIdentity(user.getPartnerIdentity());
        communityUser.setPhoneCode(user.getPhoneCode());
        communityUser.setProductCount(user.getProductCount());
        communityUser.setRegFrom(user.getRegFrom());
        communityUser.setService(user.getService());
        communityUser.setSid(user.getSid());
        communityUser.setSnsNickname(user.getSnsNickname());
        communityUser.setTempUnit(user.getTempUnit());
        communityUser.setTimezoneId(user.getTimezoneId());
        communityUser.setUid(user.getUid());
        communityUser.setUsername(user.getUsername());
        communityUser.setUserType(user.getUserType());

        return communityUser;
    }

    @Override
    public void onDestroy(){
        // Delegates teardown to the shared UserBusiness; the singleton keeps that same instance
        // afterwards.
        mUserBusiness.onDestroy();
    }
}
