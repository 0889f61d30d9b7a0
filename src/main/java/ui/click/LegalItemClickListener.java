/*
 * Serves as one click listener for several screens and list rows. Each constructor fixes an action
 * number from 0 to 6 and stores an owner and a target, and onClick casts them back to the types
 * that constructor took. Action 0 closes a dialog, returns the legal page's form values and
 * finishes that page. Actions 1, 2, 4 and 6 pass the row's adapter position to the adapter's item
 * click listener if one is set. Action 3 opens a coupon detail page, and action 5 forwards to a
 * listener that must already be set.
 */
package ui.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.util.IntentBuilder;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.model.coupnos.CopunosNewModel;
import com.obvetor.changshua.merchants.ui.activity.coupnos.CopunosDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardLegalActivity;
import com.obvetor.changshua.merchants.ui.adapter.CoupnosNewlAdapter;

import adapter.CouponBalanceAdapter;
import adapter.CouponCardAdapter;
import adapter.CouponDetailsAdapter;
import adapter.ImageSelectAdapter;
import adapter.WithdrawalAdapter;

import app.holder.BaseViewHolder;

/**
 * 多个页面与列表共用的点击事件监听器，按 action 区分处理。
 */
public final class LegalItemClickListener implements View.OnClickListener {
    
    /**
     * owner and target are typed Object so that one class can hold every pair. Their real types
     * follow from the constructor that set action, and the casts in onClick rely on that pairing
     * staying in step.
     */
    public final Object owner;
    public final Object target;
    public final int action;

    /**
     * Action 0 holds the legal page activity as owner and the dialog to close as target.
     */
    public LegalItemClickListener(RzStandardLegalActivity activity, Dialog dialog) {
        this.action = 0;
        this.owner = activity;
        this.target = dialog;
    }

    public LegalItemClickListener(CouponCardAdapter adapter, BaseViewHolder holder) {
        this.action = 1;
        this.owner = adapter;
        this.target = holder;
    }

    public LegalItemClickListener(CouponDetailsAdapter adapter, BaseViewHolder holder) {
        this.action = 2;
        this.owner = adapter;
        this.target = holder;
    }

    /**
     * Action 3 holds a row holder and its data item instead of an adapter and a holder; the
     * holder's adapter supplies the context.
     */
    public LegalItemClickListener(CoupnosNewlAdapter.ItemHolder holder, CopunosNewModel.item item) {
        this.action = 3;
        this.owner = holder;
        this.target = item;
    }

    public LegalItemClickListener(CouponBalanceAdapter adapter, BaseViewHolder holder) {
        this.action = 4;
        this.owner = adapter;
        this.target = holder;
    }

    public LegalItemClickListener(ImageSelectAdapter adapter, ImageSelectAdapter.ImageViewHolder holder) {
        this.action = 5;
        this.owner = adapter;
        this.target = holder;
    }

    public LegalItemClickListener(WithdrawalAdapter adapter, BaseViewHolder holder) {
        this.action = 6;
        this.owner = adapter;
        this.target = holder;
    }

