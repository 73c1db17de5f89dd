/*
 * Implements the push plugin interface by returning whatever TuyaCommunityPush.getInstance yields
 * on each call.
 */
package com.tuya.community.internal.sdk.android.push.plugin;

import com.tuya.community.android.push.api.ITuyaCommunityPush;
import com.tuya.community.android.push.api.ITuyaCommunityPushPlugin;
import com.tuya.community.internal.sdk.android.push.TuyaCommunityPush;

public class TuyaCommunityPushPlugin implements ITuyaCommunityPushPlugin {

    @Override
    public ITuyaCommunityPush getCommunityPushInstance() {
        return TuyaCommunityPush.getInstance();
    }
}
