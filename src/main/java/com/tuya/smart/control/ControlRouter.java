/*
 * Holds route names for the single-control, multi-control collection and sync-control screens.
 */
package com.tuya.smart.control;

public class ControlRouter {
    /**
     * 单控
     */
    public static final String ACTIVITY_DEV_LINK = "devLink";

    /**
     * 多控合集界面
     */
    public static final String ACTIVITY_DEV_MULTI_LINK = "devMultiLink";
    /**
     * Route name for the sync-control screen.
     */
    public static final String ACTIVITY_DEV_SYNC_CONTROL = "devSyncControl";


    private ControlRouter() {

    }

}
