/*
 * Binds each merchant entry of the switch-merchant list to a row. The row shows the business name
 * with a suffix for the merchant type, and its style depends on whether that merchant is the one
 * in use. Each row's container gets a MerchantChooseClickListener that holds this adapter and the
 * row's entry; through the adapter's fragment that listener reaches the presenter.
 */
package rennefen.listeners;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import app.holder.BaseViewHolder;
import com.obvetor.changshua.merchants.model.MerInfoChooseList;
import com.obvetor.changshua.merchants.rennefen.fragment.HomeQBFragment;
import com.obvetor.linkage.merchants.R;
import adapter2.DelegateAdapter;

import java.util.List;

/**
 * 切换商户适配器
 */
public class MerchantChooseAdapter extends DelegateAdapter {

    public final HomeQBFragment fragment;

    public MerchantChooseAdapter(HomeQBFragment fragment, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        MerInfoChooseList.DataDTO dto = (MerInfoChooseList.DataDTO) item;
        LinearLayout lyChoose = (LinearLayout) holder.findView(R.id.ly_choose);
        // A blank name shows as "-". Type 1 adds (小微), type 2 adds (个体), and any other type adds
        // (企业); for example, an empty name of type 2 reads -(个体).
        holder.setText(R.id.tv_name, (TextUtils.isEmpty(dto.getBusinessName()) ? "-" : dto.getBusinessName()) +
                (dto.getMerchantType() == 1 ? "(小微)" : (dto.getMerchantType() == 2 ? "(个体)" : "(企业)")));

        // isUse 0 marks a merchant that can be switched to: light background, no check image, a 切换
        // label and red text. isUse 1 marks the current merchant: red background, check image, a
        // 当前 label and white text. Any other value applies no styling here.
        if (dto.getIsUse() == 0) {
            holder.setBackgroundRes(R.id.ly_choose, R.drawable._ffedec_shape10);
            holder.setVisible(R.id.img_choose, false);
            holder.setText(R.id.tv_cut, "切换");
            holder.setTextColor(R.id.tv_cut, fragment.getActivity().getResources().getColor(R.color.color_ff3434));
        } else if (dto.getIsUse() == 1) {
            holder.setBackgroundRes(R.id.ly_choose, R.drawable._ff3434_radius10);
            holder.setVisible(R.id.img_choose, true);
            holder.setText(R.id.tv_cut, "当前");
            holder.setTextColor(R.id.tv_cut, fragment.getActivity().getResources().getColor(R.color.white));
        }

        // A new listener is set on every bind, so a reused row always acts on the entry it now
        // shows.
        lyChoose.setOnClickListener(new MerchantChooseClickListener(this, dto));
    }
}
