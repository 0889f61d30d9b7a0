/*
 * Stand-in for CustomListener (com.bigkoo.pickerview.listener, Android-PickerView), which no
 * registry serves here: given the picker's custom layout (setLayoutRes) once it is inflated, to
 * wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
