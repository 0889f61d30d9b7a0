/*
 * Binds one card-change record per row. It first sets the row's outer margins by position, then
 * fills in the change time, bank name and card number from the item. The item must be an
 * UpdataCardRecordsModel.DataDTO.RowsDTO, because convert casts it to that type.
 */
package adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.model.UpdataCardRecordsModel;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;
import text.StringBuilderFactory;
import app.util.DensityUtils;

/**
 * description: 卡记录
 */
public class CardRecordsAdapter extends BaseRecyclerAdapter {

    public CardRecordsAdapter(Context context, int layoutId, List data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        UpdataCardRecordsModel.DataDTO.RowsDTO item = (UpdataCardRecordsModel.DataDTO.RowsDTO) bean;

        //手动修改视图的margin
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.findView(R.id.rootView).getLayoutParams();
        // Both branches set all four margins because rows are reused. The first row gets
        // dpToPx(10) above and below, and every later row gets it only below, so the gaps between
        // rows stay even.
        int lr = DensityUtils.dpToPx(context,12);
        if (holder.getAdapterPosition()==0){
            layoutParams.setMargins(lr, DensityUtils.dpToPx(context,10),lr, DensityUtils.dpToPx(context,10));
        }else{
            layoutParams.setMargins(lr,0,lr, DensityUtils.dpToPx(context,10));
        }

        TextView updateTime = holder.findView(R.id.updateTime);
        TextView bankName = holder.findView(R.id.bankName);
        TextView cardNumber = holder.findView(R.id.cardNumber);

        // Prefixes "修改时间：" and turns each hyphen into a dot, so yyyy-MM-dd HH:mm becomes
        // yyyy.MM.dd HH:mm. createTime must not be null.
        updateTime.setText(StringBuilderFactory.create("修改时间：").append(item.getCreateTime().replaceAll("-",".")).toString());
        bankName.setText(item.getBankName());
        cardNumber.setText(item.getCardNumber());
    }

}
