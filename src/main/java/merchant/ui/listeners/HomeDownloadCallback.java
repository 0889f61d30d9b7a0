/*
 * Forwards APK download events to the home fragment's update dialog. Start shows 0 and progress
 * shows a percentage. An error, a cancel, or reaching 100% dismisses the dialog. On success the
 * downloaded file goes to ApkDownloader.install with an ApkInstallListener bound to the same
 * fragment.
 */
package merchant.ui.listeners;

import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import download.ApkDownloader;
import util.ShortToast;

/**
 * 下载app回调
 */
public class HomeDownloadCallback implements ApkDownloader.DownloadCallback{

    public final HomeFragment homeFragment;

    public HomeDownloadCallback(HomeFragment fragment){
        homeFragment = fragment;
    }

    @Override
    public void onError(Exception e) {
        if(homeFragment.updateDialog != null){
            homeFragment.updateDialog.dismiss();
        }
        HomeFragment.showConfirmDialog(homeFragment,"下载失败,请重启APP后再次尝试！");
    }

    @Override
    public void onSuccess(String filePath) {
        if (homeFragment.updateDialog != null) {
            homeFragment.updateDialog.dismiss();
        }
        ApkDownloader.install(homeFragment.getActivity(),filePath,new ApkInstallListener(homeFragment));
        homeFragment.updateDialog.showProgress(100);
    }

    @Override
    public void onCancel() {
        if (homeFragment.updateDialog != null) {
            homeFragment.updateDialog.dismiss();
        }
        ShortToast.showToast(homeFragment.getActivity(), "下载取消");
    }

    @Override
    public void onProgress(long totalBytes, long downloadedBytes) {
        // The percentage comes from a float quotient, so 512 of 2048 bytes gives 0.25 × 100 = 25.
        // A zero total with bytes received is infinite and takes the completion branch, while 0 of
        // 0 is NaN, fails the test and is shown as is.
        final float progress = (downloadedBytes * 1f / totalBytes) * 100;
        // 检测是否达到100%
        if (progress >= 100) {
            if (homeFragment.updateDialog != null) {
                homeFragment.updateDialog.dismiss();
            }
            ApkDownloader.finish();
            return;
        }
        homeFragment.updateDialog.showProgress(progress);
    }

    @Override
    public void onStart() {
        homeFragment.updateDialog.showProgress(0);
    }
}
