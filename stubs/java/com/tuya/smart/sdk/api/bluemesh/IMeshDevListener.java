/*
 * Stand-in for the vendor SDK's mesh device listener (the vendor's SDK is not served), written from
 * the callers: data points, removal and online state of the mesh's nodes.
 */
package com.tuya.smart.sdk.api.bluemesh;

import java.util.List;

public interface IMeshDevListener {
    void onDpUpdate(String nodeId, String dpStr, boolean isFromLocal);

    void onRemoved(String devId);

    void onStatusChanged(List<String> onLineIdList, List<String> offLineIdList, String gwId);

    void onNetworkStatusChanged(String devId, boolean status);

    void onRawDataUpdate(byte[] bytes);

    void onDevInfoUpdate(String devId);
}
