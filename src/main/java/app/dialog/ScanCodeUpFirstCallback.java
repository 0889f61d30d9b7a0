/*
 * Ties a scope-search dialog callback to the first-step scan-code activity, keeping a public final
 * reference to it, and declares no methods of its own.
 */
package app.dialog;

import app.picker.QbScopeSearchDialog;

import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpFirstQBActivity;

/**
 * 扫码小微商户上件第一步页面中搜索弹窗的回调实现类。
 */
public class ScanCodeUpFirstCallback implements QbScopeSearchDialog.QbSearchCallback {

    /** 持有对扫码小微商户上件第一步活动的引用 */
    public final ScanCodeUpFirstQBActivity activity;

    /**
     * 构造函数
     *
     * @param activity 扫码小微商户上件第一步活动实例
     */
    public ScanCodeUpFirstCallback(ScanCodeUpFirstQBActivity activity) {
        this.activity = activity;
    }

}
