/*
 * Fetches common mobile data for a community id and a key, and delivers it as CommMobileData
 * through the callback. onDestory is the teardown call that implementers provide.
 */
package com.tuya.community.android.commonmobile.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.commonmobile.bean.CommMobileData;

public interface ITuyaCommunityCommonMobile {
    void getCommunityCommonMobile(String communityId, String key, ITuyaCommunityResultCallback<CommMobileData> callback);

    void onDestory();
}
