package com.brirador.core.ui.widget.banner.core

import androidx.annotation.LayoutRes
import androidx.viewpager.widget.ViewPager
import com.brirador.core.ui.widget.banner.indicator.IIndicator

/**
 * 轮播图的设置项
 */
interface IBanner {

    /**
     * 用指定的条目布局显示数据
     */
    fun setBannerData(@LayoutRes layoutRes: Int, models: List<BannerMo>)

    /**
     * 用默认的图片条目显示数据
     */
    fun setBannerData(models: List<BannerMo>)

    fun setIndicator(indicator: IIndicator<*>)

    fun setAutoPlay(autoPlay: Boolean)

    fun setLoop(loop: Boolean)

    /**
     * 自动播放间隔（毫秒）
     */
    fun setIntervalTime(intervalTime: Long)

    fun setBindAdapter(bindAdapter: IBindAdapter)

    fun setOnPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener)

    fun setBannerClickListener(onBannerClickListener: OnBannerClickListener)

    /**
     * 翻页动画时长（毫秒）
     */
    fun setScrollerDuration(duration: Int)

    interface OnBannerClickListener {
        fun onBannerClick(viewHolder: BannerAdapter.BannerViewHolder, mo: BannerMo, position: Int)
    }
}
