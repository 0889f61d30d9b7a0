/*
 * Shows one card transaction receipt and lets the user save it as an image. initView reads a
 * PosSignModel.DataDTO from the serializable intent extra "data" and fills the text views from it.
 * Along the way it masks the card number, changes hyphens in the time to dots, formats the amount
 * and decodes a Base64 signature into signImg. The save button asks for storage permissions, and
 * once they are granted it captures rootView and stores the capture under a timestamp name.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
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

import app.util.EventTracker;
import app.util.MoneyFormatUtils;
import app.util.PermissionHelper;
import app.util.StatusBarHelper;
import mvp.BasePresenter;
import app.permission.PermissionCallback;

public class SignUpActivity extends BaseActivity {

    @BindView(R.id.transactionAmount)
    public TextView transactionAmount;//交易金额
    @BindView(R.id.tradingStatus)
    public TextView tradingStatus;//交易状态

    @BindView(R.id.transactionCardNumber)
    public TextView transactionCardNumber;//交易卡号

    @BindView(R.id.time)
    public TextView time;//交易时间
    @BindView(R.id.businessName)
    public TextView businessName;//商户名称

    @BindView(R.id.merchantID)
    public TextView merchantID;//商户编号

    @BindView(R.id.terminalNumber)
    public TextView terminalNumber;//终端编号


    @BindView(R.id.issuer)
    public TextView issuer;//发卡行

    @BindView(R.id.acquiringBank)
    public TextView acquiringBank;//收单行
    @BindView(R.id.batchNumber)
    public TextView batchNumber;//批次号

    @BindView(R.id.voucherNumber)
    public TextView voucherNumber;//凭证号

    @BindView(R.id.authorizationNumber)
    public TextView authorizationNumber;//授权号
    @BindView(R.id.referenceNo)
    public TextView referenceNo;//参考号


    @BindView(R.id.signImg)
    public ImageView signImg; //签字图片

    /**
     * The root layout. Saving captures this whole view, so everything inside it ends up in the
     * saved image.
     */
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.title)
    public TitlebarView titlebarView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_singup;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * The receipt being shown. It stays null when the activity starts without an intent.
     */
    public PosSignModel.DataDTO data;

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
        Intent intent = getIntent();
        // With no intent, every view keeps its layout default and only the back action works.
        if (intent == null) return;
        data = (PosSignModel.DataDTO) intent.getSerializableExtra("data");
        businessName.setText(data.getUnionpayMerName());
        merchantID.setText(data.getUnionpayMerNo());
        terminalNumber.setText(data.getUnionpayTerminalNo());
        issuer.setText(data.getBankName());
        // The acquiring bank and the trading status are fixed literals and do not come from data.
        acquiringBank.setText("联动优势电子商务有限公司");
        batchNumber.setText(data.getPosBatchNo());
        referenceNo.setText(data.getSysno());
        tradingStatus.setText("消费");
        String cardNo = data.getCardNo();
        // Only numbers longer than 8 characters are masked: the first four and last four stay
        // visible. For example, 6222021234567890123 becomes 6222**** ****0123. Empty or shorter
        // numbers are shown as they are.
        if (!TextUtils.isEmpty(cardNo) && cardNo.length() > 8) {
            cardNo = cardNo.substring(0, 4) + "**** ****" + cardNo.substring(cardNo.length() - 4, cardNo.length());
        }
        transactionCardNumber.setText(cardNo);
        time.setText(data.getCreateTime().replaceAll("-", "."));
        // The formatted amount gets the yuan character appended.
        transactionAmount.setText(MoneyFormatUtils.formatMoney(data.getAmount()) + "元");
        String signDfbb = data.getSignDfbb();
        // signDfbb is expected to look like a data URI, a header and a Base64 payload separated by
        // a comma. Only the second comma-separated segment is decoded.
        String signatureBase64 = signDfbb.split(",")[1];
        // The decoded bytes go straight to Glide, which decodes them as an image into signImg.
        Glide.with(this).load(Base64.decode(signatureBase64, Base64.DEFAULT)).into(signImg);


    }

    /**
     * Bound to the save button; the binding drops the clicked view because this handler takes no
     * parameter.
     */
    @OnClick({R.id.save})
    public void onClick() {
        //保存
        PermissionHelper.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onDenied() {
                // Shows a notice asking the user to turn on storage permission in the app
                // settings.
                showNoticeDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onAllGranted() {
                // The timestamp in milliseconds is the file name, so each save gets a new name.
                EventTracker.saveImage(EventTracker.captureView(rootView), "" + System.currentTimeMillis());

            }

            // A permanent denial is silently ignored.
            @Override
            public void onDeniedForever() {
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
