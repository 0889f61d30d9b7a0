/*
 * Shows a row's remark in a centered dialog titled "提示" that cannot be cancelled, when the remark
 * view of a wallet details row is clicked. The adapter creates one listener per bound row, holding
 * that row.
 */
package app.wallet2;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletdetailsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.linkage.merchants.R;

import app.dialog.DialogWindowHelper;
import ui.click.DialogDismissClickListener;

public class RemarkClickListener extends BaseActivity.SingleClickListener {
    public final WalletDetailsAdapter adapter;
    public final GWalletDetailsListModel.RowsDTO row;

    public RemarkClickListener(WalletDetailsAdapter adapter, GWalletDetailsListModel.RowsDTO row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void onSingleClick(View view) {
        ActiveWalletdetailsActivity activity = this.adapter.activity;
        String remark = this.row.getRemark();
        // A new Dialog and content view are built on every click, with the adapter's activity as
        // the context.
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View content = View.inflate(activity, R.layout.dialog_new_phone, null);
        dialog.setContentView(content);
        // Because the dialog cannot be cancelled, back presses and outside touches do not close
        // it. Only the dismiss listener on tv_ok closes it.
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView text = content.findViewById(R.id.tv_text);
        TextView title = content.findViewById(R.id.tx_rule);
        text.setText(remark);
        title.setText("提示");
        content.findViewById(R.id.tv_ok).setOnClickListener(new DialogDismissClickListener(dialog, 3));
    }
}
