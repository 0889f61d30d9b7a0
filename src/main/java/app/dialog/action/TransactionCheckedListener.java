/*
 * Keeps the transaction-screening filter lists in step with their checkboxes. Each instance has a
 * fixed index: 0 to 5 edit settlementStatuses, and every other index edits payTypes. Indexes 0 and
 * 6 are "all" boxes: they reset their list to the single sentinel -1 and uncheck the other boxes
 * in their group. Each other box adds its code when checked, unchecking its group's "all" box, and
 * removes that code when unchecked.
 */
package app.dialog.action;

import android.widget.CompoundButton;

import com.obvetor.changshua.merchants.ui.activity.mine.TransactionScreeningActivity;

import java.util.Iterator;

public final class TransactionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TransactionScreeningActivity screeningActivity;
    /**
     * Set when the listener is built, for instance by CheckBoxBinder; it fixes which list and
     * which code this listener edits.
     */
    public final int index;

    public TransactionCheckedListener(TransactionScreeningActivity screeningActivity, int index) {
        this.screeningActivity = screeningActivity;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (index) {
            case 0: {
                if (isChecked) {
                    // Clearing before adding -1 leaves only the sentinel, so [1, 0] becomes [-1].
                    screeningActivity.settlementStatuses.clear();
                    screeningActivity.settlementStatuses.add(-1);
                    // setChecked(false) notifies a box's listener only when its state changes; any
                    // listener fired here removes codes from a list just cleared, so it stays
                    // [-1].
                    screeningActivity.settleType2.setChecked(false);
                    screeningActivity.settleType3.setChecked(false);
                    screeningActivity.settleType4.setChecked(false);
                    screeningActivity.settleType5.setChecked(false);
                    screeningActivity.settleType6.setChecked(false);
                } else {
                    // Unchecking the "all" box drops every -1 and leaves other codes in place.
                    Iterator<Integer> iterator = screeningActivity.settlementStatuses.iterator();
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        // next is unboxed for this comparison, so values compare numerically, and
                        // a null element would throw NullPointerException.
                        if (next == -1) {
                            iterator.remove();
                        }
                    }
                }
                break;
            }
            // Settlement boxes map index to code out of order: index 1 adds 1, 2 adds 0, 3 adds 2,
            // 4 adds 4 and 5 adds 3.
            case 1: {
                if (isChecked) {
                    // The "all" box is unchecked before the code is added; if settleType1 carries
                    // the index-0 listener, -1 is removed first, so [-1] becomes [1] rather than
                    // [-1, 1].
                    screeningActivity.settleType1.setChecked(false);
                    // No check for an existing 1 is made here; the removal loop below drops every
                    // matching element.
                    screeningActivity.settlementStatuses.add(1);
                } else {
                    Iterator<Integer> iterator = screeningActivity.settlementStatuses.iterator();
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        if (next == 1) {
                            iterator.remove();
                        }
                    }
                }
                break;
            }
            case 2: {
                if (isChecked) {
                    screeningActivity.settleType1.setChecked(false);
                    // Index 2 records settlement code 0, not 2.
                    screeningActivity.settlementStatuses.add(0);
                } else {
                    Iterator<Integer> iterator = screeningActivity.settlementStatuses.iterator();
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        if (next == 0) {
                            iterator.remove();
                        }
                    }
                }
                break;
            }
            case 3: {
                if (isChecked) {
                    screeningActivity.settleType1.setChecked(false);
                    screeningActivity.settlementStatuses.add(2);
                } else {
                    Iterator<Integer> iterator = screeningActivity.settlementStatuses.iterator();
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        if (next == 2) {
                            iterator.remove();
                        }
                    }
                }
                break;
            }
            case 4: {
                if (isChecked) {
                    screeningActivity.settleType1.setChecked(false);
                    screeningActivity.settlementStatuses.add(4);
                } else {
                    Iterator<Integer> iterator = screeningActivity.settlementStatuses.iterator();
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        if (next == 4) {
                            iterator.remove();
                        }
                    }
                }
                break;
            }
            case 5: {
                if (isChecked) {
                    screeningActivity.settleType1.setChecked(false);
                    screeningActivity.settlementStatuses.add(3);
                } else {
                    Iterator<Integer> iterator = screeningActivity.settlementStatuses.iterator();
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        if (next == 3) {
                            iterator.remove();
                        }
                    }
                }
                break;
            }
            case 6: {
                if (isChecked) {
                    // Same reset as index 0, applied to payTypes and the payTv2 to payTv4 boxes,
                    // so the list becomes [-1].
                    screeningActivity.payTypes.clear();
                    screeningActivity.payTypes.add(-1);
                    screeningActivity.payTv2.setChecked(false);
                    screeningActivity.payTv3.setChecked(false);
                    screeningActivity.payTv4.setChecked(false);
                } else {
                    // Removes every -1 from payTypes and keeps the chosen pay codes.
                    Iterator<Integer> iterator = screeningActivity.payTypes.iterator();
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        if (next == -1) {
                            iterator.remove();
                        }
                    }
                }
                break;
            }
            case 7: {
                if (isChecked) {
                    // Index 7 adds pay code 1 after unchecking payTv1; if payTv1 carries the
                    // index-6 listener, its -1 goes first.
                    screeningActivity.payTv1.setChecked(false);
                    screeningActivity.payTypes.add(1);
                } else {
                    Iterator<Integer> iterator = screeningActivity.payTypes.iterator();
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        if (next == 1) {
                            iterator.remove();
                        }
                    }
                }
                break;
            }
            case 8: {
                if (isChecked) {
                    screeningActivity.payTv1.setChecked(false);
                    // Index 8 adds pay code 2.
                    screeningActivity.payTypes.add(2);
                } else {
                    Iterator<Integer> iterator = screeningActivity.payTypes.iterator();
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        if (next == 2) {
                            iterator.remove();
                        }
                    }
                }
                break;
            }
            // Any index not matched above, including 9, negative or larger values, lands here and
            // edits pay code 3.
            default: {
                if (isChecked) {
                    screeningActivity.payTv1.setChecked(false);
                    screeningActivity.payTypes.add(3);
                } else {
                    Iterator<Integer> iterator = screeningActivity.payTypes.iterator();
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        if (next == 3) {
                            iterator.remove();
                        }
                    }
                }
                break;
            }
        }
    }
}
