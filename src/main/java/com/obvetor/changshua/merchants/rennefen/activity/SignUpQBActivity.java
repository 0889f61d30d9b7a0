/*
 * Shows a signed card-payment slip built from a PosSignModel.DataDTO passed in the launching
 * Intent, and lets the user save the slip as an image. initView fills the bound TextViews and the
 * signature ImageView once from that record and keeps the record in signData. The save click works
 * only from the views: once storage permissions are granted, it passes rootView through
 * EventTracker.captureView and saves the resulting Bitmap.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obvetor.changshua.merchants.model.PosSignModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.permission.PermissionCallback;
import mvp.BasePresenter;
import text.Strings;
import app.util.EventTracker;
import app.util.MoneyFormatUtils;
import app.util.PermissionHelper;
import app.util.StatusBarHelper;

public class SignUpQBActivity extends BaseActivity {
    @BindView(R.id.transactionAmount)
    public TextView transactionAmount;
    @BindView(R.id.tradingStatus)
    public TextView tradingStatus;
    @BindView(R.id.transactionCardNumber)
    public TextView transactionCardNumber;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.businessName)
    public TextView businessName;
    @BindView(R.id.merchantID)
    public TextView merchantID;
    @BindView(R.id.terminalNumber)
    public TextView terminalNumber;
    @BindView(R.id.issuer)
    public TextView issuer;
    @BindView(R.id.acquiringBank)
    public TextView acquiringBank;
    @BindView(R.id.batchNumber)
    public TextView batchNumber;
    @BindView(R.id.voucherNumber)
    public TextView voucherNumber;
    @BindView(R.id.authorizationNumber)
    public TextView authorizationNumber;
    @BindView(R.id.referenceNo)
    public TextView referenceNo;
    @BindView(R.id.signImg)
    public ImageView signImg;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    public PosSignModel.DataDTO signData;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_singup_qb;
    }

    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Without an Intent the views keep their layout defaults and signData stays null.
        Intent intent = getIntent();
        if (intent==null)
            return;
        // The extra under key "data" must be a serialized PosSignModel.DataDTO; any other type
        // fails the cast with a ClassCastException.
        signData = (PosSignModel.DataDTO) intent.getSerializableExtra("data");
        businessName.setText(signData.getUnionpayMerName());
        merchantID.setText(signData.getUnionpayMerNo());
        terminalNumber.setText(signData.getUnionpayTerminalNo());
        issuer.setText(signData.getBankName());
        // The acquiring bank and trading status are fixed text, not values read from signData.
        acquiringBank.setText("示例收单方");
        batchNumber.setText(signData.getPosBatchNo());
        referenceNo.setText(signData.getSysno());
        tradingStatus.setText("消费");
        // Show only the first and last four digits of longer card numbers
        String cardNo = signData.getCardNo();
        // Numbers longer than 8 characters keep their first and last four characters around a
        // fixed mask. For example, "6222021234567890" becomes "6222**** ****7890", with no spaces
        // added next to the kept digits. Null, empty, or short numbers of up to 8 characters are
        // shown unchanged.
        transactionCardNumber.setText(!TextUtils.isEmpty(cardNo) && cardNo.length() > 8
                ? Strings.concat(cardNo.substring(0, 4), "**** ****", cardNo.substring(cardNo.length() - 4, cardNo.length()))
                : cardNo);
        // Every hyphen in the creation time becomes a dot, so dash-separated date parts are shown
        // dot-separated.
        time.setText(signData.getCreateTime().replaceAll("-", "."));
        // The formatted amount gets a fixed currency character appended.
        transactionAmount.setText(MoneyFormatUtils.formatMoney(signData.getAmount()) + "元");

        // The signature string is split on commas, and only the second piece is Base64-decoded, as
        // for a "header,payload" value. The raw bytes go to Glide, which decodes them as an image
        // into signImg.
        String[] signBase64 = signData.getSignDfbb().split(",");
        byte[] decode = Base64.decode(signBase64[1], Base64.DEFAULT);
        Glide.with(this).load(decode).into(signImg);

    }

    @OnClick(R.id.save)
    public void onClick() {
        // Both read and write storage permissions are requested together. onAllGranted captures
        // rootView into a Bitmap and saves it under a name made from the current time in
        // milliseconds.
        PermissionHelper.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onAllGranted() {
                Bitmap bitmap = EventTracker.captureView(rootView);
                String storePath = System.currentTimeMillis() + "";
                EventTracker.saveBitmap(bitmap, storePath);
            }

            // A plain denial shows a notice asking the user to enable storage in settings, while a
            // permanent denial does nothing.
            @Override
            public void onDenied() {
                showNoticeDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onDeniedForever() {
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
