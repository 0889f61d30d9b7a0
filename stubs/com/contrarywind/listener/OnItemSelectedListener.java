/*
 * Stand-in for OnItemSelectedListener (com.contrarywind.listener, Android-PickerView wheelview),
 * which no registry serves here: told the index a WheelView settled on.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
