/*
 * Reports the result of installing a downloaded APK on the home fragment: a short toast on
 * success, or a confirm dialog asking the user to restart the app and try again on error.
 */
package rennefen.listeners;

import util.ShortToast;
import com.obvetor.changshua.merchants.rennefen.fragment.HomeQBFragment;

import download.ApkDownloader;

/**
 * APK安装回调
 */
public class ApkInstallCallback implements ApkDownloader.InstallCallback {
    public final HomeQBFragment fragment;

    public ApkInstallCallback(HomeQBFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        ShortToast.showToast(fragment.getActivity(), "正在安装程序");
    }

    @Override
    public void onError(Exception e) {
        HomeQBFragment.showConfirmDialog(fragment, "安装失败,请重启APP后再次尝试！");
    }
}
