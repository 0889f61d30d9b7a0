/*
 * Runs one of twenty-nine click actions, chosen by the kind number that the matching constructor
 * fixes. Each action works on a screen object, a dialog and a payload, which are held as Object
 * and cast back in onClick. Most actions follow one of four patterns: close a prompt and ask for
 * camera and storage permissions with a screen-specific callback; reset a bank card number field
 * and show an uploaded card image; check ID card validity dates before showing the back-side
 * image; or start a network call whose result goes to an observer built from the screen's
 * presenter. The static CARD_LISTENERS map is shared by every instance, so keyboard and text
 * listeners are attached to a card screen only once, however often its dialog is confirmed.
 * Callers must use the overload for the right screen, because onClick relies on kind matching the
 * stored types.
 */
package dialog;

import app.dialog.UpdateCardCameraCallback;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.GUserInfo;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.WaijieUploadimgDTO;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.rennefen.activity.TinyPicQB_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.UpdateCardQBActivity;
import com.obvetor.changshua.merchants.rennefen.fragment.UserQBFragment;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.AddTradingCardActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.ScanCodeUpdataCardActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.TradingCardFragment;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.UpdataCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BilingInformationActivtiy;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpSecendActivity;
import com.obvetor.changshua.merchants.ui.activity.other.SettleAccountActivity;
import com.obvetor.changshua.merchants.ui.activity.other.StandardCardActivtiy;
import com.obvetor.changshua.merchants.ui.activity.other.StandardCardNewActivtiy;
import com.obvetor.changshua.merchants.ui.activity.other.StandardLegalActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayreportCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UpdateVerifiedActivity;
import com.obvetor.changshua.merchants.ui.activity.other.VerifiedActivity;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardLegalActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;

import api.MerchantApi2;
import api.ObjectResponseConverter;
import cardlistener.AddTradingCardCameraCallback;
import cardlistener.MagneticCameraCallback;
import cardlistener.MagneticTypedCameraCallback;
import cardlistener.ScanCodeBankNumFocusListener;
import cardlistener.ScanCodeBankNumWatcher;
import cardlistener.ScanCodeKeyboardCallback;
import cardlistener.UpdataCardBankNumFocusListener;
import cardlistener.UpdataCardBankNumWatcher;
import cardlistener.UpdataCardKeyboardCallback;
import app.listener.BasicDataCameraListener;
import app.listener.BasicDataPermissionCallback;
import app.listener.BasicDataCameraPermissionCallback;
import app.listener.BasicDataNewPermissionCallback;
import app.listener.BilingFocusListener;
import app.listener.BilingInformationTextWatcher;
import app.listener.CardNoTextWatcher;
import app.listener.ClearBankNumFocusCallback;
import app.listener.IdentityCardPermissionCallback;
import app.listener.CameraLauncher;
import app.listener.ScanCodeCameraPermissionCallback;
import app.listener.SettleAccountBankFocusListener;
import app.listener.BankNumFocusCallback;
import app.listener.StandardCardFocusCallback;
import app.listener.StandardCardFocusListener;
import app.listener.StandardCardKeyboardCallback;
import app.listener.StandardCardNumberFocusListener;
import app.listener.StandardCardTextWatcher;
import app.listener.StandardLegalPermissionCallback;
import app.listener.TextChangeWatcher;
import app.presenter.CardPresenter;
import app.presenter.PayCodeObserver;
import app.presenter.NoticeOpenObserver;
import app.presenter.NoticePresenter;
import app.presenter2.MinePresenter;
import app.presenter2.FaceSignObserver;
import ui.click.LegalCameraPermissionCallback;
import app.util.FormatUtils;
import app.util.IntentBuilder;
import app.util.KeyboardVisibilityHelper;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import util.ShortToast;
import app.request.DeleteRequest;
import io.reactivex.Observable;
import com.lzy.okrx2.adapter.ObservableBody;

