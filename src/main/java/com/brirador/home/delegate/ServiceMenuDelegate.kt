/*
 * Renders the service-icon home component as a grid of icon buttons whose rows can hold different
 * column counts. convert picks a StyleDataBean and uses it to collapse the item, toggle the title
 * or build the grid; that bean is either the wrapper's own styleData or one built from the flat
 * style list. The icon list is trimmed to the number of cells across all rows, keeping a MORE icon
 * in the last cell when icons overflow. One shared span count lets each row divide the width
 * evenly by its own column count. Taps go through WebRoute with both the trimmed and the full
 * list.
 */
package com.brirador.home.delegate

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.bean.home.ColumnData
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.Style
import com.brirador.common.bean.home.StyleDataBean
import com.brirador.common.global.OnWebPageListener
import com.brirador.common.global.WebRoute
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.bean.ComponentHelper
import com.brirador.home.bean.ComponentWrapperBean
import java.util.Collections

class ServiceMenuDelegate : HomeDelegate() {

    companion object {
        private const val PARENT_CODE_ICON_SIZE = "ICON_SIZE" //图标尺寸
        private const val PARENT_CODE_ICON_COLUMN = "ICON_COLUMN" //圖標列
        private const val PARENT_CODE_ICON_ROW = "ICON_ROW" //圖標行
        private const val PARENT_CODE_ICON_TEXT_COLOR = "ICON_TEXT_COLOR" //圖標字體顏色

        private const val CHILD_CODE_ICON_SIZE_HEIGHT = "ICON_SIZE_HEIGHT" //圖標高
        private const val CHILD_CODE_ICON_SIZE_WIDTH = "ICON_SIZE_WIDTH" //圖標宽
        private const val CHILD_CODE_ICON_COLUMN_COUNT = "ICON_COLUMN_COUNT" //圖標列數
        private const val CHILD_CODE_ICON_ROW_COUNT = "ICON_ROW_COUNT" //圖標行數
        private const val CHILD_CODE_ICON_TEXT_COLOR_VALUE = "ICON_TEXT_COLOR_VALUE" //圖標字体颜色值
    }

    /**
     * Claims only wrappers whose componentCode equals the SERVICE_ICON code.
     */
    override fun isForViewType(data: ComponentWrapperBean, position: Int): Boolean {
        return data.componentCode == ComponentCode.SERVICE_ICON.code
    }

    override fun convert(holder: ViewHolder, t: ComponentWrapperBean, position: Int) {
        super.convert(holder, t, position)
        if (t.isDataListEmpty()) {
            holder.setVisible(R.id.ll_container, View.GONE)
            return
        }
        val styleData = getStyleData(t)
        if (styleData.status == 0) {
            // A status of 0 zeroes the item's size as well as hiding the container, so the
            // component takes no space in the home list.
            holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            holder.setVisible(R.id.ll_container, View.GONE)
            return
        }
        // Both branches set visibility because the holder may be reused from a component with the
        // other flag.
        if (styleData.hiddenFlag == 1) {
            holder.setVisible(R.id.tv_title, View.GONE)
        } else {
            holder.setVisible(R.id.tv_title, View.VISIBLE)
        }

        initRecyclerView(holder, styleData, t.dataList)
    }


    private fun initRecyclerView(
        holder: ViewHolder,
        styleDataBean: StyleDataBean,
        dataList: List<Data>,
    ) {
        //styleDataBean.columnData 是一个行的集合
        val columnList = styleDataBean.columnData.map { it.column }
        //广度
        val spanCount = columnList.map { it * it }.reduce { acc, i -> acc * i }
        // The number of cells is the sum of all row column counts, so icons beyond that are
        // dropped or folded into a MORE icon.
        val menuList = parseMenuData(dataList, columnList.sum())

        // The span count is the product of every row's column count squared, so every row's column
        // count divides it. For rows of 4, 4 and 5 columns it is 16 × 16 × 25 = 6400, giving each
        // icon in the first two rows 1600 spans and each in the third 1280.
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        gridLayoutManager.spanSizeLookup = getSpanSizeLookup(columnList, spanCount)
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = gridLayoutManager

        recyclerView.adapter = initAdapter(menuList, styleDataBean, dataList)
    }

    private fun initAdapter(
        dataList: List<Data>,
        styleDataBean: StyleDataBean,
        originDataList: List<Data>,
    ): SimpleRecyclerAdapter<Data> {
        //按照styleData的规则创建大小
        val btnSizeList = styleDataBean.columnData.flatMap { Collections.nCopies(it.column, it.btnSize) }
        // Holds one size per cell in row order, so the adapter position indexes it directly; rows
        // of 4 columns at size 40 and 5 columns at size 32 give four 40s then five 32s.
        val adapter = object : SimpleRecyclerAdapter<Data>(
            context, dataList, R.layout.home_item_grid_item_view
        ) {
            override fun convert(holder: ViewHolder, data: Data, position: Int) {
                // A btnColor that Color.parseColor rejects falls into the catch branch instead of
                // failing the bind.
                val textColor = try {
                    Color.parseColor(styleDataBean.btnColor)
                } catch (e: IllegalArgumentException) {
                    R.color.common_white
                }
                holder.setTextColor(R.id.item_title, textColor)
                //图标的大小
                val sp = btnSizeList[position].toFloat()
                // The row's size value is used in dp for both width and height, so each icon is
                // square.
                val layoutParams =
                    LinearLayout.LayoutParams(DisplayUtil.dp2px(sp), DisplayUtil.dp2px(sp))
                val imageView = holder.getView<ImageView>(R.id.item_image)
                imageView.layoutParams = layoutParams
                holder.setImageUrl(R.id.item_image, data.iconFullUrl)
                holder.setText(R.id.item_title, data.name)
            }
        }
        // The clicked item comes from the trimmed list, and the full list is passed alongside it.
        // The listener's action opens the in-app browser on the data's action value, with its name
        // as the title.
        adapter.setOnItemClickListener { _, _, position ->
            WebRoute.startWebPage(context, dataList[position],
                originDataList,
                object : OnWebPageListener {
                    override fun action(data: Data) {
                        val action = data.action
                        BrowserActivity.start(context, action.value, data.name)
                    }
                })
        }
        return adapter
    }

