/*
 * Binds each wallet change row: a type label and icon picked from changeType, a signed and colored
 * amount, the change time, and the balance after the change. The remark view stays hidden except
 * on type 5 rows that carry a remark, and clicking it opens RemarkClickListener's dialog.
 */
package app.wallet2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletdetailsActivity;
import com.obvetor.linkage.merchants.R;

import app.holder.BaseViewHolder;
import app.util.MoneyFormatUtils;
import adapter2.DelegateAdapter;

import java.util.List;

public class WalletDetailsAdapter extends DelegateAdapter {
    public final ActiveWalletdetailsActivity activity;

    public WalletDetailsAdapter(ActiveWalletdetailsActivity activity, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        GWalletDetailsListModel.RowsDTO rowsDTO = (GWalletDetailsListModel.RowsDTO) item;
        TextView amount = holder.findView(R.id.monery);
        TextView remark = holder.findView(R.id.tv_remark);
        // The remark is hidden first on every bind, so a recycled row view does not keep showing a
        // previous item's remark. Only the type 5 branch can make it visible again.
        remark.setVisibility(View.GONE);
        // A changeType outside 1 to 7 matches no branch. In that case neither label nor icon is
        // set, and those views keep whatever the row view last showed.
        if (rowsDTO.getChangeType() == 1) {
            holder.setText(R.id.typeName, "红包(会员红包活动)");
            holder.setBackgroundRes(R.id.img_title, R.mipmap.wall_jiangli);
        } else if (rowsDTO.getChangeType() == 2) {
            holder.setText(R.id.typeName, "提现");
            holder.setBackgroundRes(R.id.img_title, R.mipmap.wall_tixian);
        } else if (rowsDTO.getChangeType() == 3) {
            holder.setText(R.id.typeName, "提现退回");
            holder.setBackgroundRes(R.id.img_title, R.mipmap.wall_tixian_back);
        } else if (rowsDTO.getChangeType() == 4) {
            holder.setText(R.id.typeName, "退款");
            holder.setBackgroundRes(R.id.img_title, 0);
        } else if (rowsDTO.getChangeType() == 5) {
            holder.setText(R.id.typeName, "调账出账");
            holder.setBackgroundRes(R.id.img_title, R.mipmap.wall_tiaozhang);
            if (!TextUtils.isEmpty(rowsDTO.getRemark())) {
                remark.setVisibility(View.VISIBLE);
            }
        } else if (rowsDTO.getChangeType() == 6) {
            holder.setText(R.id.typeName, "返现(商户返现活动)");
            holder.setBackgroundRes(R.id.img_title, R.mipmap.wall_jianglifanxian);
        } else if (rowsDTO.getChangeType() == 7) {
            holder.setText(R.id.typeName, "返现(现金券活动)");
            holder.setBackgroundRes(R.id.img_title, R.mipmap.wall_jianglifanxian);
        }
        // The listener is set on every row, even while the remark view is hidden.
        remark.setOnClickListener(new RemarkClickListener(this, rowsDTO));
        // changeStatus 1 gives "+" and the _23c343 color. Any other value gives "-" and
        // home_color, so status 1 puts "+" before the formatted amount.
        amount.setText((rowsDTO.getChangeStatus() == 1 ? "+" : "-") + MoneyFormatUtils.formatMoney(rowsDTO.getChangeAmount()));
        amount.setTextColor(this.activity.activity.getResources().getColor(rowsDTO.getChangeStatus() == 1 ? R.color._23c343 : R.color.home_color));
        holder.setText(R.id.time, rowsDTO.getChangeTime());
        holder.setText(R.id.overage, "余额:" + MoneyFormatUtils.formatMoney(rowsDTO.getChangeAfterAmount()));
    }
}
