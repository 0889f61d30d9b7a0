/*
 * Routes refresh, long-term date, date range and update-confirmation callbacks from many screens
 * through one object per screen. Each of the 27 constructors records the screen and a mode number;
 * each callback switches on that number, casts the stored screen to its concrete type and calls
 * into it to reload data, set an expiry field to 长期, apply a chosen date range or start an APK
 * download. Nothing is shared between instances apart from the ApkDownloader static fields written
 * in onYes.
 */
package app.listener;

import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.listener.LongtermListener;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BusinesslicenseUpdateActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ConsolidatedListActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ConsolidatedRecordListScreeningActivity;
import com.obvetor.changshua.merchants.ui.activity.other.FastauthenticationListActivity;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MerchantManagementActivity;
import com.obvetor.changshua.merchants.ui.activity.other.OpenWxandAlipayActivity;
import com.obvetor.changshua.merchants.ui.activity.other.RecordListActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpSecendActivity;
import com.obvetor.changshua.merchants.ui.activity.other.StandardLegalActivity;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardLegalActivity;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardstoreActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveRedWalletActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletHistroyActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MemberRedenvelopeActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MerchantCashbackActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.PickUpRecordActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.UnFreezeActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.UserFragment;
import com.obvetor.changshua.merchants.ui.fragment.qrcodetie.AggregateCodeFragment;
import com.obvetor.changshua.merchants.ui.fragment.qrcodetie.ScanCodeUpListFragment;
import com.obvetor.changshua.merchants.ui.fragment.qrcodetie.SettleCardFragment;

import app.picker.CalendarDialog;
import app.picker.VersionUpdateDialog;
import app.presenter.DictPresenter;
import app.presenter.MerchantQueryPresenter;
import app.presenter.SettlePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import download.ApkDownloader;
import util.ShortToast;
import app.wallet.UnfreezeInfoPresenter;

/**
 * One listener class shared by many screens. The constructor fixes mode by the argument's type,
 * and each callback casts target according to mode. Each callback fits only certain modes:
 * onRefresh(RefreshLayout) fits 3, 5, 8 to 10, 16 to 20 and 24 to 26; longTerm fits 0 to 2, 6, 7
 * and 11 to 14; onRefresh() fits 15, 21 and 22; onYes fits 23; onDatesSelected fits 4. Any other
 * pairing reaches a default branch or an unconditional cast and throws ClassCastException.
 */
public final class ListenerDispatcher implements OnRefreshListener, CalendarDialog.DateCallback, SwipeRefreshLayout.OnRefreshListener, VersionUpdateDialog.YesCallback, LongtermListener {
    /**
     * Set once by the constructor and never changed; it selects the switch case in every callback
     * except onYes and onDatesSelected, which ignore it.
     */
    public final int mode;
    /**
     * The screen passed to the constructor, kept as Object and cast back in each callback; the
     * cast only succeeds when mode matches the constructor that stored it.
     */
    public final Object target;

