/*
 * Binds each entry of a switch-merchant list. It builds a display name, styles the row as the
 * current merchant or as a switch target by its isUse flag, and attaches a VosItemClickListener
 * carrying this adapter and the item. The fragment reference is used only to reach resources for
 * the text colours.
 */
package merchant.ui.listeners;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import adapter2.DelegateAdapter;
import app.holder.BaseViewHolder;

import com.obvetor.changshua.merchants.model.MerInfoCutList;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.linkage.merchants.R;

import java.util.List;

public class MerchantChooseAdapter extends DelegateAdapter {
    public final HomeFragment fragment;
    public MerchantChooseAdapter(HomeFragment fragment,Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.fragment=fragment;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int position) {
        MerInfoCutList.DataBean.VosBean item = (MerInfoCutList.DataBean.VosBean) o;
        LinearLayout linearLayout=(LinearLayout) baseViewHolder.findView(R.id.ly_choose);
        // An empty alias falls back to the business name. Otherwise the alias is used, with the
        // alias prefix put in front when the prefix is not empty, so prefix "A" and alias "B" show
        // "AB".
        String name = TextUtils.isEmpty(item.getUnionAliasName())?item.getBusinessName():TextUtils.isEmpty(item.getUnionAliasNamePrefix())?item.getUnionAliasName():item.getUnionAliasNamePrefix()+ item.getUnionAliasName();
        baseViewHolder.setText(R.id.tv_name,name);
        // An isUse value other than 0 or 1 changes none of the background, check image, label text
        // or label colour.
        if (item.getIsUse()==0){//不为当前商户显示“切换”
            baseViewHolder.setBackgroundRes(R.id.ly_choose,R.drawable._ffedec_shape10);
            baseViewHolder.setVisible(R.id.img_choose,false);
            baseViewHolder.setText(R.id.tv_cut,"切换");
            baseViewHolder.setTextColor(R.id.tv_cut,fragment.getActivity().getResources().getColor(R.color.color_ff3434));
        }else if (item.getIsUse()==1){//为当前商户显示“当前”
            baseViewHolder.setBackgroundRes(R.id.ly_choose,R.drawable._ff3434_radius10);
            baseViewHolder.setVisible(R.id.img_choose,true);
            baseViewHolder.setText(R.id.tv_cut,"当前");
            baseViewHolder.setTextColor(R.id.tv_cut,fragment.getActivity().getResources().getColor(R.color.white));
        }
        linearLayout.setOnClickListener(new VosItemClickListener(this,item));
    }

}
