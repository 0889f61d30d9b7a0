/*
 * Drives the user page's update progress from download events. Errors show a message dialog, and a
 * cancel shows a toast. A finished file goes to ApkDownloader.install with a UserInstallCallback.
 * Reaching 100% in onProgress dismisses the update dialog and calls ApkDownloader.finish instead
 * of showing progress.
 */
package merchant.ui.listeners;

import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import download.ApkDownloader;
import util.ShortToast;

/**
 * 下载APP回调
 */
public class UserDownloadCallback implements ApkDownloader.DownloadCallback {
    public final UserFragment userFragment;
    public UserDownloadCallback(UserFragment fragment){
        userFragment = fragment;
    }

    @Override
    public void onError(Exception e) {
        if (userFragment.updateDialog != null) {
            userFragment.updateDialog.dismiss();
        }
        UserFragment.showMessageDialog(userFragment,"下载失败,请重启APP后再次尝试！");
    }

    @Override
    public void onSuccess(String filePath) {
        if (userFragment.updateDialog != null) {
            userFragment.updateDialog.dismiss();
        }
        ApkDownloader.install(userFragment.getActivity(),filePath,new UserInstallCallback(userFragment));
        // 100 is reported only here, after the install starts, since onProgress returns before
        // showing it.
        userFragment.showUpdateProgress(100);
    }

    @Override
    public void onCancel() {
        if (userFragment.updateDialog != null) {
            userFragment.updateDialog.dismiss();
        }
        ShortToast.showToast(userFragment.getActivity(), "下载取消");
    }

    @Override
    public void onProgress(long totalBytes, long downloadedBytes) {
        // For example, 3 MB of 4 MB gives 75. A zero total with bytes received is infinite and
        // takes the completion branch.
        final float progress = (downloadedBytes * 1f / totalBytes) * 100;
        // 检测是否达到100%
        if (progress >= 100) {
            if (userFragment.updateDialog != null) {
                userFragment.updateDialog.dismiss();
            }
            ApkDownloader.finish();
            return;
        }

        userFragment.showUpdateProgress(progress);

    }

    @Override
    public void onStart() {
        userFragment.showUpdateProgress(0);
    }
}
