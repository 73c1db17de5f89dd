/*
 * Supplies the community user service by returning the process-wide user manager singleton.
 */
package com.tuya.community.internal.sdk.android.user.plugin;

import com.tuya.community.android.user.api.ITuyaCommunityUser;
import com.tuya.community.android.user.api.ITuyaCommunityUserPlugin;
import com.tuya.community.internal.sdk.android.user.TuyaCommunityUserManager;

public class TuyaCommunityUserPlugin implements ITuyaCommunityUserPlugin {


    @Override
    public ITuyaCommunityUser getTuyaCommunityUserInstance() {
        // Each call returns the manager's single shared instance, not a new object.
        return TuyaCommunityUserManager.getInstance();
    }
}
