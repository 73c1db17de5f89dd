/*
 * Common contract for both home sources: log in, fetch the house list as TuyaHouseBean through a
 * result callback, and post-process a fetched list before use.
 */
package com.brirador.tuya.service

import com.brirador.common.bean.tuya.TuyaHouseBean
import com.brirador.common.global.ITuyaResultCallback
import com.brirador.core.base.fragment.AbstractBaseFragment
import com.brirador.tuya.domain.request.MainRequester

interface IHomeService {
    fun login(context: AbstractBaseFragment, viewModel: MainRequester, callback: ITuyaResultCallback<List<TuyaHouseBean>>)
    fun getHomeList(callback: ITuyaResultCallback<List<TuyaHouseBean>>)
    fun execHomeListSuccess(homeBeans: List<TuyaHouseBean>) : List<TuyaHouseBean>
}
