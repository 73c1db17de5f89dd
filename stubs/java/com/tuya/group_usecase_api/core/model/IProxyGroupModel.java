/*
 * Stand-in for the vendor group bundle's model front (the vendor's SDK is not served), written from
 * the callers: a group model that knows whether the chosen devices differ from the group's.
 */
package com.tuya.group_usecase_api.core.model;

public interface IProxyGroupModel extends IGroupModel {
    /** True when nothing was added or removed. */
    boolean isDataEmpty();
}
