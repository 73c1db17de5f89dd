/*
 * Stand-in for the vendor's UI component library (not served): a slider over a value range with a step, a scale and a unit.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

public class SeekBar extends android.widget.SeekBar {
    /** Told when the value changes. */
    public interface OnProgressChangeListener {
        void onProgressChanged(SeekBar seekBar, int value, boolean fromUser);

        default void onStartTrackingTouch(SeekBar seekBar) {
        }

        default void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    private int step = 1;
    private int scale;
    private int progressType;
    private String unit = "";
    private String targetUnit = "";
    private int indicatorColor;
    private boolean floaterShown;

    public SeekBar(Context context) {
        this(context, null);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = Math.max(1, step);
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getScale() {
        return scale;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setTargetUnit(String targetUnit) {
        this.targetUnit = targetUnit;
    }

    public String getTargetUnit() {
        return targetUnit;
    }

    public void setProgressType(int type) {
        progressType = type;
    }

    public int getProgressType() {
        return progressType;
    }

    /** Sets the value (snapped to the step from the minimum). */
    public void setProgress(int value, boolean animate) {
        int snapped = getMin() + Math.round((value - getMin()) / (float) step) * step;
        super.setProgress(snapped, animate);
    }

    public void setThumbColor(int color) {
        getThumb().setTint(color);
    }

    /** The thumb's colour and the colour of the value floater above it. */
    public void setThumbColor(int color, int indicatorColor) {
        setThumbColor(color);
        this.indicatorColor = indicatorColor;
    }

    /** Shows the current value above the thumb (as the view's tooltip). */
    public void showFloater() {
        floaterShown = true;
        setTooltipText(String.valueOf(getProgress()));
    }

    public void hideFloater() {
        floaterShown = false;
        setTooltipText(null);
    }

    public boolean isFloaterShown() {
        return floaterShown;
    }

    public void setTrackColor(int color) {
        getProgressDrawable().setTint(color);
    }

    public void setIndicatorTextColor(int color) {
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(SeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
                listener.onStartTrackingTouch(SeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                listener.onStopTrackingTouch(SeekBar.this);
            }
        });
    }
}