/** Click listener shared by several screens; {@code kind} selects the action to run. */
public final class PermissionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. Each constructor sets a fixed value from 0 to 28, and the
     * value 28 has no case of its own, so it runs the default branch.
     */
    public final int kind;
    /**
     * Screen, either an activity or a fragment, that the action works on. Its runtime type must
     * match the cast in the branch that kind selects.
     */
    public final Object target;
    /**
     * Usually the dialog to close. For kinds 4, 6, 18, 19 and 21 it instead carries the upload
     * result, and the AlertDialog to close is held in payload.
     */
    public final Object dialog;
    /**
     * Branch-specific data whose type depends on kind: a string handed to a permission callback or
     * a request, user info, an image upload bean, an upload result or an AlertDialog.
     */
    public final Object payload;

    /**
     * Pages whose card number field already has its keyboard listener and text watcher.
     */
    private static final Map<Object, Boolean> CARD_LISTENERS = new WeakHashMap<>();

    /**
     * Called on the UI thread as a click callback, so the static map below is only touched from
     * that thread here. Every branch ends in a return; the checking branches return early with a
     * toast and leave their dialog open.
     */
    @Override
    public void onClick(View v) {
        // Each case casts the three fields back to the types its constructor took. The fields are
        // final and set only by the constructors below, so kind and the stored types always agree.
        switch (kind) {
    // Closes the prompt first, then asks for camera, read-storage and write-storage permissions,
    // handing the screen and the payload string to the callback for use once the request is
    // answered.
    case 0: {
        UpdateCardQBActivity target = (UpdateCardQBActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        String payload = (String) this.payload;
            // Throws a NullPointerException before the dialog is touched if no screen was
            // supplied; the same guard opens most branches below.
            Objects.requireNonNull(target);
            dialog.dismiss();
            // The screen's activity field is cast to FragmentActivity, so that field must hold
            // one, or this throws a ClassCastException after the dialog has closed.
            PermissionHelper.requestPermissions((FragmentActivity) target.activity, new UpdateCardCameraCallback(target, payload),
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return;
    }
    // Opens TinyPicQB_1Activity with three extras read from the user info in payload; payload must
    // be non-null, or getMerchantType throws after the dialog is gone.
    case 1: {
        UserQBFragment target = (UserQBFragment) this.target;
        Dialog dialog = (Dialog) this.dialog;
        GUserInfo.DataDTO payload = (GUserInfo.DataDTO) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();
            // The builder is bound to the fragment's current activity, so this relies on the
            // fragment being attached when the click arrives.
            IntentBuilder builder =  IntentBuilder.with(target.getActivity());
            int merchantType = payload.getMerchantType();
            builder.getExtras().putInt("merchantMode",merchantType);
            String accountNum = payload.getAccountNum();
            builder.getExtras().putString("legalIdcardNo",accountNum);
            String commissary = payload.getCommissary();
            builder.getExtras().putString("legalIdcardName",commissary);
            // The target class is set after the extras and before start(), which launches the
            // screen with the bundle built above.
            builder.targetClass = TinyPicQB_1Activity.class;
            builder.start();

        return;
    }
    // Same permission flow as kind 0, with the add-card callback receiving the screen and the
    // payload string.
    case 2: {
        AddTradingCardActivity target = (AddTradingCardActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        String payload = (String) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();
            PermissionHelper.requestPermissions((FragmentActivity) target.activity,
                    new AddTradingCardCameraCallback(target, payload), Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return;
    }
    // The payload picks the callback. For "0" the screen itself is the host and the storage
    // permissions are listed write-first. For "1" the host is the screen's activity field and the
    // callback gets the literal "1". Any other value, null included, only closes the dialog.
    case 3: {
        MagneticActivity target = (MagneticActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        String payload = (String) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();
            if ("0".equals(payload)) {
                PermissionHelper.requestPermissions(target, new MagneticCameraCallback(target),
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
            } else if ("1".equals(payload)) {
                PermissionHelper.requestPermissions((FragmentActivity) target.activity, new MagneticTypedCameraCallback(target, "1"), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        return;
    }
    case 4: {
        ScanCodeUpdataCardActivity target = (ScanCodeUpdataCardActivity) this.target;
        WaijieUploadimgDTO dialog = (WaijieUploadimgDTO) this.dialog;
        // In this kind the dialog field holds the upload response and payload holds the
        // AlertDialog, which is closed only after the form is reset and the image shown.
        AlertDialog payload = (AlertDialog) this.payload;
        
        // The keyboard listener and text watcher are registered once per host.
        if (CARD_LISTENERS.put(target, Boolean.TRUE) == null) {
            // Reached only on the first put for this screen, because WeakHashMap.put returns the
            // previous value. addTextChangedListener adds rather than replaces, so without this
            // guard a second confirmation would make each edit run the watcher twice. Weak keys
            // let a destroyed screen drop out of the map.
            Activity activity = target.activity;
            KeyboardVisibilityHelper helper = new KeyboardVisibilityHelper(activity);
            helper.setKeyboardVisibilityListener(new ScanCodeKeyboardCallback(target));

            target.bank_num.addTextChangedListener(new ScanCodeBankNumWatcher(target));
        }

        // Clears the card number and phone fields and reopens the number field for typing with
        // focus. Since the watcher is already attached, this setText also runs it once with the
        // empty text.
        target.bank_num.setText("");
        target.edt_phone.setText("");
        target.bank_num.setHint("请填写银行卡卡号");
        target.bank_num.setEnabled(true);
        target.bank_num.setFocusable(true);
        target.bank_num.setFocusableInTouchMode(true);
        target.bank_num.requestFocus();
        // Unlike the text watcher, a focus listener replaces the previous one, so setting it on
        // every click still leaves exactly one.
        target.bank_num.setOnFocusChangeListener(new ScanCodeBankNumFocusListener(target));
        // Both the resource id and the image URL from the upload are copied onto the screen in
        // this kind; kind 6 copies only the URL.
        target.resourceId = dialog.getData().getResourceId();
        target.imageUrl = dialog.getData().getImgUrl();
        // Hides the camera button and shows the card image view. Glide then fills the view with
        // the uploaded picture, cropped to its centre. DiskCacheStrategy.ALL keeps both the source
        // and the transformed image in the disk cache, and Glide.with(target) ties the load to the
        // screen's lifecycle.
        target.bank_carmen_btn.setVisibility(View.GONE);
        target.add_card_rl.setVisibility(View.VISIBLE);
        Glide.with(target)
                .load(dialog.getData().getImgUrl())
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target.add_card_rl);
        // Closed last here, whereas kinds 10 and 17 close their dialog before resetting the form.
        payload.dismiss();
        return;
    }
    // After the confirmation closes, the payload string is sent as the card id in a delete
    // request, and the outcome is handled by an observer built from the fragment's presenter.
    case 5: {
        TradingCardFragment target = (TradingCardFragment) this.target;
        Dialog dialog = (Dialog) this.dialog;
        String payload = (String) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();
            CardPresenter presenter = (CardPresenter) target.presenter;
            // The presenter must be a CardPresenter, or the cast above throws. The casts in the
            // chain restore DiskRequest's type after each builder call so the chain can continue;
            // the empty boolean array fills the trailing varargs of params. adapt with
            // ObservableBody yields an Observable of the converted response body.
            Objects.requireNonNull(presenter);
            // Sends the card id as the "id" parameter with the stored cookie header. The result is
            // delivered on the main thread to PayCodeObserver.
            String url = MerchantApi2.DELETE_TRADING_CARD;
            ((Observable) ((DeleteRequest) ((DeleteRequest) ((DeleteRequest) new DeleteRequest<>(url).params("id", payload, new boolean[0]))
                    .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter())).adapt(new ObservableBody<>()))
                    .compose(RxSchedulersHelper.io_main()).subscribe(new PayCodeObserver(presenter));
        return;
    }
    // Same reset as kind 4, with this screen's own keyboard callback, text watcher and focus
    // listener; only the image URL is copied, not a resource id.
    case 6: {
        UpdataCardActivity target = (UpdataCardActivity) this.target;
        UploadimgDTO dialog = (UploadimgDTO) this.dialog;
        AlertDialog payload = (AlertDialog) this.payload;
        // Same once-per-screen registration as in kind 4, keyed by this screen object in the
        // shared map.
        if (CARD_LISTENERS.put(target, Boolean.TRUE) == null) {
            Activity activity = target.activity;
            KeyboardVisibilityHelper helper = new KeyboardVisibilityHelper(activity);
            helper.setKeyboardVisibilityListener(new UpdataCardKeyboardCallback(target));
            target.bank_num.addTextChangedListener(new UpdataCardBankNumWatcher(target));
        }

        target.bank_num.setText("");
        target.edt_phone.setText("");
        target.bank_num.setHint("请填写银行卡卡号");
        target.bank_num.setEnabled(true);
        target.bank_num.setFocusable(true);
        target.bank_num.setFocusableInTouchMode(true);
        target.bank_num.requestFocus();
        target.bank_num.setOnFocusChangeListener(new UpdataCardBankNumFocusListener(target));
        target.imageUrl = dialog.getData().getImgUrl();
        target.bank_carmen_btn.setVisibility(View.GONE);
        target.add_card_rl.setVisibility(View.VISIBLE);
        Glide.with(target)
                .load(dialog.getData().getImgUrl())
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target.add_card_rl);
        payload.dismiss();
        return;
    }
    // Compares with "0".equals, so a null payload is not an error and goes to the else branch. "0"
    // gets a callback that only receives the screen; any other value is also handed to the camera
    // callback.
    case 7: {
        BasicDataActivity target = (BasicDataActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        String payload = (String) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();
            if ("0".equals(payload)) {
                PermissionHelper.requestPermissions((FragmentActivity) target.activity, new BasicDataPermissionCallback(target),
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                PermissionHelper.requestPermissions((FragmentActivity) target.activity, new BasicDataCameraPermissionCallback(target, payload),
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        return;
    }
    // Confirms the back side of the ID card. Both validity dates must be filled in and in order
    // before the image is shown or the dialog closes. Each failed check shows a toast and returns,
    // leaving the dialog up for correction.
    case 8: {
        BasicDataActivity target = (BasicDataActivity) this.target;
        UploadImageBean payload = (UploadImageBean) this.payload;
        Dialog dialog = (Dialog) this.dialog;
            String startTime = target.sTimeView.getText().toString();
            if (TextUtils.isEmpty(startTime)) {
                ShortToast.showToast(target.activity, "请输入身份证有效期始！");
                return ;
            }
            String endTime = target.eTimeView.getText().toString();
            if (TextUtils.isEmpty(endTime)) {
                ShortToast.showToast(target.activity, "请输入身份证有效期至！");
                return ;
            }
            // issueDate and loseDate are written before the order check, so after a rejected pair
            // the screen keeps those values even though the image and summary text are not
            // updated.
            target.issueDate = target.sTimeView.getText().toString();
            target.loseDate = target.eTimeView.getText().toString();
            // An end date of "长期" skips the order check. Otherwise dashes are stripped and the
            // dates compared as integers, which orders zero-padded year-month-day text correctly:
            // 2021-03-05 becomes 20210305 and 2031-03-05 becomes 20310305, so the check passes;
            // swapped, 20310305 > 20210305 and the toast appears. Any other non-digit character
            // makes parseInt throw.
            if (!target.loseDate.equals("长期")) {
                if (Integer.parseInt(target.issueDate.replaceAll("-", "")) > Integer.parseInt(target.loseDate.replaceAll("-", ""))) {
                    ShortToast.showToast(target.activity, "身份证有效始不能大于有效至时间！");
                    return ;
                }
            }

            // Only a valid pair reaches this point. The uploaded back-side image is shown and its
            // URL kept in idCardBackUrl.
            Glide.with(target).load(payload.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(target.mIvReverse);//显示出国徽页

            target.idCardBackUrl = payload.getImgUrl();

            // The summary turns dashes into dots, e.g. 2021.03.05 - 2031.03.05, or 2021.03.05 - 长期
            // when the end is long-term. String.replace swaps every dash, not just the first.
            if (target.loseDate.equals("长期")) {
                target.time.setText(target.issueDate.replace("-", ".") + " - " + target.loseDate);
            }else {
                target.time.setText(target.issueDate.replace("-", ".") + " - " + target.loseDate.replace("-", "."));
            }

            // Closed last, so the dialog stays up until every check has passed.
            dialog.dismiss();
        return;
    }
    // Same split as kind 7 for the newer basic-data screen: "0" gets a callback that only receives
    // the screen, and any other value is passed on with the screen to the camera listener.
    case 9: {
        BasicDataNewActivity target = (BasicDataNewActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        String payload = (String) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();
        if ("0".equals(payload)) {
            PermissionHelper.requestPermissions((FragmentActivity) target.activity, new BasicDataNewPermissionCallback(target),
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            PermissionHelper.requestPermissions((FragmentActivity) target.activity, new BasicDataCameraListener(target, payload),
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return;
    }
    // Closes the dialog before resetting the form, then uses the once-per-screen listener setup
    // shared with kinds 4, 6, 17, 18 and 19. Here the upload result arrives in payload rather than
    // in dialog.
    case 10: {
        BilingInformationActivtiy target = (BilingInformationActivtiy) this.target;
        AlertDialog dialog = (AlertDialog) this.dialog;
        UploadimgDTO payload = (UploadimgDTO) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();

        
        if (CARD_LISTENERS.put(target, Boolean.TRUE) == null) {
            Activity activity = target.activity;
            KeyboardVisibilityHelper helper = new KeyboardVisibilityHelper(activity);
            helper.setKeyboardVisibilityListener(new ClearBankNumFocusCallback(target));
            target.bank_num.addTextChangedListener(new BilingInformationTextWatcher(target));
        }

        target.bank_num.setText("");
        target.edt_phone.setText("");
        target.bank_num.setHint("请填写银行卡卡号");
        target.bank_num.setEnabled(true);
        target.bank_num.setFocusable(true);
        target.bank_num.setFocusableInTouchMode(true);
        target.bank_num.requestFocus();
        target.bank_num.setOnFocusChangeListener(new BilingFocusListener(target));
        // On this screen the uploaded card image URL is kept in cardInfoUrl.
        target.cardInfoUrl = payload.getData().getImgUrl();
        target.bank_carmen_btn.setVisibility(View.GONE);
        target.add_card_rl.setVisibility(View.VISIBLE);
        Glide.with(target)
                .load(payload.getData().getImgUrl())
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target.add_card_rl);

        return;
    }
    // Permission flow like kind 0, handing this screen and the payload string to its own callback.
    case 11: {
        IdentityCardActivity target = (IdentityCardActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        String payload = (String) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();
            PermissionHelper.requestPermissions((FragmentActivity) target.activity, new IdentityCardPermissionCallback(target, payload),
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return;
    }
    // Same checks, order and display as kind 8, reading startTimeView and endTimeView and keeping
    // the back-side URL in idCardBack.
    case 12: {
        IdentityCardActivity target = (IdentityCardActivity) this.target;
        UploadImageBean payload = (UploadImageBean) this.payload;
        Dialog dialog = (Dialog) this.dialog;
            String startDate = target.startTimeView.getText().toString();
            if (TextUtils.isEmpty(startDate)) {
                ShortToast.showToast(target.activity, "请输入身份证有效期始！");
                return ;
            }
            String endDate = target.endTimeView.getText().toString();
            if (TextUtils.isEmpty(endDate)) {
                ShortToast.showToast(target.activity, "请输入身份证有效期至！");
                return ;
            }
            target.issueDate = target.startTimeView.getText().toString();
            target.loseDate = target.endTimeView.getText().toString();
            if (!target.loseDate.equals("长期")) {
                if (Integer.parseInt(target.issueDate.replaceAll("-", "")) > Integer.parseInt(target.loseDate.replaceAll("-", ""))) {
                    ShortToast.showToast(target.activity, "身份证有效始不能大于有效至时间！");
                    return ;
                }
            }

            Glide.with(target).load(payload.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(target.mIvReverse);//显示出国徽页

            target.idCardBack = payload.getImgUrl();

            if (target.loseDate.equals("长期")) {
                target.time.setText(target.issueDate.replace("-", ".") + " - " + target.loseDate);
            }else {
                target.time.setText(target.issueDate.replace("-", ".") + " - " + target.loseDate.replace("-", "."));
            }

            dialog.dismiss();
        return;
    }
    // Permission flow like kind 11, with CameraLauncher as the callback that receives the screen
    // and payload.
    case 13: {
        IdentityCardStandardActivity target = (IdentityCardStandardActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        String payload = (String) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();
            PermissionHelper.requestPermissions((FragmentActivity) target.activity, new CameraLauncher(target, payload),
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return;
    }
    // Same checks as kind 8, reading the sTime and eTime fields of the standard ID card screen.
    case 14: {
        IdentityCardStandardActivity target = (IdentityCardStandardActivity) this.target;
        UploadImageBean payload = (UploadImageBean) this.payload;
        Dialog dialog = (Dialog) this.dialog;
            String startDate = target.sTime.getText().toString();
            if (TextUtils.isEmpty(startDate)) {
                ShortToast.showToast(target.activity, "请输入身份证有效期始！");
                return ;
            }
            String endDate = target.eTime.getText().toString();
            if (TextUtils.isEmpty(endDate)) {
                ShortToast.showToast(target.activity, "请输入身份证有效期至！");
                return ;
            }
            target.issueDate = target.sTime.getText().toString();
            target.loseDate = target.eTime.getText().toString();
            if (!target.loseDate.equals("长期")) {
                if (Integer.parseInt(target.issueDate.replaceAll("-", "")) > Integer.parseInt(target.loseDate.replaceAll("-", ""))) {
                    ShortToast.showToast(target.activity, "身份证有效始不能大于有效至时间！");
                    return ;
                }
            }

            Glide.with(target).load(payload.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(target.mIvReverse);//显示出国徽页

            target.idCardBack = payload.getImgUrl();

            if (target.loseDate.equals("长期")) {
                target.time.setText(target.issueDate.replace("-", ".") + " - " + target.loseDate);
            }else {
                target.time.setText(target.issueDate.replace("-", ".") + " - " + target.loseDate.replace("-", "."));
            }

            dialog.dismiss();
        return;
    }
    // Permission flow like kind 0 for the second scan-code screen, passing the payload string to
    // its camera callback.
    case 15: {
        ScanCodeUpSecendActivity target = (ScanCodeUpSecendActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        String payload = (String) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();
            PermissionHelper.requestPermissions((FragmentActivity) target.activity, new ScanCodeCameraPermissionCallback(target, payload),
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return;
    }
    // Same date checks as kind 8, storing the values in handleTime and expireTime. The summary is
    // built with FormatUtils.formatDateDots rather than a plain replace, and a long-term end is
    // shown as it is.
    case 16: {
        ScanCodeUpSecendActivity target = (ScanCodeUpSecendActivity) this.target;
        UploadImageBean payload = (UploadImageBean) this.payload;
        Dialog dialog = (Dialog) this.dialog;
            String startTime = target.startTimeView.getText().toString();
            if (TextUtils.isEmpty(startTime)) {
                ShortToast.showToast(target.activity, "请输入身份证有效期始！");
                return ;
            }
            String endTime = target.endTimeView.getText().toString();
            if (TextUtils.isEmpty(endTime)) {
                ShortToast.showToast(target.activity, "请输入身份证有效期至！");
                return ;
            }
            target.handleTime = target.startTimeView.getText().toString();
            target.expireTime = target.endTimeView.getText().toString();
        if (!target.expireTime.equals("长期")) {
            if (Integer.parseInt(target.handleTime.replaceAll("-", "")) > Integer.parseInt(target.expireTime.replaceAll("-", ""))) {
                ShortToast.showToast(target.activity, "身份证有效始不能大于有效至时间！");
                return ;
            }
        }

            //显示出国徽页
            Glide.with(target.activity).load(payload.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(target.mIvReverse);

            // Besides the URL, the upload's resource id is kept in idCardBackPhoto. The image
            // above is loaded through the screen's activity field rather than the screen object.
            target.idCardBackPhotoUrl = payload.getImgUrl();
            target.idCardBackPhoto = payload.getResourceId();
        if (target.expireTime.equals("长期")) {
            target.validityPeriodOfIdentityCard.setText(FormatUtils.formatDateDots(target.handleTime) + " - " + target.expireTime);
        }else {
            target.validityPeriodOfIdentityCard.setText(FormatUtils.formatDateDots(target.handleTime) + " - " + FormatUtils.formatDateDots(target.expireTime) );
        }

            dialog.dismiss();
        return;
    }
    // Same pattern as kind 10 for the settlement screen: the dialog closes first, listeners are
    // attached once, and the card image URL goes to cardImageUrl.
    case 17: {
        SettleAccountActivity target = (SettleAccountActivity) this.target;
        AlertDialog dialog = (AlertDialog) this.dialog;
        UploadimgDTO payload = (UploadimgDTO) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();

        
        if (CARD_LISTENERS.put(target, Boolean.TRUE) == null) {
            Activity activity = target.activity;
            KeyboardVisibilityHelper helper = new KeyboardVisibilityHelper(activity);
            helper.setKeyboardVisibilityListener(new BankNumFocusCallback(target));
            target.bank_num.addTextChangedListener(new TextChangeWatcher(target));
        }

        target.bank_num.setText("");
        target.edt_phone.setText("");
        target.bank_num.setHint("请填写银行卡卡号");
        target.bank_num.setEnabled(true);
        target.bank_num.setFocusable(true);
        target.bank_num.setFocusableInTouchMode(true);
        target.bank_num.requestFocus();
        target.bank_num.setOnFocusChangeListener(new SettleAccountBankFocusListener(target));
        target.cardImageUrl = payload.getData().getImgUrl();
        target.bank_carmen_btn.setVisibility(View.GONE);
        target.add_card_rl.setVisibility(View.VISIBLE);
        Glide.with(target)
                .load(payload.getData().getImgUrl())
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target.add_card_rl);

        return;
    }
    // Resets the card number field and clears bankHeadname and the phone text. Unlike kinds 4 and
    // 6 it changes no visibility, and only swaps the picture shown in addCardImage.
    case 18: {
        StandardCardActivtiy target = (StandardCardActivtiy) this.target;
        UploadimgDTO dialog = (UploadimgDTO) this.dialog;
        AlertDialog payload = (AlertDialog) this.payload;
        if (CARD_LISTENERS.put(target, Boolean.TRUE) == null) {
            Activity activity = target.activity;
            KeyboardVisibilityHelper helper = new KeyboardVisibilityHelper(activity);
            helper.setKeyboardVisibilityListener(new StandardCardKeyboardCallback(target));
            target.cardNumEdit.addTextChangedListener(new CardNoTextWatcher(target));
        }

        target.cardNumEdit.setText("");
        target.bankHeadname = "";
        target.phoneText.setText("");
        target.cardNumEdit.setHint("请填写银行卡卡号");
        target.cardNumEdit.setEnabled(true);
        target.cardNumEdit.setFocusable(true);
        target.cardNumEdit.setFocusableInTouchMode(true);
        target.cardNumEdit.requestFocus();
        target.cardNumEdit.setOnFocusChangeListener(new StandardCardFocusListener(target));
        target.bankCardPic = dialog.getData().getImgUrl();
        Glide.with(target)
                .load(dialog.getData().getImgUrl())
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target.addCardImage);
        payload.dismiss();
        return;
    }
    // Like kind 18, but it clears the issuing bank text instead of a phone field and stores the
    // URL in bankCardPicUrl.
    case 19: {
        StandardCardNewActivtiy target = (StandardCardNewActivtiy) this.target;
        UploadimgDTO dialog = (UploadimgDTO) this.dialog;
        AlertDialog payload = (AlertDialog) this.payload;
        if (CARD_LISTENERS.put(target, Boolean.TRUE) == null) {
            Activity activity = target.activity;
            KeyboardVisibilityHelper helper = new KeyboardVisibilityHelper(activity);
            helper.setKeyboardVisibilityListener(new StandardCardFocusCallback(target));
            target.cardNumberEdit.addTextChangedListener(new StandardCardTextWatcher(target));
        }

        target.cardNumberEdit.setText("");
        target.bankName = "";
        target.issuingBankView.setText("");
        target.cardNumberEdit.setHint("请填写银行卡卡号");
        target.cardNumberEdit.setEnabled(true);
        target.cardNumberEdit.setFocusable(true);
        target.cardNumberEdit.setFocusableInTouchMode(true);
        target.cardNumberEdit.requestFocus();
        target.cardNumberEdit.setOnFocusChangeListener(new StandardCardNumberFocusListener(target));
        target.bankCardPicUrl = dialog.getData().getImgUrl();
        Glide.with(target)
                .load(dialog.getData().getImgUrl())
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target.addCardImage);
        payload.dismiss();
        return;
    }
    // Permission flow like kind 0 for the legal person screen, passing the payload string to its
    // callback.
    case 20: {
        StandardLegalActivity target = (StandardLegalActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        String payload = (String) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();
            PermissionHelper.requestPermissions((FragmentActivity) target.activity, new StandardLegalPermissionCallback(target, payload),
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return;
    }
    // Checks the legal person's ID dates like kind 8, with a different toast for a start after the
    // end. The dates are stored in idCardBackStartDate and idCardBackEndDate before that order
    // check.
    case 21: {
        StandardLegalActivity target = (StandardLegalActivity) this.target;
        UploadimgDTO dialog = (UploadimgDTO) this.dialog;
        AlertDialog payload = (AlertDialog) this.payload;
            String startTime = target.issueDateText.getText().toString();
            if (TextUtils.isEmpty(startTime)) {
                ShortToast.showToast(target.activity, "请输入身份证有效期始！");
                return ;
            }
            String endTime = target.loseDateText.getText().toString();
            if (TextUtils.isEmpty(endTime)) {
                ShortToast.showToast(target.activity, "请输入身份证有效期至！");
                return ;
            }
            target.idCardBackStartDate = target.issueDateText.getText().toString();
            target.idCardBackEndDate = target.loseDateText.getText().toString();
        if (!target.idCardBackEndDate.equals("长期")) {
            if (Integer.parseInt(target.idCardBackStartDate.replaceAll("-", ""))> Integer.parseInt(target.idCardBackEndDate.replaceAll("-", ""))) {
                ShortToast.showToast(target.activity, "身份证已过期，请检查！");
                return ;}

        }

            // The URL is stored first, and Glide then loads it from that field.
            target.idCardTailsPic = dialog.getData().getImgUrl();
            Glide.with(target).load(target.idCardTailsPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(target.reverseIdCardImg);
            // Dates are shown as typed, dashes kept and joined by " 至 ", e.g. 2021-03-05 至 长期.
            target.cardTimeText.setText(target.idCardBackStartDate + " 至 " + target.idCardBackEndDate);
            // The AlertDialog carried in payload closes only when all checks have passed.
            payload.dismiss();
        return;
    }
    // Closes the dialog first, then leaves resetting the card input to initBankCardInput before
    // showing the uploaded image and keeping its URL.
    case 22: {
        UnionpayCardActivity target = (UnionpayCardActivity) this.target;
        AlertDialog dialog = (AlertDialog) this.dialog;
        UploadimgDTO payload = (UploadimgDTO) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();
            target.initBankCardInput();
            target.bankCardPicUrl = payload.getData().getImgUrl();
            target.bank_carmen_btn.setVisibility(View.GONE);
            target.add_card_rl.setVisibility(View.VISIBLE);
            Glide.with(target)
                    .load(payload.getData().getImgUrl())
                    .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target.add_card_rl);
        return;
    }
    // Same as kind 22 for the report screen, with initBank doing the reset and the URL kept in
    // bankCardPic.
    case 23: {
        UnionpayreportCardActivity target = (UnionpayreportCardActivity) this.target;
        AlertDialog dialog = (AlertDialog) this.dialog;
        UploadimgDTO payload = (UploadimgDTO) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();
            target.initBank();
            target.bankCardPic = payload.getData().getImgUrl();
            target.bank_carmen_btn.setVisibility(View.GONE);
            target.add_card_rl.setVisibility(View.VISIBLE);
            Glide.with(target)
                    .load(payload.getData().getImgUrl())
                    .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target.add_card_rl);
        return;
    }
    // Needs a non-blank expiry text; otherwise a toast asks for a date and the dialog stays open.
    // After that it closes the dialog, confirms with a toast, stores the back-side image URL and
    // refreshes the submit button.
    case 24: {
        UpdateVerifiedActivity target = (UpdateVerifiedActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        UploadImageBean payload = (UploadImageBean) this.payload;
            if (target.expiryDateView.getText().toString().trim().equals("")) {
                ShortToast.showToast(target, "请选择日期");
                return ;
            }
            dialog.dismiss();
            ShortToast.showToast(target, "保存成功");
            target.reverseImageUrl = payload.getImgUrl();
            target.updateSubmitButton();

            // The displayed expiry comes from the expiryDate field, not from the view's text. One
            // fixed string is shown as "长期" and anything else as stored, and expiryDate must be
            // non-null here.
            target.expiryDateView.setText((target.expiryDate.equals("2999年12月12日") ? "长期" : target.expiryDate));

            Glide.with(target).load(payload.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(target.reverse_side_of_id_card);//显示出国徽页

            // The time view repeats the same choice as the expiry view above.
            if (target.expiryDate.equals("2999年12月12日")) {
                target.time.setText("长期");
            } else {
                target.time.setText(target.expiryDate);
            }
        return;
    }
    // Same steps as kind 24 for VerifiedActivity, reading dateView and storing the back-side URL
    // in backUrl.
    case 25: {
        VerifiedActivity target = (VerifiedActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        UploadImageBean payload = (UploadImageBean) this.payload;
            if (target.dateView.getText().toString().trim().equals("")) {
                ShortToast.showToast(target, "请选择日期");
                return ;
            }
            dialog.dismiss();
            ShortToast.showToast(target, "保存成功");
            target.backUrl = payload.getImgUrl();
            target.updateSubmitButton();
            target.dateView.setText((target.expiryDate.equals("2999年12月12日") ? "长期" : target.expiryDate));

            Glide.with(target).load(payload.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(target.reverse_side_of_id_card);//显示出国徽页

            if (target.expiryDate.equals("2999年12月12日")) {
                target.time.setText("长期");
            } else {
                target.time.setText(target.expiryDate);
            }

        return;
    }
    // Permission flow like kind 20 for the second legal person screen, with its own callback
    // class.
    case 26: {
        RzStandardLegalActivity target = (RzStandardLegalActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        String payload = (String) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();
            PermissionHelper.requestPermissions((FragmentActivity) target.activity,
                    new LegalCameraPermissionCallback(target, payload),
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return;
    }
    // Starts a signing request. A fresh nonce is made from a random UUID with its dashes removed,
    // giving 32 hex characters, and faceStep is reset to 0 before the call.
    case 27: {
        HomeFragment target = (HomeFragment) this.target;
        Dialog dialog = (Dialog) this.dialog;
        String payload = (String) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();
            target.nonce = UUID.randomUUID().toString().replaceAll("-", "");
            target.faceStep = 0;
            // The fragment's presenter must be a NoticePresenter. The nonce is stored on the
            // fragment before it is sent with the payload string.
            NoticePresenter presenter = (NoticePresenter) target.presenter;
            Objects.requireNonNull(presenter);
            // The response is delivered on the main thread to NoticeOpenObserver.
            MerchantApi2.signCert("YOUR_APP_ID", target.nonce, payload)
                    .compose(RxSchedulersHelper.io_main()).subscribe(new NoticeOpenObserver(presenter));
        return;
    }
    // Handles kind 28, the only value that reaches here, because no constructor sets a value
    // outside 0 to 28. It takes the same steps as kind 27, but through MinePresenter and
    // FaceSignObserver.
    default: {
        UserFragment target = (UserFragment) this.target;
        Dialog dialog = (Dialog) this.dialog;
        String payload = (String) this.payload;
            Objects.requireNonNull(target);
            dialog.dismiss();
            target.nonce = UUID.randomUUID().toString().replaceAll("-", "");
            target.faceStep = 0;
            MinePresenter presenter = (MinePresenter) target.presenter;
            Objects.requireNonNull(presenter);
            // The response is delivered on the main thread to FaceSignObserver.
            MerchantApi2.signCert("YOUR_APP_ID", target.nonce, payload)
                    .compose(RxSchedulersHelper.io_main()).subscribe(new FaceSignObserver(presenter));
        return;
    }
            }
    }

    /**
     * Each constructor fixes kind for one screen type, and the argument types pick the overload. A
     * new screen therefore needs a new constructor with an unused kind and a matching case above.
     */
    public PermissionClickListener(UpdateCardQBActivity target, Dialog dialog, String payload) {
        this.kind = 0;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(UserQBFragment target, Dialog dialog, GUserInfo.DataDTO payload) {
        this.kind = 1;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(AddTradingCardActivity target, Dialog dialog, String payload) {
        this.kind = 2;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(MagneticActivity target, Dialog dialog, String payload) {
        this.kind = 3;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(ScanCodeUpdataCardActivity target, WaijieUploadimgDTO dialog, AlertDialog payload) {
        this.kind = 4;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(TradingCardFragment target, Dialog dialog, String payload) {
        this.kind = 5;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(UpdataCardActivity target, UploadimgDTO dialog, AlertDialog payload) {
        this.kind = 6;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(BasicDataActivity target, Dialog dialog, String payload) {
        this.kind = 7;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    /**
     * Shares its screen type with the kind 7 constructor; its UploadImageBean second parameter is
     * what separates the two overloads.
     */
    public PermissionClickListener(BasicDataActivity target, UploadImageBean payload, Dialog dialog) {
        this.kind = 8;
        this.target = target;
        this.payload = payload;
        this.dialog = dialog;
    }

    public PermissionClickListener(BasicDataNewActivity target, Dialog dialog, String payload) {
        this.kind = 9;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(BilingInformationActivtiy target, AlertDialog dialog, UploadimgDTO payload) {
        this.kind = 10;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(IdentityCardActivity target, Dialog dialog, String payload) {
        this.kind = 11;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    /**
     * Told apart from the kind 11 overload by its UploadImageBean parameter, which selects the
     * date-checking branch.
     */
    public PermissionClickListener(IdentityCardActivity target, UploadImageBean payload, Dialog dialog) {
        this.kind = 12;
        this.target = target;
        this.payload = payload;
        this.dialog = dialog;
    }

    public PermissionClickListener(IdentityCardStandardActivity target, Dialog dialog, String payload) {
        this.kind = 13;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(IdentityCardStandardActivity target, UploadImageBean payload, Dialog dialog) {
        this.kind = 14;
        this.target = target;
        this.payload = payload;
        this.dialog = dialog;
    }

    public PermissionClickListener(ScanCodeUpSecendActivity target, Dialog dialog, String payload) {
        this.kind = 15;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(ScanCodeUpSecendActivity target, UploadImageBean payload, Dialog dialog) {
        this.kind = 16;
        this.target = target;
        this.payload = payload;
        this.dialog = dialog;
    }

    public PermissionClickListener(SettleAccountActivity target, AlertDialog dialog, UploadimgDTO payload) {
        this.kind = 17;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    /**
     * The upload result is stored in dialog and the AlertDialog in payload, matching the casts in
     * case 18.
     */
    public PermissionClickListener(StandardCardActivtiy target, UploadimgDTO dialog, AlertDialog payload) {
        this.kind = 18;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(StandardCardNewActivtiy target, UploadimgDTO dialog, AlertDialog payload) {
        this.kind = 19;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(StandardLegalActivity target, Dialog dialog, String payload) {
        this.kind = 20;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    /**
     * Told apart from the kind 20 overload by its UploadimgDTO and AlertDialog parameters, which
     * land in dialog and payload.
     */
    public PermissionClickListener(StandardLegalActivity target, UploadimgDTO dialog, AlertDialog payload) {
        this.kind = 21;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(UnionpayCardActivity target, AlertDialog dialog, UploadimgDTO payload) {
        this.kind = 22;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(UnionpayreportCardActivity target, AlertDialog dialog, UploadimgDTO payload) {
        this.kind = 23;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(UpdateVerifiedActivity target, Dialog dialog, UploadImageBean payload) {
        this.kind = 24;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(VerifiedActivity target, Dialog dialog, UploadImageBean payload) {
        this.kind = 25;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(RzStandardLegalActivity target, Dialog dialog, String payload) {
        this.kind = 26;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    public PermissionClickListener(HomeFragment target, Dialog dialog, String payload) {
        this.kind = 27;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    /**
     * Kind 28 has no case of its own and runs the default branch.
     */
    public PermissionClickListener(UserFragment target, Dialog dialog, String payload) {
        this.kind = 28;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }
}
