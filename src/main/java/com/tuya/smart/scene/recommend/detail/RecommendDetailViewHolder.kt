/*
 * Binds one row of a recommended-scene detail list, filling a shared cell widget from either a
 * scene condition or a scene action. Each bind call sets the cell's icon, one-line ellipsized
 * title, caption and function button, then may call showShoppingDevice to swap the info area for a
 * purchase button and a tinted warning caption. Row and button clicks are forwarded to the
 * OnRecommendClickListener with the adapter position, executor name or product id, so the holder
 * keeps no state beyond its binding and listener.
 */
package com.tuya.smart.scene.recommend.detail

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.getCloudIcon
import com.tuya.smart.scene.business.extensions.getLocalIcon
import com.tuya.smart.scene.business.extensions.subtitle
import com.tuya.smart.scene.business.extensions.title
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.deviceTypeActionArray
import com.tuya.smart.scene.model.constant.deviceTypeConditionArray
import com.tuya.smart.scene.recommend.R
import com.tuya.smart.scene.recommend.databinding.GoShoppingDeviceLayoutBinding
import com.tuya.smart.scene.recommend.databinding.RecommendDetailItemBinding
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.widget.util.TintDrawableUtil

/**
 * Holds the inflated item binding and the click listener for the lifetime of the recycled row.
 */
class RecommendDetailViewHolder(
    private val binding: RecommendDetailItemBinding,
    private val onRecommendClickListener: OnRecommendClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindingCondition(sceneCondition: SceneCondition) {
        with(binding) {
            cellRecommendItem.apply {
                setShowIcon(true)
                titleView?.maxLines = 1
                titleView?.ellipsize = TextUtils.TruncateAt.END
                // Info type 3 is the default here; showShoppingDevice later switches it to 4 when
                // it adds its custom view.
                setInfoType(3)
                iconView?.hierarchy?.setPlaceholderImage(R.drawable.scene_ic_device)
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ty_common_cell_ic_arrow_24dp
                )?.let {
                    // Conditions with entityType 99 get a null button image, so no arrow is shown
                    // for them; all others get the arrow tinted with the theme color.
                    setInfoFunctionButtonImage(
                        if (sceneCondition.entityType == 99)
                            null
                        else TintDrawableUtil.tintDrawable(
                            it,
                            ContextCompat.getColor(context, R.color.ty_theme_color_b6_n6)
                        )
                    )
                }
                setTitle(sceneCondition.title(context))
                setCaption(sceneCondition.subtitle(context))
                // The cloud icon takes priority, and the local icon is used only when getCloudIcon
                // returns null.
                if (sceneCondition.getCloudIcon() != null) {
                    setIcon(sceneCondition.getCloudIcon())
                } else {
                    setIcon(sceneCondition.getLocalIcon())
                }
            }
            // This runs after the caption is set, so showShoppingDevice's warning caption
            // overwrites the subtitle when it applies.
            if (deviceTypeConditionArray.contains(sceneCondition.entityType)) {
                showShoppingDevice(sceneCondition.entityId, sceneCondition.productId)
            }
            root.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not at bind time, so it
                // reflects the row's current position.
                onRecommendClickListener.onConditionClick(bindingAdapterPosition)
            }
        }
    }

    fun bindingAction(sceneAction: SceneAction) {
        with(binding) {
            cellRecommendItem.apply {
                setShowIcon(true)
                setInfoType(3)
                titleView?.maxLines = 1
                titleView?.ellipsize = TextUtils.TruncateAt.END
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ty_common_cell_ic_arrow_24dp
                )?.let {
                    setInfoFunctionButtonImage(
                        TintDrawableUtil.tintDrawable(
                            it,
                            ContextCompat.getColor(context, R.color.ty_theme_color_b6_n6)
                        )
                    )
                }
                setTitle(sceneAction.title(context))
                setCaption(sceneAction.subtitle(context))
                if (sceneAction.getCloudIcon() != null) {
                    setIcon(sceneAction.getCloudIcon())
                } else {
                    setIcon(sceneAction.getLocalIcon())
                }

                // For these two executors, the arrow image set above is replaced by a
                // shopping-cart image, and tapping it reports the executor name instead of doing
                // nothing.
                if (sceneAction.actionExecutor == "mobileVoiceSend" || sceneAction.actionExecutor == "smsSend") {
                    this.setOnInfoFunctionButtonClickListener {
                        onRecommendClickListener.onShoppingService(sceneAction.actionExecutor)
                    }
                    this.setInfoFunctionButtonImage(R.drawable.scene_ic_shopping_cart)
                    //显示服务包过期时间
                    sceneAction.actionDisplayNew?.let {
                        (it["package_has_expired"] ?: it["voice_package_has_expired"])?.let {
                            val open = context.getString(R.string.scene_push_message_open)
                            val messageTitle = "$open ${it[0]}"
                            val spanString = SpannableString(messageTitle)

                            // The span starts at open.length, so it colors the space and the value
                            // but not the prefix; for a 4-character prefix and value "X", the
                            // 6-character text is colored from index 4 to 6.
                            spanString.setSpan(
                                ForegroundColorSpan(TyTheme.m2),
                                open.length,
                                messageTitle.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // This caption replaces the subtitle set above, but only when one of
                            // the two expiry keys is present.
                            setCaption(spanString)
                        }
                    }
                }
            }

            // Actions are matched against the device type list by actionExecutor, while conditions
            // are matched by entityType.
            if (deviceTypeActionArray.contains(sceneAction.actionExecutor)) {
                showShoppingDevice(sceneAction.entityId, sceneAction.productId)
            }

            root.setOnClickListener {
                onRecommendClickListener.onActionClick(bindingAdapterPosition)
            }
        }
    }

    /**
     * Acts only when DeviceUtil.getDevice returns null and a non-blank productId exists; otherwise
     * the cell keeps what the caller bound.
     */
    private fun showShoppingDevice(deviceId: String, productId: String?) {
        val device = DeviceUtil.getDevice(deviceId)
        if (device == null && !productId.isNullOrBlank()) {
            with(binding.cellRecommendItem) {
                setInfoType(4)
                // Inflated without a parent and not attached, because setInfoCustomView takes the
                // root view as a detached child.
                val shoppingBtn =
                    GoShoppingDeviceLayoutBinding.inflate(
                        LayoutInflater.from(context),
                        null,
                        false
                    ).apply {
                        root.setOnClickListener {

                            productId?.let {
                                onRecommendClickListener.onShoppingDevice(
                                    it
                                )
                            }
                        }
                    }
                setInfoCustomView(shoppingBtn.root)
                // The whole tip string is colored with color_FFA000 and replaces any caption set
                // earlier in the bind.
                val spanString = SpannableString(context.getString(R.string.ty_no_device_tip))
                spanString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FFA000
                        )
                    ), 0, spanString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setCaption(spanString)
            }
        }
    }
}
