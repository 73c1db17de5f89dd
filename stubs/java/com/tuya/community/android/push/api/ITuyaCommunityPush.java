/*
 * Stand-in for the vendor SDK's ITuyaCommunityPush (the vendor's SDK is not served): the community push settings.
 */
package com.tuya.community.android.push.api;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.push.bean.CommunityPushStatusBean;

public interface ITuyaCommunityPush {

    void registerDevice(String aliasId, String pushProvider, ITuyaCommunityCallback callback);

    void getPushStatus(ITuyaCommunityResultCallback<CommunityPushStatusBean> callback);

    void setPushStatus(boolean isOpen, ITuyaCommunityResultCallback<Boolean> callback);

    void getPushStatusByType(int type, ITuyaCommunityResultCallback<Boolean> callback);

    void setPushStatusByType(int type, boolean isOpen, ITuyaCommunityResultCallback<Boolean> callback);
}
