/*
 * Stand-in for NumericWheelAdapter (com.contrarywind.adapter, Android-PickerView wheelview), which
 * no registry serves here: a WheelAdapter over the whole numbers min..max.
 */
package com.contrarywind.adapter;

public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = Math.max(minValue, maxValue);
    }

    @Override
    public Integer getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        // An index out of range gives null in this stub, where the library's NumericWheelAdapter
        // returns 0.
        return null;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Integer o) {
        if (o == null) {
            return -1;
        }
        int i = o - minValue;
        return i >= 0 && i < getItemsCount() ? i : -1;
    }

    public int getMinValue() {
        return minValue;
    }
}
