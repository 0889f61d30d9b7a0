/*
 * Stand-in for OnTimeSelectListener (com.bigkoo.pickerview.listener, Android-PickerView), which no
 * registry serves here: told the date the user confirmed on a TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
