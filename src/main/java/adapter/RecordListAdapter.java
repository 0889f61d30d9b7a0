/*
 * Binds one transaction record per row: a pay-method icon and label, transaction time, amount, and
 * a settlement badge whose background, text and text color follow the record's outState. Every
 * bound row gets a RecordClickListener that opens that record's earning details, using the context
 * kept here.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;
import app.picker.TextColorUtil;
import app.util.MoneyFormatUtils;

import com.obvetor.changshua.merchants.model.RecordListModel;
import com.obvetor.linkage.merchants.R;

import java.util.List;

public class RecordListAdapter extends BaseRecyclerAdapter {
    /**
     * Kept so that the click listener can cast it to Activity and so that badge text colors can be
     * resolved.
     */
    public Context context = null;
    public RecordListAdapter(Context context, int layoutResId, List mData) {
        super(context, layoutResId, mData);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Object object) {
        RecordListModel.DataDTO dto = (RecordListModel.DataDTO) object;
        LinearLayout rootView = holder.findView(R.id.rootView);
        ImageView payTypeImage = holder.findView(R.id.payType_image);
        TextView tvPayType = holder.findView(R.id.tv_payType);
        TextView tvTransTime = holder.findView(R.id.tv_transTime);
        TextView tvTransAmount = holder.findView(R.id.tv_transAmount);
        LinearLayout lySettle = holder.findView(R.id.ly_settle);
        TextView tvSettle = holder.findView(R.id.tv_settle);
        // Pay type 1 is card swipe, 2 code scan and 3 the third method. A value outside 1 to 3
        // leaves the icon and label as this call found them.
        if (dto.getPayType() == 1) {
            payTypeImage.setBackgroundResource(R.mipmap.swipe);
            tvPayType.setText("刷卡");
        } else if (dto.getPayType() == 2) {
            payTypeImage.setBackgroundResource(R.mipmap.scancode);
            tvPayType.setText("扫码");
        } else if (dto.getPayType() == 3) {
            payTypeImage.setBackgroundResource(R.mipmap.flashpayment);
            tvPayType.setText("云闪付");
        }
        tvTransTime.setText(dto.getTransTime());
        tvTransAmount.setText("¥ " + MoneyFormatUtils.formatMoneyString(dto.getTransAmount()));
        // outState 0 is pending settlement (orange), 1 settled (green) and 2 failed (red). Each
        // handled state sets the background, label and color together. Any other value leaves the
        // badge untouched by this call.
        if (dto.getOutState() == 0) {
            lySettle.setBackgroundResource(R.drawable.shape_fff2e6_3);
            tvSettle.setText("待结算");
            TextColorUtil.setTextColorById(context, R.color.color_ff7d00, tvSettle);
        } else if (dto.getOutState() == 1) {
            lySettle.setBackgroundResource(R.drawable.shape_e9ffee_3);
            tvSettle.setText("结算成功");
            TextColorUtil.setTextColorById(context, R.color._23c343, tvSettle);
        } else if (dto.getOutState() == 2) {
            lySettle.setBackgroundResource(R.drawable.shape_fff1f1_3);
            tvSettle.setText("结算失败");
            TextColorUtil.setTextColorById(context, R.color.color_ff4741, tvSettle);
        }
        rootView.setOnClickListener(new RecordClickListener(this,dto));
    }
}
