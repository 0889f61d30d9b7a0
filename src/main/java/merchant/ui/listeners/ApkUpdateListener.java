/*
 * Answers the version update dialog. Declining loads the bound-merchant info through the
 * NoticePresenter. Accepting validates homeFragment.downloadPath and hands it to the shared
 * ApkDownloader, with the fragment's pendingMessage as title and its downloadCallback as listener.
 */
package merchant.ui.listeners;

import android.text.TextUtils;

import app.picker.VersionUpdateDialog;
import app.presenter.NoticePresenter;
import util.ShortToast;
import base.BaseFragment;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import download.ApkDownloader;

public final class ApkUpdateListener implements VersionUpdateDialog.YesCallback, VersionUpdateDialog.NoCallback {
    public final HomeFragment homeFragment;

    /**
     * The int argument is neither stored nor read.
     */
    public ApkUpdateListener(HomeFragment fragment, int i) {
        this.homeFragment = fragment;
    }

    @Override
    public void onNo() {
        BaseFragment fragment = homeFragment;
        ((NoticePresenter) fragment.presenter).loadBoundInfo();
    }

    @Override
    public void onYes() {
        // The checks run in order: an empty path toasts one message, a non-empty path that
        // contains "http" nowhere toasts another, and only a path passing both starts a download.
        if (TextUtils.isEmpty(homeFragment.downloadPath)) {
            ShortToast.showToast(homeFragment.getActivity(), "apk地址不能为空！");
        } else if (!homeFragment.downloadPath.contains("http")) {
            ShortToast.showToast(homeFragment.getActivity(), "apk地址错误！");
        } else {
            // apkUrl, title and listener are all set before download() is called, so the download
            // uses this fragment's URL, title and callback.
            ApkDownloader instance = ApkDownloader.getInstance(homeFragment.getActivity());
            instance.apkUrl = homeFragment.downloadPath;
            ApkDownloader.instance.title = homeFragment.pendingMessage;
            ApkDownloader.listener = homeFragment.downloadCallback;
            ApkDownloader.instance.download();
        }
    }
}
