/*
 * Stand-in for the vendor camera bundle's access-point model contract, written from the callers
 * (CameraAPModel implements it).
 */
package com.tuya.smart.ipc.ap.model;

import com.tuya.smart.ipc.ap.bean.APBean;

public interface ICameraAPModel {
    void checkAPModel();

    void enableAPModel(APBean apBean);

    boolean isConnect();

    boolean isInitCamera();

    APBean getAPModel();

    Boolean isSupportApSyncTime();

    void onDestroy();
}
