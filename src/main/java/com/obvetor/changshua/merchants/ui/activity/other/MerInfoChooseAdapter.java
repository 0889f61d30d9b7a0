/*
 * Binds each merchant record to a card row in the merchant switch list. convert sets the card
 * margins and the selected or unselected look from isUse, then fills the name, codes, store badge,
 * status icon, report text, creation time and terminal SN. It then shows or hides the
 * qualification upload, bind and bottom areas from the record's fields. Last, it wires each
 * tappable area to a fresh listener that gets this adapter plus the record or the holder.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.AddTerminalClickListener;
import app.listener.MerchantItemClickListener;
import app.picker.TextColorUtil;
import app.util.DensityUtils;

import com.obvetor.changshua.merchants.model.MerInfoChooseList;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;

/**
 * Takes its items as untyped Objects; convert casts each to MerInfoChooseList.DataDTO, so the list
 * passed to the constructor must hold only that type.
 */
public class MerInfoChooseAdapter extends BaseRecyclerAdapter {

    /**
     * Kept for dp-to-pixel conversion and for resource and color lookups in convert.
     */
    public Context mContext;

    /**
     * Public hook of an interface that declares no methods.
     */
    public OnChooseClickListener listener;
    public MerInfoChooseAdapter(Context context, int layoutId, List<?> datas) {
        super(context, layoutId, datas);
        mContext=context;

    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // A list element of another type makes this cast throw ClassCastException.
        MerInfoChooseList.DataDTO infoDTO= (MerInfoChooseList.DataDTO) item;

        //设置界面的左右的间距
        RecyclerView.LayoutParams llLp= (RecyclerView.LayoutParams) holder.findView(R.id.rootView).getLayoutParams();
        // 12dp is used for both the left and right margin of every card.
        int alpa= DensityUtils.dp2px(mContext, 12);
        // Only the first row also gets a 10dp top margin. All rows get a 10dp bottom margin, so
        // cards sit 10dp apart and the first one has the same gap above it.
        if(holder.getAdapterPosition()==0){
            llLp.setMargins(alpa, DensityUtils.dp2px(mContext,10),alpa,DensityUtils.dp2px(mContext,10));//int left, int top, int right, int bottom
        }else {
            llLp.setMargins(alpa, 0,alpa,DensityUtils.dp2px(mContext,10));//int left, int top, int right, int bottom
        }

        RelativeLayout relativeRoot = holder.findView(R.id.rl_bg);
        TextView tvMerchantName = holder.findView(R.id.tv_name);
        LinearLayout lyChoose = holder.findView(R.id.ly_choose);
        ImageView imgChoose = holder.findView(R.id.img_choose);
        TextView tvChoose = holder.findView(R.id.tv_cut);
        TextView hubNumberName = holder.findView(R.id.dmCode);
        TextView tvTime = holder.findView(R.id.unionAliasName);

        LinearLayout updataInfo = holder.findView(R.id.updataInfo);
        TextView roadshowStatus = holder.findView(R.id.tv_Unionpayreport);
        TextView tvStartTime= holder.findView(butterknife.R.id.time);
        TextView mStoreSN = holder.findView(R.id.tv_sn);//终端SN绑定
        ImageView statusImage = holder.findView(R.id.img_state);
        LinearLayout lyBind = holder.findView(R.id.ly_bind);
        LinearLayout lyBottom = holder.findView(R.id.ly_bottom);
        LinearLayout lyStatus = holder.findView(R.id.ly_status);
        LinearLayout lyBaobei = holder.findView(R.id.baobei_img);
        LinearLayout lyUnionpayReport = holder.findView(R.id.ly_Unionpayreport);
        LinearLayout lyStoreStatus = holder.findView(R.id.ly_storeStatus);
        TextView tvStoreStatus = holder.findView(R.id.tv_storeStatus);

        // isUse 0 marks a merchant that is not the one shown: white header, dark name, and a
        // switch button with its arrow icon. isUse 1 marks the current one: red header, white
        // name, arrow hidden. Other values leave these views as a recycled row last set them.
        if(infoDTO.getIsUse()==0){
            relativeRoot.setBackgroundResource(R.drawable.shape_white_top8);
            tvMerchantName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            lyChoose.setBackgroundResource(R.drawable._fff0f0_shape13);
            imgChoose.setVisibility(View.VISIBLE);
            tvChoose.setText("切换");
            TextColorUtil.setTextColorById(mContext, R.color.color_ff3434, tvChoose);
        }else if(infoDTO.getIsUse()==1){
            relativeRoot.setBackgroundResource(R.drawable.shape_ff3434_top8);
            tvMerchantName.setTextColor(mContext.getResources().getColor(R.color.white));
            lyChoose.setBackgroundResource(R.drawable.shape_white13);
            imgChoose.setVisibility(View.GONE);
            tvChoose.setText("当前显示");
            TextColorUtil.setTextColorById(mContext, R.color.color_ff3434, tvChoose);
        }

        // An empty or null business name shows "-".
        tvMerchantName.setText(TextUtils.isEmpty(infoDTO.getBusinessName())?"-":infoDTO.getBusinessName());
        hubNumberName.setText(infoDTO.getDmCode());



        //邀约标志为0时才显示门店状态
        if(infoDTO.getAppointBsCustFlag() == 0){
            // Only the statuses handled below make the badge visible. Any other non-empty status
            // hides it. Status "0" shows failure only when
            // appointState is also "0".
            if(TextUtils.isEmpty(infoDTO.getStoreStatus())){
                lyStoreStatus.setVisibility(View.GONE);
            }else if("0".equals(infoDTO.getStoreStatus()) && "0".equals(infoDTO.getAppointState())){//入网失败且邀约失败  红色
                lyStoreStatus.setVisibility(View.VISIBLE);
                lyStoreStatus.setBackgroundResource(R.drawable._fff0f0_shape2);
                tvStoreStatus.setText("使用失败");
                TextColorUtil.setTextColorById(mContext, R.color.colorAccent, tvStoreStatus);
            }else if("3".equals(infoDTO.getStoreStatus())){//审核中  橙色
                lyStoreStatus.setVisibility(View.VISIBLE);
                lyStoreStatus.setBackgroundResource(R.drawable._ffefdf_shape2);
                tvStoreStatus.setText("审核中");
                TextColorUtil.setTextColorById(mContext, R.color.color_ff7d00, tvStoreStatus);
            }else if("4".equals(infoDTO.getStoreStatus()) || "5".equals(infoDTO.getStoreStatus()) ||  "6".equals(infoDTO.getStoreStatus()) || "8".equals(infoDTO.getStoreStatus())){//审核驳回 红色
                lyStoreStatus.setVisibility(View.VISIBLE);
                lyStoreStatus.setBackgroundResource(R.drawable._fff0f0_shape2);
                tvStoreStatus.setText("审核驳回");
                TextColorUtil.setTextColorById(mContext, R.color.colorAccent, tvStoreStatus);
            }else if("9".equals(infoDTO.getStoreStatus())){//9是关闭 灰色的
                lyStoreStatus.setVisibility(View.VISIBLE);
                lyStoreStatus.setBackgroundResource(R.drawable.shape_2raduis_f5f5f5);
                tvStoreStatus.setText("关闭");
                TextColorUtil.setTextColorById(mContext, R.color.color_999999, tvStoreStatus);
            }else {
                lyStoreStatus.setVisibility(View.GONE);
            }
        }else {
            lyStoreStatus.setVisibility(View.GONE);
        }

        //判定商户名称
        if(!TextUtils.isEmpty(infoDTO.getBusiLicName())){//营业执照
            tvTime.setText(infoDTO.getBusiLicName());
        }else {
            // Uses the license name when present. Otherwise it uses prefix plus alias: prefix "A"
            // and alias "B" give "AB", an empty prefix gives "B" alone, and an empty alias gives
            // "-" whatever the prefix.
            tvTime.setText(TextUtils.isEmpty(infoDTO.getUnionAliasName())?"-":(TextUtils.isEmpty(infoDTO.getUnionAliasNamePrefix())?"":infoDTO.getUnionAliasNamePrefix())+infoDTO.getUnionAliasName());
        }

        // Status picks the icon: 4, 5 and 6 share the fail image. Values with no branch, such as 2
        // or 7, set no icon here.
        if (infoDTO.getStatus() == 0) {
            statusImage.setBackgroundResource(R.mipmap.pass_img);
        } else if (infoDTO.getStatus() == 1) {
            statusImage.setBackgroundResource(R.mipmap.sign_out);
        } else if(infoDTO.getStatus() == 3) {
            statusImage.setBackgroundResource(R.mipmap.examine_ing);
        }else if(infoDTO.getStatus() == 4 || infoDTO.getStatus() == 5 || infoDTO.getStatus() == 6) {
            statusImage.setBackgroundResource(R.mipmap.fail_img);
        }else if( infoDTO.getStatus() == 8){
            statusImage.setBackgroundResource(R.mipmap.verified_img);
        }else if(infoDTO.getStatus() == 9) {
            statusImage.setBackgroundResource(R.mipmap.close_img);
        }

        //聚合码报备
        lyBaobei.setVisibility(View.GONE);//聚合码报备不显示

        // Only union pay statuses 0 and 1 set text and color; other values keep the previous text.
        if (infoDTO.getUnionpayStatus() == 0) {
            roadshowStatus.setText("未报备");
            TextColorUtil.setTextColorById(mContext, R.color.color_ff7d00, roadshowStatus);
        } else if (infoDTO.getUnionpayStatus() == 1) {
            roadshowStatus.setText("报备成功");
            TextColorUtil.setTextColorById(mContext, R.color.color_1ab745, roadshowStatus);
        }

        // createTime must be non-null; every dash becomes a dot, so a value like yyyy-MM-dd shows
        // as yyyy.MM.dd.
        tvStartTime.setText(infoDTO.getCreateTime().replaceAll("-","."));

        if (infoDTO.getTerminalStatus() == 0) {//未绑定终端：清空SN，显示绑定入口
            mStoreSN.setText("");
            lyBind.setVisibility(View.VISIBLE);
        }else {
            // A bound terminal shows its SN and hides the bind entry.
            mStoreSN.setText(infoDTO.getSn());
            lyBind.setVisibility(View.GONE);
        }

        //上传资质
        updataInfo.setVisibility(View.GONE);
        // The area was hidden just above so a recycled row never keeps it. It shows only for
        // merchant type 1 with union pay reported (status 1) and store status "0".
        if(infoDTO.getMerchantType()==1 && infoDTO.getUnionpayStatus()==1 && "0".equals(infoDTO.getStoreStatus())){//合格
            updataInfo.setVisibility(View.VISIBLE);
        }
        //底部
        lyBottom.setVisibility((infoDTO.getStatus() == 4 || infoDTO.getStatus() == 5 || infoDTO.getStatus() ==6 || infoDTO.getStatus() ==9)?View.VISIBLE:View.GONE);
        // New listeners are made on every bind and replace the previous row's, so each click acts
        // on this row's record or holder.
        updataInfo.setOnClickListener(new MerchantItemClickListener(MerInfoChooseAdapter.this,infoDTO));
        lyBaobei.setOnClickListener(new MerchantBindingClickListener(MerInfoChooseAdapter.this,holder));
        lyBind.setOnClickListener(new AddTerminalClickListener(MerInfoChooseAdapter.this,infoDTO));
        lyChoose.setOnClickListener(new MerchantSelectClickListener(MerInfoChooseAdapter.this,infoDTO,holder));
        lyStatus.setOnClickListener(new MerchantAuditFailureClickListener(MerInfoChooseAdapter.this,holder));
    }


    /**
     * Declares no callbacks; it only types the listener field.
     */
    public interface OnChooseClickListener{
    }
}
