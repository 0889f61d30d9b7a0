/*
 * Holds the header row of each group, looking up the card, logo, type label, status text, status
 * image, open button, text remark, divider, limit row with its two amounts and remark views once,
 * so binding can show, hide and fill them without repeated lookups.
 */
package app.merchant.opendetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.linkage.merchants.R;

public class OpenItemViewHolder extends RecyclerView.ViewHolder {


    //多级列表GroupViewHolder
    public LinearLayout lyItem;
    public ImageView imageLogo;
    public TextView tvType;
    public TextView tvStuate;
    public ImageView imageOpentype;
    public LinearLayout lyOpenBtn;
    public TextView tvZfbremake;
    public View vDivider;
    public LinearLayout lyJiaoyi;
    public TextView tvDanbimoney;
    public TextView tvDanrimoney;
    public TextView tvRemark;




    /**
     * Each findViewById result is cast to the class the adapter uses, so construction throws
     * ClassCastException if the layout gives an id a different view class; vDivider stays a plain
     * View since only its visibility changes.
     */
    public OpenItemViewHolder(View itemView) {
        super(itemView);
        lyItem = (LinearLayout) itemView.findViewById(R.id.ly_item);
        imageLogo = (ImageView) itemView.findViewById(R.id.image_logo);
        tvType = (TextView) itemView.findViewById(R.id.tv_type);
        tvStuate = (TextView) itemView.findViewById(R.id.tv_stuate);
        imageOpentype = (ImageView) itemView.findViewById(R.id.image_opentype);
        lyOpenBtn = (LinearLayout) itemView.findViewById(R.id.ly_openBtn);
        tvZfbremake = (TextView) itemView.findViewById(R.id.tv_zfbremake);
        vDivider = itemView.findViewById(R.id.v_1);
        lyJiaoyi = (LinearLayout) itemView.findViewById(R.id.ly_jiaoyi);
        tvDanbimoney = (TextView) itemView.findViewById(R.id.tv_danbimoney);
        tvDanrimoney = (TextView) itemView.findViewById(R.id.tv_danrimoney);
        tvRemark = (TextView) itemView.findViewById(R.id.tv_remark);
    }
}
