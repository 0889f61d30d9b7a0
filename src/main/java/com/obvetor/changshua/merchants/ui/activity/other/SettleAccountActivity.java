/*
 * Lets the merchant update the settlement bank card and hands the result back to the calling
 * screen. Tapping an upload area first shows a permission explanation dialog. A camera or gallery
 * result then sets imagePath (gallery pictures are compressed first) and passes it to the
 * MerchantRegTask presenter's fetchList. showResult handles each response by call id. Call 1 opens
 * an existing-card dialog, or calls fetchDetail on code 4004. Call 2 shows an upload confirmation
 * dialog. Call 3 applies the recognised bank and card type, guided by requestType. Submit returns
 * the card image URL, account number, bank name and card type through setResult.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.DialogOkClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.TextEqualsUtil;
import app.dialog.WindowHelper;
import app.dialog.BankTypeUtil;
import app.dialog.action.DialogActionListener;
import app.listener.SettleAccountClickListener;
import app.presenter.MerchantRegTask;
import app.util.DensityUtils;
import app.util.ImageCompressor;
import app.util.StatusBarHelper;
import app.util.StorageUtils;
import util.ShortToast;
import app.util.UriUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.DataRegModel;
import com.obvetor.changshua.merchants.model.UpdateBankModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import view.DataRegView;

import java.io.File;
import java.util.List;

/*
 *结算信息更新
 */

