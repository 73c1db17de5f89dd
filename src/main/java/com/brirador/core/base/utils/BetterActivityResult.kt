/*
 * Wraps an Activity Result launcher registered on a Fragment or AppCompatActivity, adding a
 * replaceable result callback and an optional permission step for Intent inputs. The constructor
 * registers the launcher at once, so instances must be created while the caller can still
 * register, as the Activity Result API requires. Launching an Intent whose permission extra is
 * non-empty first shows an explanation dialog and requests those permissions, and it launches only
 * once every one is granted. Other inputs, and Intents without that extra, launch directly, and
 * each result goes to whichever callback is stored when it arrives.
 */
package com.brirador.core.base.utils

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brirador.core.dialog.DialogManager
import com.brirador.core.permission.PermissionX
import com.brirador.core.utils.AppUtilsW

/** BetterActivityResult
 *
 * Fragment & AppCompatActivity 通用，同时支持运行时 Permission
 */
class BetterActivityResult<Input, Result> private constructor(
    private val caller: ActivityResultCaller,
    contract: ActivityResultContract<Input, Result>,
    onActivityResult: ((Result) -> Unit)?
) {

    /**
     * Read when the result arrives, not at registration; a non-null callback given to launch
     * replaces it, and later launches without one reuse it.
     */
    var onActivityResult: ((Result) -> Unit)? = onActivityResult
    /**
     * Resolved on each read (a launch reads it once), so a Fragment that registers before it is
     * added gets its activity once added; a Fragment not added when launching gives null, which
     * skips the permission prompt for that launch. Any other caller must be an AppCompatActivity,
     * or the cast throws.
     */
    internal val fragmentActivity get() = when (caller) {
        is Fragment -> if (caller.isAdded) {
            caller.requireActivity()
        } else {
            null
        }

        else -> caller as AppCompatActivity
    }
    internal lateinit var launcher: ActivityResultLauncher<Input>

    init {
        launcher = caller.registerForActivityResult(contract) {
            this.onActivityResult?.invoke(it)
        }
    }

    fun launch(input: Input) {
        launch(input, onActivityResult)
    }

    /**
     * A null callback leaves the stored one in place rather than clearing it.
     */
    fun launch(input: Input, onActivityResult: ((Result) -> Unit)?) {
        if (onActivityResult != null) {
            this.onActivityResult = onActivityResult
        }
        // Intent 输入先申请其携带的权限；其他输入（权限、内容等契约）直接启动
        (input as? Intent)?.let { intent ->
            val permissions = intent.getStringArrayExtra(EXTRA_PERMISSION)
            val permissionDesc = intent.getStringExtra(EXTRA_PERMISSION_DESC)

            // A missing or empty permission array falls through to the plain launch below.
            if (permissions?.isNotEmpty() == true) {
                val activity = fragmentActivity
                if (activity == null) {
                    launcher.launch(input)
                    return
                }
                val permissionHint = PermissionX.getPermissionHint(
                    activity,
                    permissions.asList()
                )
                val hint = if (permissionHint.isEmpty()) "权限" else permissionHint.toString()
                val dialog = DialogManager.showTips(
                    activity,
                    "${AppUtilsW.appName}需要获取" + hint + "，用于" + permissionDesc + "，即使您不授予该权限，其他功能仍可正常使用。"
                )

                // 先展示权限用途说明，全部授权后关闭说明并启动
                PermissionX.request(activity, *permissions) { allGranted, deniedList ->
                    if (allGranted) {
                        DialogManager.closeDialog(dialog)
                        launcher.launch(input)
                    } else {
                        PermissionX.showTipsDialog(activity, deniedList)
                    }
                }
                return
            }
            launcher.launch(input)
        } ?: launcher.launch(input)
    }

    companion object {

        /**
         * Keys that callers put on the Intent: a string array of permissions and a text naming
         * what they are used for.
         */
        const val EXTRA_PERMISSION = "extra_permission"
        const val EXTRA_PERMISSION_DESC = "extra_permission_desc"

        fun <Input, Result> registerForActivityResult(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>
        ): BetterActivityResult<Input, Result> {
            return registerForActivityResult(caller, contract, null)
        }

        fun <Input, Result> registerForActivityResult(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>,
            onActivityResult: ((Result) -> Unit)?
        ): BetterActivityResult<Input, Result> {
            return BetterActivityResult(caller, contract, onActivityResult)
        }

        /**
         * Plain Intent launches, the case where the permission extras above take effect.
         */
        fun registerActivityForResult(caller: ActivityResultCaller): BetterActivityResult<Intent, ActivityResult> {
            return registerForActivityResult(caller, ActivityResultContracts.StartActivityForResult())
        }
    }
}
