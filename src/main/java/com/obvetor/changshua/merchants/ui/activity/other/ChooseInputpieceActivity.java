/*
 * Lets the user pick one of two intake forms, then fetches the merchant's earlier intake data
 * before opening the chosen form. initView reads dmCode from the launching intent. A tap on either
 * image records the choice in clickType and sends MerchantApi.queryIncomingFail(dmCode) on an I/O
 * thread, with results observed on the main thread through an AgreementObserver over the
 * EmptyPresenter. showResult then turns a type 1 reply into navigation to BasicDataNewActivity or
 * BasicStandardNewActivity, passing the returned data along.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;

import api.MerchantApi;

import mvp.BasePresenter;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AllBasicDataDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.lifecycle.ActivityStack;

import app.presenter.AgreementObserver;
import app.presenter.EmptyPresenter;

import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.ErrorResultView;

public class ChooseInputpieceActivity extends BaseActivity implements ErrorResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    /**
     * Merchant code from the intent extra "dmCode"; it is null if the caller did not supply one,
     * and it is sent unchanged with each query.
     */
    public String dmCode;

    @OnClick({com.obvetor.linkage.merchants.R.id.img_biaozhun, com.obvetor.linkage.merchants.R.id.img_xiaowei})
    public void onClick(View view) {
        // Ignores a tap that repeats too quickly, so one choice sends one query.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
          case com.obvetor.linkage.merchants.R.id.img_biaozhun:
              // clickType is set before the request is sent so that the value is already in place
              // when showResult runs. img_biaozhun maps to 2 and img_xiaowei to 1.
              clickType = 2;
              // This cast holds only because createPresenter returns an EmptyPresenter.
              EmptyPresenter emptyPresenter2 = (EmptyPresenter) presenter;
              MerchantApi.queryIncomingFail(this.dmCode)
                      .compose(RxSchedulersHelper.io_main())
                      .subscribe(new AgreementObserver(emptyPresenter2));
              break;
          case com.obvetor.linkage.merchants.R.id.img_xiaowei:
              clickType = 1;
              EmptyPresenter emptyPresenter = (EmptyPresenter) presenter;
              MerchantApi.queryIncomingFail(this.dmCode)
                      .compose(RxSchedulersHelper.io_main())
                      .subscribe(new AgreementObserver(emptyPresenter));
              break;
      }

    }

    /**
     * Last chosen form: 0 until a tap, 1 for img_xiaowei, 2 for img_biaozhun. A reply handled
     * while it is still 0 opens nothing.
     */
    public int clickType;

    @Override
    public void initView() {
        ActivityStack.push(this);
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);

        this.dmCode = getIntent().getStringExtra("dmCode");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {

            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });


    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Shows msg in the waiting dialog rather than as a toast; hideLoading dismisses it.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int type, String result) {
        switch (type) {
            case 1:
                // Code 1 counts as success. With clickType 1 it opens BasicDataNewActivity and
                // with clickType 2 BasicStandardNewActivity; both get newBasic set to 0 and the
                // returned data as clearBasic.
                AllBasicDataDTO allBasicDataDTO = JSON.parseObject(result, AllBasicDataDTO.class);
                if (allBasicDataDTO.getCode() == 1) {
                    if (clickType == 1) {
                        IntentBuilder builder = IntentBuilder.with(this);
                        builder.targetClass = BasicDataNewActivity.class;
                        builder.getExtras().putInt("newBasic", 0);
                        builder.getExtras().putSerializable("clearBasic", allBasicDataDTO.getData());
                        builder.start();
                    } else if (clickType == 2) {
                        IntentBuilder builder = IntentBuilder.with(this);
                        builder.targetClass = BasicStandardNewActivity.class;
                        builder.getExtras().putInt("newBasic", 0);
                        builder.getExtras().putSerializable("clearBasic", allBasicDataDTO.getData());
                        builder.start();
                    }
                } else {
                    // Any code other than 1 shows the server's message as a toast and opens
                    // nothing.
                    ShortToast.showToast(this, allBasicDataDTO.getMessage());
                }
                break;
        }
    }

    @Override
    public void onError(String reason) {
        ShortToast.showToast(this, reason);
    }

    /**
     * Must stay an EmptyPresenter, because onClick casts presenter to that type for both choices.
     */
    @Override
    public BasePresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public int getLayoutId() {
        return com.obvetor.linkage.merchants.R.layout.activity_chooseinputpiece;
    }
}
