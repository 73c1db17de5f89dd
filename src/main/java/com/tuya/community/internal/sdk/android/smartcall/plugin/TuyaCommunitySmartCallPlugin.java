/*
 * Adapts the smart-call plugin interface to the manager singleton, so every
 * getTuyaCommunitySmartCallInstance call returns the same TuyaCommunitySmartCallManager.
 */
package com.tuya.community.internal.sdk.android.smartcall.plugin;

import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCall;
import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCallPlugin;
import com.tuya.community.internal.sdk.android.smartcall.TuyaCommunitySmartCallManager;

public class TuyaCommunitySmartCallPlugin implements ITuyaCommunitySmartCallPlugin {
    @Override
    public ITuyaCommunitySmartCall getTuyaCommunitySmartCallInstance() {
        return TuyaCommunitySmartCallManager.getInstance();
    }
}
