/*
 * Entry point that hands out the ITuyaCommunityTicketLogin implementation.
 */
package com.tuya.community.android.ticketlogin.api;

public interface ITuyaCommunityTicketLoginPlugin {
    /**
     * 获取SDK接口实例
     * @return ITuyaCommunityTicketLogin实例
     */
    ITuyaCommunityTicketLogin getTuyaCommunityTicketLoginInstance();
}
