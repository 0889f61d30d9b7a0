/*
 * Keeps the payTypes and settleTypes lists of the transaction screening screen in step with its
 * filter check boxes. Indexes 0 to 3 belong to the pay group, and 4 and above to the settle group.
 * In each group the first box means "all" and is stored as -1. Checking "all" resets the list to
 * just -1 and unchecks the other boxes. Checking any other box unchecks "all" and adds that box's
 * code. Unchecking a box removes every copy of its code.
 */
package app.dialog;

import android.widget.CompoundButton;

import com.obvetor.changshua.merchants.rennefen.activity.TransactionScreeningQBActivity;

import java.util.Iterator;

/**
 * Check listener for the pay type and settle type filters; {@code index} selects the check box.
 */
public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TransactionScreeningQBActivity activity;
    public final int index;

    public FilterCheckListener(TransactionScreeningQBActivity activity, int index) {
        this.index = index;
        // The switch has only a default branch, so activity is assigned for every index.
        switch (index) {
            default: {
                this.activity = activity;
                break;
            }
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (index) {
            // Index 0 is the pay "all" box. The list is cleared before -1 is added, so "all" never
            // sits beside specific pay codes.
            case 0: {
                if (isChecked) {
                    activity.payTypes.clear();
                    activity.payTypes.add(-1);
                    // setChecked(false) fires each box's own listener when its state changes.
                    // Those listeners find nothing to remove because the list was already cleared.
                    activity.payTv2.setChecked(false);
                    activity.payTv3.setChecked(false);
                    activity.payTv4.setChecked(false);
                } else {
                    // The raw iterator yields Object, and the (int) cast unboxes the Integer.
                    // Iterator.remove is used because removing during a for-each loop would throw
                    // ConcurrentModificationException.
                    Iterator it = activity.payTypes.iterator();
                    while (it.hasNext()) {
                        int value = (int) it.next();
                        if (value == -1) {
                            it.remove();
                        }
                    }
                }

                break;
            }
            // Indexes 1, 2 and 3 store pay codes 1, 2 and 3.
            case 1: {
                if (isChecked) {
                    // When payTv1 is wired to index 0, unchecking it runs that branch's removal of
                    // -1 first. For example, [-1] becomes [], and then adding 1 gives [1].
                    activity.payTv1.setChecked(false);
                    // add does not check for duplicates. That is why the unchecked branch scans
                    // the whole list and removes every match.
                    activity.payTypes.add(1);
                } else {
                    Iterator it = activity.payTypes.iterator();
                    while (it.hasNext()) {
                        int value = (int) it.next();
                        if (value == 1) {
                            it.remove();
                        }
                    }
                }

                break;
            }
            case 2: {
                if (isChecked) {
                    activity.payTv1.setChecked(false);
                    activity.payTypes.add(2);
                } else {
                    Iterator it = activity.payTypes.iterator();
                    while (it.hasNext()) {
                        int value = (int) it.next();
                        if (value == 2) {
                            it.remove();
                        }
                    }
                }

                break;
            }
            case 3: {
                if (isChecked) {
                    activity.payTv1.setChecked(false);
                    activity.payTypes.add(3);
                } else {
                    Iterator it = activity.payTypes.iterator();
                    while (it.hasNext()) {
                        int value = (int) it.next();
                        if (value == 3) {
                            it.remove();
                        }
                    }
                }

                break;
            }
            // Index 4 is the settle "all" box. It resets settleTypes to [-1] and clears the five
            // other settle boxes.
            case 4: {
                if (isChecked) {
                    activity.settleTypes.clear();
                    activity.settleTypes.add(-1);
                    activity.settleType2.setChecked(false);
                    activity.settleType3.setChecked(false);
                    activity.settleType4.setChecked(false);
                    activity.settleType5.setChecked(false);
                    activity.settleType6.setChecked(false);
                } else {
                    Iterator it = activity.settleTypes.iterator();
                    while (it.hasNext()) {
                        int value = (int) it.next();
                        if (value == -1) {
                            it.remove();
                        }
                    }
                }

                break;
            }
            // Settle codes do not follow index order: 5 stores 1, 6 stores 0, 7 stores 2, 8 stores
            // 4, and the default stores 3.
            case 5: {
                if (isChecked) {
                    activity.settleType1.setChecked(false);
                    activity.settleTypes.add(1);
                } else {
                    Iterator it = activity.settleTypes.iterator();
                    while (it.hasNext()) {
                        int value = (int) it.next();
                        if (value == 1) {
                            it.remove();
                        }
                    }
                }

                break;
            }
            case 6: {
                if (isChecked) {
                    activity.settleType1.setChecked(false);
                    activity.settleTypes.add(0);
                } else {
                    Iterator it = activity.settleTypes.iterator();
                    while (it.hasNext()) {
                        int value = (int) it.next();
                        if (value == 0) {
                            it.remove();
                        }
                    }
                }

                break;
            }
            case 7: {
                if (isChecked) {
                    activity.settleType1.setChecked(false);
                    activity.settleTypes.add(2);
                } else {
                    Iterator it = activity.settleTypes.iterator();
                    while (it.hasNext()) {
                        int value = (int) it.next();
                        if (value == 2) {
                            it.remove();
                        }
                    }
                }

                break;
            }
            case 8: {
                if (isChecked) {
                    activity.settleType1.setChecked(false);
                    activity.settleTypes.add(4);
                } else {
                    Iterator it = activity.settleTypes.iterator();
                    while (it.hasNext()) {
                        int value = (int) it.next();
                        if (value == 4) {
                            it.remove();
                        }
                    }
                }

                break;
            }
            // This branch catches index 9 and any other unlisted index, so they all map to settle
            // code 3.
            default: {
                if (isChecked) {
                    activity.settleType1.setChecked(false);
                    activity.settleTypes.add(3);
                } else {
                    Iterator it = activity.settleTypes.iterator();
                    while (it.hasNext()) {
                        int value = (int) it.next();
                        if (value == 3) {
                            it.remove();
                        }
                    }
                }

                break;
            }
        }
    }
}
