/*
 * Runs as a logout pipeline task and enqueues a widget refresh, so both assistant widgets drop
 * back to their signed-out content.
 */
package com.tuya.smart.tuyaassisant.widget.pipeline;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.pipelinemanager.core.task.AbsPipelineTask;
import com.tuya.smart.tuyaassisant.widget.service.TuyaAssistantUpdateWidgetService;

public class TuyaAssistantWidgetOnLogoutPipeline extends AbsPipelineTask {
    @Override
    public void run() {
        TuyaAssistantUpdateWidgetService.enqueueWork(MicroContext.getApplication());
    }
}
