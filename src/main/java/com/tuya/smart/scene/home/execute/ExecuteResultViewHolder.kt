/*
 * Binds one scene action's execution result into a RecyclerView row: a title, a subtitle, an icon
 * and a status area. The status enum decides which one of three widgets shows: the progress bar
 * while loading, the rotating image during a delay, or the status row with text and a warning or
 * tick icon. Holders are recycled, so every status branch sets the visibility of all three
 * widgets. The finished-state branches also stop the rotation, so a reused row does not keep an
 * earlier row's state.
 */
package com.tuya.smart.scene.home.execute

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.business.extensions.getCloudIcon
import com.tuya.smart.scene.business.extensions.getLocalIcon
import com.tuya.smart.scene.business.extensions.subtitle
import com.tuya.smart.scene.business.extensions.title
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.execute.model.ActionExecuteResult
import com.tuya.smart.scene.execute.model.ActionExecuteStatus
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.ExecuteResultItemBinding
import com.tuya.smart.scene.model.constant.automationTypeArray
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispecs.component.IconView

class ExecuteResultViewHolder(private val binding: ExecuteResultItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    // Status text as first inflated, shown again for a successful action.
    private val defaultStatusText: CharSequence = binding.tvExecuteStatus.text

    @SuppressLint("SetTextI18n")
    fun binding(actionExecuteResult: ActionExecuteResult) {
        val action = actionExecuteResult.action
        binding.tvActionName.text = action.title(binding.tvActionName.context)
        binding.tvActionDescription.text =
            if (actionExecuteResult.underDelay)
                // A delayed action shows the delay label, two spaces, then the normal subtitle.
                // For example "Delay" and "Turn on" give "Delay  Turn on".
                binding.tvActionDescription.context.getString(R.string.scene_delay) + "  " + action.subtitle(
                    binding.tvActionDescription.context
                ) else action.subtitle(binding.tvActionDescription.context)

        //icon rule uri null，local icon

        if (action.getCloudIcon() != null) {
            // A cloud icon takes precedence over the local resource icon.
            binding.ivActionIcon.setImageURI(action.getCloudIcon())
        } else {
            binding.ivActionIcon.setActualImageResource(action.getLocalIcon())
        }

        // Automation-type executors always get the group icon, replacing whichever icon was set
        // just above.
        if (automationTypeArray.contains(actionExecuteResult.action.actionExecutor)) {
            binding.ivActionIcon.setActualImageResource(R.drawable.scene_ic_device_group)
        }

        // A null entity id is looked up as an empty string. The device can still be null, and then
        // the offline branch falls back to the generic offline text.
        val device = DeviceUtil.getDevice(actionExecuteResult.action.entityId ?: "")
        when (actionExecuteResult.executeStatus) {
            ActionExecuteStatus.EXECUTE_ACTION_RESULT_LOADING -> {
                binding.pbSceneExecute.visibility = View.VISIBLE
                binding.llExecuteStatus.visibility = View.GONE
                binding.ivRotate.visibility = View.GONE
            }

            ActionExecuteStatus.EXECUTE_ACTION_RESULT_DELAY -> {
                binding.ivRotate.visibility = View.VISIBLE
                binding.llExecuteStatus.visibility = View.GONE
                binding.pbSceneExecute.visibility = View.GONE
                // Only this branch starts the rotation. The loading branch hides the view without
                // stopping it, and the finished branches stop it.
                binding.ivRotate.startAnim()
            }

            ActionExecuteStatus.EXECUTE_ACTION_RESULT_OFFLINE -> {
                // Blue mesh and sig mesh devices get the message about not being connected to the
                // gateway instead of the plain offline text.
                binding.tvExecuteStatus.setText(
                    if (
                        device?.isBlueMesh == true ||
                        device?.isSigMesh == true
                    ) {
                        R.string.ty_mesh_ble_not_cnnct_gw
                    } else {
                        R.string.ty_smart_scene_device_offline
                    }
                )
                binding.pbSceneExecute.visibility = View.GONE
                binding.ivRotate.stopAnim()
                binding.llExecuteStatus.visibility = View.VISIBLE
                binding.ivRotate.visibility = View.GONE
                binding.ivExecuteStatus.setData(IconView.IconType.WARN, TyTheme.m2)
            }

            ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT -> {
                binding.tvExecuteStatus.setText(R.string.ty_smart_scene_feedback_no_respond)
                binding.pbSceneExecute.visibility = View.GONE
                binding.llExecuteStatus.visibility = View.VISIBLE
                binding.ivRotate.stopAnim()
                binding.ivRotate.visibility = View.GONE
                binding.ivExecuteStatus.setData(IconView.IconType.WARN, TyTheme.m2)
            }

            ActionExecuteStatus.EXECUTE_ACTION_RESULT_REMOVE -> {
                binding.tvExecuteStatus.setText(R.string.ty_smart_scene_device_null)
                binding.pbSceneExecute.visibility = View.GONE
                binding.llExecuteStatus.visibility = View.VISIBLE
                binding.ivRotate.stopAnim()
                binding.ivRotate.visibility = View.GONE
                binding.ivExecuteStatus.setData(IconView.IconType.WARN, TyTheme.m2)
            }

            else -> {
                // Covers success and any status not matched above. It restores the inflated status
                // text, which the failure branches may have overwritten on a recycled row.
                binding.tvExecuteStatus.text = defaultStatusText
                binding.pbSceneExecute.visibility = View.GONE
                binding.ivRotate.stopAnim()
                binding.llExecuteStatus.visibility = View.VISIBLE
                binding.ivRotate.visibility = View.GONE
                binding.ivExecuteStatus.setData(IconView.IconType.TICK, TyTheme.m3)
            }
        }
    }
}
