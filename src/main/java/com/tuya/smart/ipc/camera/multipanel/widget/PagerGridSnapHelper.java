/*
 * Snaps a RecyclerView page by page when it uses MultiGridLayoutManager, which supplies the snap
 * view, the snap offsets and the next and previous page positions. A horizontal fling faster than
 * FLING_THRESHOLD moves to the adjacent page. Slower flings are left to the default scroll and the
 * later snap. With any other layout manager, no snap view or target is found.
 */
package com.tuya.smart.ipc.camera.multipanel.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import android.view.View;

public class PagerGridSnapHelper extends SnapHelper {

    private static int FLING_THRESHOLD = 100;
    private RecyclerView mRecyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // Kept so that createScroller can reach the context, and onFling the layout manager and
        // adapter; createScroller returns null until it is set.
        mRecyclerView = recyclerView;
    }

    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        if (mRecyclerView == null) {
            return null;
        }
        // Scrolls created here use the slower per-pixel speed of PagerGridSmoothScroller.
        return new PagerGridSmoothScroller(mRecyclerView.getContext());
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int pos = layoutManager.getPosition(targetView);
        // Layout managers other than MultiGridLayoutManager get {0, 0}, so no extra snap movement
        // happens.
        int[] offset = new int[2];
        if (layoutManager instanceof MultiGridLayoutManager) {
            MultiGridLayoutManager gridLayoutManager = (MultiGridLayoutManager) layoutManager;
            offset = gridLayoutManager.findSnapOffset(pos);
        }
        return offset;
    }

    /**
     * 根据当前layoutManager获取用于对齐的view
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof MultiGridLayoutManager) {
            MultiGridLayoutManager gridLayoutManager = (MultiGridLayoutManager) layoutManager;
            return gridLayoutManager.findSnapView();
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int targetPosition = -1;

        if (layoutManager instanceof MultiGridLayoutManager) {
            MultiGridLayoutManager gridLayoutManager = (MultiGridLayoutManager) layoutManager;
            // Only horizontal velocity counts. With the threshold of 100, velocityX 150 targets
            // the next page, -150 targets the previous page, and 50 leaves -1
            // (RecyclerView.NO_POSITION).
            if (gridLayoutManager.canScrollHorizontally()) {
                if (velocityX > FLING_THRESHOLD) {
                    targetPosition = gridLayoutManager.findNextPageByFirstPos();
                } else if (velocityX < -FLING_THRESHOLD) {
                    targetPosition = gridLayoutManager.findPrePageByFirstPos();
                }
            }
        }
        return targetPosition;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {

        RecyclerView.LayoutManager layoutManager =
                mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }

        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }
        // Returning false when |velocityX| is at most the threshold leaves the fling unconsumed,
        // so RecyclerView runs its normal fling.
        boolean canfling = false;
        if (Math.abs(velocityX) > FLING_THRESHOLD) {
            canfling = snapFromFling(layoutManager, velocityX, velocityY);
        }
        return canfling;

    }

    private boolean snapFromFling(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Each guard returns false so the fling falls back to normal handling; only a valid target
        // position starts the smooth scroll and consumes the fling.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return false;
        }

        RecyclerView.SmoothScroller smoothScroller = createSnapScroller(layoutManager);

        if (smoothScroller == null) {
            return false;
        }

        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (targetPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        smoothScroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(smoothScroller);
        return true;
    }
}