    /**
     * Pull-to-refresh from the smart refresh layout; the event is unused and each case just
     * triggers the screen's reload, passing false where the screen's method takes a flag.
     */
    @Override
    public void onRefresh(RefreshLayout event) {
        switch (mode) {
            // Modes 3, 5, 8, 16 and 19 each call the screen's own loader with false.
            case 3:
                ConsolidatedListActivity activity = (ConsolidatedListActivity) target;
                activity.loadData(false);
                return;
            case 5:
                FastauthenticationListActivity fastauthenticationListActivity = (FastauthenticationListActivity) target;
                fastauthenticationListActivity.loadList(false);
                return;
            case 8:
                MerchantManagementActivity merchantManagementActivity = (MerchantManagementActivity) target;
                merchantManagementActivity.loadMerchants(false);
                return;
            // Reloads by merchant code through the activity's presenter, which must be a
            // MerchantQueryPresenter or the cast throws.
            case 9:
                OpenWxandAlipayActivity activity2 = (OpenWxandAlipayActivity) target;
                ((MerchantQueryPresenter) activity2.presenter).loadByMerchant(activity2.merchantCode);
                return;
            // Reloads the settle order whose id comes from the activity's settleRecord, so
            // settleRecord must be set before a refresh.
            case 10:
                RecordListActivity recordListActivity = (RecordListActivity) target;
                ((SettlePresenter) recordListActivity.presenter).loadSettleOrder(recordListActivity.settleRecord.getSettleOrderId());
                return;
            case 16:
                ActiveWalletActivity activeWalletActivity = (ActiveWalletActivity) target;
                activeWalletActivity.loadWalletData(false);
                return;
            // The history list is emptied before loadHistory is called, so the reload starts from
            // no rows.
            case 17:
                ActiveWalletHistroyActivity activeWalletHistroyActivity = (ActiveWalletHistroyActivity) target;
                activeWalletHistroyActivity.walletActivities.clear();
                activeWalletHistroyActivity.loadHistory(false);
                return;
            // Animators are released before the unfreeze info is requested again.
            case 18:
                MemberRedenvelopeActivity memberRedenvelopeActivity = (MemberRedenvelopeActivity) target;
                memberRedenvelopeActivity.releaseAnimators();
                memberRedenvelopeActivity.loadUnfreezeInfo(false);
                return;
            case 19:
                MerchantCashbackActivity merchantCashbackActivity = (MerchantCashbackActivity) target;
                merchantCashbackActivity.loadCashbackList(false);
                return;
            // Rows are cleared first, then requestRecords fetches them again.
            case 20:
                PickUpRecordActivity pickUpRecordActivity = (PickUpRecordActivity) target;
                pickUpRecordActivity.rows.clear();
                pickUpRecordActivity.requestRecords(false);
                return;
            // Mode 24 reloads the profile through the fragment's DictPresenter, the same call the
            // default branch makes for mode 26.
            case 24:
                AggregateCodeFragment aggregateCodeFragment = (AggregateCodeFragment) target;
                ((DictPresenter) aggregateCodeFragment.presenter).loadProfile();
                return;
            // Queries merchant status again with the same false flag.
            case 25:
                ScanCodeUpListFragment scanCodeUpListFragment = (ScanCodeUpListFragment) target;
                scanCodeUpListFragment.queryMerStatus(false);
                return;
            // Reached by mode 26 and by every mode without its own case; only mode 26 stores a
            // SettleCardFragment, so the others throw here.
            default:
                SettleCardFragment settleCardFragment = (SettleCardFragment) target;
                ((DictPresenter) settleCardFragment.presenter).loadProfile();
                return;
        }
    }

    /**
     * Date picker's long-term option: each case writes 长期 both to the screen's stored expiry field
     * and to the view that shows the end date, so what is saved and what is shown stay equal. The
     * field and view names differ per screen.
     */
    @Override
    public void longTerm() {
        switch (mode) {
            // Cases 0 and 1 differ only in the type cast and the name of the label view.
            case 0:
                BasicStandardActivity activity = (BasicStandardActivity) target;
                activity.busiLicExpired = "长期";
                activity.endDateText.setText("长期");
                return;
            case 1:
                BasicStandardNewActivity newActivity = (BasicStandardNewActivity) target;
                newActivity.busiLicExpired = "长期";
                newActivity.endDateView.setText("长期");
                return;
            case 2:
                BusinesslicenseUpdateActivity licenseUpdateActivity = (BusinesslicenseUpdateActivity) target;
                licenseUpdateActivity.endTime = "长期";
                licenseUpdateActivity.endDateView.setText("长期");
                return;
            case 6:
                IdentityCardActivity idCardActivity = (IdentityCardActivity) target;
                idCardActivity.loseDate = "长期";
                idCardActivity.endTimeView.setText("长期");
                return;
            case 7:
                IdentityCardStandardActivity idCardStandardActivity = (IdentityCardStandardActivity) target;
                idCardStandardActivity.loseDate = "长期";
                idCardStandardActivity.eTime.setText("长期");
                return;
            case 11:
                ScanCodeUpSecendActivity upSecendActivity = (ScanCodeUpSecendActivity) target;
                upSecendActivity.expireTime = "长期";
                upSecendActivity.endTimeView.setText("长期");
                return;
            case 12:
                StandardLegalActivity standardLegalActivity = (StandardLegalActivity) target;
                standardLegalActivity.idCardBackEndDate = "长期";
                standardLegalActivity.loseDateText.setText("长期");
                return;
            // Cases 13 and 14 both show the text in a view named edt_card_time_end, on different
            // activity types.
            case 13:
                RzStandardLegalActivity rzStandardLegalActivity = (RzStandardLegalActivity) target;
                rzStandardLegalActivity.legalCerEndDate = "长期";
                rzStandardLegalActivity.edt_card_time_end.setText("长期");
                return;
            // Mode 14 ends here; any other mode without a case fails the RzStandardstoreActivity
            // cast.
            default:
                RzStandardstoreActivity rzStandardstoreActivity = (RzStandardstoreActivity) target;
                rzStandardstoreActivity.busiLicExpired = "长期";
                rzStandardstoreActivity.edt_card_time_end.setText("长期");
                return;
        }
    }

