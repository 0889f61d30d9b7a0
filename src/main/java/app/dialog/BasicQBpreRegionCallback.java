package app.dialog;

import app.presenter3.QBMerchantPresenter;
import app.picker.ScopeDialog;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBpreActivity;

/**
 * 商户基础资料页面中“经营范围搜索”弹窗的回调接口实现类。
 * 用于处理用户在搜索弹窗中的确认、搜索以及取消操作。
 */
public class BasicQBpreRegionCallback implements ScopeDialog.OnScopeActionListener {

    /** 持有对商户基础资料页面活动的引用 */
    private final BasicStandardQBpreActivity activity;

    /**
     * 构造函数
     *
     * @param activity 商户基础资料页面活动实例
     */
    public BasicQBpreRegionCallback(BasicStandardQBpreActivity activity) {
        // Keeps the activity whose scope fields and presenter the dialog callbacks write to and
        // call.
        this.activity = activity;
    }

    /**
     * 当用户确认选择经营范围时调用。
     *
     * @param name    经营范围名称
     * @param mcc     经营范围编码
     * @param operNo  选中项附带的编号
     */
    @Override
    public void onConfirm(String name, String mcc, String operNo) {
        // Name, MCC and operNo are stored together, so all three come from the same selected item.
        activity.mccName = name;
        activity.mcc = mcc;
        activity.operNo = operNo;
        activity.tv_fanwei.setText(name);
        // scopePicker is cleared on both confirm and cancel, so neither path leaves a dialog
        // reference behind.
        activity.scopePicker = null;
    }

    /**
     * 当用户在搜索框中输入关键词时调用，触发搜索操作。
     *
     * @param key 搜索关键词
     */
    @Override
    public void onSearch(String key) {
        // 使用 presenter 进行经营范围搜索
        ((QBMerchantPresenter) activity.presenter).requestData(2, key);
    }

    /**
     * 当用户取消经营范围选择时调用。
     */
    @Override
    public void cancel() {
        activity.scopePicker = null;
    }
}
