/*
 * Holds one city and orders cities by the first character of PY, with "@" sorting before every
 * other letter and "#" after.
 */
package com.brirador.common.bean.home

data class CityBean(
    val ActivityOnTime: Boolean,
    val CityID: Int,
    val CityName: String,
    val IsHot: Int,
    val PY: String,
    val needLimit: Boolean,
    val useReportConfig: Boolean
) : Comparable<CityBean> {

    override fun compareTo(other: CityBean): Int {
        // PY must be non-empty, or substring throws.
        val preFirst = this.PY.substring(0, 1)
        val nextFirst = other.PY.substring(0, 1)
        return when {
            // Cities sharing a first letter compare equal.
            preFirst == nextFirst -> 0
            // For example, "@" against "B" gives -1, and "B" against "#" also gives -1.
            preFirst == "@" || nextFirst == "#" -> -1
            preFirst == "#" || nextFirst == "@" -> 1
            else -> preFirst.compareTo(nextFirst)
        }
    }
}
