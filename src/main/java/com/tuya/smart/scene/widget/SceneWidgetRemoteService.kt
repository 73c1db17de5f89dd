/*
 * Serves a home-screen widget's scene list through a RemoteViewsFactory that turns each
 * WidgetSceneData from WidgetDataManager into a clickable item view. onCreate and onDataSetChanged
 * reload the list, and getCount reports its size. getViewAt builds or reuses a RemoteViews for
 * each item and starts its icon load. Each finished item bumps a shared counter, and once the
 * counter reaches the list size the factory asks SceneWidgetService to refresh the widget so the
 * drawn bitmaps show. A tap on an item carries the scene id through a fill-in intent.
 */
package com.tuya.smart.scene.widget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.service.SceneWidgetService
import com.tuya.smart.scene.business.util.FrescoUtils
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.theme.TyTheme
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.ranges.coerceAtMost

class SceneWidgetRemoteService : RemoteViewsService() {

    companion object {
        private const val TAG: String = "SceneWidgetRemoteService"
    }

    class SceneRemoteViewsFactory constructor(
        val context: Context,
        val intent: Intent
    ) : RemoteViewsFactory {

        /**
         * Replaced whole on onCreate and onDataSetChanged, and a null list from WidgetDataManager
         * becomes empty, so getCount returns zero and the host asks getViewAt for no items.
         */
        private lateinit var manualList: List<WidgetSceneData>
        /**
         * Views are keyed by the item's data-class hashCode, so an item whose fields are unchanged
         * after onDataSetChanged reuses its old views and icon, and two equal items share one
         * entry. Nothing here removes entries.
         */
        private val viewHolders: MutableMap<Int, RemoteViews> = LinkedHashMap<Int, RemoteViews>()
        /**
         * Counts the items finished since the last getViewAt(0): reused views, items with no icon,
         * and each icon download that succeeds or fails.
         */
        private var count: AtomicInteger = AtomicInteger(0)

        /**
         * Pixel sizes are capped at 180 and 45; for example, a dimension of 200 px gives 180.
         */
        private var size = context.resources.getDimensionPixelOffset(R.dimen.scene_widget_item_size).coerceAtMost(180)
        private var radius = context.resources.getDimensionPixelOffset(R.dimen.scene_widget_item_radius).coerceAtMost(45)

        override fun onCreate() {
            L.d(TAG, "onCreate")
            manualList = WidgetDataManager.widgetSceneList ?: emptyList()
        }

        override fun onDataSetChanged() {
            L.d(TAG, "onDataSetChanged")
            manualList = WidgetDataManager.widgetSceneList ?: emptyList()
        }

        override fun onDestroy() {
            L.d(TAG, "onDestroy")
        }

        override fun getCount(): Int {
            L.d(TAG, "getCount")
            return manualList.size
        }

        override fun getViewAt(position: Int): RemoteViews {
            L.e(TAG, "getViewAt, Widget position: $position")
            // Position 0 starts a new pass over the list, so the finished count begins again from
            // zero.
            if (position == 0) {
                count.set(0)
            }
            val widgetManualData = manualList[position]
            var remoteViews = viewHolders[widgetManualData.hashCode()]
            // A reused view already holds its icon, so it counts as finished at once and starts no
            // download. Only the text color is set again, to follow the current theme.
            if (remoteViews != null) {
                remoteViews.setTextColor(R.id.tv_widget_item, TyTheme.B1().n2)
                count.incrementAndGet()
                return remoteViews
            }

            remoteViews = RemoteViews(context.packageName, R.layout.scene_widget_item)
            remoteViews.setTextColor(R.id.tv_widget_item, TyTheme.B1().n2)
            // The label shows executeStatus, which WidgetDataManager fills with the scene name.
            remoteViews.setTextViewText(R.id.tv_widget_item, widgetManualData.executeStatus)
            // The download callbacks set the icon later on this same RemoteViews, so the returned
            // object may still lack it; the refresh in tryNotifyRefresh redraws the widget once
            // every icon is done.
            displayImage(remoteViews, widgetManualData, context)

            val fillIntent = Intent()
            fillIntent.putExtra("extra_scene_widget_manual_id", widgetManualData.id)
            // The fill-in intent merges with the collection's pending intent template, so a tap on
            // the item delivers this scene id.
            remoteViews.setOnClickFillInIntent(R.id.ll_widget_item, fillIntent)
            // Cached only after the icon load was started, so later calls for the same data skip
            // the download.
            viewHolders.put(widgetManualData.hashCode(), remoteViews)
            return remoteViews
        }

        private fun displayImage(remoteView: RemoteViews, item: WidgetSceneData, context: Context) {
            // Items with a null icon count as finished at once.
            if (item.icon == null) {
                tryNotifyRefresh()
            }
            item.icon?.let {
                FrescoUtils.downloadCachedBitmap(context, it, { bitmap -> run { setBitmapIcon(remoteView, bitmap, item); tryNotifyRefresh() } }, { setBitmapIcon(remoteView, null, item); tryNotifyRefresh() })
            }
        }

        // Refreshes the widget once every item has finished loading its icon
        private fun tryNotifyRefresh() {
            // Example with three new items: the third completion brings the count to 3, which
            // meets the size and triggers the refresh, while earlier completions do nothing. If no
            // SceneWidgetService is registered, no refresh is sent.
            val cur = count.incrementAndGet()
            if (cur >= manualList.size) {
                L.i(TAG, "All icons loaded. size: ${manualList.size}")
                val service = MicroContext.findServiceByInterface<SceneWidgetService>(SceneWidgetService::class.java.name)
                service?.refreshWidgetWithAction(context, action = "scene_widget_action_icon_refresh")
            }
        }


        private fun setBitmapIcon(
            remoteView: RemoteViews,
            bitmap: Bitmap?,
            item: WidgetSceneData
        ) {
            // A downloaded icon and the bundled default both get the same color filter before
            // compositing.
            var bitmap = bitmap
            if (bitmap != null) {
                bitmap = SceneUtil.getBitmapWithColorFilter(bitmap)
            } else {
                bitmap = BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ty_default_widget_icon
                )
                bitmap = SceneUtil.getBitmapWithColorFilter(bitmap)
            }

            var newBitmapWithColor: Bitmap? = null
            // With no displayColor no composite is made, and the view falls back to the default
            // device drawable even when an icon was downloaded.
            if (item.displayColor.isNotEmpty()) {
                // Prefixing FF makes the six-digit hex color opaque, e.g. 1E90FF becomes
                // #FF1E90FF.
                val color = "#FF" + item.displayColor
                newBitmapWithColor = SceneUtil.getBitmap(size, radius, Color.parseColor(color), bitmap)
            }
            newBitmapWithColor?.let {
                //如果是图片就直接显示
                remoteView.setImageViewBitmap(
                    R.id.iv_widget_item,
                    newBitmapWithColor
                )
            } ?: run {
                //这个有找到任何东西包括locarl
                remoteView.setImageViewResource(
                    R.id.iv_widget_item,
                    R.drawable.ty_default_widget_devcie
                )
            }

        }

        override fun getLoadingView(): RemoteViews? {
            // The host shows this layout while getViewAt has not yet returned for an item.
            return RemoteViews(context.packageName, R.layout.scene_widget_item_loading)
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        /**
         * Ids are positions, and with hasStableIds true the host treats the item at a position as
         * the same item across updates.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }

    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        L.d(TAG, "onGetViewFactory")
        // Each call builds a new factory with its own views cache and counter.
        return SceneRemoteViewsFactory(applicationContext, intent)
    }
}
