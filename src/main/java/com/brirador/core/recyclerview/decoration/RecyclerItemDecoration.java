/*
 * Gives every item the same four offsets, which RecyclerView adds around the item's view.
 */
package com.brirador.core.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 给每个条目四周留出固定间距（px）
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;

    public RecyclerItemDecoration(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Offsets of neighbours add up: a top of 8 and a bottom of 8 leave 16px between two
        // stacked items.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
