/*
 * Implements the device base-info use case by forwarding every call, unchanged, to one repository
 * that is built and initialized with the given context when the manager is constructed. Results
 * come back only through the caller's callback.
 */
package com.tuya.device.base.info.manager

import android.content.Context
import com.tuya.device.base.info.api.IDevBaseInfoUseCase
import com.tuya.device.base.info.data.source.DevBaseInfoRepositoryImpl
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuyasmart.stencil.bean.MenuBean

class DevBaseInfoUseCaseManager(ctx: Context) : IDevBaseInfoUseCase{
    lateinit var devBaseInfoRepositoryImpl: DevBaseInfoRepositoryImpl
    init {
        devBaseInfoRepositoryImpl = DevBaseInfoRepositoryImpl()
        // The repository is initialized here, before any override can run, so every forwarded
        // request reaches an already initialized repository.
        devBaseInfoRepositoryImpl.init(ctx)
    }

    override fun getDevMenuList(
        devId: String,
        isAdmin: Boolean,
        callback: ITuyaResultCallback<MutableList<MenuBean>>?
    ) {
        devBaseInfoRepositoryImpl.getDevMenuList(devId, isAdmin, callback)
    }

    override fun getGroupMenuList(
        groupId: Long,
        isAdmin: Boolean,
        callback: ITuyaResultCallback<MutableList<MenuBean>>?
    ) {
        devBaseInfoRepositoryImpl.getGroupMenuList(groupId, isAdmin, callback)
    }

    override fun isSupportShowIcon(callback: ITuyaResultCallback<Boolean>?) {
        devBaseInfoRepositoryImpl.isShowSupportIcon(callback)
    }
}
