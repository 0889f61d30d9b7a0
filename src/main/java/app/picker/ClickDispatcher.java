/*
 * Serves as a single click listener for many list rows and screens. Each constructor records the
 * kind of target, the target itself, a position and a payload, and onClick switches on kind to run
 * the matching handler. Kinds 0 to 5 are list adapters whose clicks all follow one pattern: record
 * the position in the owning dialog, clear the select flag of every row, mark the clicked row,
 * copy its name and code into the dialog, refresh the list and hide the soft keyboard. Kinds 6 to
 * 8 act on activities: they start a request through the activity's presenter, ask for camera and
 * storage permissions, or load history.
 */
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
     * type: 0 ScopeAdapter, 1 ScopeQBAdapter, 2 QbScopeSearchAdapter, 3 ScopeDialogAdapter, 4
     * BankBranchAdapter, 5 MccAdapter, 6 MerchantManagementActivity, 7 TransactionCardActivity, 8
     * RzStandardLegalActivity. target and data are cast on that basis.
     */
    public final int kind;
    /**
     * The object the click acts on. Its runtime type always matches kind because only the typed
     * constructors set it, and onClick casts it on that basis.
     */
    public final Object target;
    /**
     * For adapters, this is the row index in the owning dialog's list. For activities, it is an
     * option index that picks the action in kinds 6 and 7 and is passed on unchanged in kind 8.
     */
    public final int position;
    /**
     * Holds the row item for adapters, the dialog to dismiss for kind 7, and a string for kinds 6
     * and 8.
     */
    public final Object data;

    @Override
    public final void onClick(View view) {
        // Every case ends in return, so cases never fall through. The default case serves kind 8,
        // the only value left.
        switch (kind) {
            case 0: {
                ScopeAdapter adapter = (ScopeAdapter) target;
                int position = this.position;
                ScopeBean.DataDTO.RowsDTO row = (ScopeBean.DataDTO.RowsDTO) data;
                // The item in data supplies the name and code, while the select flag is set
                // through the dialog's own list at position, so both must refer to the same row.
                adapter.dialog.selectedIndex = position;
// 遍历 data 集合，设置所有元素的 isSelect 属性为 false
                for (int i = 0; i < adapter.dialog.scopes.size(); i++) {
                    adapter.dialog.scopes.get(i).setSelect(false);
                }
// 设置当前点击的项为选中状态
                adapter.dialog.scopeName = row.getMccName();
                adapter.dialog.scopeCode = row.getMccCode();
                // This runs after the loop that clears every flag, so exactly one row in scopes
                // ends up selected.
                adapter.dialog.scopes.get(position).setSelect(true);
                //通知适配器更新数据
                adapter.dialog.adapter.notifyDataSetChanged();
                //隐藏软键盘
                if (KeyboardHelper.isKeyboardVisible((Activity) adapter.dialog.context)) {
                    KeyboardHelper.getInstance(adapter.dialog.context).hideKeyboard(adapter.dialog.searchInput);
                }
            }
            return;
            case 1: {
                ScopeQBAdapter adapter = (ScopeQBAdapter) target;
                int position = this.position;
                ScopeQBBean.DataDTO item = (ScopeQBBean.DataDTO) data;
                adapter.dialog.selectedIndex = position;
                // 遍历 data 集合，设置所有元素的 isSelect 属性为 false
                for (int i = 0; i < adapter.dialog.dataList.size(); i++) {
                    adapter.dialog.dataList.get(i).setSelect(false);
                }
                // 设置当前点击的项为选中状态
                adapter.dialog.selectedName = item.getMccName();
                // This branch takes the code from getMcc, while kind 2 below takes it from
                // getHldMcc on the same item type.
                adapter.dialog.selectedCode = item.getMcc();
                adapter.dialog.dataList.get(position).setSelect(true);
                //通知适配器更新数据
                adapter.dialog.adapter.notifyDataSetChanged();
                //隐藏软键盘
                if (KeyboardHelper.isKeyboardVisible((Activity) adapter.dialog.context)) {
                    KeyboardHelper.getInstance(adapter.dialog.context).hideKeyboard(adapter.dialog.searchInput);
                }
            }
            return;
            case 2: {
                QbScopeSearchAdapter adapter = (QbScopeSearchAdapter) target;
                int position = this.position;
                ScopeQBBean.DataDTO item = (ScopeQBBean.DataDTO) data;
                adapter.outerDialog.selectedIndex = position;
                // 遍历 data 集合，设置所有元素的 isSelect 属性为 false
                for (int i = 0; i < adapter.outerDialog.dataList.size(); i++) {
                    adapter.outerDialog.dataList.get(i).setSelect(false);
                }
                // 设置当前点击的项为选中状态
                adapter.outerDialog.selectedName = item.getMccName();
                adapter.outerDialog.selectedCode = item.getHldMcc();
                adapter.outerDialog.dataList.get(position).setSelect(true);
                //通知适配器更新数据
                adapter.outerDialog.adapter.notifyDataSetChanged();
                //隐藏软键盘
                if (KeyboardHelper.isKeyboardVisible((Activity) adapter.outerDialog.context)) {
                    KeyboardHelper.getInstance(adapter.outerDialog.context).hideKeyboard(adapter.outerDialog.searchInput);
                }
            }
            return;
            case 3: {
                ScopeDialogAdapter adapter = (ScopeDialogAdapter) target;
                int position = this.position;
                ScopeQBBean.DataDTO item = (ScopeQBBean.DataDTO) data;
                adapter.scopeDialog.selectedIndex = position;
                // 遍历 data 集合，设置所有元素的 isSelect 属性为 false
                for (int i = 0; i < adapter.scopeDialog.scopes.size(); i++) {
                    adapter.scopeDialog.scopes.get(i).setSelect(false);
                }
                // 设置当前点击的项为选中状态
                adapter.scopeDialog.selectedId = item.getMccName();
                adapter.scopeDialog.selectedName = item.getMcc();
                adapter.scopeDialog.selectedValue = item.getOperNo();
                adapter.scopeDialog.scopes.get(position).setSelect(true);
                //通知适配器更新数据
                adapter.scopeDialog.adapter.notifyDataSetChanged();
                //隐藏软键盘
                if (KeyboardHelper.isKeyboardVisible((Activity) adapter.scopeDialog.context)) {
                    KeyboardHelper.getInstance(adapter.scopeDialog.context).hideKeyboard(adapter.scopeDialog.searchInput);
                }
            }
            return;
            case 4: {
                BankBranchAdapter adapter = (BankBranchAdapter) target;
                int position = this.position;
                com.obvetor.changshua.merchants.model.BankBranchDTO.DataDTO.RowsDTO item = (com.obvetor.changshua.merchants.model.BankBranchDTO.DataDTO.RowsDTO) data;
                // Same pattern as above, over owner.branches, with the row's name and code stored
                // in bankName and bankCode.
                adapter.owner.selectedIndex = position;
                // 遍历 data 集合，设置所有元素的 isSelect 属性为 false
                for (int i = 0; i < adapter.owner.branches.size(); i++) {
                    adapter.owner.branches.get(i).setSelect(false);
                }
                // 设置当前点击的项为选中状态
                adapter.owner.bankName = item.getName();
                adapter.owner.bankCode = item.getCode();
                adapter.owner.branches.get(position).setSelect(true);
                //通知适配器更新数据
                adapter.owner.adapter.notifyDataSetChanged();
                //隐藏软键盘
                if (KeyboardHelper.isKeyboardVisible((Activity) adapter.owner.context)) {
                    KeyboardHelper.getInstance(adapter.owner.context).hideKeyboard(adapter.owner.searchInput);
                }
            }
            return;
            case 5: {
                MccAdapter adapter = (MccAdapter) target;
                int pos = this.position;
                TingMccListModel.DataDTO item = (TingMccListModel.DataDTO) data;
                adapter.dialog.selectedIndex = pos;
                // 遍历 data 集合，设置所有元素的 isSelect 属性为 false
                for (int i = 0; i < adapter.dialog.dataList.size(); i++) {
                    adapter.dialog.dataList.get(i).setSelect(false);
                }
                adapter.dialog.selectedName = item.getMccName();
                // For this item type, the code comes from getMccNum.
                adapter.dialog.selectedCode = item.getMccNum();
                // 设置当前点击的项为选中状态
                adapter.dialog.dataList.get(pos).setSelect(true);
                //通知适配器更新数据
                adapter.dialog.adapter.notifyDataSetChanged();
                //隐藏软键盘
                if (KeyboardHelper.isKeyboardVisible((Activity) adapter.dialog.context)) {
                    KeyboardHelper.getInstance(adapter.dialog.context).hideKeyboard(adapter.dialog.searchInput);
                }
            }
            return;
            case 6: {
                MerchantManagementActivity activity = (MerchantManagementActivity) target;
                String item = (String) data;
                int position = this.position;
                int DEFAULT_VALUE = MerchantManagementActivity.DEFAULT_VALUE;
                Objects.requireNonNull(activity);

                // A null or empty item string stops here with a toast, and no request is made.
                if (TextUtils.isEmpty(item)) {
                    ShortToast.showToast(activity, "获取商户编号失败");
                    return;
                }
                // Position 1 runs queryOnlineFail with a DealerResultObserver; any other position
                // runs reportStandardIncomingFail with a DealerCodeFourObserver. Both report to
                // the activity's presenter, which is cast to DealerPresenter.
                if (position == 1) {
                    // Throws NullPointerException here when the activity's presenter is null.
                    DealerPresenter p = (DealerPresenter) activity.presenter;
                    Objects.requireNonNull(p);
                    MerchantApi2.queryOnlineFail(item)
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new DealerResultObserver(p));
                    return;
                }
                DealerPresenter p = (DealerPresenter) activity.presenter;
                Objects.requireNonNull(p);
                MerchantApi2.reportStandardIncomingFail(item)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new DealerCodeFourObserver(p));
            }
            return;
            case 7: {
                TransactionCardActivity activity = (TransactionCardActivity) target;
                Dialog dialog2 = (Dialog) data;
                int position = this.position;
                int DEFAULT_CODE = TransactionCardActivity.DEFAULT_CODE;
                Objects.requireNonNull(activity);
                // The option dialog is dismissed first, whatever the position.
                dialog2.dismiss();

                if (position == 0) {
                    // Position 0 asks for camera and storage permissions with a callback bound to
                    // the activity. Position 1 asks for the same set through activity.activity and
                    // hands the result to a TransactionCameraLauncher created with "1".
                    PermissionHelper.requestPermissions(activity, new TransactionCardPermissionCallback(activity), "android.permission.CAMERA",
                            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                    return;
                }
                // Any position other than 0 or 1 only dismisses the dialog.
                if (position == 1) {
                    PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new TransactionCameraLauncher(activity, "1"), "android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
            return;
            default: {
                // Kind 8 passes the string and the position to the activity's presenter, cast to
                // HistoryPresenter.
                RzStandardLegalActivity activity = (RzStandardLegalActivity) target;
                String item = (String) data;
                int position = this.position;
                int DEFAULT_INDEX = RzStandardLegalActivity.DEFAULT_INDEX;
                ((HistoryPresenter) activity.presenter).loadHistory(item, position);
            }
        }
    }

    /**
     * Each constructor fixes kind from its parameter type, so callers never pass a kind. The
     * adapter constructors take the position before the item, and the activity constructors take
     * it after the data.
     */
    public ClickDispatcher(MerchantManagementActivity target, String data, int position) {
        kind = 6;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    /**
     * data is the dialog that onClick dismisses.
     */
    public ClickDispatcher(TransactionCardActivity target, Dialog data, int position) {
        kind = 7;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    public ClickDispatcher(RzStandardLegalActivity target, String data, int position) {
        kind = 8;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    public ClickDispatcher(ScopeAdapter adapter, int position, ScopeBean.DataDTO.RowsDTO row) {
        kind = 0;
        target = adapter;
        this.position = position;
        data = row;
    }

    public ClickDispatcher(ScopeQBAdapter adapter, int position, ScopeQBBean.DataDTO item) {
        kind = 1;
        target = adapter;
        this.position = position;
        data = item;
    }

    public ClickDispatcher(QbScopeSearchAdapter adapter, int position, ScopeQBBean.DataDTO data) {
        kind = 2;
        target = adapter;
        this.position = position;
        this.data = data;
    }

    public ClickDispatcher(ScopeDialogAdapter adapter, int position, ScopeQBBean.DataDTO item) {
        kind = 3;
        target = adapter;
        this.position = position;
        data = item;
    }

    /**
     * adapterPosition is stored as position and indexes the dialog's dataList in onClick.
     */
    public ClickDispatcher(MccAdapter adapter, int adapterPosition, TingMccListModel.DataDTO item) {
        kind = 5;
        target = adapter;
        position = adapterPosition;
        data = item;
    }

    public ClickDispatcher(BankBranchAdapter adapter, int position, BankBranchDTO.DataDTO.RowsDTO row) {
        kind = 4;
        target = adapter;
        this.position = position;
        data = row;
    }
}
