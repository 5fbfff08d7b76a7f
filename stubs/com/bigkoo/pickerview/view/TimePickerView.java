// Small working replacement for library Android-PickerView: picks a date with year, month and day wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Year, month and day wheels only, with years fixed at 1900 to 2100; the library view can add
 * hour, minute and second wheels and take its own range and start date.
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    // The last confirmed date (today at first); each show starts from it.
    private final Calendar selected = Calendar.getInstance();
    private NumberPicker year, month, day;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context, null);
        this.listener = listener;
    }

    @Override
    protected View createContent() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        year = wheel(row, 1900, 2100, selected.get(Calendar.YEAR));
        month = wheel(row, 1, 12, selected.get(Calendar.MONTH) + 1);
        day = wheel(row, 1, 31, selected.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        updateDays();
        return row;
    }

    private NumberPicker wheel(LinearLayout row, int min, int max, int value) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    // The day wheel ends at the last day of the chosen month.
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onConfirm(View clicked) {
        selected.clear();
        selected.set(year.getValue(), month.getValue() - 1, day.getValue());
        if (listener != null) listener.onTimeSelect(selected.getTime(), clicked);
    }
}
