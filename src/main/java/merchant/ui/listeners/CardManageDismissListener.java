/*
 * Closes the card-manage fragment's yancodeDialog on a single click; nothing else in the fragment
 * changes and no request is made.
 */
package merchant.ui.listeners;

import android.view.View;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.CardManageFragment;

public class CardManageDismissListener extends BaseActivity.SingleClickListener {
    public final CardManageFragment cardManageFragment;

    public CardManageDismissListener(CardManageFragment cardManageFragment) {
        this.cardManageFragment = cardManageFragment;
    }

    @Override
    public void onSingleClick(View v) {
        cardManageFragment.yancodeDialog.dismiss();
    }
}
