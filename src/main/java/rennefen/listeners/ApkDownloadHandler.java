/*
 * Handles the yes and no buttons of the version update dialog. Yes checks the fragment's apkPath,
 * then sets up the shared ApkDownloader with the URL and with the fragment's download listener and
 * install callback before it starts the download. No skips the update and calls checkBound on the
 * fragment's presenter.
 */
package rennefen.listeners;

import android.text.TextUtils;

import util.ShortToast;
import app.picker.VersionUpdateDialog;
import app.presenter3.MerchantInfoPresenter;
import com.obvetor.changshua.merchants.rennefen.fragment.HomeQBFragment;

import download.ApkDownloader;

/**
 * 版本更新弹窗回调
 */
public final class ApkDownloadHandler implements VersionUpdateDialog.YesCallback, VersionUpdateDialog.NoCallback {
    public final HomeQBFragment fragment;

    public ApkDownloadHandler(HomeQBFragment fragment, int type) {
        this.fragment = fragment;
    }

    @Override
    public void onYes() {
        // A null or empty path stops here with a toast, and so does a path with no "http" anywhere
        // in it.
        if (TextUtils.isEmpty(fragment.apkPath)) {
            ShortToast.showToast(fragment.getActivity(), "apk地址不能为空！");
            return;
        }
        if (!fragment.apkPath.contains("http")) {
            ShortToast.showToast(fragment.getActivity(), "apk地址错误！");
            return;
        }
        // The URL and both static callbacks are set before download is called on
        // ApkDownloader.instance, so that this run uses the fragment's listeners.
        ApkDownloader.getInstance(fragment.getActivity()).apkUrl = fragment.apkPath;
        ApkDownloader.listener = fragment.downloadListener;
        ApkDownloader.installCallback = fragment.installListener;
        ApkDownloader.instance.download();
    }

    @Override
    public void onNo() {
        ((MerchantInfoPresenter) fragment.presenter).checkBound();
    }
}
