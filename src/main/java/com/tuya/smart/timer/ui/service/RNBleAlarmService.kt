/*
 * Bridges a callback-style caller to the BLE timer use case. Each public operation stores the
 * caller's callback, builds a fresh BleTimerUseCases over a BleAlarmRepository, and starts one
 * request. Results come back through the ICallback methods, which turn them into successful or
 * fail on the stored callback and then destroy the use case. Sync results are buffered by newList
 * and delivered only when syncBleDataComplete fires. The instance holds a single callback and use
 * case, so starting a second operation before the first reports replaces both.
 */
package com.tuya.smart.timer.ui.service

import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum
import com.tuya.smart.timer.sdk.AbsTimerService
import com.tuya.smart.timer.ui.repository.BleAlarmRepository
import com.tuya.smart.timer.usecase.BleTimerUseCases
import com.tuya.smart.timing.api.usecase.ITimerUseCase

class RNBleAlarmService : ITimerUseCase.ICallback {
    private var mUseCase: ITimerUseCase? = null
    private var mCallBack: RNBleAlarmCallBack? = null
    /**
     * Keeps the latest list from newList and persists across calls on this instance; it starts
     * empty, so a completion without newList reports an empty list.
     */
    private var mSyncList: List<AlarmTimerBean> = mutableListOf()

    fun syncBleAlarmList(devId: String, groupId: Long, category: String, callBack: RNBleAlarmCallBack) {
        mCallBack = callBack
        val timerService: AbsTimerService = MicroContext.findServiceByInterface<AbsTimerService>(AbsTimerService::class.java.name)
        mUseCase = BleTimerUseCases(BleAlarmRepository(timerService, category, devId, groupId), this)

        mUseCase?.bleSyncData(devId)
    }

    fun deleteBleAlarm(devId: String, groupId: Long, timerId: String, callBack: RNBleAlarmCallBack) {
        mCallBack = callBack
        val timerService: AbsTimerService = MicroContext.findServiceByInterface<AbsTimerService>(AbsTimerService::class.java.name)
        // Delete and status update pass an empty category; only sync uses the caller's category.
        mUseCase = BleTimerUseCases(BleAlarmRepository(timerService, "", devId, groupId), this)
        mUseCase?.deleteSingleTimer(devId, timerId)
    }

    fun updateBleAlarmStatus(devId: String, groupId: Long, timerId: String, status: Boolean, callBack: RNBleAlarmCallBack) {
        mCallBack = callBack
        val timerService: AbsTimerService = MicroContext.findServiceByInterface<AbsTimerService>(AbsTimerService::class.java.name)
        mUseCase = BleTimerUseCases(BleAlarmRepository(timerService, "", devId, groupId), this)
        mUseCase?.updateSingleTimerStatus(devId, timerId, if (status) TimerUpdateEnum.OPEN else TimerUpdateEnum.CLOSE)
    }

    fun onDestroy() {
        mUseCase?.onDestroy()
    }

    override fun <D : AlarmTimerBean> newList(list: List<D>) {
        mSyncList = list
    }

    /**
     * Code "0" is reported as fail 5, and any other code, including null, as fail 2; the use case
     * is destroyed in both cases.
     */
    override fun error(code: String?, detail: String) {
        when(code){
            "0"->{
                mCallBack?.fail(5, detail)
            }
            else->{
                mCallBack?.fail(2, detail)
            }
        }
        mUseCase?.onDestroy()
    }

    /**
     * Non-BLE success callbacks do nothing; only the ble-prefixed variants report success, with a
     * null payload.
     */
    override fun deleteSuccess(groupId: List<String>) {

    }

    override fun updateStatusSuccess(groupId: List<String>) {

    }

    override fun syncBleDataComplete() {
        mCallBack?.successful(mSyncList)
        mUseCase?.onDestroy()
    }

    override fun bleDeleteSuccess(groupId: List<String>) {
        mCallBack?.successful(null)
        mUseCase?.onDestroy()
    }

    override fun bleUpdateStatusSuccess(groupId: List<String>) {
        mCallBack?.successful(null)
        mUseCase?.onDestroy()
    }

    override fun deviceOffline() {
        mCallBack?.fail(1, "device don't connect")
        mUseCase?.onDestroy()
    }

    /**
     * Code 205112 maps to fail 4 with a timeout default message, and every other code maps to fail
     * 3; a null msg falls back to that default text.
     */
    override fun deviceError(code: Int, msg: String?) {
        when(code){
            205112->{
                mCallBack?.fail(4, msg?:"device Operation timeout")
            }
            else->{
                mCallBack?.fail(3, msg?:"device error")
            }
        }
        mUseCase?.onDestroy()
    }
}
