// Small working replacement for library Android-PickerView: receives the positions chosen in an OptionsPickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** options2 and options3 are 0: only one column is supported. v is the view passed to show(View). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
