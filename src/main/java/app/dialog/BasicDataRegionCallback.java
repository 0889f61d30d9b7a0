/*
 * Receives the business-scope search dialog's events for the basic-data activity. Confirm writes
 * the chosen name and code into the activity's fields and views, and search forwards the keyword
 * to the presenter. Both confirm and cancel clear the activity's picker reference.
 */
package app.dialog;

import app.picker.ScopeSearchDialog;

import com.obvetor.changshua.merchants.rennefen.activity.BasicDataQBpreActivity;

/**
 * 基础资料上传活动中“经营范围选择”弹窗的回调实现。
 *
 * 此类实现了 `ScopeSearchDialog.SearchCallback` 接口，
 * 负责处理经营范围搜索弹窗的回调事件，包括确认选择、搜索和取消操作。
 */
public class BasicDataRegionCallback implements ScopeSearchDialog.SearchCallback {

    /** 持有对基础资料上传活动的引用 */
    private final BasicDataQBpreActivity activity;

    /**
     * 构造函数，初始化持有的基础资料上传活动实例。
     *
     * @param activity 基础资料上传活动实例
     */
    public BasicDataRegionCallback(BasicDataQBpreActivity activity) {
        this.activity = activity;
    }

    /**
     * 当用户选择经营范围后调用。
     * 更新活动中的经营范围名称和MCC代码，并在UI中显示。
     *
     * @param name 经营范围名称
     * @param code MCC代码
     */
    @Override
    public void onConfirm(String name, String code) {
        activity.mccName = name;
        activity.mcc = code;
        activity.tv_fanwei.setText(name);
        // This call must come after mccName is assigned because it reads activity.mccName, not the
        // name argument. The builder starts with the phone field's text.
        TextAppendUtil.appendAndShow(new StringBuilder()
                .append(activity.edt_card_phone.getText().toString()), activity.mccName, activity.tv_businessName);
        activity.scopePicker = null; // 清空选择器引用
    }

    /**
     * 当用户在弹窗中输入关键词进行搜索时调用。
     * 根据用户输入的关键词查询经营范围信息。
     *
     * @param key 用户输入的搜索关键词
     */
    @Override
    public void onSearch(String key) {
        // This only issues the query. Results arrive through the presenter, not through this
        // callback.
        activity.presenter.queryByCode(1, key);
    }

    /**
     * 当用户取消选择经营范围时调用。
     */
    @Override
    public void cancel() {
        activity.scopePicker = null; // 清空选择器引用
    }
}
