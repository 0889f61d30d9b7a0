/*
 * Stand-in for IPickerViewData (com.contrarywind.interfaces, Android-PickerView wheelview), which no
 * registry serves here. Written from the app's callers: an item that gives the text a picker wheel
 * shows for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
