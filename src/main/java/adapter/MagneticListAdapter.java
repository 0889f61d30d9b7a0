package adapter;

import android.content.Context;

import com.obvetor.changshua.merchants.model.GMagneticList;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticListActivity;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import adapter2.DelegateAdapter;
import app.holder.BaseViewHolder;
import app.util.FormatUtils;

/**
 * The magnetic-stripe cards of MagneticListActivity: each row gets its bank's card background and
 * logo, the bank name and the masked card number.
 */
public class MagneticListAdapter extends DelegateAdapter<GMagneticList> {

    public final MagneticListActivity activity;

    public MagneticListAdapter(MagneticListActivity activity, Context context, int layoutId, List<GMagneticList> list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, GMagneticList item, int position) {
        holder.setBackgroundRes(R.id.rootView, FormatUtils.getBankCardBackground(item.getBankName()));
        holder.setImageRes(R.id.img, FormatUtils.getBankLogo(item.getBankName()));
        holder.setText(R.id.name, item.getBankName());
        // "6222021234567890" shows as "6222 **** **** 7890"; a number shorter than 4 characters is
        // shown as it is.
        String cardNo = item.getBankCardNo() == null ? "" : item.getBankCardNo();
        holder.setText(R.id.number, cardNo.length() < 4 ? cardNo
                : cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4));
    }
}
