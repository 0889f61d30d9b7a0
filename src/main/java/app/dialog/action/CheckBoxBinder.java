/*
 * Gives a checkbox a new TransactionCheckedListener carrying the given index, which fixes the
 * filter code that box adds or removes.
 */
package app.dialog.action;

import android.widget.CheckBox;

import com.obvetor.changshua.merchants.ui.activity.mine.TransactionScreeningActivity;

public final class CheckBoxBinder {

    public static void bindCheckListener(TransactionScreeningActivity activity, int index, CheckBox checkBox) {
        checkBox.setOnCheckedChangeListener(new TransactionCheckedListener(activity, index));
    }

}
