/*
 * Binds each row of the transaction card list. The background and logo are chosen by FormatUtils
 * from the bank name, and a marker image shows whether the card belongs to the holder. The bank
 * name is shown, and the card number is masked.
 */
package app.dialog;

import android.content.Context;

import com.obvetor.changshua.merchants.model.CardInfo;
import com.obvetor.changshua.merchants.rennefen.activity.TransactionCardListQBActivity;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import adapter2.DelegateAdapter;
import app.holder.BaseViewHolder;
import app.util.FormatUtils;

public class TransactionCardAdapter extends DelegateAdapter {

    public TransactionCardAdapter(TransactionCardListQBActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        CardInfo.DataDTO.RowsDTO bean = (CardInfo.DataDTO.RowsDTO) item;
        holder.setBackgroundRes(R.id.rootView, FormatUtils.getBankCardBackground(bean.getBankName()));
        holder.setImageRes(R.id.img, FormatUtils.getBankLogo(bean.getBankName()));
        // A getIsOneself() value of 0 selects card_benren_not, and any other value selects
        // card_benren.
        holder.setBackgroundRes(R.id.shif_pop, bean.getIsOneself() == 0 ? R.mipmap.card_benren_not : R.mipmap.card_benren);
        holder.setText(R.id.name, bean.getBankName());
        // Only the first and last four characters stay visible: "1111222233334444" becomes "1111
        // **** **** 4444". The number must have at least four characters or substring throws.
        holder.setText(R.id.number, bean.getCardNumber().substring(0, 4) + " **** **** " + bean.getCardNumber().substring(bean.getCardNumber().length() - 4));
    }
}
