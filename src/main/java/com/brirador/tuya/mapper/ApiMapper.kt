/*
 * Declares conversions from the two SDK house list types into the shared TuyaHouseBean list used
 * by the home services.
 */
package com.brirador.tuya.mapper

import com.brirador.common.bean.tuya.TuyaHouseBean
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.smart.home.sdk.bean.HomeBean

interface ApiMapper {

    fun mapHomeBeansToTuyaHouseBean(homeBeans: List<HomeBean>): List<TuyaHouseBean>

    fun mapTuyaCommunityHouseBeansToTuyaHouseBean(houseBeans: List<TuyaCommunityHouseBean>): List<TuyaHouseBean>
}
