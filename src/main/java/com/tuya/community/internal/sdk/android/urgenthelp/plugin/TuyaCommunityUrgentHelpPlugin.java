/*
 * Service object registered for the urgent-help plugin interface; it holds no state, and each call
 * returns the TuyaCommunityUrgentHelpManager singleton, so all callers share one urgent-help
 * service.
 */
package com.tuya.community.internal.sdk.android.urgenthelp.plugin;

import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpPlugin;
import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpService;
import com.tuya.community.internal.sdk.android.urgenthelp.TuyaCommunityUrgentHelpManager;

public class TuyaCommunityUrgentHelpPlugin implements ITuyaCommunityUrgentHelpPlugin {

    @Override
    public ITuyaCommunityUrgentHelpService getTuyaCommunityUrgentHelpInstance() {
        return TuyaCommunityUrgentHelpManager.getInstance();
    }
}