    @Override
    public final void onClick(View view) {
        // Action 6 is handled by default, so any value outside 0–5 is treated as a withdrawal row
        // click.
        switch (this.action) {
            case 0:
                // 法人页面弹窗：回传已填写的信息并关闭页面
                RzStandardLegalActivity legalActivity = (RzStandardLegalActivity) this.owner;
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                // The page's current values are copied into the result intent, and the caller
                // reads them by these keys.
                Intent intent = new Intent();
                intent.putExtra("accountType", legalActivity.accountType);
                intent.putExtra("merchantType", legalActivity.merchantType);
                intent.putExtra("businessLicenseImg", legalActivity.businessLicenseImg);
                intent.putExtra("storeFrontImg", legalActivity.storeFrontImg);
                intent.putExtra("checkstandPic", legalActivity.checkstandPic);
                intent.putExtra("indoorPic", legalActivity.indoorPic);
                intent.putExtra("merName", legalActivity.merName);
                intent.putExtra("busiLicCode", legalActivity.busiLicCode);
                intent.putExtra("busiLicEffective", legalActivity.busiLicEffective);
                intent.putExtra("busiLicExpired", legalActivity.busiLicExpired);
                intent.putExtra("mermcc", legalActivity.mermcc);
                intent.putExtra("mermccName", legalActivity.mermccName);
                intent.putExtra("merArea", legalActivity.merArea);
                intent.putExtra("merCode", legalActivity.merCode);
                intent.putExtra("merAddress", legalActivity.merAddress);
                intent.putExtra("legalName", legalActivity.legalName);
                intent.putExtra("legalCerno", legalActivity.legalCerno);
                // Here the keys and field names differ: idCardFrontPic goes out as
                // "idCardHeadsPic", idCardBackPic as "idCardTailsPic", and legalCerStartDate and
                // legalCerEndDate as "idCardBackStartDate" and "idCardBackEndDate". Readers must
                // use the key names.
                intent.putExtra("idCardHeadsPic", legalActivity.idCardFrontPic);
                intent.putExtra("idCardTailsPic", legalActivity.idCardBackPic);
                intent.putExtra("idCardBackStartDate", legalActivity.legalCerStartDate);
                intent.putExtra("idCardBackEndDate", legalActivity.legalCerEndDate);
                // The old* keys have a lowercase letter after "old", unlike the fields;
                // oldLegalName, for example, is sent as "oldlegalName".
                intent.putExtra("oldlegalName", legalActivity.oldLegalName);
                intent.putExtra("oldlegalCerno", legalActivity.oldLegalCerno);
                intent.putExtra("oldidCardHeadsPic", legalActivity.oldIdCardFrontPic);
                intent.putExtra("oldidCardTailsPic", legalActivity.oldIdCardBackPic);
                intent.putExtra("oldidCardBackStartDate", legalActivity.oldLegalCerStartDate);
                intent.putExtra("oldidCardBackEndDate", legalActivity.oldLegalCerEndDate);
                intent.putExtra("authorCertificatePic", legalActivity.authorCertificatePic);
                // The values travel with RESULT_CANCELED, and the intent is still delivered to the
                // caller. A caller that wants them therefore cannot filter on RESULT_OK.
                legalActivity.setResult(Activity.RESULT_CANCELED, intent);
                legalActivity.finish();
                break;
            case 1:
                // 优惠券卡点击
                CouponCardAdapter couponCardAdapter = (CouponCardAdapter) this.owner;
                BaseViewHolder couponHolder = (BaseViewHolder) this.target;
                OnItemClickListener listener1 = couponCardAdapter.itemClickListener;
                // The item listener is optional, and the click is ignored when none is set. The
                // position is read when the click happens, not captured when the listener was
                // made.
                if (listener1 != null) {
                    listener1.onItemClick(view, couponHolder.getAdapterPosition());
                }
                break;
            case 2:
                // 优惠券详情点击
                CouponDetailsAdapter detailsAdapter = (CouponDetailsAdapter) this.owner;
                BaseViewHolder detailsHolder = (BaseViewHolder) this.target;
                OnItemClickListener listener2 = detailsAdapter.itemClickListener;
                if (listener2 != null) {
                    listener2.onItemClick(view, detailsHolder.getAdapterPosition());
                }
                break;
            case 3:
                // 新优惠券点击，打开详情页
                CoupnosNewlAdapter.ItemHolder itemHolder = (CoupnosNewlAdapter.ItemHolder) this.owner;
                CopunosNewModel.item item = (CopunosNewModel.item) this.target;
                // adapter.context is cast to Activity, so the adapter must be built with an
                // Activity context or this throws ClassCastException.
                IntentBuilder builder = IntentBuilder.with((Activity) itemHolder.adapter.context);
                builder.targetClass = CopunosDetailsActivity.class;
                builder.getExtras().putString("cardVoucherId", item.getId());
                builder.getExtras().putInt("cardStatus", item.getCardStatus());
                // The id and status go as separate extras, and the whole item also goes under
                // "data", which relies on its type being Serializable.
                builder.getExtras().putSerializable("data", item);
                builder.start();
                break;
            case 4:
                // 优惠券余额点击
                CouponBalanceAdapter balanceAdapter = (CouponBalanceAdapter) this.owner;
                BaseViewHolder balanceHolder = (BaseViewHolder) this.target;
                OnItemClickListener listener3 = balanceAdapter.itemClickListener;
                if (listener3 != null) {
                    listener3.onItemClick(view, balanceHolder.getAdapterPosition());
                }
                break;
            case 5:
                // 图片选择点击
                ImageSelectAdapter imageSelectAdapter = (ImageSelectAdapter) this.owner;
                ImageSelectAdapter.ImageViewHolder imageHolder = (ImageSelectAdapter.ImageViewHolder) this.target;
                int adapterPosition = imageHolder.getAdapterPosition();
                // Unlike the other list actions, this one has no null check: itemClickListener
                // must be set before rows are clicked, or this throws NullPointerException.
                imageSelectAdapter.itemClickListener.onItemClick(view, adapterPosition);
                break;
            default:
                // 提现列表点击
                WithdrawalAdapter withdrawalAdapter = (WithdrawalAdapter) this.owner;
                BaseViewHolder withdrawalHolder = (BaseViewHolder) this.target;
                OnItemClickListener listener4 = withdrawalAdapter.itemClickListener;
                // As in the other list cases, nothing happens on click when no listener is set.
                if (listener4 != null) {
                    listener4.onItemClick(view, withdrawalHolder.getAdapterPosition());
                }
        }
    }
}
