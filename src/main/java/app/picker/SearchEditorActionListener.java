/*
 * A single editor-action listener shared by seven search screens. The constructor that builds it
 * stores a type code and the target, and onEditorAction switches on that code to cast the target
 * back and act on it. For codes 0 to 5 it calls the target's search() when the action id is
 * unspecified or search and a KeyEvent comes with it. Code 6, built for the bank list activity,
 * reacts only to the search id and restarts the bank query from an empty list and cleared
 * subbranch choice.
 */
package app.picker;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obvetor.changshua.merchants.model.GScanCodeUpBank;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpBankListActivity;

import java.util.Objects;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Selects the branch in onEditorAction and must match the runtime class of target, or the cast
     * in that branch throws ClassCastException.
     */
    public final int type;
    /**
     * Held as Object so one field can serve every screen; each branch casts it back to the class
     * its type code implies.
     */
    public final Object target;

    public SearchEditorActionListener(ScopePickerDialog target) {
        this.type = 0;
        this.target = target;
    }

    public SearchEditorActionListener(ScopeSearchDialog target) {
        this.type = 1;
        this.target = target;
    }

    public SearchEditorActionListener(QbScopeSearchDialog target) {
        this.type = 2;
        this.target = target;
    }

    /**
     * MccSearchDialog gets code 5 and ScopeDialog gets 3, so the codes do not follow constructor
     * order; a new screen needs an unused code and a matching case.
     */
    public SearchEditorActionListener(MccSearchDialog target) {
        this.type = 5;
        this.target = target;
    }

    public SearchEditorActionListener(ScopeDialog target) {
        this.type = 3;
        this.target = target;
    }

    public SearchEditorActionListener(AddressDisplayHelper target) {
        this.type = 4;
        this.target = target;
    }

    /**
     * Code 6 has no case label of its own and is handled by the default branch.
     */
    public SearchEditorActionListener(ScanCodeUpBankListActivity target) {
        this.type = 6;
        this.target = target;
    }

    /**
     * Returns true when the action was handled here, so the TextView skips its own handling, and
     * false otherwise.
     */
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (type) {
            case 0: {
                ScopePickerDialog holder = ((ScopePickerDialog) target);
                // A null target passed to the constructor fails here with NullPointerException,
                // not at construction.
                Objects.requireNonNull(holder);

                // Id 0 (unspecified) is the same value as IME_NULL, the id used when the Enter key
                // fires the action; search covers the keyboard's search button.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Both ids also need a non-null KeyEvent, so a call that carries no event
                    // falls through to false even for the search id.
                    if (event != null) {
                        holder.search();
                        return true;
                    }
                }
                // False for every other action id, such as done or next.
                return false;
            }
            case 1: {
                ScopeSearchDialog holder = ((ScopeSearchDialog) target);
                Objects.requireNonNull(holder);

                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        holder.search();
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                QbScopeSearchDialog holder = ((QbScopeSearchDialog) target);
                Objects.requireNonNull(holder);

                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        holder.search();
                        return true;
                    }
                }
                return false;
            }
            case 5: {
                MccSearchDialog holder = ((MccSearchDialog) target);
                Objects.requireNonNull(holder);

                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        holder.search();
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                ScopeDialog holder = ((ScopeDialog) target);
                Objects.requireNonNull(holder);

                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        holder.search();
                        return true;
                    }
                }
                return false;
            }
            case 4: {
                AddressDisplayHelper holder = ((AddressDisplayHelper) target);
                Objects.requireNonNull(holder);

                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        holder.search();
                        return true;
                    }
                }
                return false;
            }
            // Reached by code 6. Unlike the other branches it ignores the KeyEvent and accepts
            // only IME_ACTION_SEARCH.
            default: {
                ScanCodeUpBankListActivity holder = ((ScanCodeUpBankListActivity) target);
                Objects.requireNonNull(holder);

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // With blank search text nothing is reset or queried, but true is still
                    // returned below, so the action is consumed anyway.
                    if (!TextUtils.isEmpty(holder.etSearch.getText().toString())) {
                        // Flags are reset on the current items first, because once clear() runs
                        // below the loop would find no items left.
                        for (GScanCodeUpBank channelPayModel : holder.bankList) {
                            channelPayModel.setSelect(false);
                        }
                        // The earlier subbranch choice is dropped so it cannot carry over into the
                        // new result set.
                        holder.subbranchCode = "";
                        holder.subbranchName = "";
                        holder.bankList.clear();
                        // Runs only after the list and the selection are emptied, so the new query
                        // starts from no banks and no chosen subbranch.
                        holder.queryBanks();
                    }
                    // True for every search action, whether or not a query was started.
                    return true;
                }
                return false;
            }
        }
    }
}
