/*
 * Stand-in for the vendor's paged grid layout of its multi-camera panel, written from the callers
 * (PagerGridSnapHelper): items fill pages of rows x columns; pages lie side by side horizontally
 * (or one below the other vertically), each as large as the list.
 */
package com.tuya.smart.ipc.camera.multipanel.widget;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MultiGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int rows;
    private final int columns;
    private final int orientation;
    private int offsetX;
    private int offsetY;

    public MultiGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
    }

    private int perPage() {
        return rows * columns;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageCount() {
        return (getItemCount() + perPage() - 1) / perPage();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0 || pageWidth() <= 0 || pageHeight() <= 0) {
            offsetX = 0;
            offsetY = 0;
            return;
        }
        offsetX = Math.min(offsetX, Math.max(0, (pageCount() - 1) * pageWidth()));
        offsetY = Math.min(offsetY, Math.max(0, (pageCount() - 1) * pageHeight()));
        fill(recycler);
    }

    /** Lays out the items whose cells are on screen. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int cellWidth = pageWidth() / columns;
        int cellHeight = pageHeight() / rows;
        for (int position = 0; position < getItemCount(); position++) {
            int left = cellLeft(position, cellWidth) - offsetX + getPaddingLeft();
            int top = cellTop(position, cellHeight) - offsetY + getPaddingTop();
            if (left + cellWidth <= 0 || left >= getWidth() || top + cellHeight <= 0 || top >= getHeight()) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            lp.width = cellWidth;
            lp.height = cellHeight;
            measureChildWithMargins(child, 0, 0);
            layoutDecoratedWithMargins(child, left, top, left + cellWidth, top + cellHeight);
        }
    }

    private int cellLeft(int position, int cellWidth) {
        int page = position / perPage();
        int column = position % perPage() % columns;
        return (orientation == HORIZONTAL ? page * pageWidth() : 0) + column * cellWidth;
    }

    private int cellTop(int position, int cellHeight) {
        int page = position / perPage();
        int row = position % perPage() / columns;
        return (orientation == VERTICAL ? page * pageHeight() : 0) + row * cellHeight;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, (pageCount() - 1) * pageWidth());
        int consumed = Math.max(-offsetX, Math.min(dx, max - offsetX));
        offsetX += consumed;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, (pageCount() - 1) * pageHeight());
        int consumed = Math.max(-offsetY, Math.min(dy, max - offsetY));
        offsetY += consumed;
        fill(recycler);
        return consumed;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] offset = findSnapOffset(targetPosition);
        return new PointF(Integer.signum(offset[0]), Integer.signum(offset[1]));
    }

    /** Distance to scroll so that the page holding the position is shown whole. */
    public int[] findSnapOffset(int position) {
        int page = position / perPage();
        if (orientation == HORIZONTAL) {
            return new int[]{page * pageWidth() - offsetX, 0};
        }
        return new int[]{0, page * pageHeight() - offsetY};
    }

    private int currentPage() {
        if (orientation == HORIZONTAL) {
            return pageWidth() <= 0 ? 0 : (offsetX + pageWidth() / 2) / pageWidth();
        }
        return pageHeight() <= 0 ? 0 : (offsetY + pageHeight() / 2) / pageHeight();
    }

    /** The first shown item of the page nearest to the current scroll position. */
    public View findSnapView() {
        int first = currentPage() * perPage();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null && getPosition(child) == first) {
                return child;
            }
        }
        return null;
    }

    /** First position of the next page (or of the last page). */
    public int findNextPageByFirstPos() {
        int page = Math.min(currentPage() + 1, Math.max(0, pageCount() - 1));
        return page * perPage();
    }

    /** First position of the previous page (or of the first page). */
    public int findPrePageByFirstPos() {
        int page = Math.max(currentPage() - 1, 0);
        return page * perPage();
    }
}
