/*
 * Builds the small and large home-screen widgets of the voice assistant in a background job and
 * pushes them through AppWidgetManager. The login and logout pipeline tasks call enqueueWork.
 * onHandleWork then builds both RemoteViews from the current support, login and language state.
 * Before the large widget is built, it may wait on a request for up to three recommended commands.
 * Every clickable area broadcasts the same start-voice-assistant action to the small widget
 * provider, carrying either a command text or null.
 */
package com.tuya.smart.tuyaassisant.widget.service;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.SpeechJobIntentService;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.network.util.ParseHelper;
import com.tuya.smart.speech.R;
import com.tuya.smart.speech.utils.SpeechStatUtils;
import com.tuya.smart.speech.utils.SpeechUtils;
import com.tuya.smart.tuyaassisant.widget.TuyaAssistantLargeWidgetProvider;
import com.tuya.smart.tuyaassisant.widget.TuyaAssistantSmallWidgetProvider;
import com.tuya.smart.tuyaassisant.widget.utils.TuyaAssistantWidgetConstant;

import java.util.ArrayList;
import java.util.List;

public class TuyaAssistantUpdateWidgetService extends SpeechJobIntentService {

    /**
     * Kept in a field only so onDestroy can release it. It stays null when the large widget never
     * qualifies for the recommendation request.
     */
    private Business mBusiness;
    private static final String TAG = "TuyaAssistantUpdateWidgetService";
    /**
     * The four request codes must differ. PendingIntents whose intents match in component and
     * action, ignoring extras, count as the same one, and FLAG_UPDATE_CURRENT would then overwrite
     * one command extra with another.
     */
    private static final int REQUEST_CODE_OPEN = 1;
    private static final int REQUEST_CODE_CM1 = 2;
    private static final int REQUEST_CODE_CM2 = 3;
    private static final int REQUEST_CODE_CM3 = 4;
    /**
     * Values passed to the stat event, marking which kind of widget target the intent was built
     * for.
     */
    private static final int STAT_EVENT_STATUS_SMALL = 1;
    private static final int STAT_EVENT_STATUS_LARGE = 2;
    private static final int STAT_EVENT_STATUS_LARGE_ACTION = 3;

    public TuyaAssistantUpdateWidgetService() {

    }

    /**
     * Passes an empty intent because onHandleWork reads nothing from it. Every caller uses the
     * same job id, 1000.
     */
    public static void enqueueWork(Context context) {
        Intent work = new Intent();
        enqueueWork(context, TuyaAssistantUpdateWidgetService.class, 1000, work);
    }

    /**
     * Both layouts are rebuilt on every run. updateAppWidget with a ComponentName replaces the
     * views of all placed instances of that provider, so each run is a full refresh.
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        L.d(TAG, "onHandleWork");
        RemoteViews remoteViewSmall = buildUpdateSmall();
        RemoteViews remoteViewLarge = buildUpdateLarge();
        ComponentName thisWidgetSmall = new ComponentName(this, TuyaAssistantSmallWidgetProvider.class);
        ComponentName thisWidgetLarge = new ComponentName(this, TuyaAssistantLargeWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        manager.updateAppWidget(thisWidgetSmall, remoteViewSmall);
        manager.updateAppWidget(thisWidgetLarge, remoteViewLarge);
    }

    /**
     * Chooses one of three states. If the assistant is supported, it shows the name and opens on
     * tap. If only the pack config is supported, it shows a language message and still opens.
     * Otherwise it shows a not-supported message, and the null intent removes the tap action.
     */
    private RemoteViews buildUpdateSmall() {
        RemoteViews remoteViewSmall = null;
        remoteViewSmall = new RemoteViews(getPackageName(), R.layout.speech_ui_layout_widget_small);
        if (SpeechUtils.isSupportAssisant()) {
            remoteViewSmall.setTextViewText(R.id.assistantName, getString(R.string.speech_desktop));
            remoteViewSmall.setOnClickPendingIntent(R.id.smallWidgetLayout, getPendingIntent(null, REQUEST_CODE_OPEN, STAT_EVENT_STATUS_SMALL));
        } else {
            if (SpeechUtils.isPackConfigSupport()) {
                remoteViewSmall.setTextViewText(R.id.assistantName, getString(R.string.ty_speech_assisant_widget_language_not_support));
                remoteViewSmall.setOnClickPendingIntent(R.id.smallWidgetLayout, getPendingIntent(null, REQUEST_CODE_OPEN, STAT_EVENT_STATUS_SMALL));
            } else {
                remoteViewSmall.setTextViewText(R.id.assistantName, getString(R.string.ty_speech_assistant_feature_not_support));
                remoteViewSmall.setOnClickPendingIntent(R.id.smallWidgetLayout, null);
            }
        }
        return remoteViewSmall;
    }

