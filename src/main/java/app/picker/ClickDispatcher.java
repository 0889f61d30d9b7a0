package app.picker;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import api.MerchantApi2;
import app.listener.TransactionCameraLauncher;
import app.listener.TransactionCardPermissionCallback;
import app.presenter.DealerCodeFourObserver;
import app.presenter.DealerPresenter;
import app.presenter.DealerResultObserver;
import app.presenter.HistoryPresenter;
import app.util.KeyboardHelper;
import app.util.PermissionHelper;
import util.ShortToast;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankBranchDTO;
import com.obvetor.changshua.merchants.model.ScopeBean;
import com.obvetor.changshua.merchants.model.ScopeQBBean;
import com.obvetor.changshua.merchants.model.TingMccListModel;
import com.obvetor.changshua.merchants.ui.activity.other.MerchantManagementActivity;
import com.obvetor.changshua.merchants.ui.activity.other.TransactionCardActivity;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardLegalActivity;

import java.util.Objects;

/**
 * 按类型分发的点击事件
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * kind picks the branch in onClick and is set only by the constructor matching the target's
     * type: 0 ScopeAdapter, 1 ScopeQBAdapter, 2 HoldMccHolder, 3 ScopeDialogAdapter, 4
     * BankBranchAdapter, 5 MccAdapter, 6 MerchantManagementActivity, 7 TransactionCardActivity, 8
     * RzStandardLegalActivity. target and data are cast on that basis.
     */
    public final int kind;
    public final Object target;
    public final int position;
    public final Object data;

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 5 share one single-choice pattern. Every item is unflagged, the clicked one
        // is flagged, its name and code are stored, and the whole list is refreshed because the
        // previous choice can be on any row.
        switch (kind) {
            case 0: {
                ScopeAdapter holder = (ScopeAdapter) target;
                int position = this.position;
                ScopeBean.DataDTO.RowsDTO rowsDTM = (ScopeBean.DataDTO.RowsDTO) data;
                // position must lie within items, otherwise get(position) below throws.
                holder.dialog.selectedIndex = position;
// 遍历 data 集合，设置所有元素的 isSelect 属性为 false
                for (int i = 0; i < holder.dialog.scopes.size(); i++) {
                    holder.dialog.scopes.get(i).setSelect(false);
                }
// 设置当前点击的项为选中状态
                holder.dialog.scopeName = rowsDTM.getMccName();
                holder.dialog.scopeCode = rowsDTM.getMccCode();
                holder.dialog.scopes.get(position).setSelect(true);
                //通知适配器更新数据
                holder.dialog.adapter.notifyDataSetChanged();
                //隐藏软键盘
                if (KeyboardHelper.isKeyboardVisible((Activity) holder.dialog.context)) {
                    KeyboardHelper.getInstance(holder.dialog.context).hideKeyboard(holder.dialog.searchInput);
                }
            }
            return;
            case 1: {
                ScopeQBAdapter holder = (ScopeQBAdapter) target;
                int position = this.position;
                com.obvetor.changshua.merchants.model.ScopeQBBean.DataDTO data2 = (ScopeQBBean.DataDTO) data;
                holder.dialog.selectedIndex = position;
                // 遍历 data 集合，设置所有元素的 isSelect 属性为 false
                for (int i = 0; i < holder.dialog.dataList.size(); i++) {
                    holder.dialog.dataList.get(i).setSelect(false);
                }
                // 设置当前点击的项为选中状态
                holder.dialog.selectedName = data2.getMccName();
                // This model's code comes from getMcc(), while kind 0 uses getMccCode(), kind 2
                // uses getHldMcc() and kind 5 uses getMccNum().
                holder.dialog.selectedCode = data2.getMcc();
                holder.dialog.dataList.get(position).setSelect(true);
                //通知适配器更新数据
                holder.dialog.adapter.notifyDataSetChanged();
                //隐藏软键盘
                if (KeyboardHelper.isKeyboardVisible((Activity) holder.dialog.context)) {
                    KeyboardHelper.getInstance(holder.dialog.context).hideKeyboard(holder.dialog.searchInput);
                }
            }
            return;
            case 2: {
                HoldMccHolder holder = (HoldMccHolder) target;
                int position = this.position;
                ScopeQBBean.DataDTO data2 = (ScopeQBBean.DataDTO) data;
                holder.outerDialog.selectedIndex = position;
                // 遍历 data 集合，设置所有元素的 isSelect 属性为 false
                for (int i = 0; i < holder.outerDialog.dataList.size(); i++) {
                    holder.outerDialog.dataList.get(i).setSelect(false);
                }
                // 设置当前点击的项为选中状态
                holder.outerDialog.selectedName = data2.getMccName();
                holder.outerDialog.selectedCode = data2.getHldMcc();
                holder.outerDialog.dataList.get(position).setSelect(true);
                //通知适配器更新数据
                holder.outerDialog.adapter.notifyDataSetChanged();
                //隐藏软键盘
                if (KeyboardHelper.isKeyboardVisible((Activity) holder.outerDialog.context)) {
                    KeyboardHelper.getInstance(holder.outerDialog.context).hideKeyboard(holder.outerDialog.searchInput);
                }
            }
            return;
            case 3: {
                ScopeDialogAdapter holder = (ScopeDialogAdapter) target;
                int position = this.position;
                ScopeQBBean.DataDTO data2 = (ScopeQBBean.DataDTO) data;
                holder.scopeDialog.selectedIndex = position;
                // 遍历 data 集合，设置所有元素的 isSelect 属性为 false
                for (int i = 0; i < holder.scopeDialog.scopes.size(); i++) {
                    holder.scopeDialog.scopes.get(i).setSelect(false);
                }
                // 设置当前点击的项为选中状态
                holder.scopeDialog.selectedId = data2.getMccName();
                holder.scopeDialog.selectedName = data2.getMcc();
                // Only this kind also stores operNo.
                holder.scopeDialog.selectedValue = data2.getOperNo();
                holder.scopeDialog.scopes.get(position).setSelect(true);
                //通知适配器更新数据
                holder.scopeDialog.adapter.notifyDataSetChanged();
                //隐藏软键盘
                if (KeyboardHelper.isKeyboardVisible((Activity) holder.scopeDialog.context)) {
                    KeyboardHelper.getInstance(holder.scopeDialog.context).hideKeyboard(holder.scopeDialog.searchInput);
                }
            }
            return;
            case 4: {
                BankBranchAdapter holder = (BankBranchAdapter) target;
                int position = this.position;
                com.obvetor.changshua.merchants.model.BankBranchDTO.DataDTO.RowsDTO data2 = (com.obvetor.changshua.merchants.model.BankBranchDTO.DataDTO.RowsDTO) data;
                holder.owner.selectedIndex = position;
                // 遍历 data 集合，设置所有元素的 isSelect 属性为 false
                for (int i = 0; i < holder.owner.branches.size(); i++) {
                    holder.owner.branches.get(i).setSelect(false);
                }
                // 设置当前点击的项为选中状态
                holder.owner.bankName = data2.getName();
                holder.owner.bankCode = data2.getCode();
                holder.owner.branches.get(position).setSelect(true);
                //通知适配器更新数据
                holder.owner.adapter.notifyDataSetChanged();
                //隐藏软键盘
                if (KeyboardHelper.isKeyboardVisible((Activity) holder.owner.context)) {
                    KeyboardHelper.getInstance(holder.owner.context).hideKeyboard(holder.owner.searchInput);
                }
            }
            return;
            case 5: {
                MccAdapter holder = (MccAdapter) target;
                int pos = this.position;
                TingMccListModel.DataDTO data2 = (TingMccListModel.DataDTO) data;
                holder.dialog.selectedIndex = pos;
                // 遍历 data 集合，设置所有元素的 isSelect 属性为 false
                for (int i = 0; i < holder.dialog.dataList.size(); i++) {
                    holder.dialog.dataList.get(i).setSelect(false);
                }
                holder.dialog.selectedName = data2.getMccName();
                holder.dialog.selectedCode = data2.getMccNum();
                // 设置当前点击的项为选中状态
                holder.dialog.dataList.get(pos).setSelect(true);
                //通知适配器更新数据
                holder.dialog.adapter.notifyDataSetChanged();
                //隐藏软键盘
                if (KeyboardHelper.isKeyboardVisible((Activity) holder.dialog.context)) {
                    KeyboardHelper.getInstance(holder.dialog.context).hideKeyboard(holder.dialog.searchInput);
                }
            }
            return;
            case 6: {
                MerchantManagementActivity holder = (MerchantManagementActivity) target;
                String data2 = (String) data;
                int position = this.position;
                int DEFAULT_VALUE = MerchantManagementActivity.DEFAULT_VALUE;
                Objects.requireNonNull(holder);

                // An empty merchant number stops here with a toast and sends no request.
                if (TextUtils.isEmpty(data2)) {
                    ShortToast.showToast(holder, "获取商户编号失败");
                    return;
                }
                // Position 1 calls queryOnlineFail, and every other position calls
                // reportStandardIncomingFail, each with its own observer type.
                if (position == 1) {
                    // presenter must be a DealerPresenter, or the cast throws.
                    DealerPresenter p = (DealerPresenter) holder.presenter;
                    Objects.requireNonNull(p);
                    MerchantApi2.queryOnlineFail(data2)
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new DealerResultObserver(p));
                    return;
                }
                DealerPresenter p = (DealerPresenter) holder.presenter;
                Objects.requireNonNull(p);
                MerchantApi2.reportStandardIncomingFail(data2)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new DealerCodeFourObserver(p));
            }
            return;
            case 7: {
                TransactionCardActivity holder = (TransactionCardActivity) target;
                Dialog dialog2 = (Dialog) data;
                int position = this.position;
                int DEFAULT_CODE = TransactionCardActivity.DEFAULT_CODE;
                Objects.requireNonNull(holder);
                // The dialog closes before any branch runs, so positions other than 0 and 1 only
                // dismiss it.
                dialog2.dismiss();

                if (position == 0) {
                    // Position 0 asks for camera and storage permissions with a callback bound to
                    // the activity. Position 1 asks for the same set through holder.activity and
                    // hands the result to a TransactionCameraLauncher created with "1".
                    PermissionHelper.requestPermissions(holder, new TransactionCardPermissionCallback(holder), "android.permission.CAMERA",
                            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                    return;
                }
                if (position == 1) {
                    PermissionHelper.requestPermissions((FragmentActivity) holder.activity, new TransactionCameraLauncher(holder, "1"), "android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
            return;
            default: {
                // Reached for kind 8 and for any unknown kind. target must then be an
                // RzStandardLegalActivity whose presenter is a HistoryPresenter.
                RzStandardLegalActivity holder = (RzStandardLegalActivity) target;
                String data2 = (String) data;
                int position = this.position;
                int DEFAULT_INDEX = RzStandardLegalActivity.DEFAULT_INDEX;
                ((HistoryPresenter) holder.presenter).loadHistory(data2, position);
            }
        }
    }

    /**
     * Kind 6: data is the merchant number, and position picks which request is sent.
     */
    public ClickDispatcher(MerchantManagementActivity target, String data, int position) {
        kind = 6;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    /**
     * Kind 7: data is the dialog to dismiss, and position 0 or 1 picks the permission request.
     */
    public ClickDispatcher(TransactionCardActivity target, Dialog data, int position) {
        kind = 7;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    /**
     * Kind 8: data and position are passed unchanged to loadHistory.
     */
    public ClickDispatcher(RzStandardLegalActivity target, String data, int position) {
        kind = 8;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    public ClickDispatcher(ScopeAdapter holder, int position, ScopeBean.DataDTO.RowsDTO rowsDTM) {
        kind = 0;
        target = holder;
        this.position = position;
        data = rowsDTM;
    }

    public ClickDispatcher(ScopeQBAdapter scopeQBAdapter, int position, ScopeQBBean.DataDTO dataDTM) {
        kind = 1;
        target = scopeQBAdapter;
        this.position = position;
        data = dataDTM;
    }

    public ClickDispatcher(HoldMccHolder holder, int position, ScopeQBBean.DataDTO data) {
        kind = 2;
        target = holder;
        this.position = position;
        this.data = data;
    }

    public ClickDispatcher(ScopeDialogAdapter pos, int position, ScopeQBBean.DataDTO dataDTM) {
        kind = 3;
        target = pos;
        this.position = position;
        data = dataDTM;
    }

    /**
     * Kind 5: adapterPosition is stored as position and used as the index into items.
     */
    public ClickDispatcher(MccAdapter holder, int adapterPosition, TingMccListModel.DataDTO dataDTM) {
        kind = 5;
        target = holder;
        position = adapterPosition;
        data = dataDTM;
    }

    public ClickDispatcher(BankBranchAdapter holder, int position, BankBranchDTO.DataDTO.RowsDTO rowsDTM) {
        kind = 4;
        target = holder;
        this.position = position;
        data = rowsDTM;
    }
}
