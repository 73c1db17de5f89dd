package com.tuya.smart.scene.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.tuya.smart.theme.TyTheme

/**
 * Asks all scene widgets to refresh.
 */
internal fun updateWidget(context: Context) {
    // The intent targets the widget provider explicitly, so only this app's widgets receive the
    // update broadcast.
    val widgetIntent = Intent(
        context.applicationContext,
        SceneAppWidget::class.java
    )
    widgetIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
    val widgetManager = AppWidgetManager.getInstance(context.applicationContext)
    // All placed instances are listed so the broadcast refreshes every one, not a single widget.
    val ids = widgetManager.getAppWidgetIds(
        ComponentName(
            context.applicationContext,
            SceneAppWidget::class.java
        )
    )
    widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
    context.applicationContext.sendBroadcast(widgetIntent)
}

fun updateAppWidget(
    context: Context, appWidgetManager: AppWidgetManager?,
    appWidgetIds: IntArray?, isLogin: Boolean
) {

    // Colors are set at run time from the theme, so each rebuild picks up the current theme.
    val views = RemoteViews(context.packageName, R.layout.scene_app_widget).apply {
        resetColor(this)
        setTextViewText(
            R.id.tv_widget_tip,
            context.getString(if (isLogin) R.string.widget_scene_no_scene else R.string.widget_scene_unlogin)
        )

        val loginIntent = Intent(context, SceneAppWidget::class.java).apply {
            action = "scene_widget_action_launch_app"
        }
        // From Android S on, a PendingIntent must state its mutability; FLAG_MUTABLE is used
        // there, and older versions take only FLAG_UPDATE_CURRENT.
        val loginPendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Both broadcasts use request code 0 but differ by action, so they stay two
                // separate PendingIntents.
                PendingIntent.getBroadcast(
                    context,
                    0,
                    loginIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    loginIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        setOnClickPendingIntent(R.id.ll_title, loginPendingIntent)
        if (isLogin) {
            setViewVisibility(R.id.gv_widget_scene, View.VISIBLE)
            val serviceIntent = Intent(
                context,
                SceneWidgetRemoteService::class.java
            )
            setRemoteAdapter(R.id.gv_widget_scene, serviceIntent)
            // The tip text is shown by the list itself whenever the adapter has no items.
            setEmptyView(R.id.gv_widget_scene, R.id.tv_widget_tip)

            val executeIntent = Intent(context, SceneAppWidget::class.java).apply {
                action = "scene_widget_action_execute_manual"
            }
            val pendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The list's click template must be mutable so each item's fill-in intent can
                    // be merged into it.
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        executeIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                } else {
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        executeIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            setPendingIntentTemplate(R.id.gv_widget_scene, pendingIntent)


        } else {
            setViewVisibility(R.id.gv_widget_scene, View.GONE)
            setViewVisibility(R.id.tv_widget_tip, View.VISIBLE)
            // When logged out, tapping anywhere in the content area sends the same launch
            // broadcast as the title.
            setOnClickPendingIntent(R.id.fl_widget_content, loginPendingIntent)


        }
    }

    // Does nothing when no manager is given.
    appWidgetManager?.updateAppWidget(appWidgetIds, views)
}

private fun resetColor(views: RemoteViews) {
    views.setInt(R.id.tv_widget_app_name, "setTextColor", TyTheme.B2().n1)
    views.setInt(R.id.tv_widget_connector, "setTextColor", TyTheme.B2().n1)
    views.setInt(R.id.tv_widget_name, "setTextColor", TyTheme.B2().n1)
    views.setInt(R.id.tv_widget_tip, "setTextColor", TyTheme.B1().n2)
    views.setInt(R.id.tv_line, "setBackgroundColor", TyTheme.B2().n7)
    views.setInt(R.id.ll_title, "setBackgroundColor", TyTheme.b2)
    views.setInt(R.id.ll_scene_content, "setBackgroundColor", TyTheme.b1)
}
