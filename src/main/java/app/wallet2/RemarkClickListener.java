package app.wallet2;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletdetailsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.linkage.merchants.R;

import app.dialog.DialogWindowHelper;
import ui.click.DialogDismissClickListener;

/**
 * Shows a row's remark in a dialog. The adapter attaches it to the remark view, which only becomes
 * visible for a row that has a remark to show.
 */
public class RemarkClickListener extends BaseActivity.SingleClickListener {
    public final WalletDetailsAdapter adapter;
    public final GWalletDetailsListModel.RowsDTO row;

    public RemarkClickListener(WalletDetailsAdapter walletDetailsAdapter, GWalletDetailsListModel.RowsDTO rowsDTO) {
        this.adapter = walletDetailsAdapter;
        this.row = rowsDTO;
    }

    @Override
    public void onSingleClick(View view) {
        ActiveWalletdetailsActivity activeWalletdetailsActivity = this.adapter.activity;
        // The remark is read at click time from the row captured when the item was bound.
        String remark = this.row.getRemark();
        Dialog dialog = new Dialog(activeWalletdetailsActivity, R.style.DialogTheme);
        View inflate = View.inflate(activeWalletdetailsActivity, R.layout.dialog_new_phone, null);
        dialog.setContentView(inflate);
        // The dialog is not cancelable, so back and outside touches do not close it. The tv_ok
        // button, wired below, closes it.
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, 17, R.style.main_menu_animStyle, -2, -2);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_text);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tx_rule);
        textView.setText(remark);
        textView2.setText("提示");
        ((TextView) inflate.findViewById(R.id.tv_ok)).setOnClickListener(new DialogDismissClickListener(dialog, 3));
    }
}
