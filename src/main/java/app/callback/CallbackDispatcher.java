/*
 * Routes events from RxJava, a refresh layout, a picker's long-term action, a date-range dialog,
 * an update dialog and an image list into the screens that registered them. Each constructor
 * stores its screen in target and a distinct kind code. Each callback method then switches on
 * kind, casts target to the matching type, and writes that screen's fields or calls its methods
 * directly. accept, onYes and onItemClick ignore kind and always cast target, so they only work
 * for the kind 0, 26 and 27 constructors. Each default branch stands in for one specific kind, so
 * an instance must only be registered with the listener its kind serves.
 */
package app.callback;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import app.picker.CalendarDialog;
import app.picker.VersionUpdateDialog;
import download.ApkDownloader;
import app.util.ImageLoaderProvider;
import util.ShortToast;

import com.bigkoo.pickerview.listener.LongtermListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.rennefen.activity.AggregateCodeQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicDataQBpreActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBLegalActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBReject_2Activity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBSettleActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBpreActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandard_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.FastauthenticationListQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantNotcertifiedActivity;
import com.obvetor.changshua.merchants.rennefen.activity.StandardLegal_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleReject_3Activity;
import com.obvetor.changshua.merchants.rennefen.activity.TransactionScreeningQBActivity;
import com.obvetor.changshua.merchants.rennefen.fragment.UserQBFragment;
import com.obvetor.changshua.merchants.ui.activity.mine.FeedbackActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.TransactionScreeningActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.linkage.merchants.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * One object serving many listener interfaces; the kind set by the constructor
 * decides which target is used and what each callback does.
 */
public final class CallbackDispatcher implements Consumer, OnRefreshListener, LongtermListener, CalendarDialog.DateCallback, VersionUpdateDialog.YesCallback, OnItemClickListener {
    /**
     * Fixed by the constructor: 0 for the BooleanCallback form and 11 to 29 for the screen forms,
     * one code per target type. The switches below compare it to pick the cast and the action.
     */
    public final int kind;
    /**
     * Held as Object and cast back inside each callback. Only accept checks it for null; in the
     * other callbacks a null screen passes the cast and then throws NullPointerException on the
     * first field or method access.
     */
    public final Object target;

    /**
     * Kind 0 is the form accept serves. A null callback is accepted here and makes accept do
     * nothing.
     */
    public CallbackDispatcher(BooleanCallback target) {
        this.kind = 0;
        this.target = target;
    }

    /**
     * Expects item to be a Boolean, since any other type fails the cast. A null item passes the
     * cast, but unboxing it throws NullPointerException once the callback is non-null.
     */
    @Override
    public void accept(Object item) {
        BooleanCallback fleet = (BooleanCallback) this.target;
        Boolean bool = (Boolean) item;
        if (fleet != null) {
            fleet.onResult(bool);
        }
    }

    /**
     * Kind 11 is read only by onRefresh.
     */
    public CallbackDispatcher(AggregateCodeQBActivity target) {
        this.kind = 11;
        this.target = target;
    }

    /**
     * Kinds 12 to 19 are read only by longTerm, where each case writes that screen's own end-date
     * field and view.
     */
    public CallbackDispatcher(BasicDataQBpreActivity target) {
        this.kind = 12;
        this.target = target;
    }

    public CallbackDispatcher(BasicData_1Activity target) {
        this.kind = 13;
        this.target = target;
    }

    public CallbackDispatcher(BasicStandardQBLegalActivity target) {
        this.kind = 14;
        this.target = target;
    }

    public CallbackDispatcher(BasicStandardQBRejectActivity target) {
        this.kind = 15;
        this.target = target;
    }

    public CallbackDispatcher(BasicStandardQBReject_2Activity target) {
        this.kind = 16;
        this.target = target;
    }

    public CallbackDispatcher(BasicStandardQBSettleActivity target) {
        this.kind = 17;
        this.target = target;
    }

    public CallbackDispatcher(BasicStandardQBpreActivity target) {
        this.kind = 18;
        this.target = target;
    }

    public CallbackDispatcher(BasicStandard_1Activity target) {
        this.kind = 19;
        this.target = target;
    }

