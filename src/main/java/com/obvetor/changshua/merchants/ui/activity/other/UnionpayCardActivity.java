/*
 * Runs the screen where a user handles a failed store report by giving a bank card photo, a card
 * number, or both, depending on whether the type list in the "UnionpayModel" extra contains 7, 8
 * or both. Clicks set uploadType and show a permission dialog; picked pictures come back through
 * onActivityResult and are sent by uploadPicture. Replies from the presenter and the Rx callbacks
 * all arrive in showResult, keyed by an integer from 1 to 6. bankCardPicUrl, bankCardNumber and
 * bankName are shared fields: the result handlers fill them and the submit button reads them.
 * bankQueryType decides how a bank lookup result is applied.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.MerchantApi;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;

import app.dialog.DialogOkClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.EditTextLengthUtil;
import app.dialog.TextAppendUtil;
import app.dialog.WindowHelper;
import app.dialog.action.DialogActionListener;
import app.listener.BankCardNumberWatcher;
import app.listener.UnionpayCardClickListener;
import app.listener.UnionpayDialogDismissListener;
import app.listener.UnionpayKeyboardListener;
import app.presenter.MultiQueryPresenter;
import app.presenter.BankCardFallbackUploadCallback;
import app.presenter.BankCardPicUploadCallback;
import app.presenter.PassCommitCallback;
import app.request.PostRequest;
import app.util.ClickDebounce;
import app.util.DensityUtils;
import app.util.ImageCompressor;
import app.util.KeyboardVisibilityHelper;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import app.util.StorageUtils;
import util.ShortToast;
import app.util.UriUtils;


import text.StringBuilderFactory;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.UnionpayModel;
import com.obvetor.changshua.merchants.model.UpdateBankModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import view.ErrorResultView;

import java.io.File;
import java.util.List;

/**
 * Acts as the presenter's ErrorResultView, so failures come to onError, parsed replies to
 * showResult, and progress text to showToast and hideLoading.
 */
