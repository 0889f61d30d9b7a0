/*
 * Reports the outcome of an ApkDownloader install through homeFragment: a toast on success and, on
 * any exception, a confirm dialog; the exception itself is not read.
 */
package merchant.ui.listeners;

import util.ShortToast;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import download.ApkDownloader;

public class ApkInstallListener implements ApkDownloader.InstallCallback {
    public final HomeFragment homeFragment;

    public ApkInstallListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
    @Override
    public void onSuccess() {
        ShortToast.showToast(homeFragment.getActivity(), "正在安装程序");
    }

    @Override
    public void onError(Exception e) {
        HomeFragment.showConfirmDialog(homeFragment, "安装失败,请重启APP后再次尝试！");
    }

}