    /**
     * Kind 20 is read only by onRefresh, which calls requestList on this screen.
     */
    public CallbackDispatcher(FastauthenticationListQBActivity target) {
        this.kind = 20;
        this.target = target;
    }

    /**
     * Kind 21 has no named case in onRefresh and is served by its default branch.
     */
    public CallbackDispatcher(ScanningMerchantNotcertifiedActivity target) {
        this.kind = 21;
        this.target = target;
    }

    /**
     * Kinds 22, 23 and 24 are further longTerm cases. Kind 24 also updates a settlement model, as
     * noted there.
     */
    public CallbackDispatcher(StandardLegal_1Activity target) {
        this.kind = 22;
        this.target = target;
    }

    public CallbackDispatcher(TinyQBpreRejectActivity target) {
        this.kind = 23;
        this.target = target;
    }

    public CallbackDispatcher(TinyQBpreSettleReject_3Activity target) {
        this.kind = 24;
        this.target = target;
    }

    /**
     * Kind 25 is read only by onDatesSelected, which writes startDate and endDate on this screen.
     */
    public CallbackDispatcher(TransactionScreeningQBActivity target) {
        this.kind = 25;
        this.target = target;
    }

    /**
     * Kind 26 is the only form onYes can serve, because onYes casts without checking kind.
     */
    public CallbackDispatcher(UserQBFragment target) {
        this.kind = 26;
        this.target = target;
    }

    /**
     * Kind 27 is the only form onItemClick can serve. The adapter list it reads comes from this
     * activity.
     */
    public CallbackDispatcher(FeedbackActivity target) {
        this.kind = 27;
        this.target = target;
    }

    /**
     * Kind 28 reaches the default branch of onDatesSelected, which writes startTime and endTime
     * rather than startDate and endDate.
     */
    public CallbackDispatcher(TransactionScreeningActivity target) {
        this.kind = 28;
        this.target = target;
    }


    /**
     * Kind 29 reaches the default branch of longTerm and sets loseDate and eTimeView.
     */
    public CallbackDispatcher(BasicDataActivity target) {
        this.kind = 29;
        this.target = target;
    }

    /**
     * Each case returns straight after its reload call, so exactly one screen method runs per
     * refresh event.
     */
    @Override
    public void onRefresh(RefreshLayout event) {
        // Kinds 11 and 20 are named; the default branch serves kind 21. All three reload their list
        // without the loading dialog, whatever the event holds.
        switch (this.kind) {
            case 11: {
                AggregateCodeQBActivity aggregateCodeQBActivity = (AggregateCodeQBActivity) this.target;
                aggregateCodeQBActivity.refreshData(false);
                return;
            }
            case 20: {
                FastauthenticationListQBActivity listQBActivity = (FastauthenticationListQBActivity) this.target;
                listQBActivity.requestList(false);
                return;
            }
            // A kind other than 11, 20 or 21 also lands here and fails this cast with
            // ClassCastException, so only those three constructors should be set as the refresh
            // listener.
            default: {
                ScanningMerchantNotcertifiedActivity merchantNotcertifiedActivity = (ScanningMerchantNotcertifiedActivity) this.target;
                merchantNotcertifiedActivity.queryAuthResult(false);
                return;
            }
        }
    }

