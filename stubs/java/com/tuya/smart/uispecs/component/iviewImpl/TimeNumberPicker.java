/*
 * Stand-in for the vendor's UI component library (not served): a duration picker with hour,
 * minute and second wheels (ids np_hour, np_minute, np_second) within a range of seconds, and the
 * chosen duration as text below them.
 */
package com.tuya.smart.uispecs.component.iviewImpl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.uispecs.component.NumberPicker;

public class TimeNumberPicker extends LinearLayout {

    /** Turns a duration (seconds) into its text. */
    public interface Formatter {
        String format(long seconds);
    }

    private final NumberPicker hour;
    private final NumberPicker minute;
    private final NumberPicker second;
    private final TextView text;
    private Formatter formatter;
    private int minValue;
    private int maxValue = 24 * 3600 - 1;

    public TimeNumberPicker(Context context) {
        this(context, null);
    }

    public TimeNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        hour = wheel(context, R.id.np_hour, 23);
        minute = wheel(context, R.id.np_minute, 59);
        second = wheel(context, R.id.np_second, 59);
        wheels.addView(hour);
        wheels.addView(minute);
        wheels.addView(second);
        addView(wheels);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text);
    }

    private NumberPicker wheel(Context context, int id, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setId(id);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> showText());
        return picker;
    }

    /** 0: hours, minutes and seconds; 1: hours and minutes only. */
    public void setTimeType(int type) {
        second.setVisibility(type == 0 ? VISIBLE : GONE);
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        showText();
    }

    public void setMaxValue(int seconds) {
        maxValue = seconds;
        hour.setMaxValue(Math.max(0, Math.min(23, seconds / 3600)));
    }

    public void setMinValue(int seconds) {
        minValue = seconds;
    }

    /** Sets the wheels to the duration, kept within the range. */
    public void setCurrentValue(int seconds) {
        int value = Math.max(minValue, Math.min(maxValue, seconds));
        hour.setValue(value / 3600);
        minute.setValue(value % 3600 / 60);
        second.setValue(value % 60);
        showText();
    }

    private void showText() {
        if (formatter == null) return;
        long total = hour.getValue() * 3600L + minute.getValue() * 60L + second.getValue();
        text.setText(formatter.format(total));
    }
}
