/*
 * Implements ApiMapper by copying each source bean's name and id into a new TuyaHouseBean, keeping
 * the input order and length.
 */
package com.brirador.tuya.mapper.impl

import com.brirador.common.bean.tuya.TuyaHouseBean
import com.brirador.tuya.mapper.ApiMapper
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.smart.home.sdk.bean.HomeBean

class ApiMapperImpl : ApiMapper {

    override fun mapHomeBeansToTuyaHouseBean(homeBeans: List<HomeBean>): List<TuyaHouseBean> {
        // An empty input yields a fresh empty list; otherwise each HomeBean's homeId becomes the
        // houseId.
        return homeBeans.takeIf { it.isNotEmpty() }?.map {
            TuyaHouseBean(
                name = it.name,
                houseId = it.homeId
            )
        } ?: listOf()
    }

    override fun mapTuyaCommunityHouseBeansToTuyaHouseBean(houseBeans: List<TuyaCommunityHouseBean>): List<TuyaHouseBean> {
        // No empty check is needed here, because map already returns an empty list for empty
        // input.
        return houseBeans.map {
            TuyaHouseBean(
                name = it.name,
                houseId = it.houseId
            )
        }
    }
}
