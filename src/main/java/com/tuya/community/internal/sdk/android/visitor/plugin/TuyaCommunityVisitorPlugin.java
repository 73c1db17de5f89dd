/*
 * Visitor plugin that returns the singleton from the visitor manager's getInstance, so every
 * lookup yields that one shared service.
 */
package com.tuya.community.internal.sdk.android.visitor.plugin;

import com.tuya.community.android.visitor.api.ITuyaCommunityVisitorService;
import com.tuya.community.android.visitor.api.ITuyacommunityVisitorPlugin;
import com.tuya.community.internal.sdk.android.visitor.TuyaCommunityVisitorManager;

/**
 *  访客插件实现
 */
public class TuyaCommunityVisitorPlugin implements ITuyacommunityVisitorPlugin {

    @Override
    public ITuyaCommunityVisitorService getTuyaCommunityVisitorInstance() {
        return TuyaCommunityVisitorManager.getInstance();
    }

}
