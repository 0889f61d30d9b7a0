/*
 * Reports the APK install result on the user page. An error shows a message dialog asking the user
 * to restart the app and try again, and success shows a short toast saying the program is
 * installing.
 */
package merchant.ui.listeners;

import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import download.ApkDownloader;
import util.ShortToast;

public class UserInstallCallback implements ApkDownloader.InstallCallback {

    public final UserFragment userFragment;

    public UserInstallCallback(UserFragment fragment){
        userFragment = fragment;
    }

    @Override
    public void onError(Exception e) {
        UserFragment.showMessageDialog(userFragment, "安装失败,请重启APP后再次尝试！");
    }

    @Override
    public void onSuccess() {
        ShortToast.showToast(userFragment.getActivity(), "正在安装程序");
    }
}
