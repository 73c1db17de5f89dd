/*
 * Stand-in for the vendor's scene SDK service (not served): the scene bundle reaches scenes,
 * conditions, actions, devices, recommendations, logs and execution through these parts. The
 * stand-in implementation (com.tuya.smart.scene.lib.service.SceneService) sends each request by
 * API name through the network stand-in to the in-memory cloud (com.brirador.stubcloud.SceneCloud).
 */
package com.tuya.smart.scene.api;

import com.tuya.smart.scene.api.service.IActionService;
import com.tuya.smart.scene.api.service.IBaseService;
import com.tuya.smart.scene.api.service.IConditionService;
import com.tuya.smart.scene.api.service.IDeviceService;
import com.tuya.smart.scene.api.service.IExecuteService;
import com.tuya.smart.scene.api.service.IExtService;
import com.tuya.smart.scene.api.service.ILogService;
import com.tuya.smart.scene.api.service.IRecommendService;

public interface ISceneService {
    IBaseService baseService();

    IConditionService conditionService();

    IActionService actionService();

    IDeviceService deviceService();

    IExtService extService();

    ILogService logService();

    IRecommendService recommendService();

    IExecuteService executeService();
}
