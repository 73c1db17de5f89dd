/*
 * Stand-in for the vendor control bundle's switch panel picture, written from the callers: a
 * multi-gang switch drawn as switchNum keys, the key at openPosition (1-based) highlighted.
 */
package com.tuya.smart.control.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LinkSwitch extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int switchNum = 1;
    private int openPosition;

    public LinkSwitch(Context context) {
        super(context);
    }

    public LinkSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwitchNum(int switchNum) {
        this.switchNum = Math.max(1, switchNum);
        invalidate();
    }

    /** The highlighted key, 1-based; 0 highlights none. */
    public void setOpenPosition(int openPosition) {
        this.openPosition = openPosition;
        invalidate();
    }

    public int getOpenPosition() {
        return openPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float keyWidth = (float) getWidth() / switchNum;
        for (int i = 0; i < switchNum; i++) {
            paint.setColor(i + 1 == openPosition ? Color.parseColor("#1E88E5") : Color.LTGRAY);
            canvas.drawRect(i * keyWidth + 2, 2, (i + 1) * keyWidth - 2, getHeight() - 2, paint);
        }
    }
}
