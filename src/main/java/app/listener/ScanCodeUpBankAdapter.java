package app.listener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.changshua.merchants.model.GScanCodeUpBank;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpBankListActivity;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import adapter2.DelegateAdapter;
import app.dialog.action.DialogActionListener;
import app.holder.BaseViewHolder;

/**
 * Rows of the bank list screen: the bank name while choosing a bank, the subbranch name while
 * choosing a subbranch (the screen got a dataEcho). A tick marks the chosen row; a tap hands the
 * row's bank to DialogActionListener, which records it on the screen.
 */
public class ScanCodeUpBankAdapter extends DelegateAdapter {
    public final ScanCodeUpBankListActivity activity;

    public ScanCodeUpBankAdapter(ScanCodeUpBankListActivity activity, Context context, int layoutId, List<GScanCodeUpBank> banks) {
        super(context, layoutId, banks);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        GScanCodeUpBank bank = (GScanCodeUpBank) item;
        TextView name = holder.findView(R.id.tv);
        ImageView select = holder.findView(R.id.select);
        name.setText(activity.dataEcho == null ? bank.getBankName() : bank.getSubbranchName());
        select.setVisibility(bank.isSelect() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new DialogActionListener(this, bank));
    }
}
