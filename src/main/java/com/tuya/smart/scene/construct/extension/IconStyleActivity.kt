/*
 * Lets the user pick a scene cover colour and icon, then reports the choice back through the RN
 * router service under the key key_manual_style_router. onCreate inflates the layout and starts a
 * coroutine in which the view model generates and loads the style data. From that data it builds
 * up to two dialog pages, a palette page and an icon page, each preselected from the launching
 * intent or at random. Choosing in the dialog sends a JSON object with color and icon as a success
 * callback and finishes. A failed or empty load shows a toast and leaves through onBackPressed,
 * which reports a failure callback.
 */
package com.tuya.smart.scene.construct.extension

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneIconStyleActivityBinding
import com.tuya.smart.scene.construct.extension.iconstyledialog.IconStyleUtil
import com.tuya.smart.scene.construct.extension.iconstyledialog.SceneSceneDialogChooseReturnListener
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypeChooseImageBeanScene
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypePaletteBean
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentViewPagerBean
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneDialogContentTypeEnum
import com.tuya.smart.scene.model.result.getData
import com.tuya.smart.scene.model.result.succeeded
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IconStyleActivity : Hilt_IconStyleActivity() {

    private lateinit var binding: SceneIconStyleActivityBinding

    private val viewModel: IconStyleViewModel by viewModels()

    companion object {
        private const val EXTRA_COLOR = "extra_color"
        private const val EXTRA_ICON = "extra_icon"

        // Either value may be null; a null or empty extra makes the matching page preselect a
        // random entry instead.
        fun launchIconStyleActivity(context: Context, color: String?, icon: String?) {
            val intent = Intent()
            intent.putExtra(EXTRA_COLOR, color)
            intent.putExtra(EXTRA_ICON, icon)
            intent.setClass(context, IconStyleActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SceneIconStyleActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showIconStyleDialog()
    }

    private fun showIconStyleDialog() {
        lifecycleScope.launch {
            viewModel.generateIconStyle()
            val loadRes = viewModel.loadIconStyleUseCase(Unit)
            // A failed load exits through onBackPressed, so the caller gets a failure callback as
            // well as the toast.
            if (!loadRes.succeeded) {
                UIUtil.showToast(this@IconStyleActivity, "background is empty")
                onBackPressed()
                return@launch
            }
            val sceneStyle = loadRes.getData()
            // If the load succeeds but carries null data, this block is skipped, and neither a
            // dialog nor a toast appears.
            sceneStyle?.let {
                val iconStyleDialogList = mutableListOf<SceneContentViewPagerBean>()
                //color
                val bgContent = SceneContentViewPagerBean()
                bgContent.setContentType(SceneDialogContentTypeEnum.TYPE_PALETTE)
                bgContent.title = getString(R.string.scene_color)
                val paletteBean = SceneContentTypePaletteBean()
                val bg = it.getCoverColors()
                if (!bg.isNullOrEmpty()) {
                    // Stored colours lack the leading '#', so each is prefixed; for example,
                    // FF8800 becomes #FF8800.
                    paletteBean.colors = Array(bg.size) { "#" + bg[it] }
                    bgContent.contentTypeViewBean = paletteBean
                    // A colour passed in the intent is used exactly as given, with no '#' added
                    // and no check that it appears in the palette.
                    if (!intent.getStringExtra(EXTRA_COLOR).isNullOrEmpty()) {
                        paletteBean.currentObject = intent.getStringExtra(EXTRA_COLOR)
                    } else {
                        val random = Random()
                        // Without a passed colour, one palette entry is picked uniformly at
                        // random.
                        paletteBean.currentObject = "#${bg[random.nextInt(bg.size)]}"
                    }
                    // The palette page is added only when colours exist, so the list can end up
                    // with zero, one or two pages.
                    iconStyleDialogList.add(bgContent)
                }
                //icon
                val iconStyleContent = SceneContentViewPagerBean()
                iconStyleContent.setContentType(SceneDialogContentTypeEnum.TYPE_CHOOSE_ICON)
                iconStyleContent.title = getString(R.string.scene_icon)
                val iconStyleFileBean = SceneContentTypeChooseImageBeanScene()
                val iconStyle = it.getCoverIconList()
                if (!iconStyle.isNullOrEmpty()) {
                    iconStyleFileBean.setImageUris(iconStyle.toTypedArray())
                    iconStyleContent.contentTypeViewBean = iconStyleFileBean
                    if (!intent.getStringExtra(EXTRA_ICON).isNullOrEmpty()) {
                        iconStyleFileBean.currentObject = intent.getStringExtra(EXTRA_ICON)
                    } else {
                        val random = Random()
                        // As with colours, a random icon URI is preselected when the intent
                        // carries none.
                        iconStyleFileBean.currentObject = iconStyle[random.nextInt(
                            iconStyle.size
                        )]
                    }
                    iconStyleDialogList.add(iconStyleContent)
                }

                // With neither colours nor icons there is nothing to show, so the else branch
                // handles this like a failed load.
                if (iconStyleDialogList.isNotEmpty()) IconStyleUtil.showDialog(
                    this@IconStyleActivity,
                    iconStyleDialogList,
                    object : SceneSceneDialogChooseReturnListener {
                        override fun onChange(objectMap: MutableMap<Int, String>) {
                            var color1: String? = ""
                            var icon1: String? = ""
                            // Both values are read only when the map holds exactly two entries,
                            // with key 0 taken as colour and key 1 as icon; otherwise both are
                            // sent as empty strings.
                            if (objectMap.size == 2) {
                                color1 = objectMap[0]
                                icon1 = objectMap[1]
                            }
                            // LinkedHashMap keeps color before icon in the JSON string passed to
                            // callbackSuccess.
                            val hashMap: LinkedHashMap<String, String?> = LinkedHashMap()

                            hashMap["color"] = color1
                            hashMap["icon"] = icon1
                            MicroServiceUtil.getRnRouterService()
                                ?.callbackSuccess("key_manual_style_router", JSON.toJSONString(hashMap))
                            // finish is used rather than onBackPressed, so no failure callback
                            // follows the success.
                            finish()
                        }
                    }
                )
                else {
                    UIUtil.showToast(this@IconStyleActivity, "background is empty")
                    onBackPressed()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Every back exit, including those the loading code triggers, sends the failure callback
        // after the default back handling has run.
        MicroServiceUtil.getRnRouterService()?.callbackFailure("key_manual_style_router")
    }
}
