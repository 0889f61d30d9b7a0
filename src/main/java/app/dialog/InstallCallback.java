/*
 * Receives the result of the apk install step and tells the user: a short toast on success, or a
 * message dialog on failure.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.ChooseMerTypeActivity;

import util.ShortToast;

import download.ApkDownloader;

/**
 * Reports the result of installing the downloaded apk
 */
public class InstallCallback implements ApkDownloader.InstallCallback {

    public final ChooseMerTypeActivity activity;

    public InstallCallback(ChooseMerTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ShortToast.showToast(activity, "正在安装程序");
    }

    @Override
    public void onError(Exception e) {
        // The exception is not inspected, so every failure gets the same fixed message.
        ChooseMerTypeActivity.showMessageDialog(activity, "安装失败,请重启APP后再次尝试！");
    }
}