public class SettleAccountActivity extends BaseActivity implements DataRegView {

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edt_name)
    public TextView tv_name;
    @BindView(R.id.bank_num)
    public EditText bank_num;
    //上传添加银行卡图标
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    //银行卡
    @BindView(R.id.edt_phone)
    public TextView edt_phone;
    //上传照片
    @BindView(R.id.bank_carmen_btn)
    public LinearLayout bank_carmen_btn;

    /**
     * The card-info dialog created by a call 1 result. It is dismissed after a successful call 3
     * result with requestType 2. showPermissionDialog and the call 2 branch use local variables of
     * the same name that hide this field.
     */
    public Dialog bankDialog;
    /**
     * Path of the last photo: the camera's "filePath" extra or the compressed gallery copy. A call
     * 1 result with code 4004 reuses it for fetchDetail.
     */
    public String imagePath;
    public String imageFileName;
    public TextView dialogNameText;
    /**
     * Set to the storage root before compressing. It is joined directly with imageFileName, and no
     * separator is added here.
     */
    public String imageDir = "";
    public EditText dialogNumberEdit;
    /**
     * Chooses how a call 3 result is applied. 1 fills only the bank name field, and 2 applies the
     * card dialog's data. Any other value, including the starting 0, only updates settleAccType.
     */
    public int requestType = 0;
    public UpdateBankModel.DataDTO bankData;//更新银行信息回调

    /**
     * cardName comes from the intent and is displayed only. The four settle fields below are what
     * submit returns, and the three string fields start empty.
     */
    public String cardName;
    public String cardImageUrl = "";
    public int settleAccType;
    public String settleAccNo = "";
    public String settleBankName = "";
    public static final int defaultType = 0;

    public SettleAccountActivity() {
        new LocalMedia();
    }

    @Override
    public void showUrl(String imagePath) {
        // The string received is shown as a toast.
        ShortToast.showToast(this, imagePath);
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        cardName = getIntent().getStringExtra("cardName");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("\u7ed3\u7b97\u4fe1\u606f\u66f4\u65b0");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        tv_name.setText(cardName);
    }

    @Override
    public BasePresenter createPresenter() {
        MerchantRegTask presenter = new MerchantRegTask();
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settleaccount;
    }

    @Override
    public void showRegModel(DataRegModel dataModel) {

    }

    @Override
    public void showError(String errorMessage) {
        ShortToast.showToast(this, errorMessage);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String content) {
        // Shows the waiting dialog with this text; hideLoading dismisses it.
        showWaitingDialog(content);
    }

    @Override
    public void showResult(int callId, String result) {
        if (callId == 1) {
            //结算信息更新回调
            UpdateBankModel updateBankModel = JSON.parseObject(result, UpdateBankModel.class);
            // Code 1: the returned bank data is kept in bankData, so a later call 3 result with
            // requestType 2 can read its image URL, card type and bank name.
            if (updateBankModel.getCode() == 1) {
                bankData = updateBankModel.getData();
                //有银行卡信息
                bankDialog = new Dialog(activity, R.style.DialogTheme);
                View view = View.inflate(activity, R.layout.dialog_bankupdate, null);
                bankDialog.setContentView(view);
                // The dialog cannot be cancelled, so only its own buttons close it.
                bankDialog.setCancelable(false);
                Window window = bankDialog.getWindow();
                //设置弹出位置
                window.setGravity(Gravity.CENTER);
                //设置动画
                window.setWindowAnimations(R.style.main_menu_animStyle);
                window.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                bankDialog.show();
                // Kept as fields because a call 3 result with requestType 2 reads the number from
                // this edit text and writes the bank name here. Both stay null until this branch
                // has run.
                dialogNameText = window.findViewById(R.id.name);
                dialogNumberEdit = window.findViewById(R.id.number);
                ImageView dialog_update = window.findViewById(R.id.image_update);
                TextView dialog_cancel = view.findViewById(R.id.tv_cancel);
                TextView dialog_commit = view.findViewById(R.id.tv_ok);
                dialogNameText.setText(updateBankModel.getData().getBankName());
                // The card number arrives Base64 encoded. For example, "NjIyMg==" decodes to
                // "6222", and the bytes become a String using the platform default charset.
                dialogNumberEdit.setText(new String(Base64.decode(updateBankModel.getData().getBankCardNumber().getBytes(), Base64.DEFAULT)));
                // The three buttons share one listener class and are told apart only by the int
                // passed: 0 for the image, 1 for commit, 2 for cancel.
                dialog_update.setOnClickListener(new SettleAccountClickListener(this, 0));
                dialog_commit.setOnClickListener(new SettleAccountClickListener(this, 1));
                dialog_cancel.setOnClickListener(new SettleAccountClickListener(this, 2));
            } else if (updateBankModel.getCode() == 4004) {
                ((MerchantRegTask) presenter).fetchDetail(imagePath);
            } else {
                ShortToast.showToast(activity, updateBankModel.getMessage());
            }
        } else if (callId == 2) {
            //银行卡信息上传回调
            UploadimgDTO uploadimgDTO = JSON.parseObject(result, UploadimgDTO.class);
            // Upload success: the local AlertDialog hides the bankDialog field, so the card-info
            // dialog reference is left untouched.
            if (uploadimgDTO.getCode() == 1) {
                AlertDialog bankDialog = new AlertDialog.Builder(this).create();
                bankDialog.show();
                bankDialog.setCancelable(false);
                Window window = bankDialog.getWindow();
                if (null != window) {
                    WindowHelper.configure(window,
                            R.layout.dialog_upate_bank,
                            Gravity.CENTER,
                            R.style.CameraDialog,
                            0);
                    //清除 FLAG_ALT_FOCUSABLE_IM
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    // With FLAG_ALT_FOCUSABLE_IM cleared, editable views in this dialog can bring
                    // up the soft keyboard. The width is 90% of the screen width, truncated to an
                    // int: 1080 px gives 972.
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = (int) ((UriUtils.getScreenWidth(SettleAccountActivity.this)) * 0.9F);
                    lp.gravity = Gravity.CENTER;
                    window.setAttributes(lp);
                    Button bt_next = window.findViewById(R.id.btn_cancel);
                    Button bt_ok = window.findViewById(R.id.btn_ok);
                    // The OK listener receives the dialog and the upload result. The cancel
                    // listener receives the dialog and the value 24.
                    bt_ok.setOnClickListener(new DialogOkClickListener(SettleAccountActivity.this, bankDialog, uploadimgDTO));
                    bt_next.setOnClickListener(new DismissDialogClickListener(bankDialog, 24));
                }
            } else {
                ShortToast.showToast(activity, uploadimgDTO.getMessage());
            }
        } else if (callId == 3) {
            //获取银行类型和卡号回调
            BankAndType bankAndType = JSON.parseObject(result, BankAndType.class);
            //如果code等于1，那么执行成功
            if (bankAndType.getCode() == 1) {
                if (requestType == 1) {
                    edt_phone.setText(bankAndType.getData().getBank());
                } else if (requestType == 2) {//银行卡信息修改
                    // The dialog shows the recognised bank name, while settleBankName and
                    // edt_phone take the bank name from bankData. Spaces are stripped from the
                    // number, so "6222 0000 1111" becomes "622200001111". bank_num is then
                    // disabled so that number can no longer be edited.
                    dialogNameText.setText(bankAndType.getData().getBank());
                    cardImageUrl = bankData.getImgUrl();
                    settleAccType = bankData.getBankCardType();
                    settleAccNo = dialogNumberEdit.getText().toString().replaceAll(" ", "");
                    settleBankName = bankData.getBankName();
                    bank_carmen_btn.setVisibility(View.GONE);
                    add_card_rl.setVisibility(View.VISIBLE);
                    Glide.with(this).load(cardImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
                    edt_phone.setText(settleBankName);
                    //卡号去掉空格
                    bank_num.setText(dialogNumberEdit.getText().toString().replace(" ", ""));
                    bank_num.setEnabled(false);
                    //修改成功后关闭dialog框
                    bankDialog.dismiss();
                }
                // This runs for every requestType and overrides the card type taken from bankData.
                // If neither type string matches, settleAccType keeps its previous value.
                if (BankTypeUtil.isBankType(bankAndType, "\u501f\u8bb0\u5361")) {
                    //借记卡
                    settleAccType = 1;
                } else if (BankTypeUtil.isBankType(bankAndType, "\u8d37\u8bb0\u5361")) {
                    //贷记卡
                    settleAccType = 2;
                }
            } else {
                ShortToast.showToast(activity, bankAndType.getMessage());
            }
        }
    }

    //点击点击事件
    @OnClick({R.id.bank_carmen_btn, R.id.cardRel, R.id.add_card_rl, R.id.ly_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_back:
                finish();
                break;
            // cardRel, add_card_rl and bank_carmen_btn all show the same permission text before a
            // photo is taken.
            case R.id.cardRel:
            case R.id.add_card_rl: {
                showPermissionDialog("\u4e0a\u4f20\u7167\u7247\u9700\u8981\u6253\u5f00\u60a8\u7684\u76f8\u673a\u548c\u8bfb\u5199\u7167\u7247\u6743\u9650");
                break;
            }
            case R.id.bank_carmen_btn: {
                showPermissionDialog("\u4e0a\u4f20\u7167\u7247\u9700\u8981\u6253\u5f00\u60a8\u7684\u76f8\u673a\u548c\u8bfb\u5199\u7167\u7247\u6743\u9650");
                break;
            }
            case R.id.ly_submit: {//提交
                // Submitting is blocked while bank_num matches the empty string, since a card must
                // be set first.
                if (TextEqualsUtil.textEquals(bank_num, "")) {
                    ShortToast.showToast(this, "\u8bf7\u4e0a\u4f20\u94f6\u884c\u5361");
                } else {
                    //回传结果
                    Intent intent = new Intent();
                    intent.putExtra("cardInfoUrl", cardImageUrl);
                    intent.putExtra("settle_acc_no", settleAccNo);
                    intent.putExtra("settle_bank_name", settleBankName);
                    intent.putExtra("settle_acc_type", settleAccType);
                    // The result code is 99, not RESULT_OK, so the caller must check for 99 to
                    // read these extras.
                    this.setResult(99, intent);
                    finish();
                }
                break;
            }
        }
    }

    /**
     * Shows a non-cancellable explanation dialog; only tv_ok, through DialogActionListener, acts
     * on it. The local bankDialog hides the field of the same name.
     */
    public final void showPermissionDialog(String text) {
        //显示权限框
        Dialog bankDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        bankDialog.setContentView(view);
        bankDialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(bankDialog, Gravity.CENTER, R.style.main_menu_animStyle, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tx_rule.setText(text);
        tv_ok.setOnClickListener(new DialogActionListener(this, bankDialog));
    }

    //获取拍照或图库页面通过Intent返回的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled: request 101 returns a file path, and request 188 returns a
        // gallery selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // With no data the method returns and nothing is uploaded.
                    if (data == null) return;
                    //图片拍照的途径回传数据
                    // filePath为图片的路径
                    imagePath = data.getStringExtra("filePath");
                    ((MerchantRegTask) presenter).fetchList(imagePath);
                    break;
                case 188:
                    //图片选择图库途径返回
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and its compressed path is the source
                    // picture.
                    if (localMedia.get(0) != null) {
                        String picPath = localMedia.get(0).getCompressPath();
                        try {
                            //压缩图片并存储到本地
                            //存储路径准备好
                            imageDir = StorageUtils.getStorageRoot(this);
                            File file = new File(imageDir);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            //图片命名
                            imageFileName = System.currentTimeMillis() + ".jpg";
                            // Both bounds are 80dp in pixels; on a device of density 3.0 that is
                            // about 240 px for width and height.
                            int maxValue = DensityUtils.dip2px(SettleAccountActivity.this, 80.0F);
                            float bound = maxValue;
                            ImageCompressor.compressToBounds(picPath, imageDir + imageFileName, bound, bound, false);
                            // imagePath changes and fetchList runs only if the compressed file was
                            // written; otherwise nothing further happens.
                            if (new File(imageDir + imageFileName).exists()) {
                                imagePath = imageDir + imageFileName;
                                ((MerchantRegTask) presenter).fetchList(imagePath);
                            }
                        } catch (Exception e) {
                            // Any failure while preparing the folder or compressing shows a
                            // failure toast, and no upload starts.
                            e.printStackTrace();
                            ShortToast.showToast(this, "\u4e0a\u4f20\u5931\u8d25\uff01");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
