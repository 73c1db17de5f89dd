/*
 * Part of the BannerViewPager stand-in (com.zhpan.bannerview, not served by any registry): the row
 * of dots under the banner. The checked dot marks the current page; with a slide mode other than 0
 * it follows the scroll between pages.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws one dot per page from density-based radii and gap, and nothing for one page or fewer; the
 * checked dot sits at the current page and, when slideMode is non-zero, shifts by the scroll
 * offset toward the next.
 */
class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int pageSize;
    int current;
    float offset;
    int slideMode;
    int normalColor = 0x80FFFFFF;
    int checkedColor = 0xFFFFFFFF;
    int normalRadius;
    int checkedRadius;
    int gap;

    IndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        normalRadius = checkedRadius = Math.round(4 * density);
        gap = Math.round(8 * density);
    }

    void onPageScrolled(int position, float positionOffset) {
        current = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxRadius = Math.max(normalRadius, checkedRadius);
        int width = pageSize <= 0 ? 0 : pageSize * 2 * maxRadius + (pageSize - 1) * gap;
        setMeasuredDimension(width, 2 * maxRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageSize <= 1) {
            return;
        }
        int maxRadius = Math.max(normalRadius, checkedRadius);
        float step = 2 * maxRadius + gap;
        paint.setColor(normalColor);
        for (int i = 0; i < pageSize; i++) {
            canvas.drawCircle(maxRadius + i * step, maxRadius, normalRadius, paint);
        }
        float checkedX = maxRadius + current * step;
        if (slideMode != 0 && current < pageSize - 1) {
            checkedX += offset * step;
        }
        paint.setColor(checkedColor);
        canvas.drawCircle(checkedX, maxRadius, checkedRadius, paint);
    }
}
