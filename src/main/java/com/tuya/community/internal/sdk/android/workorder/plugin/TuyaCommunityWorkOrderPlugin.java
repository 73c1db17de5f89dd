/*
 * Serves the work-order plugin interface by returning TuyaCommunityWorkOrderManager.getInstance()
 * on each call. The service registered by CommunityWorkOrderPlugin therefore leads callers to that
 * manager.
 */
package com.tuya.community.internal.sdk.android.workorder.plugin;

import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderPlugin;
import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderService;
import com.tuya.community.internal.sdk.android.workorder.TuyaCommunityWorkOrderManager;

public class TuyaCommunityWorkOrderPlugin implements ITuyaCommunityWorkOrderPlugin {

    @Override
    public ITuyaCommunityWorkOrderService getTuyaCommunityWorkOrderInstance() {
        return TuyaCommunityWorkOrderManager.getInstance();
    }

}
