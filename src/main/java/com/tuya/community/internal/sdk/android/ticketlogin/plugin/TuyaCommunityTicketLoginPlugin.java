/*
 * Service implementation that builds nothing itself: each call returns whatever
 * TuyaCommunityTicketLoginManager.getInstance() gives back.
 */
package com.tuya.community.internal.sdk.android.ticketlogin.plugin;

import com.tuya.community.android.ticketlogin.api.ITuyaCommunityTicketLogin;
import com.tuya.community.android.ticketlogin.api.ITuyaCommunityTicketLoginPlugin;
import com.tuya.community.internal.sdk.android.ticketlogin.TuyaCommunityTicketLoginManager;

public class TuyaCommunityTicketLoginPlugin implements ITuyaCommunityTicketLoginPlugin {

    @Override
    public ITuyaCommunityTicketLogin getTuyaCommunityTicketLoginInstance() {
        return TuyaCommunityTicketLoginManager.getInstance();
    }
}
