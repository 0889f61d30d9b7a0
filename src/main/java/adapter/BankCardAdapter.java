/*
 * Binds bank-card rows in a RecyclerView. Each row object is cast to FastListModel.DataDTO, the
 * root view's margins are set, and the bank background, logo, name, ownership mark and masked card
 * number are filled in. The switch image gets a BankCardClickListener, which reads
 * itemClickListener only when clicked, so setOnItemClickListener works whether it is called before
 * or after binding.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import app.util.FormatUtils;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.model.FastListModel;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;

public class BankCardAdapter extends BaseRecyclerAdapter {
    public OnItemClickListener itemClickListener;
    public BankCardAdapter(Context context, int resource, List list) {
        super(context, resource, list);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        FastListModel.DataDTO dto = (FastListModel.DataDTO) o;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.findView(R.id.rootView).getLayoutParams();
        DensityUtils.dp2px(context, 12);

        // The first row gets a 25dp top margin and the rest get 0; every row gets a 20dp bottom
        // margin. Both branches set all four margins, so a recycled holder never keeps the first
        // row's top gap.
        if (holder.getAdapterPosition()==0){
            layoutParams.setMargins(0,
                    DensityUtils.dp2px(context, 25),
                    0,
                    DensityUtils.dp2px(context, 20));
        }else {
            layoutParams.setMargins(0,
                    0,
                    0,
                    DensityUtils.dp2px(context, 20));
        }


        LinearLayout bankBg = holder.findView(R.id.ly_bg);
        ImageView iv_icon = holder.findView(R.id.img);
        TextView tv_name = holder.findView(R.id.name);
        ImageView ic_shif_pop = holder.findView(R.id.shif_pop);
        TextView tv_number = holder.findView(R.id.number);
        ImageView iv_switch = holder.findView(R.id.imgBtn);

        bankBg.setBackgroundResource(FormatUtils.getBankCardBackground(dto.getBankName()));//设置圆角背景
        iv_icon.setBackgroundResource(FormatUtils.getBankLogo(dto.getBankName()));//设置icon
        tv_name.setText(dto.getBankName());//设置银行卡标题
        // An isOneself of 0 picks the "not own card" mark, and any other value picks the own-card
        // mark.
        ic_shif_pop.setBackgroundResource(dto.getIsOneself() == 0 ? R.mipmap.card_benren_not : R.mipmap.card_benren);//设置标记
        // Keeps the first and last four characters, so "6222021234567890" becomes "6222 **** ****
        // 7890". A number shorter than four characters throws StringIndexOutOfBoundsException.
        tv_number.setText(dto.getCardNumber().substring(0, 4) + " **** **** " + dto.getCardNumber().substring(dto.getCardNumber().length() - 4));//设置银行卡号

        iv_switch.setOnClickListener(new BankCardClickListener(this, holder));
    }
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }
}
