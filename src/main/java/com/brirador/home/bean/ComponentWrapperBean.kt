/*
 * Bundles one component's code and name with its data items, its style list, and optional style
 * and goods data into a single value implementing java.io.Serializable.
 */
package com.brirador.home.bean

import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.GoodsBean
import com.brirador.common.bean.home.Style
import com.brirador.common.bean.home.StyleDataBean
import java.io.Serializable

/**
 * dataContainer
 */
data class ComponentWrapperBean(val componentName: String,
                                val componentCode: String,
                                val dataList: List<Data>,
                                val styleList: List<Style>,
                                val styleData: StyleDataBean?,
                                val goodsData: GoodsBean? = null) : Serializable {

    /**
     * True only when there are no data items; styleData and goodsData are not checked.
     */
    fun isDataListEmpty(): Boolean {
        return dataList.isEmpty()
    }

    fun isStyleListEmpty(): Boolean {
        return styleList.isEmpty()
    }
}
