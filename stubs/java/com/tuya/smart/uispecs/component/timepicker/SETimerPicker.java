/*
 * Stand-in for the vendor's UI component library (not served): picks a start and an end time
 * ("HH:mm") with two time pickers and reports each change.
 */
package com.tuya.smart.uispecs.component.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Locale;

public class SETimerPicker extends LinearLayout {

    public interface OnTimePickerChangeListener {
        void onChange(String start, String end);
    }

    private final TimePicker startPicker;
    private final TimePicker endPicker;
    private OnTimePickerChangeListener listener;

    public SETimerPicker(Context context) {
        this(context, null);
    }

    public SETimerPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        startPicker = new TimePicker(context);
        endPicker = new TimePicker(context);
        addView(startPicker);
        addView(endPicker);
        TimePicker.OnTimeChangedListener changed = (view, hourOfDay, minute) -> {
            if (listener != null) listener.onChange(text(startPicker), text(endPicker));
        };
        startPicker.setOnTimeChangedListener(changed);
        endPicker.setOnTimeChangedListener(changed);
    }

    private static String text(TimePicker picker) {
        return String.format(Locale.US, "%02d:%02d", picker.getHour(), picker.getMinute());
    }

    private static void set(TimePicker picker, String time) {
        if (time == null || !time.contains(":")) return;
        String[] parts = time.split(":");
        try {
            picker.setHour(Integer.parseInt(parts[0].trim()));
            picker.setMinute(Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException ignored) {
            // an unreadable time leaves the picker at its current time
        }
    }

    /** Shows the times ("HH:mm"), in 12-hour form when [is12Hour]. */
    public void setStartEndTime(boolean is12Hour, String start, String end) {
        startPicker.setIs24HourView(!is12Hour);
        endPicker.setIs24HourView(!is12Hour);
        set(startPicker, start);
        set(endPicker, end);
    }

    public void setOnTimePickerChangeListener(OnTimePickerChangeListener listener) {
        this.listener = listener;
    }
}
