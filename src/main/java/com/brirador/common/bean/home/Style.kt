/*
 * A style code and name grouping child styles.
 */
package com.brirador.common.bean.home

data class Style(
    val childStyleList: List<ChildStyle>,
    val styleCode: String,
    val styleName: String
) {

    /**
     * Returns the first child with an equal styleCode, so duplicates resolve to the earliest; no
     * match gives null.
     */
    fun getChildStyle(styleCode: String): ChildStyle? {
        childStyleList.forEach {
            if (it.styleCode == styleCode) {
                return it
            }
        }
        return null
    }
}
