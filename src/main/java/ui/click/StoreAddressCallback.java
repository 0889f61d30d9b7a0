/*
 * Handles the business-scope picker of the store page. A search keyword goes to
 * MerchantApi2.queryMcc, composed with RxSchedulersHelper.io_main() and observed by a
 * HostResultObserver that wraps the page's presenter. Confirm stores the chosen name and code on
 * the activity and shows the name. Both confirm and cancel clear activity.scopeDialog.
 */
package ui.click;

import api.MerchantApi2;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardstoreActivity;

import app.picker.ScopePickerDialog;
import app.presenter.HostResultObserver;
import app.presenter.JsonQueryPresenter;

/**
 * 店铺经营范围（分类）选择对话框回调实现。
 * 处理分类搜索和确认选择操作。
 */
public class StoreAddressCallback implements ScopePickerDialog.ScopePickerListener {
    
    public final RzStandardstoreActivity activity;
    
    public StoreAddressCallback(RzStandardstoreActivity activity) {
        this.activity = activity;
    }

    /**
     * 搜索分类。
     *
     * @param keyword 搜索关键词
     */
    @Override
    public void onSearch(String keyword) {
        // activity.presenter must be a JsonQueryPresenter, or this cast throws ClassCastException.
        JsonQueryPresenter queryPresenter = (JsonQueryPresenter) activity.presenter;
        
        // 调用 API 查询分类
        MerchantApi2.queryMcc(keyword)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new HostResultObserver(queryPresenter));
    }

    /**
     * 确认选择分类。
     *
     * @param category 分类名称
     * @param code 分类代码
     */
    @Override
    public void onConfirm(String category, String code) {
        activity.mermccName = category;
        activity.mermcc = code;
        activity.tv_fanwei.setText(category);
        // scopeDialog is set to null on confirm and on cancel, so after either one the activity
        // holds no reference to the picker.
        activity.scopeDialog = null;
    }

    /**
     * 取消选择。
     */
    @Override
    public void cancel() {
        activity.scopeDialog = null;
    }
}
