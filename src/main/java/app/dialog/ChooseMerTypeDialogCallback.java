/*
 * Serves as both buttons of the version update dialog on ChooseMerTypeActivity. No dismisses the
 * dialog. Yes checks the download path and, when it passes, sets URL, title and listener on the
 * shared ApkDownloader and starts the download.
 */
package app.dialog;

import android.text.TextUtils;

import util.ShortToast;
import app.picker.VersionUpdateDialog;
import com.obvetor.changshua.merchants.rennefen.activity.ChooseMerTypeActivity;
import download.ApkDownloader;

public final class ChooseMerTypeDialogCallback implements VersionUpdateDialog.YesCallback, VersionUpdateDialog.NoCallback {
    public final ChooseMerTypeActivity activity;

    public ChooseMerTypeDialogCallback(ChooseMerTypeActivity activity, int action) {
        this.activity = activity;
    }

    @Override
    public void onNo() {
        activity.updateDialog.dismiss();
    }

    @Override
    public void onYes() {
        // Null or empty paths are rejected first, and then any path lacking the substring http, so
        // the download only starts with a non-empty URL containing it.
        if (TextUtils.isEmpty(activity.downloadPath)) {
            ShortToast.showToast(activity, "apk地址不能为空！");
        } else if (!activity.downloadPath.contains("http")) {
            ShortToast.showToast(activity, "apk地址错误！");
        } else {
            ApkDownloader.getInstance(activity).apkUrl = activity.downloadPath;
            ApkDownloader.instance.title = activity.message;
            ApkDownloader.listener = activity.dialogCallback;
            ApkDownloader.instance.download();
        }
    }
}
