/*
 * Supplies the house list from the community SDK. login does no credential step and only fetches
 * the list. The SDK callback drops houses that fail the audit filter, maps the rest to
 * TuyaHouseBean and forwards the result or the error to the caller's callback. execHomeListSuccess
 * then seeds the locally stored current home from that list when none is set.
 */
package com.brirador.tuya.service

import com.brirador.common.bean.tuya.TuyaHouseBean
import com.brirador.common.global.ITuyaResultCallback
import com.brirador.common.global.LocalManager
import com.brirador.core.base.fragment.AbstractBaseFragment
import com.brirador.tuya.domain.request.MainRequester
import com.brirador.tuya.mapper.impl.ApiMapperImpl
import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.sdk.android.TuyaCommunitySDK

class CommunityHomeService : IHomeService {

    override fun login(context: AbstractBaseFragment, viewModel: MainRequester, callback: ITuyaResultCallback<List<TuyaHouseBean>>) {
        getHomeList(callback)
    }

    override fun getHomeList(callback: ITuyaResultCallback<List<TuyaHouseBean>>) {
        // The caller gets the result only through the callback below, never as a return value.
        TuyaCommunitySDK.getHouseManagerInstance().getHouseList(object : ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseBean>> {
            override fun onSuccess(houseBeans: ArrayList<TuyaCommunityHouseBean>?) {
                // Only houses with audit status 20 are passed on
                val validHouseBeans = houseBeans.orEmpty().filter { it.auditStatus == 20 }
                // A null SDK list has already become empty above, so the mapper and the callback
                // always receive a non-null list.
                val tuyaHouseBeans = ApiMapperImpl().mapTuyaCommunityHouseBeansToTuyaHouseBean(validHouseBeans)
                callback.onSuccess(tuyaHouseBeans)
            }

            override fun onFailure(errorCode: String?, error: String?) {
                // A null code or message is forwarded as an empty string.
                callback.onError(errorCode.orEmpty(), error.orEmpty())
            }
        })
    }

    override fun execHomeListSuccess(homeBeans: List<TuyaHouseBean>) : List<TuyaHouseBean> {
        // A stored id of 0 or below counts as no current home. For example, stored 0 with houses
        // [5, 9] stores 5, while a stored 7 is kept; the list itself is returned unchanged.
        if (LocalManager.getInstance().currentHome <= 0 && homeBeans.isNotEmpty()) {
            LocalManager.getInstance().storeCurrentHome(homeBeans[0].houseId)
        }
        return homeBeans
    }
}
