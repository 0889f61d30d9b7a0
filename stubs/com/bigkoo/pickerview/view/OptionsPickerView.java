/*
 * Stand-in for OptionsPickerView (com.bigkoo.pickerview.view, Android-PickerView), which no
 * registry serves here. Written from the app's callers: up to three linked wheels (the second
 * wheel's items depend on the first wheel's choice, the third on the first two). Confirming hands
 * the chosen positions to the OnOptionsSelectListener. With a custom layout (setLayoutRes) the
 * layout's CustomListener wires the buttons; the wheels are the layout's WheelViews with the ids
 * options1..options3 when it has them, otherwise they are added below the layout.
 */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initView();
    }

    private void initView() {
        initViews();
        LinearLayout wheelRow = null;
        if (mPickerOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            String pkg = context.getPackageName();
            boolean found = true;
            for (int i = 0; i < 3; i++) {
                int id = context.getResources().getIdentifier("options" + (i + 1), "id", pkg);
                View v = id != 0 ? custom.findViewById(id) : null;
                if (v instanceof WheelView) {
                    wheels[i] = (WheelView) v;
                } else {
                    found = false;
                }
            }
            if (!found) {
                wheelRow = new LinearLayout(context);
                contentContainer.addView(wheelRow);
            }
            if (mPickerOptions.customListener != null) {
                mPickerOptions.customListener.customLayout(custom);
            }
        } else {
            contentContainer.addView(createTitleBar(v -> dismiss(), this, null));
            wheelRow = new LinearLayout(context);
            contentContainer.addView(wheelRow);
        }
        if (wheelRow != null) {
            wheelRow.setOrientation(LinearLayout.HORIZONTAL);
            wheelRow.setPadding(0, dp(8), 0, dp(8));
            wheelRow.setBackgroundColor(mPickerOptions.bgColorWheel);
            for (int i = 0; i < 3; i++) {
                WheelView wheel = new WheelView(context);
                wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                wheels[i] = wheel;
            }
        }
        String[] labels = {mPickerOptions.label1, mPickerOptions.label2, mPickerOptions.label3};
        boolean[] cyclic = {mPickerOptions.cyclic1, mPickerOptions.cyclic2, mPickerOptions.cyclic3};
        for (int i = 0; i < 3; i++) {
            WheelView w = wheels[i];
            w.setTextSize(mPickerOptions.textSizeContent);
            w.setTextColorCenter(mPickerOptions.textColorCenter);
            w.setTextColorOut(mPickerOptions.textColorOut);
            w.setDividerColor(mPickerOptions.dividerColor);
            w.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
            w.setItemsVisibleCount(mPickerOptions.itemsVisibleCount);
            w.setGravity(mPickerOptions.textGravity);
            w.isCenterLabel(mPickerOptions.isCenterLabel);
            w.setLabel(labels[i]);
            w.setCyclic(cyclic[i]);
            w.setVisibility(View.GONE);
        }
        wheels[0].setOnItemSelectedListener(index -> {
            if (options2Items != null) {
                fillSecond(index, wheels[1].getCurrentItem());
            }
        });
        wheels[1].setOnItemSelectedListener(index -> {
            if (options3Items != null) {
                fillThird(wheels[0].getCurrentItem(), index, wheels[2].getCurrentItem());
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1Items != null ? options1Items : new ArrayList<T>()));
        wheels[0].setVisibility(View.VISIBLE);
        wheels[0].setCurrentItem(mPickerOptions.option1);
        wheels[1].setVisibility(options2Items != null ? View.VISIBLE : View.GONE);
        wheels[2].setVisibility(options3Items != null ? View.VISIBLE : View.GONE);
        if (options2Items != null) {
            fillSecond(wheels[0].getCurrentItem(), mPickerOptions.option2);
        }
    }

    private void fillSecond(int first, int keep) {
        List<T> items = first >= 0 && first < options2Items.size() ? options2Items.get(first) : null;
        wheels[1].setAdapter(new ArrayWheelAdapter<>(items != null ? items : new ArrayList<T>()));
        wheels[1].setCurrentItem(Math.max(0, Math.min(keep, wheels[1].getItemsCount() - 1)));
        if (options3Items != null) {
            fillThird(first, wheels[1].getCurrentItem(), mPickerOptions.option3);
        }
    }

    private void fillThird(int first, int second, int keep) {
        List<T> items = null;
        if (first >= 0 && first < options3Items.size()) {
            List<List<T>> level = options3Items.get(first);
            if (level != null && second >= 0 && second < level.size()) {
                items = level.get(second);
            }
        }
        wheels[2].setAdapter(new ArrayWheelAdapter<>(items != null ? items : new ArrayList<T>()));
        wheels[2].setCurrentItem(Math.max(0, Math.min(keep, wheels[2].getItemsCount() - 1)));
    }

    /** Hands the current positions to the listener; the picker stays open. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int o1 = wheels[0].getVisibility() == View.VISIBLE ? wheels[0].getCurrentItem() : 0;
            int o2 = wheels[1].getVisibility() == View.VISIBLE ? wheels[1].getCurrentItem() : 0;
            int o3 = wheels[2].getVisibility() == View.VISIBLE ? wheels[2].getCurrentItem() : 0;
            mPickerOptions.optionsSelectListener.onOptionsSelect(o1, o2, o3, clickView);
        }
    }

    /** The built-in submit button: confirm, then close. */
    @Override
    public void onClick(View v) {
        clickView = v;
        returnData();
        dismiss();
    }
}
