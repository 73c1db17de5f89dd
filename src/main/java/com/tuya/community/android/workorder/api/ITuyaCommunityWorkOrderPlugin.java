/*
 * Gives access to the work order service through one accessor method.
 */
package com.tuya.community.android.workorder.api;

public interface ITuyaCommunityWorkOrderPlugin {
        ITuyaCommunityWorkOrderService getTuyaCommunityWorkOrderInstance();

}
