/*
 * Only btnColor is required; every other field defaults to an empty value or -999.
 */
package com.brirador.common.bean.home


data class StyleDataBean(

    val btnColor: String,
    val columnData: List<ColumnData> = emptyList(),
    val componentName: String = "",
    val hiddenFlag: Int = -999,
    val row: Int = -999,
    val status: Int = -999,


    )
