package com.brirador.core.ui.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.ViewPager
import com.brirador.core.ui.widget.banner.core.BannerDelegate
import com.brirador.core.ui.widget.banner.core.BannerMo
import com.brirador.core.ui.widget.banner.core.IBanner
import com.brirador.core.ui.widget.banner.core.IBindAdapter
import com.brirador.core.ui.widget.banner.indicator.IIndicator

/**
 * 轮播图控件：页面、指示器由 [BannerDelegate] 管理
 */
open class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IBanner {

    private val mDelegate = BannerDelegate(context, this)

    override fun setBannerData(@LayoutRes layoutRes: Int, models: List<BannerMo>) {
        mDelegate.setBannerData(layoutRes, models)
    }

    override fun setBannerData(models: List<BannerMo>) {
        mDelegate.setBannerData(models)
    }

    override fun setIndicator(indicator: IIndicator<*>) {
        mDelegate.setIndicator(indicator)
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        mDelegate.setAutoPlay(autoPlay)
    }

    override fun setLoop(loop: Boolean) {
        mDelegate.setLoop(loop)
    }

    override fun setIntervalTime(intervalTime: Long) {
        mDelegate.setIntervalTime(intervalTime)
    }

    override fun setBindAdapter(bindAdapter: IBindAdapter) {
        mDelegate.setBindAdapter(bindAdapter)
    }

    override fun setOnPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener) {
        mDelegate.setOnPageChangeListener(onPageChangeListener)
    }

    override fun setBannerClickListener(onBannerClickListener: IBanner.OnBannerClickListener) {
        mDelegate.setBannerClickListener(onBannerClickListener)
    }

    override fun setScrollerDuration(duration: Int) {
        mDelegate.setScrollerDuration(duration)
    }
}
