/*
 * Stand-in for the vendor's UI component library (not served): a pull-to-refresh container
 * (AndroidX SwipeRefreshLayout) around one content view; loading more at the end is not offered.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeToLoadLayout extends SwipeRefreshLayout {
    private View targetView;
    private boolean loadMoreEnabled;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The content that is pulled (a child of this layout). */
    public void setTargetView(View view) {
        targetView = view;
    }

    public View getTargetView() {
        return targetView;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** How far (px) the content must be pulled to refresh. */
    public void setRefreshFinalDragOffset(int offset) {
        setDistanceToTriggerSync(offset);
    }

    @Override
    public boolean canChildScrollUp() {
        if (targetView != null) return targetView.canScrollVertically(-1);
        return super.canChildScrollUp();
    }
}
