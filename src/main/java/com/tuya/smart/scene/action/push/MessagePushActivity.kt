/*
 * Shows a list of notification ways and turns the checked ones into scene actions. onCreate reads
 * the checked types from the intent and asks the view model to load the list. It then collects the
 * view model's pushList flow into both the adapter and a cached field. Row clicks either toggle an
 * item through the view model or open a purchase sheet. The toolbar's next action builds
 * SceneAction objects from the cached list, saves them and sends them to the router service under
 * two keys, then finishes with RESULT_OK. Pressing back reports failure under the same two keys.
 */
package com.tuya.smart.scene.action.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.MessagePushActivityBinding
import com.tuya.smart.scene.business.extensions.name
import com.tuya.smart.scene.business.extensions.reversePushMap
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.core.getMessageType
import com.tuya.smart.scene.model.action.PushItemData
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.PushType
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class MessagePushActivity : Hilt_MessagePushActivity() {

    /**
     * The view model is scoped to this activity, so it survives configuration changes.
     */
    private val viewModel by viewModels<MessagePushViewModel>()

    /**
     * Inflated in onCreate; the safe calls let the code run without assuming it was set.
     */
    private var bindingView: MessagePushActivityBinding? = null

    /**
     * Holds the latest list from the view model; it stays null until the first emission, so
     * tapping next before then does nothing.
     */
    private var pushList: List<PushItemData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingView = MessagePushActivityBinding.inflate(layoutInflater)
        setContentView(bindingView?.root)

        // Null when the launcher was given no checkedList; it is passed to loadPushList unchanged.
        val pushChecked = intent.getStringArrayExtra(EXTRA_PUSH_CHECKED)

        viewModel.loadPushList(pushChecked)

        bindingView?.apply {
            toolbar.setTitle(R.string.scene_select_notice_way)
                .addBackAction {
                    onBackPressed()
                }
                .addRightAction(
                    ToolbarBean(
                        actionType = ToolbarActionType.Text,
                        actionName = R.string.next,
                        textType = TextType.Bold,
                        onClick = {
                            pushList?.let { pushList ->
                                val pushData = pushList.filter { it.checked }
                                // With an empty selection, the activity shows a toast and stays
                                // open.
                                if (pushData.isEmpty()) {
                                    UIUtil.showToast(this@MessagePushActivity, getString(R.string.ty_scene_please_select_notice_way))
                                } else {
                                    // Each checked item becomes one SceneAction, so two checked
                                    // items produce two actions.
                                    val pushAction = pushData.map {
                                        SceneAction().apply {
                                            entityName = getString(it.name)
                                            // Null when the push type has no entry in
                                            // reversePushMap.
                                            actionExecutor = reversePushMap[it.pushType]
                                            actionDisplayNew = mapOf("package_has_expired" to listOf(it.unableTip))
                                        }
                                    }

                                    viewModel.savePushAction(pushAction)
                                    // Both router keys receive the same JSON array of actions.
                                    MicroServiceUtil.rnRouterService?.callbackSuccess("key_create_action_router", JSON.toJSONString(pushAction))
                                    MicroServiceUtil.rnRouterService?.callbackSuccess("key_edit_action_router", JSON.toJSONString(pushAction))
                                    // This result reaches the caller only when the activity was
                                    // started through a result launcher.
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            }
                        }
                    )
                )
        }

        val messagePushAdapter = MessagePushAdapter {

            // Message push toggles straight away; every other type first goes through the
            // mobile-binding and remaining-times checks.
            when (it.pushType) {
                PushType.PUSH_TYPE_MESSAGE -> {
                    viewModel.updatePushList(listOf(it.pushType))
                }
                else -> {
                    // Falls back to "mobileVoiceSend" when the type is missing from
                    // reversePushMap.
                    val pushTypeMobileVoice = reversePushMap[it.pushType] ?: "mobileVoiceSend"
                    // When ConfigUtil reports that binding is needed, this handler leaves the row
                    // unchanged.
                    if (!ConfigUtil.isNeedToBindMobile(this, pushTypeMobileVoice)) {
                        // With no remaining times the purchase sheet opens instead of a toggle:
                        // lastTimes 0 shows the sheet, while lastTimes 3 toggles the item.
                        if (it.lastTimes <= 0) {
                            ShoppingServiceFragment.newInstance(it.pushType).show(supportFragmentManager, ShoppingServiceFragment::class.java.name)
                        } else {
                            viewModel.updatePushList(listOf(it.pushType))
                        }
                    }
                }
            }

            // The event is logged on every row click, including clicks that changed nothing.
            AnalysisUtil.eventMap("ty_jzcmdd4jt4osjurbhkgws99htg2i50jg", "position", it.pushType.getMessageType())
        }

        bindingView?.rvMessagePush?.adapter = messagePushAdapter

        // launchWhenStarted suspends collection while the activity is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.pushList.collect {
                pushList = it
                messagePushAdapter.submitList(it)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 refreshes the mobile service status and code 2 refreshes SMS, for example
        // after a purchase; other codes are ignored.
        when (requestCode) {
            1 -> {
                viewModel.loadServiceStatus(PushType.PUSH_TYPE_MOBILE)
            }
            2 -> {
                viewModel.loadServiceStatus(PushType.PUSH_TYPE_SMS)
            }
            else -> {

            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Failure is reported to both router keys, matching the two success callbacks.
        MicroServiceUtil.rnRouterService?.callbackFailure("key_create_action_router")
        MicroServiceUtil.rnRouterService?.callbackFailure("key_edit_action_router")
    }

    companion object {

        private const val EXTRA_PUSH_CHECKED = "extra_push_checked"

        fun launchMessagePush(
            context: Context,
            resultLauncher: ActivityResultLauncher<Intent>? = null,
            checkedList: Array<String>? = null
        ) {
            val intent = Intent(context, MessagePushActivity::class.java)
            // A null checkedList is stored as a null extra, which getStringArrayExtra reads back
            // as null.
            intent.putExtra(EXTRA_PUSH_CHECKED, checkedList)
            // With a launcher the caller receives the result; the plain start gives the caller no
            // result.
            if (resultLauncher != null) {
                resultLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