public class UnionpayCardActivity extends BaseActivity implements ErrorResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.edt_phone)
    public TextView edt_phone;
    @BindView(R.id.bank_num)
    public EditText bank_num;
    @BindView(R.id.bank_carmen_btn)
    public LinearLayout bank_carmen_btn;
    @BindView(R.id.ly_card)
    public LinearLayout ly_card;
    @BindView(R.id.img_take)
    public ImageView img_take;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.tv_reportFailMsg)
    public TextView tv_reportFailMsg;

    /**
     * photoDir and photoFileName are joined by plain concatenation in onActivityResult, so the
     * storage root must end with a separator for the file to land inside it.
     */
    public String photoFileName;
    public String photoDir="";

    /**
     * Taken from the intent; when non-empty it is shown after a fixed prefix in tv_reportFailMsg.
     */
    public String reportFailMsg;
    /**
     * These three values form the submit body; upload, lookup and update results overwrite them,
     * and empty strings are sent as null.
     */
    public String bankCardPicUrl;
    public String bankCardNumber;
    public String bankName ;
    /**
     * Last path given to uploadPicture, kept so a reply with code 4004 in showResult case 1 can
     * upload the same file again.
     */
    public String picturePath;
    /**
     * Read from the intent and sent unchanged as "dmCode" in the submit request.
     */
    public String dmCode;
    /**
     * Must be present in the intent; initView and onClick read its type list without a null check.
     */
    public UnionpayModel.DataDTO unionpayData;

    /**
     * 上传图片后的处理方式：
     * 1为类型7和8都有  照片上传
     * 2为只有类型7  照片上传
     * 3为拍照识别卡号
     */
    public int uploadType =0;

    /**
     * 0是初始值
     * 1为卡号输入
     * 2为一键更新卡
     */
    public int bankQueryType =0;

    /**
     * Set by showResult case 1 and read by case 3 when bankQueryType is 2, so case 3 in that mode
     * depends on case 1 having run first.
     */
    public UpdateBankModel.DataDTO updateBankData;

    /**
     * The update dialog and its two views are kept as fields so that a later lookup result can
     * write the bank name into the dialog and dismiss it.
     */
    public Dialog bankUpdateDialog ;
    public TextView bankNameView ;
    public EditText cardNumberEdit ;

    public UnionpayCardActivity() {
        new LocalMedia();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unionpaycard;
    }

    @Override
    public void initView() {
        // Keeps the soft keyboard closed when the screen opens, even though initBankCardInput
        // later requests focus in the 8-only layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        reportFailMsg = getIntent().getStringExtra("reportFailMsg");
        dmCode = getIntent().getStringExtra("dmCode");
        unionpayData = (UnionpayModel.DataDTO) getIntent().getSerializableExtra("UnionpayModel");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("门店报备失败处理");
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });
        // Example: with reportFailMsg "X" the view shows the prefix followed by "X"; with null or
        // "" the view is left as the layout sets it.
        if(!TextUtils.isEmpty(reportFailMsg)){
            TextAppendUtil.appendAndShow(StringBuilderFactory.create("报备失败原因："),reportFailMsg,tv_reportFailMsg);
        }
        tv_name.setText(unionpayData.getCommissary());
        // Defaults for a type list that has neither 7 nor 8: card section hidden and number field
        // locked.
        ly_card.setVisibility(View.GONE);
        bank_num.setEnabled(false);
        // indexOf works here because the int is boxed to an Integer, and Integer.equals compares
        // values. With both 7 and 8 the photo section shows and the number must come from a later
        // result, so the field stays locked.
        if (unionpayData.getTypes().indexOf(7)!=-1&&unionpayData.getTypes().indexOf(8)!=-1){
            ly_card.setVisibility(View.VISIBLE);
            img_take.setVisibility(View.GONE);
            bank_num.setEnabled(false);

        }else if (unionpayData.getTypes().indexOf(7)!=-1){
            // With only 7, the number and bank name come prefilled from unionpayData, and only a
            // photo is still needed.
            ly_card.setVisibility(View.VISIBLE);
            img_take.setVisibility(View.GONE);
            bank_num.setEnabled(false);
            bank_num.setText(unionpayData.getScreenNum());
            bankName = unionpayData.getBankName();
            edt_phone.setText(bankName);
        }else if (unionpayData.getTypes().indexOf(8)!=-1){
            // With only 8, the photo button is shown instead and the number is typed by hand.
            ly_card.setVisibility(View.GONE);
            img_take.setVisibility(View.VISIBLE);
            bank_num.setEnabled(true);
            initBankCardInput() ;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Every presenter cast in this class assumes the presenter built here is a
        // MultiQueryPresenter.
        return new MultiQueryPresenter();
    }

    /**
     * Used both as the index of the first picked picture and as the last argument to
     * WindowHelper.configure.
     */
    private static final int DEFAULT_INDEX = 0;

    /**
     * ClickDebounce drops a repeated tap so one click cannot send two uploads or two submits.
     */
    @OnClick({R.id.add_card_rl,R.id.bank_carmen_btn,R.id.btn_next,R.id.img_take})
    public void onClick(View view) {
        //防抖
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()){
            case R.id.add_card_rl :
            case R.id.bank_carmen_btn :
                // uploadType is stored before the dialog appears because uploadPicture reads it
                // later, after onActivityResult. When the list has only 8, these two buttons do
                // nothing.
                if (unionpayData.getTypes().indexOf(7)!=-1&&unionpayData.getTypes().indexOf(8)!=-1){
                    uploadType = 1;
                    showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                }else if (unionpayData.getTypes().indexOf(7)!=-1){
                    uploadType = 2;
                    showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                }
                break;
            case R.id.btn_next :
                // The checks match the layout chosen in initView. Both types need a picture URL, a
                // number and a bank name; 7 alone needs only the picture; 8 alone needs the number
                // and bank name.
                if (unionpayData.getTypes().indexOf(7)!=-1&&unionpayData.getTypes().indexOf(8)!=-1){
                    if(TextUtils.isEmpty(bankCardPicUrl)){
                        ShortToast.showToast(activity, "请先上传银行卡正面");
                        return;
                    }
                    // Spaces are stripped before the empty check, so a field holding only spaces
                    // counts as empty.
                    bankCardNumber = bank_num.getText().toString().replaceAll(" ", "");
                    if (TextUtils.isEmpty(bankCardNumber)) {
                        ShortToast.showToast(activity, "请输入银行卡号");
                        return;
                    }
                    if (TextUtils.isEmpty(bankName)){
                        ShortToast.showToast(activity, "查无发卡行,请核对银行卡号");
                        return;
                    }
                }else if (unionpayData.getTypes().indexOf(7)!=-1){
                    // In the 7-only case the number and bank name are not re-read from the screen.
                    // Whatever bankCardNumber and bankName hold is sent, for example the bankName
                    // set in initView.
                    if(TextUtils.isEmpty(bankCardPicUrl)){
                        ShortToast.showToast(activity, "请先上传银行卡正面");
                        return;
                    }
                }else if (unionpayData.getTypes().indexOf(8)!=-1){
                    bankCardNumber = bank_num.getText().toString().replaceAll(" ", "");
                    if (TextUtils.isEmpty(bankCardNumber)) {
                        ShortToast.showToast(activity, "请输入银行卡号");
                        return;
                    }
                    if (TextUtils.isEmpty(bankName)){
                        ShortToast.showToast(activity, "查无发卡行,请核对银行卡号");
                        return;
                    }
                }
                // The submit runs only after the checks above pass; any failed check returns early
                // with a toast.
                MultiQueryPresenter queryPresenter = (MultiQueryPresenter) presenter;
                List<Integer> types = unionpayData.getTypes();
                JSONObject object = new JSONObject();
                object.put("dmCode", dmCode);
                object.put("types", types);
                // Empty strings become null, so the server never gets "" for these keys.
                object.put("bankCardPic", TextUtils.isEmpty(bankCardPicUrl) ? null : bankCardPicUrl);
                object.put("screenNum", TextUtils.isEmpty(bankCardNumber) ? null : bankCardNumber);
                object.put("bankName", TextUtils.isEmpty(bankName) ? null : bankName);
                // The casts are needed because upJson, headers and converter each return a more
                // general request type. The body is the JSON above, the cookie comes from
                // PrefsHelper, and PassCommitCallback receives the reply on the schedulers set by
                // RxSchedulersHelper.io_main().
                PostRequestAdapter.adaptRequest(1,
                        (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(MerchantApi.PASS_COMMIT_ACTIVE).upJson(object.toJSONString()))
                        .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new PassCommitCallback(queryPresenter));

                break;
            case R.id.img_take :
                // uploadType 3 makes uploadPicture send the picture through loadType5 rather than
                // store it as the card photo.
                uploadType = 3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            default:
                break;
        }
    }

    /**
     * Called only from initView in the 8-only layout, so the keyboard listener and the text
     * watcher are attached once.
     */
    public final void initBankCardInput() {
        new KeyboardVisibilityHelper(activity).setKeyboardVisibilityListener(new UnionpayKeyboardListener(this));
        bank_num.addTextChangedListener(new BankCardNumberWatcher(this));

        // The field is cleared before the hint is set so the hint is visible, and the bank name
        // view is cleared to match.
        bank_num.setText("");
        edt_phone.setText("");

        bank_num.setHint("请填写银行卡卡号");
        bank_num.setEnabled(true);
        bank_num.setFocusable(true);
        bank_num.setFocusableInTouchMode(true);
        bank_num.requestFocus();

        // The card number is checked and looked up only when the field loses focus, not while the
        // user types.
        bank_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) { // 失去焦点时校验卡号并查询发卡行
                    bank_num.clearFocus();
                    // An empty field is ignored without a message. Under 15 characters, as counted
                    // by EditTextLengthUtil, a toast is shown and no lookup runs.
                    if (EditTextLengthUtil.getLength(bank_num) == 0) {
                        return;
                    }
                    if( EditTextLengthUtil.getLength(bank_num)<15){
                        ShortToast.showToast(activity, "请输入正确的卡号！");
                        return ;
                    }
                    // Setting bankQueryType to 1 makes showResult case 3 write the bank name onto
                    // the page. Every space is removed from the number before loadType3 gets it.
                    bankQueryType = 1;
                    ((MultiQueryPresenter) presenter).loadType3(bank_num.getText().toString().replace(" ", ""));
                }
            }
        });
    }

    @Override
    public void onError(String msg) {
        // Errors are shown only as a toast; no field is reset.
        ShortToast.showToast(this,msg);
    }

    @Override
    public void showResult(int type, String data) {
        // Each case parses the JSON again into its own model, and code 1 means success. On any
        // other code the message from the model is shown, except where noted.
        switch (type){
            case 1:
                UpdateBankModel updateBankModel = JSON.parseObject(data, UpdateBankModel.class);
                if(updateBankModel.getCode() == 1){
                    updateBankData = updateBankModel.getData();
                    // Code 1 opens a dialog that cannot be cancelled; it is left only through the
                    // listeners attached below.
                    bankUpdateDialog = new Dialog(activity, R.style.DialogTheme);
                    View view = View.inflate(activity, R.layout.dialog_bankupdate, null);
                    bankUpdateDialog.setContentView(view);
                    bankUpdateDialog.setCancelable(false);
                    Window window = bankUpdateDialog.getWindow();
                    window.setGravity(Gravity.CENTER);
                    window.setWindowAnimations(R.style.main_menu_animStyle);
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    bankUpdateDialog.show();
                    bankNameView = (TextView) window.findViewById(R.id.name);
                    cardNumberEdit = (EditText) window.findViewById(R.id.number);
                    ImageView update = window.findViewById(R.id.image_update);

                    TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                    TextView tv_ok = view.findViewById(R.id.tv_ok);
                    bankNameView.setText(updateBankData.getBankName());
                    // The card number arrives Base64 encoded. It is decoded with default flags and
                    // turned into a String with the platform default charset.
                    cardNumberEdit.setText(new String(Base64.decode((updateBankData.getBankCardNumber().getBytes()), Base64.DEFAULT)));
                    // A single listener class serves all three controls, told apart by index 0, 1
                    // and 2.
                    update.setOnClickListener(new UnionpayCardClickListener(this,0));
                    tv_ok.setOnClickListener(new UnionpayCardClickListener(this,1));
                    tv_cancel.setOnClickListener(new UnionpayCardClickListener(this,2));
                }else if(updateBankModel.getCode()==4004){
                    // Code 4004 does not show an error. It uploads picturePath, the last picture
                    // sent, and passes the reply to BankCardFallbackUploadCallback.
                    MerchantApi.uploadImageFile(picturePath).compose(RxSchedulersHelper.io_main()).subscribe(new BankCardFallbackUploadCallback(((MultiQueryPresenter) presenter)));
                }else {
                    ShortToast.showToast(activity, updateBankModel.getMessage());

                }
                break;
            case 2:
                UploadimgDTO completDTO = JSON.parseObject(data, UploadimgDTO.class);
                if(completDTO.getCode() == 1){
                    // The dialog is shown before its window is set up: an AlertDialog installs its
                    // own content when first shown, which would replace a layout given to the
                    // window earlier.
                    AlertDialog dialog_complet = new AlertDialog.Builder(this).create();
                    dialog_complet.show();
                    dialog_complet.setCancelable(false);
                    Window window_complet = dialog_complet.getWindow();
                    if(window_complet != null) {
                        WindowHelper.configure(window_complet,R.layout.dialog_upate_bank, Gravity.CENTER, R.style.CameraDialog, DEFAULT_INDEX);
                        // Clears the flag that AlertDialog sets when its own view has no text
                        // editor, so the replaced layout can use the soft keyboard.
                        window_complet.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams params = window_complet.getAttributes();
                        // Example: on a screen 1080 pixels wide the dialog is 972 pixels wide.
                        params.width = (int) (UriUtils.getScreenWidth(this) * 0.9f);
                        params.gravity = Gravity.CENTER;
                        window_complet.setAttributes(params);

                        Button btn_cancel = window_complet.findViewById(R.id.btn_cancel);
                        Button btn_ok = window_complet.findViewById(R.id.btn_ok);
                        btn_cancel.setOnClickListener(new UnionpayDialogDismissListener(dialog_complet, 1));
                        // The OK listener gets the parsed reply so it can act on the upload result
                        // after the user confirms.
                        btn_ok.setOnClickListener(new DialogOkClickListener(this,dialog_complet,completDTO));
                    }
                }else {
                    ShortToast.showToast(activity, completDTO.getMessage());
                }
                break;
            case 3:
                BankAndType bankAndType = JSON.parseObject(data, BankAndType.class);
                if(bankAndType.getCode() == 1){
                    // bankQueryType 1 comes from the focus listener: only the bank name is filled
                    // and kept for submit.
                    if(bankQueryType==1){
                        bankName =  bankAndType.getData().getBank();
                        edt_phone.setText(bankAndType.getData().getBank());
                    }else if(bankQueryType ==2){
                        // In mode 2 the values from the update dialog are moved onto the page.
                        // These lines use updateBankData, cardNumberEdit and bankUpdateDialog, so
                        // case 1 must have filled them.
                        bankNameView.setText(bankAndType.getData().getBank());
                        //设置可以调接口的参数
                        bankCardPicUrl = updateBankData.getImgUrl();
                        // Spaces are stripped so the stored number matches what the submit check
                        // expects.
                        bankCardNumber = cardNumberEdit.getText().toString().replaceAll(" ", "");
                        bankName = bankAndType.getData().getBank();

                        // The camera button is hidden and the image view shows the server picture,
                        // so the photo is not asked for again.
                        bank_carmen_btn.setVisibility(View.GONE);
                        add_card_rl.setVisibility(View.VISIBLE);
                        Glide.with(this).load(bankCardPicUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
                        edt_phone.setText(bankName);
                        bank_num.setText(cardNumberEdit.getText().toString().replace(" ",""));
                        bank_num.setEnabled(false);
                        // The dialog is dismissed only after a successful lookup; on failure it
                        // stays open with the toast.
                        bankUpdateDialog.dismiss();
                    }
                }else {
                    ShortToast.showToast(activity, bankAndType.getMessage());
                }
                break;
            case 4:
                UploadimgDTO uploadimgDTO3 = JSON.parseObject(data, UploadimgDTO.class);
                if(uploadimgDTO3.getCode() == 1){
                    // The returned URL becomes the card picture sent on submit and is also shown
                    // in add_card_rl.
                    bankCardPicUrl = uploadimgDTO3.getData().getImgUrl();
                    Glide.with(this).load(bankCardPicUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
                }else {
                    ShortToast.showToast(activity, uploadimgDTO3.getMessage());
                }
                break;
            case 5:
                UpdateBankModel updateBankModel5 = JSON.parseObject(data, UpdateBankModel.class);
                if(updateBankModel5.getCode() == 1){
                    // As in case 1, the number is Base64 decoded before being shown and stored.
                    bankCardNumber = new String(Base64.decode((updateBankModel5.getData().getBankCardNumber().getBytes()), Base64.DEFAULT));
                    bank_num.setText(bankCardNumber);
                    bankName = updateBankModel5.getData().getBankName();
                    edt_phone.setText((bankName));

                }else {
                    ShortToast.showToast(activity, updateBankModel5.getMessage());
                }
                break;
            case 6:
                BaseModel baseModel = JSON.parseObject(data, BaseModel.class);
                if(baseModel.getCode()==1){
                    ShortToast.showToast(activity, "提交成功！");
                    // Other screens get the success event before this one closes.
                    EventBus.getDefault().post(new EventMessage("cardauthsuccess"));
                    finish();
                }else {
                    ShortToast.showToast(activity, baseModel.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showToast(String toast) {
        // Text from the presenter is shown in the waiting dialog, not as a toast; hideLoading
        // closes it.
        showWaitingDialog(toast);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Used by both the title bar back button and the hardware back key, so leaving always needs
     * confirmation.
     */
    public final void showExitDialog(){
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_basic, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        // OK closes the dialog before finishing the activity; Cancel only closes the dialog.
        btn_ok.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        btn_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * The message is shown as the dialog text. Dismissing the dialog and any further action are
     * left to DialogActionListener.
     */
    public final void showPermissionDialog(String message){
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tx_rule.setText(message);
        tv_ok.setOnClickListener(new DialogActionListener(this,dialog));
    }

    /**
     * uploadType, set at click time, chooses the route. With 0 or any other value the path is
     * stored but nothing is sent.
     */
    public final void uploadPicture(String path){
        picturePath = path;
        // 1 and 3 go through the presenter. 2 posts the file directly, and the reply arrives via
        // BankCardPicUploadCallback.
        if(uploadType ==1){
            ((MultiQueryPresenter) presenter).loadType1(path);
        }else  if(uploadType ==2){
            MerchantApi.uploadImageFile(path).compose(RxSchedulersHelper.io_main()).subscribe(new BankCardPicUploadCallback(((MultiQueryPresenter) presenter)));
        }else  if(uploadType ==3){
            ((MultiQueryPresenter) presenter).loadType5(path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other results are ignored.
        if(resultCode == Activity.RESULT_OK){
            // This request returns a ready file path in the "filePath" extra, which is uploaded
            // without recompressing.
            if (requestCode == 101) {
                if(data == null){
                    return ;
                }
                uploadPicture(data.getStringExtra("filePath"));

            } else if(requestCode == PictureConfig.CHOOSE_REQUEST){
                // Only the first picked item is used, and its compressed path is the input.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if(selectList.get(DEFAULT_INDEX) != null){
                    String realPath = selectList.get(DEFAULT_INDEX).getCompressPath();
                    //设置图片保存的根路径
                    try{
                        // The storage root is created if it does not exist, before the compressed
                        // file is written into it.
                        photoDir = StorageUtils.getStorageRoot(this);

                        File filePath = new File(photoDir);
                        if(!filePath.exists()){
                            filePath.mkdirs();
                        }
                        // A millisecond timestamp is used as the name, so each pick writes a new
                        // file.
                        photoFileName = System.currentTimeMillis()+".jpg";//保存图片名称
                        // The same value is passed as both bounds, so the output stays within a
                        // square of that size.
                        int imageSize = DensityUtils.dp2px(this,80.0F);
                        String inputPath = realPath;
                        ImageCompressor.compressToBounds(inputPath,photoDir + photoFileName,imageSize,imageSize,false);
                        File photoFile = new File(photoDir + photoFileName);
                        // The upload is sent only if compression produced the file; otherwise
                        // nothing happens and no message is shown.
                        if(photoFile.exists()){
                            uploadPicture(photoDir + photoFileName);
                        }

                    }catch (Exception e){
                        // Any exception in the steps above is printed and reported with a failure
                        // toast.
                        e.printStackTrace();
                        ShortToast.showToast(this,"上传失败！");
                    }
                }

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key down is consumed by returning true, so the activity is not finished by the
        // default handling; the exit dialog decides. Other keys pass through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 在这里处理返回键事件
            showExitDialog();
            return true; // 表示已经处理返回键事件，不再继续传递
        }
        return super.onKeyDown(keyCode, event);
    }

}
