/*
 * Stand-in for the vendor's scene business library (not served): opens the page that creates or
 * edits a condition or action of the scene being built (conditions and devices through the
 * bundle's micro services, the action pages of the scene action module directly), and draws the
 * scene widget's icons.
 */
package com.tuya.smart.scene.business.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.RectF
import com.tuya.smart.scene.action.delay.DelayActivity
import com.tuya.smart.scene.action.linkage.ChooseLinkageActivity
import com.tuya.smart.scene.action.linkage.LinkageTypeListActivity
import com.tuya.smart.scene.action.push.MessagePushActivity
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.deviceTypeActionArray
import com.tuya.smart.scene.model.constant.deviceTypeConditionArray
import com.tuya.smart.scene.model.constant.pushTypeArray

object SceneUtil {

    /** Opens the page that creates a condition of the entity type. */
    @JvmStatic
    fun launchCreateCondition(type: Int, context: Context) {
        val conditionService = MicroServiceUtil.getConditionService()
        when (type) {
            3 -> conditionService?.launchWeatherListActivity(context)
            6 -> conditionService?.launchTimerActivity(context, null)
            10 -> conditionService?.launchGeofencingModeActivity(context, null)
            else -> if (deviceTypeConditionArray.contains(type)) {
                MicroServiceUtil.getDeviceService()?.launchDeviceChooseActivity(context, type, null, null)
            }
        }
    }

    /** Opens the page that edits the condition at [conditionIndex] of the scene being built. */
    @JvmStatic
    fun launchEditCondition(condition: SceneCondition, context: Context, conditionIndex: Int) {
        val conditionService = MicroServiceUtil.getConditionService()
        when (condition.entityType) {
            3 -> conditionService?.launchWeatherDetailActivity(context, condition.entitySubIds ?: "", conditionIndex)
            6 -> conditionService?.launchTimerActivity(context, conditionIndex)
            10 -> conditionService?.launchGeofencingModeActivity(context, conditionIndex)
            11 -> conditionService?.launchLockMemberActivity(context, condition.entityId, conditionIndex, null)
            else -> if (deviceTypeConditionArray.contains(condition.entityType)) {
                MicroServiceUtil.getDeviceService()?.launchDeviceConditionDetailActivity(context, conditionIndex)
            }
        }
    }

    /** Opens the page that creates an action of the kind ([gwId]: the gateway a local scene uses). */
    @JvmStatic
    fun launchCreateAction(actionType: String, context: Context, gwId: String?) {
        when (actionType) {
            "delay" -> DelayActivity.launchDelay(context)
            "ruleTrigger" -> LinkageTypeListActivity.launchLinkAgeTypeList(context)
            "appPushTrigger" -> MessagePushActivity.launchMessagePush(context)
            else -> MicroServiceUtil.getDeviceService()?.launchDeviceChooseActivity(context, 0, gwId, null)
        }
    }

    /** Opens the page that edits the action at [actionIndex] of the scene being built. */
    @JvmStatic
    fun launchEditAction(action: SceneAction, context: Context, actionIndex: Int) {
        when (val executor = action.actionExecutor) {
            "delay" -> DelayActivity.launchDelay(context, actionIndex, delayAction = action)
            "ruleTrigger" -> ChooseLinkageActivity.launchChooseLinkage(context, SceneType.SCENE_TYPE_MANUAL)
            "ruleEnable", "ruleDisable" ->
                ChooseLinkageActivity.launchChooseLinkage(context, SceneType.SCENE_TYPE_AUTOMATION)
            in pushTypeArray -> MessagePushActivity.launchMessagePush(context, checkedList = arrayOf(executor))
            else -> if (deviceTypeActionArray.contains(executor)) {
                MicroServiceUtil.getDeviceService()?.launchDeviceActionDetailActivity(context, actionIndex, action)
            }
        }
    }

    /** The bitmap turned white (its alpha kept), for icons on a coloured tile. */
    @JvmStatic
    fun getBitmapWithColorFilter(bitmap: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val matrix = ColorMatrix(
            floatArrayOf(
                0f, 0f, 0f, 0f, 255f,
                0f, 0f, 0f, 0f, 255f,
                0f, 0f, 0f, 0f, 255f,
                0f, 0f, 0f, 1f, 0f
            )
        )
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { colorFilter = ColorMatrixColorFilter(matrix) }
        Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }

    /** A [size] square tile of [color] with [radius] corners and the icon centred on it. */
    @JvmStatic
    fun getBitmap(size: Int, radius: Int, color: Int, icon: Bitmap?): Bitmap {
        val side = size.coerceAtLeast(1)
        val result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        canvas.drawRoundRect(RectF(0f, 0f, side.toFloat(), side.toFloat()), radius.toFloat(), radius.toFloat(), paint)
        if (icon != null) {
            val iconSide = side / 2f
            val left = (side - iconSide) / 2f
            canvas.drawBitmap(icon, null, RectF(left, left, left + iconSide, left + iconSide), Paint(Paint.ANTI_ALIAS_FLAG))
        }
        return result
    }
}
