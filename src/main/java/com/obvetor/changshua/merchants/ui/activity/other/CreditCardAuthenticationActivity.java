/*
 * Lets a merchant confirm a credit card by posting a card number to the credit-card authentication
 * endpoint, along with the cardholder name and account number passed in the Intent. The number can
 * be typed in, or it can be filled from an uploaded card photo. Camera results come back through
 * onActivityResult and go to the ImageUploadPresenter for upload. Presenter callbacks return
 * through showResult: type 1 fills the card field and type 2 reports the authentication outcome.
 * commissary and accountNum are set in initView and reused later by the submit click, so initView
 * must run first.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.JsonParamsBuilder;
import api.MerchantApi;
import api.ObjectResponseConverter;
import api.PostRequestAdapter;

import io.reactivex.Observable;

import app.dialog.DialogWindowHelper;
import app.dialog.EditTextReplaceUtil;
import app.dialog.action.DialogActionListener;
import mvp.BasePresenter;
import app.presenter.ImageUploadPresenter;
import app.presenter.SubmitResultObserver;
import app.request.PostRequest;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import view.ErrorResultView;

import org.greenrobot.eventbus.EventBus;
/**
 * Acts as the presenter's ErrorResultView: loading, results and errors from ImageUploadPresenter
 * arrive through the overrides below.
 */
public class CreditCardAuthenticationActivity extends BaseActivity implements ErrorResultView {
    public static final int DEFAULT_VALUE = 0;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edt_name)
    public TextView edt_name;
    @BindView(R.id.bank_num)
    public TextView bank_num;
    @BindView(R.id.edt_card)
    public EditText edt_card;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.card_carmen_btn)
    public ImageView card_carmen_btn;

    /**
     * Cardholder name from the "commissary" Intent extra; it is shown in edt_name and sent as
     * cardScreenName on submit.
     */
    public String commissary;

    /**
     * Full account number from the "accountNum" Intent extra; it is only masked for display and is
     * sent unmasked as cardIdNumber.
     */
    public String accountNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_auth;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ImageUploadPresenter();
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true, R.color.white);
        commissary = getIntent().getStringExtra("commissary");
        accountNum = getIntent().getStringExtra("accountNum");
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("信用卡认证");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // A missing extra leaves an empty name field instead of passing null to setText.
        edt_name.setText(TextUtils.isEmpty(commissary)?"":commissary);
        // Masking needs at least 4 characters; shorter or missing numbers leave bank_num
        // unchanged.
        if (!TextUtils.isEmpty(accountNum)&&accountNum.length() >= 4){
            // Keeps the first three and last two characters around a fixed run of stars, so
            // "6222123456789012" displays as "622 *************12".
            bank_num.setText(accountNum.substring(0,3)
                    +" *************"
                    +accountNum.substring(accountNum.length()-2,accountNum.length()));
        }
        // The camera button only shows a non-cancelable permission notice; the notice's OK button
        // is wired to a DialogActionListener that receives this activity and the dialog.
        card_carmen_btn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Permission notice shown before opening the camera
                Dialog dialog = new Dialog(CreditCardAuthenticationActivity.this, R.style.DialogTheme);
                View dialogView = View.inflate(CreditCardAuthenticationActivity.this, R.layout.dialog_permission, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tvRule = dialogView.findViewById(R.id.tx_rule);
                TextView tvOk = dialogView.findViewById(R.id.tv_ok);
                tvRule.setText("上传照片需要打开您的相机和读写照片权限");
                tvOk.setOnClickListener(new DialogActionListener(CreditCardAuthenticationActivity.this, dialog));
            }
        });
        btn_next.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The empty check runs on the replaceText result (called with a space and an empty
                // string), so a field holding only spaces is rejected the same way as an empty
                // one.
                String edtCard = EditTextReplaceUtil.replaceText(edt_card," ","");
                if(TextUtils.isEmpty(edtCard)){
                    ShortToast.showToast(activity, "请输入信用卡卡号");
                    return;
                }
                // The presenter created in createPresenter is an ImageUploadPresenter, which makes
                // this cast hold; the cast presenter is what receives the submit response.
                ImageUploadPresenter authPresenter = (ImageUploadPresenter) presenter;
                // cardScreenName and cardIdNumber come from the Intent values, while the typed
                // number is added under cardScreenNum.
                JSONObject params = JsonParamsBuilder.buildParams("cardScreenName", commissary, "cardIdNumber", accountNum);
                params.put("cardScreenNum", edtCard);
                ((Observable) PostRequestAdapter.adaptRequest(1,
                        new PostRequest<ResponseData<Object>>(MerchantApi.CREDIT_CARD_AUTH_URL)
                                .upJson(params.toJSONString())
                                .headers("cookie", PrefsHelper.getString("cookie"))
                                .converter(new ObjectResponseConverter())))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new SubmitResultObserver(authPresenter));
            }
        });
    }


    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * The text is shown in the waiting dialog rather than as a toast; hideLoading dismisses that
     * same dialog.
     */
    @Override
    public void showToast(String toast) {
        showWaitingDialog(toast);
    }


    /**
     * The type code chooses how the raw JSON response is parsed.
     */
    @Override
    public void showResult(int type, String response) {
        if (type == 1){
            UploadImageBean  bean = JSON.parseObject(response,UploadImageBean.class);
            // The card number recognised from an uploaded photo arrives Base64-encoded and is
            // decoded into the editable field, so the user can check it before submitting.
            edt_card.setText(new String(Base64.decode(bean.getBankCardNumber().getBytes(),Base64.DEFAULT)));
        }else if (type == 2){
            BaseModel baseModel = JSON.parseObject(response,BaseModel.class);
            // Only code 1 counts as success: it posts a "cardauthsuccess" EventMessage for other
            // screens and closes this one. Any other code shows the server message and keeps the
            // screen open.
            if (baseModel.getCode() == 1){
                ShortToast.showToast(activity,"信用卡认证成功");
                EventBus.getDefault().post(new EventMessage("cardauthsuccess"));
                finish();
            }else {
                ShortToast.showToast(activity,baseModel.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A cancelled picker or camera only shows a toast and uploads nothing.
        if (resultCode == RESULT_CANCELED) {
            ShortToast.showToast(this, "取消");
            return;
        }

        // Request code 101 uploads the returned file with upload type 3. Otherwise the result code
        // 111 branch applies, and it uploads with type 0 only when the "type" extra is 11.
        if (requestCode == 101) {
            String filePath = data.getStringExtra("filePath");
            ((ImageUploadPresenter) presenter).uploadImage(filePath, 3);
        } else if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            // A missing "type" extra falls back to DEFAULT_VALUE (0), which does not match 11, so
            // nothing is uploaded.
            int type = data.getIntExtra("type", DEFAULT_VALUE);
            Logger.logDebug("resultCode2=" + resultCode + " type=" + type);
            if (type == 11) {
                ((ImageUploadPresenter) presenter).uploadImage(filePath, 0);
            }
        }
    }
    @Override
    public void onError(String msg) {
        // Presenter errors are shown to the user as a short toast.
        ShortToast.showToast(activity, msg);
    }
}
