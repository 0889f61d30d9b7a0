/*
 * Drives the version update dialog of the merchant type screen from the callbacks of an APK
 * download. Start shows 0, and progress updates the bar until the computed percentage reaches 100.
 * Success dismisses the dialog and passes the file to ApkDownloader.install with an
 * InstallCallback. Error and cancel dismiss the dialog and inform the user. Each callback reads
 * activity.updateDialog afresh.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.ChooseMerTypeActivity;

import download.ApkDownloader;
import app.picker.VersionUpdateDialog;
import util.ShortToast;

public class ChooseMerTypeDownloadListener implements ApkDownloader.DownloadCallback {
    public final ChooseMerTypeActivity activity;

    public ChooseMerTypeDownloadListener(ChooseMerTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        VersionUpdateDialog updateDialog = activity.updateDialog;
        java.util.Objects.requireNonNull(updateDialog);
        updateDialog.showProgress(0.0F);
    }

    @Override
    public void onProgress(long totalBytes, long downloadedBytes) {

        // The percentage comes from the byte counts: 500 of 2000 bytes gives 100 × 0.25 = 25.0.
        // The 1.0f factor makes the division floating point. If totalBytes is 0 and some bytes are
        // done, the result is Infinity, which takes the branch below.
        float progress = 100 * (downloadedBytes * 1.0f / totalBytes);

        // At 100 or above, the dialog is closed and ApkDownloader.finish() is called in place of
        // drawing a full bar.
        if (progress >= 100) {
            if (activity.updateDialog != null) {
                activity.updateDialog.dismiss();
            }
            ApkDownloader.finish();
            return;
        }

        VersionUpdateDialog updateDialog = activity.updateDialog;
        java.util.Objects.requireNonNull(updateDialog);
        updateDialog.showProgress(progress);
    }

    @Override
    public void onSuccess(String filePath) {
        if (activity.updateDialog != null) {
            activity.updateDialog.dismiss();
        }
        java.util.Objects.requireNonNull(activity);
        ApkDownloader.install(activity, filePath, new InstallCallback(activity));
        VersionUpdateDialog updateDialog = activity.updateDialog;
        java.util.Objects.requireNonNull(updateDialog);
        updateDialog.showProgress(100.0F);
    }

    @Override
    public void onError(Exception e) {
        if (activity.updateDialog != null) {
            activity.updateDialog.dismiss();
        }
        ChooseMerTypeActivity.showMessageDialog(activity, "下载失败,请重启APP后再次尝试！");
    }

    @Override
    public void onCancel() {
        if (activity.updateDialog != null) {
            activity.updateDialog.dismiss();
        }
        ShortToast.showToast(activity, "下载取消");
    }
}
