/*
 * Reserves a divider-height gap under each item and paints a rectangle into that gap. The height
 * and colour are read from resources at construction.
 */
package com.brirador.core.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.core.R;

/**
 * 竖直列表的分割线：每个条目下方一条线
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerHeight;
    private final Paint mPaint = new Paint();

    public SimpleDividerDecoration(Context context) {
        mDividerHeight = context.getResources().getDimensionPixelSize(R.dimen.core_divider_height);
        mPaint.setColor(ContextCompat.getColor(context, R.color.core_divider));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The gap is placed below every item, the last one included.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The line spans the list's width inside its horizontal padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // A child with bottom 200, bottomMargin 4 and a 2px divider gets a line from y 204 to
            // 206.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            // onDraw paints before the items, so the line sits under any item content.
            canvas.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
