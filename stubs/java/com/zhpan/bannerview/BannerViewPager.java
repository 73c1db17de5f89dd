/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview, not served by any registry), written from the
 * app's callers: a ViewPager2 banner with a dot indicator. Configure it with the set* calls and
 * setAdapter, then create(); refreshData(list) shows the items. With looping on (the default) and
 * more than one item it pages on endlessly and turns the page every interval (default 3 s) while
 * attached and not touched, pausing with the given lifecycle. Page clicks and page changes are
 * reported with positions in the item list.
 */
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    /** Told which item page was clicked. */
    public interface OnPageClickListener {
        void onPageClick(android.view.View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final IndicatorView indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ViewPager2.OnPageChangeCallback> pageCallbacks = new ArrayList<>();
    private BaseBannerAdapter<T> adapter;
    private List<T> pendingData;
    private OnPageClickListener pageClickListener;
    private Lifecycle lifecycle;
    private boolean canLoop = true;
    /**
     * Nothing here ever sets autoPlay to false, so automatic page turning cannot be switched off
     * in this stub, unlike the library, which offers setAutoPlay for that.
     */
    private boolean autoPlay = true;
    private boolean created;
    private boolean disallowParentIntercept;
    private boolean paused;
    private int interval = 3000;
    private int scrollDuration;
    private int indicatorStyle;
    private int indicatorGravity;
    private int pageStyle;
    private ValueAnimator scrollAnimator;

    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP) {
            paused = true;
            stopLoop();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            paused = false;
            startLoop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
            source.getLifecycle().removeObserver(this.lifecycleObserver);
        }
    };

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.isLooping() && autoPlay && !paused && isAttachedToWindow()) {
                showNextPage();
                handler.postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new IndicatorView(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = Math.round(10 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (adapter == null || adapter.getData().isEmpty()) {
                    return;
                }
                int real = adapter.realPosition(position);
                indicator.onPageScrolled(real, positionOffset);
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(pageCallbacks)) {
                    callback.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (adapter == null || adapter.getData().isEmpty()) {
                    return;
                }
                int real = adapter.realPosition(position);
                indicator.onPageScrolled(real, 0f);
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(pageCallbacks)) {
                    callback.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(pageCallbacks)) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    // ---- configuration ----

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** How long (ms) an automatic page turn takes; 0 lets ViewPager2 choose. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    /** The banner stops turning pages while this lifecycle is paused and after it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(lifecycleObserver);
        }
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(lifecycleObserver);
        }
        return this;
    }

    /** 0: round dots (the only style drawn). */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        // The style is only stored and the indicator always draws round dots, unlike the library,
        // which also draws dash and rounded-rectangle indicators for other style values.
        this.indicatorStyle = style;
        return this;
    }

    /** 0: the checked dot jumps from page to page; other values: it follows the scroll. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicator.slideMode = slideMode;
        indicator.invalidate();
        return this;
    }

    /** 0: centred, 1: at the start, 2: at the end. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        int horizontal = gravity == 1 ? Gravity.START : gravity == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        params.gravity = Gravity.BOTTOM | horizontal;
        indicator.setLayoutParams(params);
        return this;
    }

    /** 0: one full-width page at a time (the only style laid out). */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        // The value is only stored and the pager always shows one full-width page, unlike the
        // library, whose other page styles show neighbouring pages beside the current one.
        this.pageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        return setIndicatorSliderRadius(radius, radius);
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int normalRadius, int checkedRadius) {
        indicator.normalRadius = normalRadius;
        indicator.checkedRadius = checkedRadius;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicator.gap = gap;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        indicator.setLayoutParams(params);
        return this;
    }

    public BannerViewPager<T> setPageTransformer(ViewPager2.PageTransformer transformer) {
        viewPager.setPageTransformer(transformer);
        return this;
    }

    /** Stops a parent (a list, say) from taking over a touch that starts on the banner. */
    public BannerViewPager<T> disallowParentInterceptDownEvent(boolean disallow) {
        this.disallowParentIntercept = disallow;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
        return this;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pageCallbacks.add(callback);
    }

    /** Puts the configured adapter into the pager; call after the settings above. */
    public void create() {
        if (adapter == null) {
            throw new IllegalStateException("BannerViewPager: setAdapter must come before create");
        }
        created = true;
        adapter.setCanLoop(canLoop);
        adapter.setPageClickListener(pageClickListener);
        if (pendingData != null) {
            adapter.setData(pendingData);
            pendingData = null;
        }
        viewPager.setAdapter(adapter);
        showFromStart();
    }

    public void refreshData(List<T> list) {
        if (!created || adapter == null) {
            pendingData = list == null ? new ArrayList<>() : new ArrayList<>(list);
            return;
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        showFromStart();
    }

    public List<T> getData() {
        return adapter == null ? Collections.emptyList() : adapter.getData();
    }

    // ---- paging ----

    private void showFromStart() {
        int size = adapter.getData().size();
        indicator.pageSize = size;
        indicator.current = 0;
        indicator.offset = 0f;
        indicator.requestLayout();
        indicator.invalidate();
        if (size > 0) {
            int start = 0;
            if (adapter.isLooping()) {
                int middle = BaseBannerAdapter.LOOP_PAGES / 2;
                start = middle - middle % size;
            }
            viewPager.setCurrentItem(start, false);
        }
        startLoop();
    }

    private void startLoop() {
        stopLoop();
        if (created && adapter != null && adapter.isLooping() && autoPlay && !paused) {
            handler.postDelayed(loopTask, interval);
        }
    }

    private void stopLoop() {
        handler.removeCallbacks(loopTask);
    }

    private void showNextPage() {
        int next = viewPager.getCurrentItem() + 1;
        int width = viewPager.getWidth();
        if (scrollDuration <= 0 || width <= 0 || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(next, true);
            return;
        }
        // Drags the pager one page width over scrollDuration, as a finger would.
        scrollAnimator = ValueAnimator.ofInt(0, width);
        scrollAnimator.setDuration(scrollDuration);
        final int[] last = {0};
        scrollAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (viewPager.isFakeDragging()) {
                viewPager.fakeDragBy(-(value - last[0]));
            }
            last[0] = value;
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                }
            }
        });
        scrollAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopLoop();
                if (disallowParentIntercept) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startLoop();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