    /**
     * Both branches follow the same steps: store the two strings on the screen, mirror them into
     * its two TextViews, set timeType, then close the screen's picker dialog.
     */
    @Override
    public void onDatesSelected(String startDate, String endDate) {
        switch (this.kind) {
            case 25: {
                TransactionScreeningQBActivity screeningQBActivity = (TransactionScreeningQBActivity) this.target;
                // Only both dates empty counts as a cleared range, setting timeType 0. If just one
                // is empty, the else branch runs and stores it as given.
                if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                    screeningQBActivity.startDate = "";
                    screeningQBActivity.endDate = "";
                    screeningQBActivity.startTimeTv.setText("");
                    screeningQBActivity.endTimeTv.setText("");
                    screeningQBActivity.timeType = 0;
                } else {
                    screeningQBActivity.startDate = startDate;
                    screeningQBActivity.endDate = endDate;
                    // replaceAll takes a regex, but a lone hyphen matches literally, so YYYY-MM-DD
                    // is shown as YYYY.MM.DD. If startDate is null while endDate is non-empty,
                    // this call throws NullPointerException.
                    screeningQBActivity.startTimeTv.setText(startDate.replaceAll("-", "."));
                    // Reads the field assigned two lines above, so the text always equals the
                    // endDate argument. A null endDate with a non-empty startDate throws here.
                    screeningQBActivity.endTimeTv.setText(screeningQBActivity.endDate.replaceAll("-", "."));
                    // 3 is stored whenever either date is non-empty, and 0 only when both are
                    // empty.
                    screeningQBActivity.timeType = 3;
                }
                // Dismissed only after the fields and views are written, so the screen already
                // holds the new range when the dialog closes.
                screeningQBActivity.timePickerDialog.dismiss();
                return;
            }
            default: {
                // Reached by kind 28; any other unlisted kind reaching this cast throws
                // ClassCastException.
                TransactionScreeningActivity screeningActivity = (TransactionScreeningActivity) this.target;
                // Same rule as kind 25: only both dates empty resets timeType to 0.
                if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                    screeningActivity.startTime = "";
                    screeningActivity.endTime = "";
                    screeningActivity.startTimeTv.setText("");
                    screeningActivity.endTimeTv.setText("");
                    screeningActivity.timeType = 0;
                } else {
                    screeningActivity.startTime = startDate;
                    screeningActivity.endTime = endDate;
                    screeningActivity.startTimeTv.setText(startDate.replaceAll("-", "."));
                    screeningActivity.endTimeTv.setText(screeningActivity.endTime.replaceAll("-", "."));
                    screeningActivity.timeType = 3;
                }
                // Closes this screen's own dialog field, timeDialog, rather than timePickerDialog
                // as kind 25 does.
                screeningActivity.timeDialog.dismiss();
                return;
            }
        }
    }

    /**
     * Writes the same fixed long-term string into the screen's date field and into the view that
     * shows it, so the stored value and the displayed text agree. Kinds 11, 20, 21 and 25 to 28
     * have no case and fall into default, where the cast fails for them.
     */
    @Override
    public void longTerm() {
        switch (this.kind) {
            case 12: {
                BasicDataQBpreActivity qBpreActivity = (BasicDataQBpreActivity) this.target;
                qBpreActivity.idCardEndDate = "长期";
                qBpreActivity.tvEndTime.setText("长期");
                return;
            }
            case 13: {
                BasicData_1Activity basicData_1Activity = (BasicData_1Activity) this.target;
                basicData_1Activity.loseDate = "长期";
                basicData_1Activity.endDateView.setText("长期");
                return;
            }
            case 14: {
                BasicStandardQBLegalActivity basicStandardLegalActivityQB = (BasicStandardQBLegalActivity) this.target;
                basicStandardLegalActivityQB.legalIdcardEndDate = "长期";
                basicStandardLegalActivityQB.endDateView.setText("长期");
                return;
            }
            case 15: {
                BasicStandardQBRejectActivity standardActivityQB = (BasicStandardQBRejectActivity) this.target;
                standardActivityQB.endDateText = "长期";
                standardActivityQB.edt_card_time_end.setText("长期");
                // Kind 15 also writes the value into rejectDto; setting only the field and the
                // view would leave that model with the old end date.
                standardActivityQB.rejectDto.setLicenseEndDate("长期");
                return;
            }
            case 16: {
                BasicStandardQBReject_2Activity standardQBReject_2Activity = (BasicStandardQBReject_2Activity) this.target;
                standardQBReject_2Activity.secondaryPendingText = "长期";
                standardQBReject_2Activity.endTimeView.setText("长期");
                return;
            }
            case 17: {
                BasicStandardQBSettleActivity standardQBSettleActivity = (BasicStandardQBSettleActivity) this.target;
                standardQBSettleActivity.settleIdcardEndDate = "长期";
                standardQBSettleActivity.edt_card_time_end.setText("长期");
                return;
            }
            case 18: {
                BasicStandardQBpreActivity standardQBpreActivity = (BasicStandardQBpreActivity) this.target;
                standardQBpreActivity.licenceEndDate = "长期";
                standardQBpreActivity.edt_card_time_end.setText("长期");
                return;
            }
            case 19: {
                BasicStandard_1Activity standard_1Activity = (BasicStandard_1Activity) this.target;
                standard_1Activity.busiLicExpired = "长期";
                standard_1Activity.endDateText.setText("长期");
                return;
            }
            case 22: {
                StandardLegal_1Activity standardLegal_1Activity = (StandardLegal_1Activity) this.target;
                standardLegal_1Activity.idCardBackEndDate = "长期";
                standardLegal_1Activity.loseDateView.setText("长期");
                return;
            }
            case 23: {
                TinyQBpreRejectActivity preRejectActivity = (TinyQBpreRejectActivity) this.target;
                preRejectActivity.lastInputText = "长期";
                preRejectActivity.endTimeView.setText("长期");
                return;
            }
            case 24: {
                TinyQBpreSettleReject_3Activity reject_3Activity = (TinyQBpreSettleReject_3Activity) this.target;
                reject_3Activity.endDateText = "长期";
                reject_3Activity.edt_card_time_end.setText("长期");
                // Like kind 15, kind 24 also copies the value into its settleData model.
                reject_3Activity.settleData.setSettleIdcardEndDate("长期");
                return;
            }
            // Default is meant for kind 29, the BasicDataActivity constructor.
            default: {
                BasicDataActivity dataActivity = (BasicDataActivity) this.target;
                dataActivity.loseDate = "长期";
                dataActivity.eTimeView.setText("长期");
                return;
            }
        }
    }

    /**
     * Checks the fragment's versionPath in two steps before any download starts. TextUtils.isEmpty
     * treats null as empty, so contains below never runs on null. The second test only looks for
     * the substring http anywhere in the path, so an https address also passes.
     */
    @Override
    public void onYes() {
        UserQBFragment userQBFragment = (UserQBFragment) this.target;
        if (TextUtils.isEmpty(userQBFragment.versionPath)) {
            ShortToast.showToast(userQBFragment.getActivity(), "apk地址不能为空！");
        } else if (!userQBFragment.versionPath.contains("http")) {
            ShortToast.showToast(userQBFragment.getActivity(), "apk地址错误！");
        } else {
            // getInstance comes first because the next lines read the shared
            // ApkDownloader.instance field. The downloader state is shared, so each accepted click
            // overwrites the URL, message and listener before starting.
            ApkDownloader.getInstance(userQBFragment.getActivity()).apkUrl = userQBFragment.versionPath;
            ApkDownloader.instance.message = userQBFragment.placeholder;
            ApkDownloader.listener = userQBFragment.downloadCallback;
            // download() runs last, after the URL, message and listener are in place, so it uses
            // the values from this click.
            ApkDownloader.instance.download();
        }
    }

    /**
     * Opens a preview of the tapped attachment from the feedback screen's adapter list. The size
     * check only skips an empty list; position must still be a valid index, or get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View view, int position) {
        FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
        List<LocalMedia> data = feedbackActivity.imageAdapter.getData();
        if (data.size() > 0) {
            LocalMedia media = data.get(position);
            // getMimeType turns the media's MIME string into a PictureConfig type constant, which
            // the two checks below compare.
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            // Video plays from getAndroidQToPath when that path is non-empty, and from getPath
            // otherwise.
            if (mimeType != PictureConfig.TYPE_VIDEO) {
                // Audio uses getAndroidQToPath only when the original path is a content path.
                // Anything that is neither video nor audio is treated as an image and opened in
                // the external preview with the whole list and the tapped position, so the viewer
                // can page through every attachment.
                if (mimeType != PictureConfig.TYPE_AUDIO) {
                    // image: open the external preview
                    PictureSelector.create(feedbackActivity).themeStyle(R.style.picture_default_style).setPictureStyle(null)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isNotPreviewDownload(true).loadImageEngine(ImageLoaderProvider.getInstance())
                            .openExternalPreview(position, data);
                } else {
                    // audio
                    PictureSelector.create(feedbackActivity)
                            .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath()
                            : media.getPath());
                }
            } else {
                // video
                PictureSelector.create(feedbackActivity).themeStyle(R.style.picture_default_style).setPictureStyle(null)
                        .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath()
                        : media.getAndroidQToPath());
            }
        }
    }
}
