package com.tuya.samrt.scene.condition.timer

/**
 * [showMeridian] first:是否显示meridian; second:meridian显示的值(需要first为true,才会显示这个值)
 * [hour]  first:显示的时间;second:最大值;third:最小值
 * [minute] first:显示的时间;second:最大值;third:最小值
 */
data class TimeNpBean(
    val showMeridian: Pair<Boolean, Int>,
    val hour: Triple<Int, Int, Int>,
    val minute: Triple<Int, Int, Int>
)