    override fun toWebPageWithParam(data: Data) {
    }


    /**
     * 解析菜单列表 总数不能超过totalRowCount
     */
    private fun parseMenuData(menuData: List<Data>, totalRowCount: Int): List<Data> {
        val parseList: List<Data>
        // With 10 icons and 8 cells, a list that contains a MORE icon becomes the first 7 plus
        // MORE, and one without it becomes the first 8.
        if (menuData.size > totalRowCount) {
            //创建总数不得超过totalRowCount
            val moreIcon: Data? = getMoreIcon(menuData)
            if (moreIcon != null) {
                //有更多图标则在结尾添加更多图标
                parseList = menuData.subList(0, totalRowCount - 1) + moreIcon
            } else {
                //无更多图标则直接返回前totalRowCount个图标
                parseList = menuData.subList(0, totalRowCount)
            }
        } else {
            //如果总数小于totalRowCount的情况 可能包含更多图标 则需要移除更多图标
            parseList = menuData.filterNot {
                // When every icon fits, a MORE icon has nothing left to reveal, so it is removed.
                it.tcode == "MORE"
            }.toMutableList()
        }
        return parseList
    }

    private fun getMoreIcon(gridData: List<Data>): Data? {
        // Returns the first item whose tcode is MORE, or null when no item has it.
        for (item in gridData) {
            if ("MORE" == item.tcode) {
                return item
            }
        }
        return null
    }

    //列数
    private fun getColumnCount(styleList: List<Style>): String {
        return ComponentHelper.getStyleValue(
            styleList, PARENT_CODE_ICON_COLUMN, CHILD_CODE_ICON_COLUMN_COUNT
        )
    }

    //行数
    private fun getRowCount(styleList: List<Style>): String {
        return ComponentHelper.getStyleValue(
            styleList, PARENT_CODE_ICON_ROW, CHILD_CODE_ICON_ROW_COUNT
        )
    }

    private fun getTextColor(styleList: List<Style>): String {
        return ComponentHelper.getStyleValue(
            styleList, PARENT_CODE_ICON_TEXT_COLOR, CHILD_CODE_ICON_TEXT_COLOR_VALUE
        )
    }

    private fun getHeight(styleList: List<Style>): String {
        return ComponentHelper.getStyleValue(
            styleList, PARENT_CODE_ICON_SIZE, CHILD_CODE_ICON_SIZE_HEIGHT
        )
    }

    private fun getWidth(styleList: List<Style>): String {
        return ComponentHelper.getStyleValue(
            styleList, PARENT_CODE_ICON_SIZE, CHILD_CODE_ICON_SIZE_WIDTH
        )
    }

    /**
     * A styleData already on the wrapper is used as is; only without it is one derived from the
     * style list.
     */
    private fun getStyleData(data: ComponentWrapperBean): StyleDataBean {
        data.styleData?.let {
            return it
        }
        // These style values arrive as strings, and toInt and toFloat throw NumberFormatException
        // when one is not a number.
        val column = getColumnCount(data.styleList).toInt()
        val row = getRowCount(data.styleList).toInt()
        val textColor = getTextColor(data.styleList)
        val height = getHeight(data.styleList).toFloat()
        getWidth(data.styleList).toFloat()
        val columnDataList = ArrayList<ColumnData>()
        // Every row gets the same height value and the same column count, so the derived layout is
        // a uniform grid of row × column cells.
        for (i in 0 until row) {
            val float = height.toFloat()
            columnDataList.add(ColumnData(float.toInt(), column))
        }
        // The fourth argument is always 1, and the last is 1 only when the wrapper's data list is
        // not empty.
        return StyleDataBean(
            textColor, columnDataList, data.componentName, 1, row, if (!data.isDataListEmpty()) {
                1
            } else {
                0
            }
        )
    }

    private fun getSpanSizeLookup(
        columnList: List<Int>, spanCount: Int
    ) = object : GridLayoutManager.SpanSizeLookup() {
        // Positions inside the first row get spanCount divided by its column count, those in the
        // second row by the second's, and every later position by the third row's. With columns
        // [4, 4, 5] and 6400 spans, position 9 gets 6400 / 5 = 1280.
        override fun getSpanSize(position: Int): Int {
            return if (position < columnList[0]) {
                spanCount / columnList[0]
            } else if (position < columnList[0] + columnList[1]) {
                spanCount / columnList[1]
            } else {
                spanCount / columnList[2]
            }
        }
    }


}
