/*
 * Stretches a collapsing header when the user pulls down past its fully expanded state, springs it
 * back on release, and switches the toolbar between transparent and solid as the content scrolls.
 * onLayoutChild finds and caches the header views, then initView records their resting heights on
 * each layout. onNestedPreScroll adds each scroll step to mTotalDy and passes control either to
 * scale, which enlarges the background image and moves the app bar's bottom down, or to
 * updateToolbar before normal scrolling. onStopNestedScroll calls recovery, which animates back to
 * rest unless a fling cleared isAnimate; isRecovering and the running animator block new
 * stretching meanwhile.
 */
package com.tuya.smart.scene.recommend.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.DrawableCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.tuya.smart.scene.recommend.R;
import com.tuya.smart.theme.TyTheme;

public class AppbarLayoutCustomBehavior extends AppBarLayout.Behavior {
    /**
     * Set to true at the start of every nested scroll; a fast fling clears it so recovery jumps to
     * rest instead of animating.
     */
    private boolean isAnimate;
    /**
     * Set while the header returns to rest; onNestedPreScroll skips stretching and toolbar updates
     * while it is true.
     */
    private boolean isRecovering = false;
    private Toolbar mToolbar;
    private View mHeadView;
    private LinearLayout mllInfo;
    private SimpleDraweeView mSimpleDraweeView;
    private TextView mTvHotLevel;

    /**
     * Running sum of the negated scroll deltas since the last recovery: positive means pulled down
     * past the top, negative means scrolled up. scale caps it at the scroll range and recovery
     * resets it to zero.
     */
    private float mTotalDy;
    private float mLastScale;
    private int mMoveDy;
    private int mLastBottom;
    private int mLastHeadBottom;

    private int mAppBarLayoutMeasuredHeight;
    private int mTargetViewHeight;
    private ValueAnimator mValueAnimator;
    private int mBackImageHeight;
    /**
     * Scroll distance after which only the toolbar's height of the app bar is left visible; set by
     * initView.
     */
    private int offset;


    public AppbarLayoutCustomBehavior() {
    }

    public AppbarLayoutCustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean res = super.onLayoutChild(parent, abl, layoutDirection);
        // Each view is looked up once and cached; a lookup repeats only while its field is still
        // null.
        if (mTvHotLevel == null) mTvHotLevel = parent.findViewById(R.id.tv_hot_level);
        if (mllInfo == null) mllInfo = parent.findViewById(R.id.ll_title);
        if (mToolbar == null) {
            mToolbar = parent.findViewById(R.id.action_bar_layout);
        }

        if (mHeadView == null) {
            mHeadView = parent.findViewById(R.id.cl_detail_head);
        }

        if (mSimpleDraweeView == null) {
            mSimpleDraweeView = parent.findViewById(R.id.iv_recommend_background);
        }

        // Runs on every layout so the resting heights follow the latest measurement. It
        // dereferences the header, toolbar and image views, so the layout must contain them.
        initView(abl);

