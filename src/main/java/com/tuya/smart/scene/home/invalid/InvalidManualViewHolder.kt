/*
 * Draws one NormalScene manual scene as an invalid card and passes taps on to the listener. The
 * iconfont style is read once from the card's feature when the holder is built. Each bind first
 * applies the normal colors, icon and title through setNormalLogic. setInvalidLogic then replaces
 * the top-right icon and the action text with the invalid tip.
 */
package com.tuya.smart.scene.home.invalid

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.InvalidManualItemBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.uibizcomponents.iconfonts.TYIconfontTextViewUtils
import com.tuya.smart.uibizcomponents.oneClickGo.bean.OneClickGoItemViewFeatureBean
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil
import java.util.Random

class InvalidManualViewHolder(
    private val binding: InvalidManualItemBinding,
    private val onManualClickListener: OnInvalidManualClickListener
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * This stays default_iconfont unless the card's feature supplies a non-empty style.
     */
    private var iconfontStyle: String = "default_iconfont"

    init {
        if (binding.cardManual?.getFeature()?.iconfontStyle?.isNotEmpty() == true) {
            iconfontStyle =
                binding.cardManual?.getFeature()?.iconfontStyle.toString()
        }
    }

    fun binding(manualScene: NormalScene) {

        val cardManual = binding.cardManual

        setNormalLogic(manualScene)

        setInvalidLogic()

        cardManual.setOnClickListener {
            onManualClickListener.launchManualDetail(manualScene.id)
        }

    }

    private fun setInvalidLogic() {
        val cardManual = binding.cardManual

        // The top-right icon shows the attention glyph, drawn in the style resolved at
        // construction.
        TYIconfontTextViewUtils.setIconfont(
            cardManual.mTvRightTopIcon,
            iconfontStyle,
            "smart_card_attention_IC4_N3"
        )
        // The action-number slot shows the invalid tip text instead of a count.
        cardManual.setActionNum(
            cardManual.context.getString(
                R.string.ty_scene_invalid_tip
            )
        )
    }

    /**
     * The sceneOneClick feature bean decides where color goes. An iconColorStyle of 1 tints the
     * icon with displayColor. Any other style, or a missing bean, colors the card background and
     * draws the icon white.
     */
    private fun setNormalLogic(manualScene: NormalScene) {
        val cardManual = binding.cardManual

        val style: Int
        val oneClickGoItemViewFeatureBean =
            UIConfigUtil.getFeatureBean<OneClickGoItemViewFeatureBean>(
                "sceneOneClick",
                OneClickGoItemViewFeatureBean::class.java
            )
        if (oneClickGoItemViewFeatureBean != null) {
            style = oneClickGoItemViewFeatureBean.iconColorStyle
            if (style == 1) {
                // Color.parseColor throws IllegalArgumentException when displayColor is empty, so
                // the tint is only applied when a color is present.
                cardManual.setSdvIcon(manualScene.coverIcon)
                if (!TextUtils.isEmpty(manualScene.displayColor)) {
                    val color = Color.parseColor("#" + manualScene.displayColor)
                    cardManual.sdvIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                } else {
                    // Clearing the filter stops a recycled holder from keeping the tint of an
                    // earlier scene.
                    cardManual.sdvIcon.clearColorFilter()
                }
            } else {
                // An empty displayColor gets a random background from scene_bg. nextInt(12)
                // returns 0 to 11, so the array needs at least 12 entries.
                if (TextUtils.isEmpty(manualScene.displayColor)) {
                    val scene_bg =
                        cardManual.resources.getStringArray(R.array.scene_bg)
                    val rd = Random()
                    val index = rd.nextInt(12)
                    val color = Color.parseColor(scene_bg[index])
                    cardManual.setBackgroundColor(color)
                } else {
                    // displayColor is stored without '#', so one is added, for example FF8800
                    // becomes #FF8800.
                    cardManual.setBackgroundColor(Color.parseColor("#" + manualScene.displayColor))
                }
                if (!TextUtils.isEmpty(manualScene.coverIcon)) {
                    cardManual.setSdvIcon(manualScene.coverIcon)
                    // -0x1 is the int 0xFFFFFFFF, which is opaque white, so the icon shows white
                    // over the colored background.
                    cardManual.sdvIcon.setColorFilter(-0x1, PorterDuff.Mode.SRC_IN)
                }
            }
        } else {
            // With no feature bean, the background and white-icon handling is the same as in the
            // non-1 style branch above.
            if (TextUtils.isEmpty(manualScene.displayColor)) {
                val scene_bg =
                    cardManual.resources.getStringArray(R.array.scene_bg)
                val rd = Random()
                val index = rd.nextInt(12)
                val color = Color.parseColor(scene_bg[index])
                cardManual.setBackgroundColor(color)
            } else {
                cardManual.setBackgroundColor(Color.parseColor("#" + manualScene.displayColor))
            }
            if (!TextUtils.isEmpty(manualScene.coverIcon)) {
                cardManual.setSdvIcon(manualScene.coverIcon)
                cardManual.sdvIcon.setColorFilter(-0x1, PorterDuff.Mode.SRC_IN)
            }
        }
        // The title is set after the colors on every path, whether a bean was found or not.
        cardManual.setTitle(manualScene.name)
    }
}