    /**
     * Shows either a single icon and name, or a left open area plus up to three command rows. The
     * rows are used only when the recommendation request yields at least one string.
     */
    private RemoteViews buildUpdateLarge() {
        RemoteViews remoteView = null;
        List<String> cmds = new ArrayList<>(3);
        remoteView = new RemoteViews(getPackageName(), R.layout.speech_ui_layout_widget_large);
        if (SpeechUtils.isSupportAssisant()) {

            boolean isLogin = SpeechUtils.isUserLogin();
            long homeId = SpeechUtils.getCurrentGid();
            // The request runs only for a logged-in user with the Chinese config and a non-zero
            // home id. Otherwise cmds stays empty and the single-name layout is used.
            if (isLogin && SpeechUtils.isChineseConfig() && homeId != 0) {
                mBusiness = new Business();
                ApiParams apiParams = new ApiParams("tuya.m.assistant.recommend.statement", "1.0");
                apiParams.setSessionRequire(true);
                apiParams.putPostData("homeId", homeId);
                apiParams.putPostData("size", 3);
                BusinessResult<String> businessResult = mBusiness.syncRequest(apiParams, String.class);
                BusinessResponse bizResponse = businessResult.getBizResponse();
                // A failed response, or a null or empty parsed list, also leaves cmds empty, and
                // no error is shown on the widget.
                if (bizResponse.isSuccess()) {
                    ArrayList<String> stringArrayList = ParseHelper.parse2ArrayList(bizResponse, String.class, null);
                    if (stringArrayList != null && stringArrayList.size() > 0) {
                        for (int i = 0; i < stringArrayList.size(); i++) {
                            // Caps the list at three entries, matching the three rows and the size
                            // sent in the request. For example, five returned strings give cmds
                            // holding the first three.
                            if (i <= 2) {
                                cmds.add(stringArrayList.get(i));
                            }
                        }
                    }
                }
            }

            if (cmds.isEmpty()) {
                remoteView.setViewVisibility(R.id.leftLayout, View.GONE);
                remoteView.setViewVisibility(R.id.cmdsLayout, View.GONE);
                remoteView.setViewVisibility(R.id.assistantIcon1, View.VISIBLE);
                remoteView.setViewVisibility(R.id.assistantName1, View.VISIBLE);
                remoteView.setTextViewText(R.id.assistantName1, getString(R.string.speech_desktop));
                remoteView.setOnClickPendingIntent(R.id.largeWidgetLayout, getPendingIntent(null, REQUEST_CODE_OPEN, STAT_EVENT_STATUS_LARGE));
            } else {
                remoteView.setViewVisibility(R.id.leftLayout, View.VISIBLE);
                remoteView.setViewVisibility(R.id.cmdsLayout, View.VISIBLE);
                remoteView.setViewVisibility(R.id.assistantIcon1, View.GONE);
                remoteView.setViewVisibility(R.id.assistantName1, View.GONE);
                remoteView.setOnClickPendingIntent(R.id.leftLayout, getPendingIntent(null, REQUEST_CODE_OPEN, STAT_EVENT_STATUS_LARGE));

                remoteView.setTextViewText(R.id.cmdView1, cmds.get(0));
                remoteView.setOnClickPendingIntent(R.id.cmdLayout1, getPendingIntent(cmds.get(0), REQUEST_CODE_CM1, STAT_EVENT_STATUS_LARGE_ACTION));

                // Rows 2 and 3 get their visibility set explicitly either way, so the result does
                // not rely on layout defaults. With two commands, rows 1 and 2 show and cmdLayout3
                // is hidden.
                if (cmds.size() > 1) {
                    remoteView.setViewVisibility(R.id.cmdLayout2, View.VISIBLE);
                    remoteView.setTextViewText(R.id.cmdView2, cmds.get(1));
                    remoteView.setOnClickPendingIntent(R.id.cmdLayout2, getPendingIntent(cmds.get(1), REQUEST_CODE_CM2, STAT_EVENT_STATUS_LARGE_ACTION));
                } else {
                    remoteView.setViewVisibility(R.id.cmdLayout2, View.GONE);
                }

                if (cmds.size() > 2) {
                    remoteView.setViewVisibility(R.id.cmdLayout3, View.VISIBLE);
                    remoteView.setTextViewText(R.id.cmdView3, cmds.get(2));
                    remoteView.setOnClickPendingIntent(R.id.cmdLayout3, getPendingIntent(cmds.get(2), REQUEST_CODE_CM3, STAT_EVENT_STATUS_LARGE_ACTION));
                } else {
                    remoteView.setViewVisibility(R.id.cmdLayout3, View.GONE);
                }
            }
        } else {
            remoteView.setViewVisibility(R.id.leftLayout, View.GONE);
            remoteView.setViewVisibility(R.id.cmdsLayout, View.GONE);
            remoteView.setViewVisibility(R.id.assistantIcon1, View.VISIBLE);
            remoteView.setViewVisibility(R.id.assistantName1, View.VISIBLE);
            if (SpeechUtils.isPackConfigSupport()) {
                remoteView.setTextViewText(R.id.assistantName1, getString(R.string.ty_speech_assisant_widget_language_not_support));
                remoteView.setOnClickPendingIntent(R.id.largeWidgetLayout, getPendingIntent(null, REQUEST_CODE_OPEN, STAT_EVENT_STATUS_LARGE));
            } else {
                remoteView.setTextViewText(R.id.assistantName1, getString(R.string.ty_speech_assistant_feature_not_support));
                remoteView.setOnClickPendingIntent(R.id.largeWidgetLayout, null);
            }
        }
        return remoteView;
    }

    /**
     * Builds a broadcast to the small widget provider with the start-voice-assistant action and
     * the command as an extra. A null cmd means just open the assistant. Both widgets use this
     * same receiver.
     */
    private PendingIntent getPendingIntent(String cmd, int requestCode, int stat_event_status) {
        // Records the stat event each time an intent is built, which happens while the widget is
        // rendered, not on tap.
        SpeechStatUtils.setStatEvent("ty_7rt16a3jm4uijd0zz24vrv4x5kkowtfl", stat_event_status);
        Intent intent = new Intent(TuyaAssistantUpdateWidgetService.this, TuyaAssistantSmallWidgetProvider.class);
        intent.setAction(TuyaAssistantWidgetConstant.ACTION_WIDGET_START_VOICE_ASSISTANT);
        intent.putExtra(TuyaAssistantWidgetConstant.EXTRA_CMD, cmd);
        // On API 31 and above a mutability flag must be given or getBroadcast throws, so
        // FLAG_MUTABLE is added there. Earlier versions get only FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCode, intent,
                Build.VERSION.SDK_INT >= 31
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Releases the Business from the most recent recommendation request, if one was made.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mBusiness) {
            mBusiness.onDestroy();
        }
    }

}
