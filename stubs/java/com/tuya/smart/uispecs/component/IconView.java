/*
 * Stand-in for the vendor's UI component library (not served): a small status sign (tick, warning, cross) drawn in a colour.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IconView extends View {
    /** Kinds of status sign. */
    public enum IconType {
        TICK, WARN, CLOSE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IconType type = IconType.TICK;

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        setMinimumWidth(40);
        setMinimumHeight(40);
    }

    /** Shows the sign in the colour. */
    public void setData(IconType type, int color) {
        this.type = type;
        paint.setColor(color);
        invalidate();
    }

    public IconType getType() {
        return type;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        switch (type) {
            case TICK:
                canvas.drawLine(w * 0.2f, h * 0.5f, w * 0.45f, h * 0.75f, paint);
                canvas.drawLine(w * 0.45f, h * 0.75f, w * 0.8f, h * 0.25f, paint);
                break;
            case CLOSE:
                canvas.drawLine(w * 0.25f, h * 0.25f, w * 0.75f, h * 0.75f, paint);
                canvas.drawLine(w * 0.75f, h * 0.25f, w * 0.25f, h * 0.75f, paint);
                break;
            default:
                canvas.drawCircle(w / 2, h / 2, Math.min(w, h) * 0.4f, paint);
                canvas.drawLine(w / 2, h * 0.3f, w / 2, h * 0.55f, paint);
                canvas.drawPoint(w / 2, h * 0.7f, paint);
        }
    }
}
