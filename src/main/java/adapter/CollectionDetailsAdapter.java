/*
 * Shows one collection or withdrawal entry per row and attaches a click listener that opens the
 * matching detail screen. convert reads operType to choose the label, icon, colour and sign. Type
 * 0 shows a receipt with a green "+￥" amount, and type 1 shows a withdrawal with a red "-￥"
 * amount. mContext is public because CollectionDetailsClickListener casts it to Activity to start
 * the next screen.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.changshua.merchants.model.CollectionDetailsModel;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;
import text.StringBuilderFactory;
import app.util.MoneyFormatUtils;

public class CollectionDetailsAdapter extends BaseRecyclerAdapter {

    /**
     * Must be an Activity, since the click listener casts it to one.
     */
    public Context mContext;

    public CollectionDetailsAdapter(Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        CollectionDetailsModel.RowsDTO item = (CollectionDetailsModel.RowsDTO) bean;

        LinearLayout rootview = holder.findView(R.id.rootview);
        TextView tv_serialNo = holder.findView(R.id.tv_serialNo);
        ImageView type_iamge = holder.findView(R.id.type_iamge);
        TextView tv_type = holder.findView(R.id.tv_type);
        TextView tv_time = holder.findView(R.id.tv_time);
        TextView tv_amount = holder.findView(R.id.tv_amount);

        // Only operType 0 and 1 write these four views; any other value leaves them as an earlier
        // bind set them.
        if (item.getOperType() == 0) {
            tv_serialNo.setText(StringBuilderFactory.create("交易参考号:").append(item.getSerialNo()).toString());
            type_iamge.setBackgroundResource(R.mipmap.collection_shoukuan);
            tv_type.setText("收款");
            tv_amount.setTextColor(mContext.getResources().getColor(R.color._23c343));
            tv_amount.setText("+￥" + MoneyFormatUtils.formatMoney(item.getAmount()));
        }
        else if (item.getOperType() == 1) {
            tv_serialNo.setText(StringBuilderFactory.create("提现流水号:").append(item.getSerialNo()).toString());
            type_iamge.setBackgroundResource(R.mipmap.collection_tixian);
            tv_type.setText("提现");
            tv_amount.setTextColor(mContext.getResources().getColor(R.color.color_ff3c3d));
            tv_amount.setText("-￥" + MoneyFormatUtils.formatMoney(item.getAmount()));
        }
        // The time is shown exactly as delivered, without the hyphen-to-dot change.
        tv_time.setText(item.getTransTime());

        // A new listener is built on each bind and holds this row's item, so a reused view opens
        // the item it currently shows.
        rootview.setOnClickListener(new CollectionDetailsClickListener(this, item));
    }
}
