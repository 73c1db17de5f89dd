/*
 * Stand-in for the vendor control bundle's sync control contracts, written from the callers (presenters call it; the
 * control screens implement it).
 */
package com.tuya.smart.control.view;

import com.tuya.smart.control.bean.DeviceSyncControlBean;

public interface IDevSyncControl {
    interface IDevSyncControlView {
        void showData(DeviceSyncControlBean bean);

        void finishOut();

        /** Whether the clear/save actions apply (a row is picked). */
        void updateTextState(boolean enabled);
    }

    interface IDevSyncControlModel {
        void getDevList(long gid, String devId);

        void updateSyncControlGroup(long gid, String devIds, long formerMcId, long afterMcId);

        void onDestroy();
    }
}
