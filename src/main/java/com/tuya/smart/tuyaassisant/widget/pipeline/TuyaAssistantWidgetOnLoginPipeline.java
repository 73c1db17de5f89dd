/*
 * Runs as a login pipeline task and enqueues a widget refresh, so both assistant widgets are
 * rebuilt for the newly signed-in account state.
 */
package com.tuya.smart.tuyaassisant.widget.pipeline;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.pipelinemanager.core.task.AbsPipelineTask;
import com.tuya.smart.tuyaassisant.widget.service.TuyaAssistantUpdateWidgetService;

public class TuyaAssistantWidgetOnLoginPipeline extends AbsPipelineTask {
    @Override
    public void run() {
        TuyaAssistantUpdateWidgetService.enqueueWork(MicroContext.getApplication());
    }
}
