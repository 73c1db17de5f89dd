/*
 * Banner adapter that shows each page's String as an image. bindData finds the iv_image view on
 * the page and passes it, with the possibly null string, to
 * CommonBindingAdapters.loadImageOriginal. getLayoutId returns main_item_guide for every view
 * type.
 */
package com.brirador.main.ui.adapter

import android.widget.ImageView
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.main.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class GuideAdapter : BaseBannerAdapter<String>() {
    override fun bindData(
        holder: BaseViewHolder<String>, data: String?, position: Int, pageSize: Int
    ) {
        CommonBindingAdapters.loadImageOriginal(holder.findViewById<ImageView>(R.id.iv_image), data)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.main_item_guide
    }
}
