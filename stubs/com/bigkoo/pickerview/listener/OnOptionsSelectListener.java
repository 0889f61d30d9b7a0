/*
 * Stand-in for OnOptionsSelectListener (com.bigkoo.pickerview.listener, Android-PickerView), which
 * no registry serves here: told the positions the user confirmed on an OptionsPickerView (one per
 * wheel; 0 for a wheel that is not shown).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
