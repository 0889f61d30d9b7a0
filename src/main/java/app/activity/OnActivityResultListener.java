package app.activity;

import android.content.Intent;

/**
 * 回调方法结果
 *
 */
public interface OnActivityResultListener {
    /**
     * 接收到回调结果
     *
     * @param resultCode 结果码
     * @param data 返回数据
     */
    void onResult(int resultCode, Intent data);
}
