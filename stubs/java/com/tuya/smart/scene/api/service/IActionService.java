/*
 * Stand-in for the vendor's scene SDK (not served): message push services of scene actions.
 */
package com.tuya.smart.scene.api.service;

import com.tuya.smart.scene.api.IResultCallback;
import com.tuya.smart.scene.model.action.SMSServiceInfo;
import com.tuya.smart.scene.model.action.ServiceInfo;
import com.tuya.smart.scene.model.action.ServiceLeftTime;
import com.tuya.smart.scene.model.action.VoiceServiceInfo;

import java.util.List;

public interface IActionService {
    void getMobileLeftTimes(IResultCallback<ServiceLeftTime> callback);

    void getSMSLeftTimes(IResultCallback<ServiceLeftTime> callback);

    void getAddServiceAll(IResultCallback<List<ServiceInfo>> callback);

    void getMobileInfo(String sceneId, IResultCallback<VoiceServiceInfo> callback);

    void getSMSInfo(String sceneId, IResultCallback<SMSServiceInfo> callback);
}
