/*
 * Attaches a FilterCheckListener, tied to the screening activity and a row position, to a check
 * box, so each box reports changes for its own position.
 */
package app.dialog;

import android.widget.CheckBox;

import com.obvetor.changshua.merchants.rennefen.activity.TransactionScreeningQBActivity;

public final class CheckListenerBinder {

    public static void bindCheckListener(TransactionScreeningQBActivity activity,
                                         int position,
                                         CheckBox box) {

        // setOnCheckedChangeListener replaces any listener already on the box, so binding a reused
        // box again keeps only the newest position.
        box.setOnCheckedChangeListener(new FilterCheckListener(activity, position));
    }
}
