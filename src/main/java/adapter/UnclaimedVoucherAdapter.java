/*
 * Binds one unclaimed voucher per card: amount, expiry date, template name, voucher ID, the
 * transaction amount it requires, and a line naming the pay methods it is limited to. The
 * pay-method labels are built in the shared payTypes list, which each bind clears and refills
 * before joining them. Every card shows its claim control with the coupon image and a listener
 * that opens the voucher's earning details.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;
import app.util.DensityUtils;
import app.util.MoneyFormatUtils;

import com.obvetor.changshua.merchants.model.UnclaimedModel;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.linkage.merchants.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UnclaimedVoucherAdapter extends BaseRecyclerAdapter {

    public Context context = null;

    public UnclaimedVoucherAdapter(Context context, int layoutResId, List mData) {
        super(context, layoutResId, mData);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Object object) {
        UnclaimedModel.DataDTO.RowsDTO dataDTO = (UnclaimedModel.DataDTO.RowsDTO) object;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.findView(R.id.rootView).getLayoutParams();
        // Each card gets a 14dp margin on the left and right. Only the first card gets a 10dp top
        // margin, and each card a 10dp bottom margin, which leaves 10dp between cards.
        int i = DensityUtils.dpToPx(context, 14);

        if (holder.getAdapterPosition() == 0) {
            params.setMargins(i, DensityUtils.dpToPx(context, 10), i, DensityUtils.dpToPx(context, 10));
        } else {
            params.setMargins(i, 0, i, DensityUtils.dpToPx(context, 10));
        }
        IconFontTextView voucherAmount = holder.findView(R.id.voucherAmount);
        TextView deadlineTimeView = holder.findView(R.id.deadlineTime);

        TextView merVoucherNameView = holder.findView(R.id.merVoucherName);
        TextView tvVoucherId = holder.findView(R.id.voucherId);
        TextView tvVoucherTransAmount = holder.findView(R.id.voucherTransAmount);
        TextView tvName = holder.findView(R.id.tv_name);

        LinearLayout draw = holder.findView(R.id.draw);
        ImageView img = holder.findView(R.id.img);

        voucherAmount.setText(MoneyFormatUtils.formatMoneyString(dataDTO.getVoucherAmount()));
        // Dashes become dots and everything from the first space on is dropped, so a value shaped
        // like yyyy-MM-dd HH:mm:ss shows as yyyy.MM.dd.
        deadlineTimeView.setText("有效期至:"+dataDTO.getDeadlineTime().replaceAll("-",".").split(" ")[0]);

        merVoucherNameView.setText(dataDTO.getVoucherTemplateName());
        tvVoucherId.setText("ID:"+dataDTO.getVoucherId());
        tvVoucherTransAmount.setText(MoneyFormatUtils.formatMoneyString(dataDTO.getVoucherTransAmount())+"元");

        // payTypes is one list shared by all binds, so it is cleared first; without that, labels
        // from earlier cards would pile up.
        payTypes.clear();
        if (dataDTO.getPayList().size() > 0) {

            for (int i1 = 0; i1 < dataDTO.getPayList().size(); i1++) {
                // Codes 1, 2 and 3 map to card swipe, code scan and the third method's label; any
                // other code adds nothing.
                if (dataDTO.getPayList().get(i1) == 1) {
                    payTypes.add("刷卡");
                } else if (dataDTO.getPayList().get(i1) == 2) {
                    payTypes.add("扫码");
                } else if (dataDTO.getPayList().get(i1) == 3) {
                    payTypes.add("云闪付");
                }

            }
        }
        // join the pay types with ","
        StringBuilder joinedPayTypes = new StringBuilder();
        Iterator<String> iterator = payTypes.iterator();
        // Joins the labels with commas and no trailing comma. A pay list of [1, 2] gives the
        // card-swipe and code-scan labels separated by one comma. An empty list gives an empty
        // string, so the line holds only the limit prefix and suffix.
        if (iterator.hasNext()) {
            while (true) {
                joinedPayTypes.append(iterator.next());
                if (!iterator.hasNext()) {
                    break;
                }
                joinedPayTypes.append(",");
            }
        }
        tvName.setText(new StringBuilder().append("限").append(joinedPayTypes.toString()).append("交易").toString());
        draw.setVisibility(View.VISIBLE);
        img.setBackgroundResource(R.mipmap.coupon_use_img);
        draw.setOnClickListener(new UnclaimedClickListener(this,dataDTO));
    }
    /**
     * Although it is declared after convert, this field is initialized at construction, before any
     * bind uses it.
     */
    public List<String> payTypes =new ArrayList<>();

}
