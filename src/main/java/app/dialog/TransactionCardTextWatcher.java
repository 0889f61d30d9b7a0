package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.KeyboardHelper;

import com.obvetor.changshua.merchants.rennefen.activity.TransactionCardQBActivity;

/**
 * 监听银行卡编辑框文本变化的TextWatcher实现类。
 *
 * 当编辑框文本长度大于0时，若键盘未显示，则切换键盘显示状态。
 */
public class TransactionCardTextWatcher implements TextWatcher {

    /** 持有对输入银行卡活动的引用 */
    private final TransactionCardQBActivity activity;

    /**
     * 构造函数，初始化活动实例引用。
     *
     * @param activity 输入银行卡活动实例
     */
    public TransactionCardTextWatcher(TransactionCardQBActivity activity) {
        this.activity = activity;
    }

    /**
     * 文本改变时的回调方法。
     *
     * 若编辑框文本非空且键盘未显示，则切换键盘显示状态。
     *
     * @param s 当前文本
     * @param start 改变的起始位置
     * @param before 被替换的文本长度
     * @param count 新增的文本长度
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every edit that leaves some text, including paste and setText. Clearing the
        // field to empty never touches the keyboard.
        if (s.length() > 0) {
            // The visibility check guards the toggle, because toggling while the keyboard is
            // already shown would flip it off again.
            if (!KeyboardHelper.isKeyboardVisible(activity.activity)) {
                // 切换键盘显示状态
                KeyboardHelper.getInstance(activity.activity).toggleKeyboard();
            }
        }
    }

    /**
     * 文本改变前的回调方法。
     *
     * @param s 改变前的文本
     * @param start 改变的起始位置
     * @param count 将被替换的文本长度
     * @param after 新文本的长度
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 文本改变后的回调方法。
     *
     * @param s 改变后的文本
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
