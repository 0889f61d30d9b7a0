/*
 * Shows a merchant's Huabei application and lets the user apply, resubmit after a rejection, or
 * switch the service on and off. initView reads the merchant from the intent, fills the header and
 * starts two asynchronous loads. Replies come back through the presenter into showResult, which
 * parses JSON by the whichApi code and rebuilds the visible sections. The step field carries state
 * from showResult to OnClick, so what the next button does depends on the last status reply. After
 * a successful submit or status change the merchant info is reloaded, which redraws the sections.
 */
package com.obvetor.changshua.merchants.ui.activity.huabei;


import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.JsonRequestFactory;
import api.MerchantApi;
import api.ObjectResponseConverter;

import app.picker.EditTextUtil;
import app.presenter.MerchantPresenterObserver;
import app.presenter.MerchantCountObserver;
import app.presenter.MerchantInfoPresenter;
import app.presenter.MerchantJsonObserver;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import text.StringBuilderFactory;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.HuabeiModel;
import com.obvetor.changshua.merchants.model.LimitHuabeiModel;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import view.ErrorResultView;

import app.request.PostRequest;
import api.PostRequestAdapter;
public class HuabeiLargesumActivity extends BaseActivity implements ErrorResultView {
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    @BindView(R.id.ly_success)
    public LinearLayout ly_success;//成功
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_dmCode)
    public TextView tv_dmCode;
    @BindView(R.id.tv_level)
    public TextView tv_level;
    @BindView(R.id.tv_createTime)
    public TextView tv_createTime;

    @BindView(R.id.ed_phone)
    public EditText ed_phone;
    @BindView(R.id.el_toggle)
    public RelativeLayout el_toggle;
    @BindView(R.id.image_toggle)
    public ImageView image_toggle;
    @BindView(R.id.ly_fail)
    public LinearLayout ly_fail;//失败和审核中
    @BindView(R.id.img_status)
    public ImageView img_status;
    @BindView(R.id.tv_status)
    public TextView tv_status;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.ly_beizhu)
    public LinearLayout ly_beizhu;
    @BindView(R.id.ly_remarkNo)
    public LinearLayout ly_remarkNo;
    @BindView(R.id.lahbSingleStrokeAmountLimitTv)
    public TextView lahbSingleStrokeAmountLimitTv;
    @BindView(R.id.lahbSingleDayAmountLimitTv)
    public TextView lahbSingleDayAmountLimitTv;
    /**
     * Drives the next button. 0 means no application exists. 1 means the account form is open and
     * a tap submits it. 2 means the last application failed and a tap reopens the form. Only
     * showResult and OnClick change it.
     */
    public int step=0;
    /**
     * Merchant passed in the intent under "boundBean". initView dereferences it at once, so the
     * extra must be present.
     */
    public BoundBean boundBean;
    /**
     * Last parsed status reply. It stays null until the first whichApi 1 result arrives, and both
     * click branches read it.
     */
    public HuabeiModel huabeiModel;

    @Override
    public BasePresenter createPresenter() {
        return new MerchantInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_huabei;
    }

    @Override
    public void initView() {
        boundBean = (BoundBean) getIntent().getSerializableExtra("boundBean");

        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        ((MerchantInfoPresenter) presenter).loadMerchantInfo(boundBean.getDmCode());
        tv_name.setText(boundBean.getBusinessName());
        tv_dmCode.setText(boundBean.getDmCode());
        // Level code "A" shows 正式商户, "B" shows 高级商户, and any other value, including null, shows a
        // dash. Comparing from the literal side keeps a null level from throwing.
        tv_level.setText("A".equals(boundBean.getMerLevel()) ? "正式商户" : ("B".equals(boundBean.getMerLevel()) ? "高级商户" : "-"));
        // Every dash in the creation time becomes a dot, so "12-34-56" reads "12.34.56".
        // getCreateTime must not return null here.
        tv_createTime.setText(StringBuilderFactory.create("注册时间：").append(boundBean.getCreateTime().replaceAll("-", ".")).toString());

        // Runs alongside the merchant info load. The two replies may arrive in either order
        // because they update separate views.
        fetchHuabeiLimit();
    }

    /**
     * Handles both bound clicks. The generated binding wires the two views with a debouncing
     * listener.
     */
    @OnClick({R.id.btn_next, R.id.image_toggle})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Every tap on the next button first hides all sections, so each step below
                // re-shows only its own sections.
                noDataLin.setVisibility(View.GONE);
                ly_success.setVisibility(View.GONE);
                el_toggle.setVisibility(View.GONE);
                ly_fail.setVisibility(View.GONE);
                ly_beizhu.setVisibility(View.GONE);
                ly_remarkNo.setVisibility(View.GONE);
                btn_next.setVisibility(View.GONE);

                if (step==0){
                    // Both an empty JSON object and a null data field count as no application yet.
                    // Only in that case does the form open, pre-filled with the saved userName,
                    // and step move to 1.
                    if ("{}".equals(JSON.toJSONString(huabeiModel.getData())) || huabeiModel.getData() == null) {
                        ly_success.setVisibility(View.VISIBLE);
                        ed_phone.setEnabled(true);
                        ed_phone.setText(PrefsHelper.getString("userName"));
                        ly_remarkNo.setVisibility(View.VISIBLE);
                        btn_next.setText("提交");
                        btn_next.setVisibility(View.VISIBLE);
                        step=1;
                    }
                }else if (step==1){
                    // step stays 1 after a submit, so each further tap posts the form again until
                    // a status reply changes step.
                    ly_success.setVisibility(View.VISIBLE);
                    ed_phone.setEnabled(true);
                    ly_remarkNo.setVisibility(View.VISIBLE);
                    btn_next.setText("提交");
                    btn_next.setVisibility(View.VISIBLE);
                    //提交开通申请
                    if (EditTextUtil.isEmpty(ed_phone)) {
                        ShortToast.showToast(this, "请输入手机号或者邮箱");
                        return;
                    }
                    JSONObject submitParams = new JSONObject();
                    submitParams.put("merNo", boundBean.getDmCode());//商户号
                    submitParams.put("alipayAccNo", ed_phone.getText().toString());//手机号或者邮箱
                    //提交开通申请
                    MerchantInfoPresenter submitPresenter = (MerchantInfoPresenter) presenter;
                    // Posted as JSON with the stored cookie as a header. MerchantJsonObserver
                    // hands the reply to the presenter (code 2).
                    String submitJson = JSON.toJSONString(submitParams);
                    PostRequestAdapter.adaptRequest(1, (PostRequest) ((PostRequest) ((PostRequest) JsonRequestFactory.createJsonRequest(MerchantApi.HUABEI_SUBMIT, submitJson))
                            .headers("cookie", PrefsHelper.getString("cookie")))
                            .converter(new ObjectResponseConverter()))
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new MerchantJsonObserver(submitPresenter));
                }else if (step==2){
                    // Reopens the form after a rejection and replaces the rejected account with
                    // the saved userName. Moving to step 1 makes the next tap submit.
                    ly_success.setVisibility(View.VISIBLE);
                    ed_phone.setText(PrefsHelper.getString("userName"));
                    ed_phone.setEnabled(true);
                    ly_remarkNo.setVisibility(View.VISIBLE);
                    btn_next.setText("提交");
                    btn_next.setVisibility(View.VISIBLE);
                    step=1;
                }

                break;
            case R.id.image_toggle:
                // Without status data there is no service to switch, so the tap is ignored.
                if (huabeiModel.getData() == null) {
                    break;
                }
                JSONObject statusParams = new JSONObject();
                statusParams.put("merNo", boundBean.getDmCode());//商户号
                statusParams.put("alipayAccNo", ed_phone.getText().toString());//手机号或者邮箱
                // Asks for the opposite of the current state: openStatus "0" sends openType "1",
                // and any other openStatus sends "0".
                statusParams.put("openType", "0".equals(huabeiModel.getData().getOpenStatus()) ? "1" : "0");//修改状态 0关闭1开通
                //修改状态
                MerchantInfoPresenter statusPresenter = (MerchantInfoPresenter) presenter;
                String statusJson = JSON.toJSONString(statusParams);
                // The reply reaches the presenter through MerchantPresenterObserver rather than
                // the JSON observer used for the submit.
                PostRequestAdapter.adaptRequest(1, (PostRequest) ((PostRequest) ((PostRequest) JsonRequestFactory.createJsonRequest(MerchantApi.HUABEI_CHANGE_STATUS, statusJson))
                        .headers("cookie", PrefsHelper.getString("cookie")))
                        .converter(new ObjectResponseConverter()))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new MerchantPresenterObserver(statusPresenter));
                break;
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();

    }

    @Override
    public void showToast(String msg) {
        // The message is shown in the waiting dialog, not as a toast, and hideLoading dismisses
        // that dialog.
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int whichApi, String result) {
        // Dispatches on whichApi: 1 is the application status, 2 the submit result, 3 the status
        // change and 4 the amount limits. Other codes are ignored.
        if (whichApi == 1) {

            // Stored in the field even when code is not 1, so later clicks always see the latest
            // parsed reply.
            huabeiModel = JSON.parseObject(result, HuabeiModel.class);
            if (huabeiModel.getCode() == 1) {

                //  1成功 2审核中 0失败
                noDataLin.setVisibility(View.GONE);
                ly_success.setVisibility(View.GONE);
                el_toggle.setVisibility(View.GONE);
                ly_fail.setVisibility(View.GONE);
                ly_beizhu.setVisibility(View.GONE);
                ly_remarkNo.setVisibility(View.GONE);
                btn_next.setVisibility(View.GONE);
                // Uses the same empty test as OnClick. With no application yet, the empty view and
                // an apply button are shown and step is reset to 0.
                if ("{}".equals(JSON.toJSONString(huabeiModel.getData())) || huabeiModel.getData() == null) {
                    noDataLin.setVisibility(View.VISIBLE);
                    btn_next.setVisibility(View.VISIBLE);
                    btn_next.setText("申请开通");
                    step=0;
                } else {
                    if ("{}".equals(JSON.toJSONString(huabeiModel.getData())) || huabeiModel.getData() == null) {

                    } else {
                        // Approved: the account is shown read-only. The switch icon follows
                        // openStatus, with "0" showing huabei_off and anything else huabei_no.
                        if ("1".equals(huabeiModel.getData().getStatus())) { //成功
                            ly_success.setVisibility(View.VISIBLE);
                            el_toggle.setVisibility(View.VISIBLE);
                            ly_beizhu.setVisibility(View.VISIBLE);
                            ed_phone.setText(huabeiModel.getData().getAlipayAccNo());
                            ed_phone.setEnabled(false);
                            image_toggle.setBackgroundResource("0".equals(huabeiModel.getData().getOpenStatus()) ? R.mipmap.huabei_off : R.mipmap.huabei_no);
                        } else if ("2".equals(huabeiModel.getData().getStatus())) { //审核中
                            // Under review: only the status panel is shown, with no button, so
                            // step keeps its previous value.
                            ly_fail.setVisibility(View.VISIBLE);
                            img_status.setBackgroundResource(R.mipmap.tixianxiangqin_waiting);
                            tv_status.setText("审核中");
                            tv_remark.setText("您的资料已提交申请，请耐心等待审核");
                        } else if ("0".equals(huabeiModel.getData().getStatus())) { //失败
                            // Rejected: the server's failReason is shown, and step 2 lets the next
                            // tap reopen the form. Any status other than "1", "2" or "0" leaves
                            // every section hidden.
                            ly_fail.setVisibility(View.VISIBLE);
                            img_status.setBackgroundResource(R.mipmap.tixianxiangqin_fail);
                            tv_status.setText("开通失败");
                            tv_remark.setText(huabeiModel.getData().getFailReason());
                            btn_next.setVisibility(View.VISIBLE);
                            btn_next.setText("立即修改");
                            step=2;
                        }

                    }
                }
            } else {
                // On failure the sections keep their state; only the server message is shown.
                ShortToast.showToast(activity, huabeiModel.getMessage());
            }
        } else if (whichApi == 2) {
            // A successful submit shows a toast and reloads the merchant info, which redraws the
            // sections from the returned status.
            BaseModel baseModel = JSON.parseObject(result, BaseModel.class);
            if (baseModel.getCode() == 1) {
                ShortToast.showToast(activity, "开通成功");
                ((MerchantInfoPresenter) presenter).loadMerchantInfo(boundBean.getDmCode());
            } else {
                ShortToast.showToast(activity, baseModel.getMessage());
            }
        }else if (whichApi == 3) {
            //修改状态
            BaseModel baseModel = JSON.parseObject(result, BaseModel.class);
            // A successful switch only reloads the merchant info. The new icon comes from that
            // reply.
            if (baseModel.getCode() == 1) {
                ((MerchantInfoPresenter) presenter).loadMerchantInfo(boundBean.getDmCode());
            } else {
                ShortToast.showToast(activity, baseModel.getMessage());
            }
        }else if (whichApi == 4) {
            //花呗额度
            LimitHuabeiModel baseModel = JSON.parseObject(result, LimitHuabeiModel.class);
            if (baseModel.getCode() == 1) {
               // Limits are shown as returned with 元 appended, so 500 becomes "500元".
               lahbSingleStrokeAmountLimitTv.setText(baseModel.getData().getLahbSingleStrokeAmountLimit()+"元");
                lahbSingleDayAmountLimitTv.setText(baseModel.getData().getLahbSingleDayAmountLimit()+"元");
            } else {
                ShortToast.showToast(activity, baseModel.getMessage());
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Errors reported by the presenter appear as a short toast, and the sections keep their
        // state.
        ShortToast.showToast(this, msg);

    }

    //获取花呗额度
    private void fetchHuabeiLimit() {
        // This request is built by MerchantApi itself and adds no cookie header here. Its reply
        // reaches the presenter through MerchantCountObserver.
        MerchantApi.fetchHuabeiLimit()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new MerchantCountObserver((MerchantInfoPresenter) presenter));
    }
}
