/*
 * Shows the list of trading-card instructions. initView makes the status bar transparent in dark
 * mode and makes the title bar's left button close the screen. It then sends a GET request to
 * MerchantApi.TRADING_CARD_INSTRUCTIONS with the stored cookie. The response goes to
 * TradingCardInstructionsCallback, which is built on this screen's CardPresenter. Result type 104
 * reaches showResult with JSON, which is parsed into the instructions list and shown through an
 * InstructionsAdapter. Errors show as a toast, and loading uses the waiting dialog.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

import com.obvetor.changshua.merchants.model.ResponseData;
import io.reactivex.Observable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ObjectResponseConverter;
import api.MerchantApi;
import api.GetRequestAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.GTradingCardInstructions;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.CardPresenter;
import app.presenter.TradingCardInstructionsCallback;

import app.request.GetRequest;

import app.util.StatusBarHelper;
import app.util.PrefsHelper;
import util.ShortToast;

import view.ErrorResultView;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import adapter.InstructionsAdapter;

/*交易卡说明页面*/
public class TradingCardInstructionsActivity extends BaseActivity implements ErrorResultView {
    /**
     * The title id comes from butterknife.R, not from the app's R, and the binding class looks it
     * up the same way.
     */
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * Replaced by a newly parsed list on each 104 result.
     */
    public List<GTradingCardInstructions> instructions = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_tradingcardinstructions;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CardPresenter();
    }

    @Override
    public void initView() {
        //状态栏透明并darkMode
        StatusBarHelper.setFullScreenStatusBar(TradingCardInstructionsActivity.this);
        StatusBarHelper.setStatusBarDarkMode(TradingCardInstructionsActivity.this, true, true);


        // The left button closes the screen, and the right button does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });


        //获取交易卡说明
        CardPresenter cardPresenter = (CardPresenter) presenter;
        // Sends the cookie stored in prefs as the cookie header. Work is scheduled through io_main,
        // and the response passes through handleResult before reaching
        // TradingCardInstructionsCallback, which is built on this screen's presenter.
        String url = MerchantApi.TRADING_CARD_INSTRUCTIONS;
        ((Observable) GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(url).headers("cookie", PrefsHelper.getString("cookie")).converter(new ObjectResponseConverter())))
                .compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new TradingCardInstructionsCallback(cardPresenter));
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Loading messages open the waiting dialog, and hideLoading closes it.
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int type, String json) {
        // Only type 104 is handled, and any other type is ignored.
        switch (type) {
            case 104:
                instructions.clear();
                instructions = JSON.parseArray(json, GTradingCardInstructions.class);
                // A new layout manager and adapter are set on every 104 result, so repeated
                // results replace the rows instead of appending to them.
                recycler.setLayoutManager(new LinearLayoutManager(activity));
                recycler.setAdapter(new InstructionsAdapter(this,activity,R.layout.item_tradingcardinstructions,instructions));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // This screen registers nothing extra, so only the base cleanup runs.
        super.onDestroy();
    }

    @Override
    public void onError(String error) {
        // Errors are shown only as a toast, and the list keeps whatever it showed before.
        ShortToast.showToast(activity, error);
    }
}
