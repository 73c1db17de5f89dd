package com.brirador.common.other

import com.brirador.core.base.utils.ToastUtil
import com.hjq.permissions.OnPermissionCallback

/**
 * Permission request callback: the screen handles the granted case; a refusal is told to the user.
 */
abstract class PermissionCallback : OnPermissionCallback {

    /**
     * never means the system will no longer show the request, so only the system settings can
     * grant it.
     */
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        if (never) {
            ToastUtil.show("权限被永久拒绝，请在系统设置中手动授予")
        } else {
            ToastUtil.show("权限获取失败")
        }
    }
}