    /**
     * SwipeRefreshLayout's no-argument refresh; modes 15 and 21 both go through the presenter held
     * by BaseActivity, which must be an UnfreezeInfoPresenter.
     */
    @Override
    public void onRefresh() {
        switch (mode) {
            case 15:
                // The cast to the concrete activity checks that the mode matches before presenter
                // is read through the BaseActivity type.
                BaseActivity activity = (ActiveRedWalletActivity) target;

                ((UnfreezeInfoPresenter) activity.presenter).loadUnfreezeInfo(false);
                return;
            // Same call as case 15, but on an UnFreezeActivity.
            case 21:
                BaseActivity baseActivity = (UnFreezeActivity) target;

                ((UnfreezeInfoPresenter) baseActivity.presenter).loadUnfreezeInfo(false);
                return;
            // Mode 22 reloads withdrawal info; other unmatched modes throw on the
            // WithdrawalActivity cast.
            default:
                WithdrawalActivity withdrawalActivity = (WithdrawalActivity) target;
                withdrawalActivity.loadWithdrawalInfo(false);
                return;
        }
    }

    /**
     * Update dialog's confirm button. There is no mode switch, so target is always cast to
     * UserFragment. An empty apkPath and a path lacking "http" each show their own toast and stop;
     * otherwise the download starts.
     */
    @Override
    public void onYes() {
        UserFragment f = (UserFragment) target;
        if (TextUtils.isEmpty(f.apkPath)) {
            ShortToast.showToast(f.getActivity(), "apk地址不能为空！");
        } else if (f.apkPath.contains("http")) {
            // apkUrl is written on the object getInstance returns, while the title, the listener
            // and the download call go through the static instance and listener fields; the title
            // comes from the fragment's tempString.
            ApkDownloader.getInstance(f.getActivity()).apkUrl = f.apkPath;
            ApkDownloader.instance.title = f.tempString;
            ApkDownloader.listener = f.listener;
            ApkDownloader.instance.download();
        } else {
            ShortToast.showToast(f.getActivity(), "apk地址错误！");
        }
    }

    /**
     * Calendar result for the screening screen; target is cast without checking mode, so only mode
     * 4 works. Two empty dates clear the filter and the label; otherwise both are stored and shown
     * with dashes turned into dots, joined by " - ".
     */
    @Override
    public void onDatesSelected(String startDate, String endDate) {
        ConsolidatedRecordListScreeningActivity listScreeningActivity = (ConsolidatedRecordListScreeningActivity) target;
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            listScreeningActivity.startTime = "";
            listScreeningActivity.endTime = "";
            listScreeningActivity.transactionHour.setText("");
        } else {
            // A single empty date still lands here, leaving one side of the label blank; a null
            // date beside a non-empty one throws NullPointerException in replaceAll.
            listScreeningActivity.startTime = startDate;
            listScreeningActivity.endTime = endDate;
            listScreeningActivity.transactionHour.setText(listScreeningActivity.startTime.replaceAll("-", ".") + " - " + listScreeningActivity.endTime.replaceAll("-", "."));
        }

