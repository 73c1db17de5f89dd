package com.brirador.core.ui.widget.banner.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * 可自动翻页的 ViewPager：显示在窗口上且开启自动播放时，每隔一段时间翻到下一页；手指按下时暂停，抬起后继续。
 */
class AutoPlayViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var mAutoPlay = false
    private var mIntervalTime = 5000L
    private var mAttached = false
    private val mHandler = Handler(Looper.getMainLooper())

    private val mPlayRunnable = object : Runnable {
        override fun run() {
            val adapter = adapter
            if (adapter != null && adapter.count > 1) {
                setCurrentItem(currentItem + 1, true)
            }
            mHandler.postDelayed(this, mIntervalTime)
        }
    }

    fun setAutoPlay(autoPlay: Boolean) {
        mAutoPlay = autoPlay
        if (autoPlay) start() else stop()
    }

    fun setIntervalTime(intervalTime: Long) {
        mIntervalTime = intervalTime
    }

    /**
     * 修改翻页动画时长（替换 ViewPager 内部的 Scroller）
     */
    fun setScrollerDuration(duration: Int) {
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true
            val interpolator = interpolatorField.get(null) as Interpolator
            scrollerField.set(this, FixedDurationScroller(context, interpolator, duration))
        } catch (e: ReflectiveOperationException) {
            e.printStackTrace()
        }
    }

    private fun start() {
        mHandler.removeCallbacks(mPlayRunnable)
        if (mAutoPlay && mAttached) {
            mHandler.postDelayed(mPlayRunnable, mIntervalTime)
        }
    }

    private fun stop() {
        mHandler.removeCallbacks(mPlayRunnable)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> stop()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> start()
        }
        return super.onTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mAttached = true
        start()
    }

    override fun onDetachedFromWindow() {
        mAttached = false
        stop()
        super.onDetachedFromWindow()
    }

    private class FixedDurationScroller(context: Context, interpolator: Interpolator, private val duration: Int) :
        Scroller(context, interpolator) {

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, this.duration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, duration)
        }
    }
}
