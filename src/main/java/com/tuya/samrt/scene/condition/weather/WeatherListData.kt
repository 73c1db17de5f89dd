/*
 * One row: the id given to the click callback and the title shown.
 */
package com.tuya.samrt.scene.condition.weather

data class WeatherListData(
    val entitySubId: String,
    val weatherTypeName: String
)
