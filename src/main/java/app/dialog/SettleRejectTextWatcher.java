package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.KeyboardHelper;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleRejectActivity;

/**
 * 功能：结算拒绝页面文本变化监听器
 * <p>
 * 文本不为空且键盘未显示时，切换键盘显示。
 * </p>
 *
 * @see TextWatcher 文本变化监听器接口
 * @see TinyQBpreSettleRejectActivity 使用该监听器的结算拒绝页面Activity
 * @see KeyboardHelper 键盘工具类
 */
public class SettleRejectTextWatcher implements TextWatcher {

    // 结算拒绝页面Activity的引用
    public final TinyQBpreSettleRejectActivity activity;

    /**
     * 功能：构造函数，初始化activity引用
     *
     * @param activity 结算拒绝页面Activity实例，不能为null
     */
    public SettleRejectTextWatcher(TinyQBpreSettleRejectActivity activity) {
        // The Activity's inner activity field is read on each text change, not here, so it must be
        // set before typing starts.
        this.activity = activity;
    }

    /**
     * 功能：文本变化前回调，不执行任何操作
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 功能：文本变化回调
     * <p>
     * 当文本不为空且键盘未显示时，切换键盘显示。
     * </p>
     *
     * @param s 变化后的文本
     * @param start 文本变化开始位置
     * @param before 被替换的字符数
     * @param count 新增的字符数
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 当文本内容不为空时
        if (s.length() > 0) {
            // Runs on every change while text is non-empty. The visibility check keeps the toggle
            // from running while the keyboard is already reported shown.
            if (!KeyboardHelper.isKeyboardVisible(activity.activity)) {
                // Emptying the text never reaches this line, so clearing the field does not change
                // the keyboard.
                KeyboardHelper.getInstance(activity.activity).toggleKeyboard();
            }
        }
    }

    /**
     * 功能：文本变化后回调，不执行任何操作
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
