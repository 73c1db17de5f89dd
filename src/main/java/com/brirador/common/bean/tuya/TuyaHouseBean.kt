/*
 * Pairs a house name with its Long houseId, and equality compares both values.
 */
package com.brirador.common.bean.tuya

data class TuyaHouseBean(
    val name:String,
    val houseId:Long) {

}
