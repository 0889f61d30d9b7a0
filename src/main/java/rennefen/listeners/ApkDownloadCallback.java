/*
 * Drives the home fragment's update dialog through the stages of an APK download. The bar is reset
 * to zero at start and then shows the percentage as bytes arrive. The dialog is closed on error,
 * on cancel, on success, or once progress reaches 100%. On success the file path goes to
 * ApkDownloader.install with an ApkInstallCallback bound to the same fragment, so install results
 * are reported on that fragment too.
 */
package rennefen.listeners;

import util.ShortToast;
import com.obvetor.changshua.merchants.rennefen.fragment.HomeQBFragment;

import download.ApkDownloader;

/**
 * APK下载回调
 */
public class ApkDownloadCallback implements ApkDownloader.DownloadCallback {

    /**
     * Fragment whose activity and dialogs every callback below works on.
     */
    public final HomeQBFragment fragment;

    public ApkDownloadCallback(HomeQBFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String path) {
        if (fragment.updateDialog != null) {
            fragment.updateDialog.dismiss();
        }
        ApkDownloader.install(fragment.getActivity(), path, new ApkInstallCallback(fragment));
        fragment.updateDialog.showProgress(100);
    }

    @Override
    public void onError(Exception e) {
        if (fragment.updateDialog != null) {
            fragment.updateDialog.dismiss();
        }
        HomeQBFragment.showConfirmDialog(fragment, "下载失败,请重启APP后再次尝试！");
    }

    @Override
    public void onCancel() {
        if (fragment.updateDialog != null) {
            fragment.updateDialog.dismiss();
        }
        ShortToast.showToast(fragment.getActivity(), "下载取消");
    }

    @Override
    public void onStart() {
        fragment.updateDialog.showProgress(0.0f);
    }

    @Override
    public void onProgress(long total, long progress) {
        // Casting to float first keeps the fraction, where long division would give 0; for example
        // 512 of 2048 bytes gives 512 / 2048 * 100 = 25.0.
        float progress2 = (float) progress * 1.0f / (float) total * 100f;
        // At 100% or more the dialog closes and ApkDownloader.finish is called instead of drawing
        // a full bar.
        if (progress2 >= 100f) {
            if (fragment.updateDialog != null) {
                fragment.updateDialog.dismiss();
            }
            ApkDownloader.finish();
        } else {
            fragment.updateDialog.showProgress(progress2);
        }
    }
}
