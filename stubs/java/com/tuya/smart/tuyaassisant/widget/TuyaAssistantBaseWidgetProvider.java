/*
 * Stand-in for the vendor assistant widget's base provider, written from the callers: the widget's
 * views are built by TuyaAssistantUpdateWidgetService, which is asked to rebuild them whenever the
 * widget is placed or updated; placing the first one marks the widget as added (the add-widget
 * guide is then no longer shown).
 */
package com.tuya.smart.tuyaassisant.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.tuya.smart.speech.utils.SpeechUtils;
import com.tuya.smart.tuyaassisant.widget.service.TuyaAssistantUpdateWidgetService;

public class TuyaAssistantBaseWidgetProvider extends AppWidgetProvider {

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        SpeechUtils.setAssistantWidgetHasBeenAdd(true);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        updateWidgets(context);
    }

    /** Asks the update service to rebuild every placed assistant widget. */
    protected void updateWidgets(Context context) {
        TuyaAssistantUpdateWidgetService.enqueueWork(context);
    }
}
