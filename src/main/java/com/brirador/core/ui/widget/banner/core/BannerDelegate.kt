/*
 * Builds a banner from a Banner container, an AutoPlayViewPager, a BannerAdapter and an indicator,
 * all created or stored here. Most setters only record settings. setAutoPlay, setBindAdapter and a
 * positive setScrollerDuration also forward to the adapter or pager at once. setBannerData stores
 * the models and runs init, which pushes every stored setting onto the adapter and pager and then
 * rebuilds the banner's children. Settings such as loop, interval, indicator and click listener
 * therefore only apply if set before setBannerData. Page events from the pager are folded back to
 * model indexes before they reach the outside listener and the indicator.
 */
package com.brirador.core.ui.widget.banner.core

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.brirador.core.R
import com.brirador.core.ui.widget.banner.Banner
import com.brirador.core.ui.widget.banner.indicator.CircleIndicator
import com.brirador.core.ui.widget.banner.indicator.IIndicator

class BannerDelegate(val context: Context, val banner: Banner) : IBanner, ViewPager.OnPageChangeListener {

    private val mAdapter by lazy { BannerAdapter(context) }
    private val mViewPager by lazy { AutoPlayViewPager(context) }
    private var mAutoPlay = false
    private var mLoop = false
    private var mIndicator: IIndicator<*>? = null
    private var mOnBannerClickListener: IBanner.OnBannerClickListener? = null
    private var mOnPageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Defaults to 5000 ms and is handed to the pager only inside init.
     */
    private var mIntervalTime = 5 * 1000L
    private var mBannerMos = listOf<BannerMo>()
    /**
     * A value of -1 means no custom duration, because only values above zero ever reach the pager.
     */
    private var mScrollerDuration = -1

    override fun setBannerData(layoutRes: Int, models: List<BannerMo>) {
        mBannerMos = models
        this.init(layoutRes)
    }

    override fun setBannerData(models: List<BannerMo>) {
        setBannerData(R.layout.banner_item_image, models)
    }

    override fun setIndicator(indicator: IIndicator<*>) {
        // Only the first indicator is kept. Once init has installed a CircleIndicator, later calls
        // change nothing.
        if (mIndicator == null) {
            mIndicator = indicator
        }
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        this.mAutoPlay = autoPlay
        mAdapter.setAutoPlay(mAutoPlay)
        mViewPager.setAutoPlay(mAutoPlay)
    }

    override fun setLoop(loop: Boolean) {
        // Stored only; the adapter sees it at the next setBannerData.
        this.mLoop = loop
    }

    override fun setIntervalTime(intervalTime: Long) {
        // Zero or negative intervals are ignored and the previous value stays.
        if (intervalTime > 0) {
            this.mIntervalTime = intervalTime
        }
    }

    override fun setBindAdapter(bindAdapter: IBindAdapter) {
        mAdapter.setBindAdapter(bindAdapter)
    }

    override fun setOnPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener
    }

    override fun setBannerClickListener(onBannerClickListener: IBanner.OnBannerClickListener) {
        mOnBannerClickListener = onBannerClickListener
    }

    override fun setScrollerDuration(duration: Int) {
        mScrollerDuration = duration
        if (mScrollerDuration > 0) {
            this.mViewPager.setScrollerDuration(mScrollerDuration)
        }
    }

    private fun init(layoutRes: Int) {
        // Falls back to a CircleIndicator, sized to the number of models just below.
        if (mIndicator == null) {
            mIndicator = CircleIndicator(context)
        }
        mIndicator?.onInflate(mBannerMos.size)

        mAdapter.setLayoutResId(layoutRes)
        mAdapter.setBannerData(mBannerMos)
        mAdapter.setAutoPlay(mAutoPlay)
        mAdapter.setLoop(mLoop)
        if (mOnBannerClickListener != null) {
            mOnBannerClickListener?.let { mAdapter.setOnBannerClickListener(it) }
        }

        mViewPager.setIntervalTime(mIntervalTime)
        // Each init removes this listener before adding it, so repeated calls register it only
        // once.
        mViewPager.removeOnPageChangeListener(this)
        mViewPager.addOnPageChangeListener(this)
        mViewPager.setAutoPlay(mAutoPlay)
        mViewPager.adapter = mAdapter

        if (mScrollerDuration > 0) {
            mViewPager.setScrollerDuration(mScrollerDuration)
        }

        val lp: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The jump happens only with at least one model, so an empty list leaves the pager at its
        // default position. It uses getFirstItem without animation.
        if ((mAutoPlay || mLoop) && mAdapter.getRealCount() != 0) {
            val firstItem = mAdapter.getFirstItem()
            mViewPager.setCurrentItem(firstItem, false)
        }
        // Clearing first keeps repeated setBannerData calls from stacking pagers. The indicator is
        // added last, so it sits above the pager with the same full-size params.
        banner.removeAllViews()
        banner.addView(mViewPager, lp)
        banner.addView(mIndicator?.get(), lp)

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        mOnPageChangeListener?.let {
            // This check keeps the modulo below from dividing by zero when there is no data.
            if (mAdapter.getRealCount() == 0) {
                return
            }
            // Folds the pager position to a model index. For example, with 3 models, position 7 is
            // reported as 1.
            it.onPageScrolled(position % mAdapter.getRealCount(), positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageSelected(position: Int) {
        if (mAdapter.getRealCount() == 0) {
            return
        }//防止空数据
        // With 4 models, position 10 becomes 2 for both the listener and the indicator.
        val newPosition = position % mAdapter.getRealCount()
        mOnPageChangeListener?.onPageSelected(newPosition)
        mIndicator?.onPointChange(newPosition, mAdapter.getRealCount())
    }

    override fun onPageScrollStateChanged(state: Int) {
        // State changes are passed through unchanged, because they carry no position.
        mOnPageChangeListener?.onPageScrollStateChanged(state)
    }
}
