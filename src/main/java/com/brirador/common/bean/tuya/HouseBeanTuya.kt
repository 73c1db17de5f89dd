/*
 * Immutable record of a house's name, room, community, owner and precinct details, extending
 * BaseCustomViewModel.
 */
package com.brirador.common.bean.tuya

import com.brirador.common.contract.BaseCustomViewModel

/**
 * Keeps housId (Long) and HouseID (Int) as two separate fields, and data-class equality compares
 * all eight constructor values.
 */
data class HouseBeanTuya(val name:String,
                              val roomId:String,
                              val housId:Long,
                              val conmmunityId:String,
                              val HouseID:Int,
                              val OwnerName:String,
                              val PrecinctID:Int,
                              val PrecinctName:String
 ): BaseCustomViewModel() {


}
