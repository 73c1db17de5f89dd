/*
 * Renders one manual scene as a one-click card. It picks a background or icon colour from the
 * scene's displayColor or a random palette entry, then shows the title and cover icon. It then
 * sets the action line and the top-right icon by the scene's status. Each bind rewires both click
 * targets to the current scene id, so a recycled holder never acts on the scene it showed before.
 */
package com.tuya.smart.scene.home.manual

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.getCanExecuteActionNum
import com.tuya.smart.scene.business.extensions.sceneStatusType
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.NormalManualItemBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.uibizcomponents.iconfonts.TYIconfontTextViewUtils
import com.tuya.smart.uibizcomponents.oneClickGo.TYOneClickGoItemView
import com.tuya.smart.uibizcomponents.oneClickGo.bean.OneClickGoItemViewFeatureBean
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil
import java.util.Locale
import java.util.Random

/**
 * Manual 卡片
 */
class NormalManualViewHolder(
    private val binding: NormalManualItemBinding,
    private val onManualClickListener: OnManualClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Iconfont style passed to every status icon; init replaces it when the card's feature
     * supplies a non-empty style.
     */
    private var iconfontStyle = "default_iconfont"

    init {
        binding.cardManual?.let {
            val iconfontStyle = it.feature?.getIconfontStyle()
            if (iconfontStyle != null && iconfontStyle.isNotEmpty()) {
                this.iconfontStyle = iconfontStyle
            }
        }
    }

    /**
     * Colour setup runs before status setup, and the two touch separate parts of the card.
     * Listeners are set on every bind because holders are reused. Tapping the top-right icon opens
     * details; tapping elsewhere on the card executes the scene.
     */
    fun binding(manualScene: NormalScene) {
        val manualCardView = binding.cardManual
        setNormalLogic(manualScene)
        setExceptionLogic(manualScene)
        manualCardView.mTvRightTopIcon.setOnClickListener {
            onManualClickListener.launchManualDetail(manualScene.id)
        }
        manualCardView.setOnClickListener {
            onManualClickListener.executeManual(manualScene.id)
        }
    }

    /**
     * Three paths depend on the "sceneOneClick" feature. With iconColorStyle 1, the scene colour
     * tints the icon and the background is left alone. With any other style, or no feature at all,
     * the colour paints the card background and a non-empty cover icon is tinted white.
     */
    private fun setNormalLogic(manualScene: NormalScene) {
        val manualCardView: TYOneClickGoItemView = binding.cardManual
        // The prefix is prepended before parsing, so a displayColor of "FF8800" is parsed as
        // "#FF8800".
        val prefix = "#"
        val oneClickGoItemViewFeatureBean = UIConfigUtil.getFeatureBean(
            "sceneOneClick",
            OneClickGoItemViewFeatureBean::class.java
        )
        if (oneClickGoItemViewFeatureBean != null) {
            if (oneClickGoItemViewFeatureBean.iconColorStyle == 1) { //style 1
                // A malformed displayColor makes parseColor throw here; an empty one falls back to
                // a random colour from scene_bg.
                val color = if (TextUtils.isEmpty(manualScene.displayColor)) {
                    // nextInt(12) picks an index from 0 to 11, so only the first 12 palette
                    // entries are used. A scene without displayColor may therefore show a
                    // different colour each time it is bound.
                    val colorArr = manualCardView.resources.getStringArray(R.array.scene_bg)
                    Color.parseColor(colorArr[Random().nextInt(12)])
                } else {
                    Color.parseColor("$prefix${manualScene.displayColor}")
                }
                // In this style the cover icon is set even when coverIcon is empty.
                manualCardView.setSdvIcon(manualScene.coverIcon)
                manualCardView.sdvIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            } else { // old style default
                if (TextUtils.isEmpty(manualScene.displayColor)) {
                    val colorArr = manualCardView.resources.getStringArray(R.array.scene_bg)
                    val rd = Random()
                    val displayColor = colorArr[rd.nextInt(12)]
                    val color = Color.parseColor(displayColor)
                    manualCardView.setBackgroundColor(color)
                } else {
                    manualCardView.setBackgroundColor(Color.parseColor("$prefix${manualScene.displayColor}"))
                }
                if (!TextUtils.isEmpty(manualScene.coverIcon)) {
                    manualCardView.setSdvIcon(manualScene.coverIcon)
                    manualCardView.sdvIcon.setColorFilter(
                        Color.WHITE,
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        } else { //old config , default
            if (TextUtils.isEmpty(manualScene.displayColor)) {
                val colorArr = manualCardView.resources.getStringArray(R.array.scene_bg)
                val rd = Random()
                val displayColor = colorArr[rd.nextInt(12)]
                val color = Color.parseColor(displayColor)
                manualCardView.setBackgroundColor(color)
            } else {
                manualCardView.setBackgroundColor(Color.parseColor("$prefix${manualScene.displayColor}"))
            }
            if (!TextUtils.isEmpty(manualScene.coverIcon)) {
                manualCardView.setSdvIcon(manualScene.coverIcon)
                manualCardView.sdvIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
        }
        manualCardView.setTitle(manualScene.name)
    }

    /**
     * Offline and removed states replace the action count with a warning text and an attention
     * icon. Any other status shows the edit icon and the number of actions that
     * getCanExecuteActionNum reports.
     */
    private fun setExceptionLogic(manualScene: NormalScene) {
        val manualCardView = binding.cardManual
        when (manualScene.sceneStatusType()) {
            SceneStatusType.SCENE_STATE_HAS_OFFLINE -> {
                manualCardView.setActionNum(R.string.ty_scene_exception_tip_dev_offline)
                TYIconfontTextViewUtils.setIconfont(
                    manualCardView.mTvRightTopIcon,
                    iconfontStyle,
                    "smart_card_attention_IC4_N3"
                )
            }
            SceneStatusType.SCENE_STATE_HAS_REMOVED -> {
                manualCardView.setActionNum(R.string.ty_scene_exception_tip_dev_remove)
                TYIconfontTextViewUtils.setIconfont(
                    manualCardView.mTvRightTopIcon,
                    iconfontStyle,
                    "smart_card_attention_IC4_N3"
                )
            }
            else -> {
                TYIconfontTextViewUtils.setIconfont(
                    manualCardView.mTvRightTopIcon,
                    iconfontStyle,
                    "card_edit_IC3_N3"
                )
                // Formatting uses the device's default locale, so the count's digits follow the
                // user's language settings.
                val format = String.format(
                    Locale.getDefault(),
                    manualCardView.context.getString(R.string.ty_scene_action_count),
                    manualScene.actions.getCanExecuteActionNum()
                )
                manualCardView.setActionNum(format)
            }
        }
    }
}
