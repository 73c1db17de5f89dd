/*
 * Stand-in for the vendor's scene SDK (not served): scene execution logs.
 */
package com.tuya.smart.scene.api.service;

import com.tuya.smart.scene.api.IResultCallback;
import com.tuya.smart.scene.model.log.ExecuteLogDetail;
import com.tuya.smart.scene.model.log.ExecuteLogList;

import java.util.List;

public interface ILogService {
    void getExecuteLogAll(long relationId, long startTime, long endTime, int size, String lastId,
            Long lastRecordTime, IResultCallback<ExecuteLogList> callback);

    void getDeviceLogAll(long relationId, String deviceId, long startTime, long endTime, int size,
            String lastId, Long lastRecordTime, IResultCallback<ExecuteLogList> callback);

    void getExecuteLogDetail(long relationId, String eventId, long startTime, long endTime,
            long returnType, IResultCallback<List<ExecuteLogDetail>> callback);

    void onDestroy();
}
