/*
 * Shows the merchant's settlement bank card, and lets the user open its change history or start a
 * card change. initData asks DictPresenter for the profile; the code 200 reply fills dataEcho and
 * the holder, masked card number and bank name. Both buttons do nothing until dataEcho is set. The
 * next button sends the dmCode for a check, and its code 100 reply either opens
 * ScanCodeUpdataCardActivity or explains why a change is refused.
 */
package com.obvetor.changshua.merchants.ui.fragment.qrcodetie;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.BasicDTO;
import com.obvetor.changshua.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.ScanCodeUpdataCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeSettleCardRecordActivity;
import com.obvetor.linkage.merchants.R;

import app.presenter.DictPresenter;

import mvp.BasePresenter;

import view.SimpleResultView;

import util.ShortToast;
import app.util.IntentBuilder;

import app.listener.ListenerDispatcher;
import base.BaseFragment;

public class SettleCardFragment extends BaseFragment implements SimpleResultView {

    @BindView(R.id.commissary)
    public TextView commissary;
    @BindView(R.id.bankCardNo)
    public TextView bankCardNo;
    @BindView(R.id.bankName)
    public TextView bankName;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Set by the 200 reply. Its dmCode is passed both to the history screen and to the change
     * check.
     */
    public GScanCodeUpDataEcho dataEcho;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settlecard_info;
    }

    @Override
    public BasePresenter createPresenter() {
        return new DictPresenter();
    }

    @Override
    public void initData() {
        ((DictPresenter) presenter).loadProfile();
    }

    @Override
    public void initView(View view) {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
    }


    @Override
    public void hideLoading() {
        // The refresh state is finished by the 200 result or onError, not here.
        dismissLoading();
    }

    @Override
    public void showToast(String msg) {
        showLoading(msg);
    }

    @Override
    public void showResult(int requestCode, String json) {
        switch (requestCode) {
            case 200:
                // Ends the pull-to-refresh animation once the card data has arrived.
                refreshLayout.finishRefresh();
                dataEcho = JSON.parseObject(json, GScanCodeUpDataEcho.class);
                commissary.setText(dataEcho.getCommissary());
                // Keeps the first and last four characters, so 6222021234567890 becomes "6222
                // ****  ****  7890". A number shorter than four characters makes substring throw.
                bankCardNo.setText(dataEcho.getBankCardNo().substring(0, 4) + "  ****  ****  "
                        + dataEcho.getBankCardNo().substring(dataEcho.getBankCardNo().length() - 4));
                bankName.setText(dataEcho.getBankName());
                break;
            case 100:
                //是否可上传
                BasicDTO basicDTO = JSON.parseObject(json, BasicDTO.class);
                // Code 1 with data true opens the change screen. Code 1 with data false means a
                // review is still pending. Any other code shows the server message.
                if (basicDTO.getCode() == 1) {
                    if (basicDTO.isData()) {
                        IntentBuilder intentBuilder = IntentBuilder.with(getActivity());
                        intentBuilder.targetClass = ScanCodeUpdataCardActivity.class;
                        // dataEcho is non-null here, because onViewClicked only sends the check
                        // after the 200 reply has set it.
                        String dmCode = dataEcho.getDmCode();
                        intentBuilder.getExtras().putString("dmCode", dmCode);
                        intentBuilder.start();
                    } else {
                        ShortToast.showToast(getActivity(), "当前存在审核中记录，请勿频繁更换");
                    }
                } else {
                    ShortToast.showToast(getActivity(), basicDTO.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String msg) {
        // Shows the error and ends the refresh but does not dismiss the loading dialog; that is
        // left to hideLoading.
        ShortToast.showToast(getActivity(), msg);
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.ly_back, R.id.btn_next})
    public void onViewClicked(View view) {
        // 结算卡信息尚未加载时不处理点击
        if (dataEcho == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_back:
                //结算卡变更记录
                IntentBuilder intentBuilder = IntentBuilder.with(getActivity());
                intentBuilder.targetClass = ScanCodeSettleCardRecordActivity.class;
                String dmCode = dataEcho.getDmCode();
                intentBuilder.getExtras().putString("dmCode", dmCode);
                intentBuilder.start();
                break;
            case R.id.btn_next:
                //下一步
                ((DictPresenter) presenter).loadByDmCode(dataEcho.getDmCode());
                break;
            default:
                break;
        }
    }
}
