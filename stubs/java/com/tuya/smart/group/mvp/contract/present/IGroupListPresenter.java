/*
 * Stand-in for the vendor group bundle's list presenter contract (the vendor's SDK is not served),
 * written from the callers: the screen's save button and its end.
 */
package com.tuya.smart.group.mvp.contract.present;

public interface IGroupListPresenter {
    /** Creates the group, or saves its members. */
    void doConfirm();

    void onDestroy();
}
