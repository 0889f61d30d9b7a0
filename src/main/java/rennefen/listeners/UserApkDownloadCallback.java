/*
 * Drives the user fragment's update progress through the stages of an APK download. Progress is
 * reset to zero at start and then shows the percentage as bytes arrive. The version dialog is
 * closed on error, on cancel, on success, or once progress reaches 100%. On success the file path
 * goes to ApkDownloader.install with a UserApkInstallCallback, so install results are reported on
 * the same fragment.
 */
package rennefen.listeners;

import util.ShortToast;
import com.obvetor.changshua.merchants.rennefen.fragment.UserQBFragment;

import download.ApkDownloader;

/**
 * APK下载回调
 */
public class UserApkDownloadCallback implements ApkDownloader.DownloadCallback {

    /**
     * Fragment whose activity, version dialog and progress display every callback below uses.
     */
    public final UserQBFragment fragment;

    public UserApkDownloadCallback(UserQBFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String path) {
        if (fragment.versionDialog != null) {
            fragment.versionDialog.dismiss();
        }
        ApkDownloader.install(fragment.getActivity(), path, new UserApkInstallCallback(fragment));
        fragment.showUpdateProgress(100);
    }

    @Override
    public void onError(Exception e) {
        if (fragment.versionDialog != null) {
            fragment.versionDialog.dismiss();
        }
        UserQBFragment.showConfirmDialog(fragment, "下载失败,请重启APP后再次尝试！");
    }

    @Override
    public void onCancel() {
        if (fragment.versionDialog != null) {
            fragment.versionDialog.dismiss();
        }
        ShortToast.showToast(fragment.getActivity(), "下载取消");
    }

    @Override
    public void onStart() {
        fragment.showUpdateProgress(0);
    }

    @Override
    public void onProgress(long total, long progress) {
        // Casting to float first keeps the fraction, where long division would give 0; for example
        // 300 of 1200 bytes gives 300 / 1200 * 100 = 25.0.
        float progress2 = (float) progress * 1.0f / (float) total * 100f;
        // At 100% or more the version dialog closes and ApkDownloader.finish is called instead of
        // showing full progress.
        if (progress2 >= 100f) {
            if (fragment.versionDialog != null) {
                fragment.versionDialog.dismiss();
            }
            ApkDownloader.finish();
        } else {
            fragment.showUpdateProgress(progress2);
        }
    }
}
