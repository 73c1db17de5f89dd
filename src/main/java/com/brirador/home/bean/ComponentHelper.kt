/*
 * Reads values from a two-level style list, where each parent style holds child styles matched by
 * style code.
 */
package com.brirador.home.bean

import com.brirador.common.bean.home.Style

object ComponentHelper {

    /**
     * 根据父，子组件编号获取值
     */
    fun getStyleValue(styleList: List<Style>, parentCode: String, childCode: String): String {
        // Takes the first matching parent and its first matching child; if either code is absent,
        // indexing the empty filtered list throws IndexOutOfBoundsException.
        return styleList.filter { it.styleCode == parentCode }[0].childStyleList.filter {
            it.styleCode == childCode
        }[0].styleValue
    }

    /**
     * 根据父组件编号获取父组件样式包含的子组件（如标题，标题大小，标题底色）
     */
    fun getGlobalStyle(styleList: List<Style>, parentCode: String): Style? {
        // Returns the first match, or null when no parent code matches.
        for (style in styleList) {
            if (style.styleCode == parentCode)
                return style
        }
        return null
    }


}