        // The dialog is closed after either branch, so a cleared selection also dismisses it.
        listScreeningActivity.timeDialog.dismiss();
    }

    /**
     * Mode numbers follow constructor order from 0 to 26. A new screen needs its own constructor
     * and an unused number, plus a case in each switch it uses, placed before that switch's
     * default branch.
     */
    public ListenerDispatcher(BasicStandardActivity basicStandardActivity) {
        mode = 0;
        target = basicStandardActivity;
    }

    public ListenerDispatcher(BasicStandardNewActivity basicStandardNewActivity) {
        mode = 1;
        target = basicStandardNewActivity;
    }

    public ListenerDispatcher(BusinesslicenseUpdateActivity businesslicenseUpdateActivity) {
        mode = 2;
        target = businesslicenseUpdateActivity;
    }

    public ListenerDispatcher(ConsolidatedListActivity consolidatedListActivity) {
        mode = 3;
        target = consolidatedListActivity;
    }

    /**
     * Mode 4 is never tested by a switch; onDatesSelected casts target directly.
     */
    public ListenerDispatcher(ConsolidatedRecordListScreeningActivity consolidatedRecordListScreeningActivity) {
        mode = 4;
        target = consolidatedRecordListScreeningActivity;
    }

    public ListenerDispatcher(FastauthenticationListActivity fastauthenticationListActivity) {
        mode = 5;
        target = fastauthenticationListActivity;
    }

    public ListenerDispatcher(IdentityCardActivity identityCardActivity) {
        mode = 6;
        target = identityCardActivity;
    }

    public ListenerDispatcher(IdentityCardStandardActivity identityCardStandardActivity) {
        mode = 7;
        target = identityCardStandardActivity;
    }

    public ListenerDispatcher(MerchantManagementActivity merchantManagementActivity) {
        mode = 8;
        target = merchantManagementActivity;
    }

    public ListenerDispatcher(OpenWxandAlipayActivity openWxandAlipayActivity) {
        mode = 9;
        target = openWxandAlipayActivity;
    }

    public ListenerDispatcher(RecordListActivity recordListActivity) {
        mode = 10;
        target = recordListActivity;
    }

    public ListenerDispatcher(ScanCodeUpSecendActivity scanCodeUpSecendActivity) {
        mode = 11;
        target = scanCodeUpSecendActivity;
    }

    public ListenerDispatcher(StandardLegalActivity standardLegalActivity) {
        mode = 12;
        target = standardLegalActivity;
    }

    public ListenerDispatcher(RzStandardLegalActivity rzStandardLegalActivity) {
        mode = 13;
        target = rzStandardLegalActivity;
    }

    public ListenerDispatcher(RzStandardstoreActivity rzStandardstoreActivity) {
        mode = 14;
        target = rzStandardstoreActivity;
    }

    public ListenerDispatcher(ActiveRedWalletActivity activeRedWalletActivity) {
        mode = 15;
        target = activeRedWalletActivity;
    }

    public ListenerDispatcher(ActiveWalletActivity activeWalletActivity) {
        mode = 16;
        target = activeWalletActivity;
    }

    public ListenerDispatcher(ActiveWalletHistroyActivity activeWalletHistroyActivity) {
        mode = 17;
        target = activeWalletHistroyActivity;
    }

    public ListenerDispatcher(MemberRedenvelopeActivity memberRedenvelopeActivity) {
        mode = 18;
        target = memberRedenvelopeActivity;
    }

    public ListenerDispatcher(MerchantCashbackActivity merchantCashbackActivity) {
        mode = 19;
        target = merchantCashbackActivity;
    }

    public ListenerDispatcher(PickUpRecordActivity pickUpRecordActivity) {
        mode = 20;
        target = pickUpRecordActivity;
    }

    public ListenerDispatcher(UnFreezeActivity unFreezeActivity) {
        mode = 21;
        target = unFreezeActivity;
    }

    public ListenerDispatcher(WithdrawalActivity withdrawalActivity) {
        mode = 22;
        target = withdrawalActivity;
    }

    /**
     * Mode 23 is likewise unused by any switch; onYes casts target straight to UserFragment.
     */
    public ListenerDispatcher(UserFragment userFragment) {
        mode = 23;
        target = userFragment;
    }

    public ListenerDispatcher(AggregateCodeFragment aggregateCodeFragment) {
        mode = 24;
        target = aggregateCodeFragment;
    }

    public ListenerDispatcher(ScanCodeUpListFragment scanCodeUpListFragment) {
        mode = 25;
        target = scanCodeUpListFragment;
    }

    /**
     * Mode 26 has no case label; it is served by the default branch of onRefresh(RefreshLayout).
     */
    public ListenerDispatcher(SettleCardFragment settleCardFragment) {
        mode = 26;
        target = settleCardFragment;
    }
}