        return res;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        isAnimate = true;
        // Refusing the nested scroll while the spring-back animation runs keeps a new drag from
        // fighting it.
        if (checkAnimatorIsRunning()) {
            return false;
        }

        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }


    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        // Velocities above 100 in the positive y direction turn off the animation for the next
        // recovery.
        if (velocityY > 100.f) {
            isAnimate = false;
        }

        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (!isRecovering) {
            mTotalDy -= dy;
            // Stretch when pulling down with the app bar fully expanded, or when pushing up while
            // it is still stretched. Returning early skips super, so the app bar does not also
            // scroll.
            if (mHeadView != null && ((dy < 0 && child.getBottom() >= mAppBarLayoutMeasuredHeight) || (dy > 0 && child.getBottom() > mAppBarLayoutMeasuredHeight))) {
                scale(child, target);
                return;
            } else {
                updateToolbar();
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }


    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        // Only a stretched app bar, whose bottom lies below its measured height, needs restoring.
        if (abl.getBottom() > mAppBarLayoutMeasuredHeight) {
            recovery(abl);
        }
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }


    public void updateToolbar() {
        Drawable mToolbarIcon = mToolbar.getNavigationIcon();
        Menu mToolbarMenu = mToolbar.getMenu();
        MenuItem mToolbarMenuMore = mToolbarMenu.findItem(R.id.action_menu_more);
        // Example: an app bar of 600 px and a toolbar of 150 px give offset 450. After scrolling
        // up 500 px, mTotalDy is -500 and 450 <= 500, so the toolbar turns solid with dark icons.
        // Below 450 px of scrolling it stays transparent with white icons.
        if (offset <= -mTotalDy) {
            if (mToolbarIcon != null) {
                DrawableCompat.setTint(mToolbarIcon, TyTheme.INSTANCE.B3().getN1());
            }
            if (mToolbarMenuMore != null) {
                mToolbarMenuMore.setIcon(R.drawable.recommend_menu_with_padding_black);
            }
            mToolbar.setBackgroundColor(TyTheme.INSTANCE.getB3());
        } else {
            if (mToolbarIcon != null) {
                DrawableCompat.setTint(mToolbarIcon, Color.WHITE);
            }

            if (mToolbarMenuMore != null) {
                mToolbarMenuMore.setIcon(R.drawable.recommend_menu_with_padding);
            }

            mToolbar.setBackgroundColor(Color.TRANSPARENT);
        }

    }


    public void initView(AppBarLayout appBarLayout) {
        appBarLayout.setClipChildren(false);
        mAppBarLayoutMeasuredHeight = appBarLayout.getMeasuredHeight();
        mTargetViewHeight = mHeadView.getMeasuredHeight();
        int mToolbarMeasureHeight = mToolbar.getMeasuredHeight();
        mBackImageHeight = mSimpleDraweeView.getMeasuredHeight();

        offset = mAppBarLayoutMeasuredHeight - mToolbarMeasureHeight;
    }


    public void scale(AppBarLayout abl, View target) {
        int height = abl.getTotalScrollRange();
        // Capping mTotalDy at the scroll range keeps the scale between 1 and 2.
        mTotalDy = Math.min(mTotalDy, height);

        // Stretch the header in proportion to the pulled distance
        mLastScale = Math.max(1, (mTotalDy / height) + 1);
        mSimpleDraweeView.setScaleX(mLastScale);
        mSimpleDraweeView.setScaleY(mLastScale);

        // Example: a scroll range of 450 and mTotalDy of 90 give a scale of 1.2. With a 600 px
        // image, mMoveDy is 300 * 0.2 = 60, so both the app bar and header bottoms become the app
        // bar's measured height plus 60. The title block moves 20 px and the hot level label moves
        // 60 px. mBackImageHeight / 2 is integer division.
        mMoveDy = (int) ((mBackImageHeight / 2) * (mLastScale - 1));

        mLastBottom = mAppBarLayoutMeasuredHeight + mMoveDy;
        mLastHeadBottom = mAppBarLayoutMeasuredHeight + mMoveDy;


        int mTextInfoMoveHeight = (mMoveDy / 3);
        mllInfo.setTranslationY(mTextInfoMoveHeight);

        mTvHotLevel.setTranslationY(mMoveDy);
        mHeadView.setBottom(mLastHeadBottom);
        abl.setBottom(mLastBottom);
        // Holding the scrolling content at its top keeps the pull from also moving the list.
        target.setScrollY(0);
    }


    private void recovery(final AppBarLayout abl) {
        // A second stop that arrives while the animation runs is ignored.
        if (isRecovering && checkAnimatorIsRunning()) {
            return;
        }
        // Nothing was pulled down, so there is nothing to restore.
        if (mTotalDy <= 0) {
            return;
        }
        isRecovering = true;
        // Resetting here means the next stretch and the toolbar check both start again from zero.
        mTotalDy = 0;
        if (isAnimate) {
            // Animates the scale from its last value to 1 over 300 ms. The update listener moves
            // every other property by the same fraction, from its stretched value to its resting
            // one.
            mValueAnimator = ValueAnimator.ofFloat(mLastScale, 1).setDuration(300);
            mValueAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                mSimpleDraweeView.setScaleX(value);
                mSimpleDraweeView.setScaleY(value);
                mTvHotLevel.setTranslationY(mMoveDy - (mMoveDy * animation.getAnimatedFraction()));
                mllInfo.setTranslationY((mMoveDy - (mMoveDy * animation.getAnimatedFraction())) / 3);
                mHeadView.setBottom((int) (mLastHeadBottom - ((mLastHeadBottom - mTargetViewHeight) * animation.getAnimatedFraction())));
                abl.setBottom((int) (mLastBottom - ((mLastBottom - mAppBarLayoutMeasuredHeight) * animation.getAnimatedFraction())));
                abl.setScrollY(0);
            });
            mValueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Stretching is re-enabled only when the animation ends.
                    isRecovering = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            mValueAnimator.start();
        } else {
            // This is the fling path: it jumps straight to the resting sizes and positions.
            mSimpleDraweeView.setScaleX(1);
            mSimpleDraweeView.setScaleY(1);
            mTvHotLevel.setTranslationY(0);
            mllInfo.setTranslationY(0);
            mHeadView.setBottom(mTargetViewHeight);
            abl.setBottom(mAppBarLayoutMeasuredHeight);
            abl.setScrollY(0);
            // No animation runs on this path, so stretching is re-enabled at once.
            isRecovering = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return super.onInterceptTouchEvent(parent, child, ev);
    }


    /**
     * True only while a recovery animator exists and is running. It blocks new nested scrolls and
     * repeat recoveries.
     */
    public boolean checkAnimatorIsRunning() {
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            return true;
        }

        return false;
    }

}
