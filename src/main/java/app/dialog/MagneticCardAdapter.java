/*
 * Binds card rows for the MagneticlistQBActivity list. Each item is cast to
 * CardInfo.DataDTO.RowsDTO. Its bank name picks the background and logo, its isOneself flag picks
 * a badge, and its card number is shown masked.
 */
package app.dialog;

import android.content.Context;

import com.obvetor.changshua.merchants.model.CardInfo;
import com.obvetor.changshua.merchants.rennefen.activity.MagneticlistQBActivity;
import com.obvetor.linkage.merchants.R;

import app.holder.BaseViewHolder;
import app.util.FormatUtils;
import adapter2.DelegateAdapter;

import java.util.List;

public class MagneticCardAdapter extends DelegateAdapter {

    public MagneticCardAdapter(
        MagneticlistQBActivity outerInstance,
            Context context,
            int layoutId, List listData) {
        super(context, layoutId, listData);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        // An item of any other type throws a ClassCastException here.
        CardInfo.DataDTO.RowsDTO data = (CardInfo.DataDTO.RowsDTO) item;
        //背景卡
        holder.setBackgroundRes(R.id.rootView, FormatUtils.getBankCardBackground(data.getBankName()));
        holder.setImageRes(R.id.img, FormatUtils.getBankLogo(data.getBankName()));
        // A value of 0 shows card_benren_not; any other value shows card_benren.
        holder.setBackgroundRes(R.id.shif_pop, data.getIsOneself() == 0 ? R.mipmap.card_benren_not : R.mipmap.card_benren);
        //银行卡名字
        holder.setText(R.id.name, data.getBankName());
        // Keeps only the first and last four characters, so "6222021234567890" becomes "6222 ****
        // **** 7890"; numbers shorter than four characters throw.
        holder.setText(R.id.number, data.getCardNumber().substring(0, 4) + " **** **** " +
                data.getCardNumber().substring(data.getCardNumber().length() - 4));
    }
}
