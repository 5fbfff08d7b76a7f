// Small working replacement for library Android-PickerView: receives the date chosen in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view that was passed to show(View). */
    void onTimeSelect(Date date, View v);
}
