/*
 * Stand-in for LongtermListener (com.bigkoo.pickerview.listener), part of the customised
 * Android-PickerView the app was built with, which no registry serves here. Written from the app's
 * callers: told when the user picks "长期" (long term, no end date) on a date picker.
 */
package com.bigkoo.pickerview.listener;

public interface LongtermListener {
    void longTerm();
}
