/*
 * Builds and manages a paged per-room device list for a panel. The constructor inflates the layout
 * and finds the ScrollViewPager. Setting an adapter resets the pager to the first page.
 * notifyRoomDataChanged then updates the optional PagerTab indicator from the pager's child count.
 * The activity is held only weakly, and onDestroy drops that reference.
 */
package com.tuya.smart.control.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tuya.smart.control.R;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.uispecs.component.tab.PagerTab;
import com.tuyasmart.stencil.adapter.BaseRoomDevAdapter;

import java.lang.ref.WeakReference;

public class PanelDevListManager {

    protected View mContentView;

    private ScrollViewPager mViewPager;
    private WeakReference<Activity> activityWeakReference;
    private PagerTab mPagerTab;

    public PanelDevListManager(Activity activity) {
        activityWeakReference = new WeakReference<Activity>(activity);
        // The activity is still strongly held by the caller here, so get() is non-null during
        // construction. The view is inflated with no parent and is attached later by whoever calls
        // getContentView.
        mContentView = LayoutInflater.from(activityWeakReference.get()).inflate(getLayoutResId(), (ViewGroup) null);
        mViewPager = (ScrollViewPager) mContentView.findViewById(getViewPagerResId());
        // Keeps up to four pages on each side of the current one alive, so room pages are not
        // recreated when the user swipes between nearby rooms.
        mViewPager.setOffscreenPageLimit(4);
    }

    public void onDestroy() {
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }

    public ScrollViewPager getViewPager() {
        return mViewPager;
    }

    public void setPagerTab(PagerTab pagerTab) {
        this.mPagerTab = pagerTab;
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Jumping to page 0 after swapping adapters keeps the selected index valid when the new
     * adapter has fewer rooms.
     */
    public void setRoomViewPagerAdapter(BaseRoomDevAdapter adapter) {
        mViewPager.setAdapter(adapter);
        setCurrentItemFirst();
    }

    /**
     * Does nothing until setPagerTab has been called. With one attached child view the indicator
     * is hidden and mode 2 is set. With three children it is shown and mode 0 is set.
     */
    public void notifyRoomDataChanged() {
        if (mPagerTab != null) {
            mPagerTab.setHasIndicator(mViewPager.getChildCount() > 1);
            mPagerTab.setIndicatorMode(mViewPager.getChildCount() <= 1 ? 2 : 0);
            mPagerTab.updateIndicator();
        }
    }

    public int getCurItemIndex() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItemFirst() {
        mViewPager.setCurrentItem(0);
    }

    /**
     * Called from the constructor, so an override must not depend on subclass fields, which are
     * not initialized yet at that point.
     */
    protected int getLayoutResId() {
        return R.layout.panel_activity_family_dev_list;
    }

    protected int getViewPagerResId() {
        return R.id.viewpager;
    }
}
