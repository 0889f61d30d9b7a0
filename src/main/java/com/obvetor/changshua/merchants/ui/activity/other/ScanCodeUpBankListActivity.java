/*
 * Lets the user pick a bank or, when the intent carries a "dataEcho" object, a sub-branch of that
 * bank in its city and province. queryBanks sends a GET with the search text as bankName in bank
 * mode. In sub-branch mode it sends a POST with a JSON body, and the replies go to observers that
 * hold the DictPresenter. Results come back in showResult as type 102 or 101, and both replace
 * bankList, which the adapter shares. The adapter and the search listeners receive this activity.
 * rightClick returns the chosen bankName, or subbranchCode and subbranchName, as extras on the
 * launching intent with RESULT_OK.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.MerchantApi;
import api.GetRequestAdapter;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;

import io.reactivex.Observable;

import app.listener.BankSearchTextWatcher;
import app.listener.ScanCodeUpBankAdapter;
import app.picker.EditTextUtil;
import app.picker.SearchEditorActionListener;
import app.presenter.DictPresenter;
import app.presenter.JsonCodeObserver;
import app.presenter.SubbranchListObserver;
import app.request.GetRequest;
import app.request.PostRequest;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.GScanCodeUpBank;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import view.SimpleResultView;

import java.util.ArrayList;
import java.util.List;

public class ScanCodeUpBankListActivity extends BaseActivity implements SimpleResultView, TitlebarView.onViewClick {

    public static final int defaultType = 0;

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public View noDataLin;

    /**
     * Null selects bank mode; non-null selects sub-branch mode and supplies the bank, city and
     * province for the POST body.
     */
    public GScanCodeUpDataEcho dataEcho;
    public List<GScanCodeUpBank> bankList;

    /**
     * These hold the user's choice. rightClick refuses to finish while the field needed for the
     * current mode is empty.
     */
    public String bankName;
    public String subbranchCode;
    public String subbranchName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scancodeup_banklist;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView.setOnViewClick(this);
        // The intent must carry an extras bundle. If "dataEcho" is absent, getSerializable gives
        // null, which puts the screen in bank mode.
        dataEcho = (GScanCodeUpDataEcho) getIntent().getExtras().getSerializable("dataEcho");
        titlebarView.setTitle(dataEcho == null ? "开户银行" : "开户支行");

        // The list is created before the adapter, because the adapter keeps this same instance and
        // showResult refills it in place.
        bankList = new ArrayList<>();

        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new ScanCodeUpBankAdapter(this, activity, R.layout.item_scancodeup_banklist, bankList));
        etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        etSearch.addTextChangedListener(new BankSearchTextWatcher(this));

        // The first query runs here with the search box still empty; initData does nothing.
        queryBanks();
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return new DictPresenter();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // Example: in bank mode with bankName still empty, a toast is shown and the activity stays
        // open. Once a name is set, the caller gets it back and the screen closes.
        if (dataEcho == null) {
            if (TextUtils.isEmpty(bankName)) {
                ShortToast.showToast(activity, "请选择银行！");
                return;
            }
            // The extra is added to this activity's own intent, which is then passed as the result
            // data. The caller therefore gets back the extras it sent, plus bankName.
            setResult(RESULT_OK, getIntent().putExtra("bankName", bankName));
            finish();

        } else {
            if (TextUtils.isEmpty(subbranchCode)) {
                ShortToast.showToast(activity, "请选择支行！");
                return;
            }
            // Both code and name are returned, but only the code is checked for emptiness.
            setResult(RESULT_OK, getIntent().putExtra("subbranchCode", subbranchCode).putExtra("subbranchName", subbranchName));
            finish();
        }
    }

    @Override
    public void showToast(String msg) {
        // The message is shown in a waiting dialog, which hideLoading dismisses.
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int requestType, String result) {
        // Both cases clear the list first, so a failed parse that yields null leaves the list
        // empty and shows the placeholder.
        switch (requestType) {
            case 102:
                bankList.clear();
                List<GScanCodeUpBank> banks = JSON.parseArray(result, GScanCodeUpBank.class);
                if (banks != null) {
                    bankList.addAll(banks);
                }
                recycler.getAdapter().notifyDataSetChanged();
                if (banks == null || banks.size() == 0) {
                    noDataLin.setVisibility(View.VISIBLE);
                } else {
                    noDataLin.setVisibility(View.GONE);
                }
                break;

            // This is the sub-branch reply. It is handled exactly like case 102 and parsed into
            // the same GScanCodeUpBank type.
            case 101:
                bankList.clear();
                List<GScanCodeUpBank> subBranchs = JSON.parseArray(result, GScanCodeUpBank.class);
                if (subBranchs != null) {
                    bankList.addAll(subBranchs);
                }
                recycler.getAdapter().notifyDataSetChanged();
                if (subBranchs == null || subBranchs.size() == 0) {
                    noDataLin.setVisibility(View.VISIBLE);
                } else {
                    noDataLin.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onError(String msg) {
        // Errors only raise a toast; the current list and placeholder stay as they were.
        ShortToast.showToast(activity, msg);
    }

    /**
     * Called from initView, and it can be reached again through the search listeners that hold
     * this activity. The mode follows dataEcho, and the cookie saved in preferences is sent as a
     * header.
     */
    public final void queryBanks() {
        if (dataEcho == null) {
            DictPresenter dictPresenter = (DictPresenter) presenter;
            // The text is sent as it is, so an empty box sends an empty bankName.
            String keyword = etSearch.getText().toString();
            ((Observable) GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi.BANK_LIST_URL)
                    .params("bankName", keyword)
                    .headers("cookie", PrefsHelper.getString("cookie"))
                    .converter(new ObjectResponseConverter())))
                    .compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                    .subscribe(new JsonCodeObserver(dictPresenter));

        } else {
            // The bank name, city and province always come from dataEcho; only the sub-branch
            // filter comes from the search box.
            JSONObject map = new JSONObject();
            map.put("bankName", dataEcho.getBankName());
            map.put("city", dataEcho.getBankCityName());
            map.put("province", dataEcho.getBankProvinceName());
            // The subbranchName key is left out of the body entirely when the search box is empty.
            if (!EditTextUtil.isEmpty(etSearch)) {
                map.put("subbranchName", etSearch.getText().toString());
            }
            DictPresenter dictPresenter = (DictPresenter) presenter;
            String json = JSON.toJSONString(map);
            ((Observable) PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(MerchantApi.SUBBRANCH_LIST_URL)
                    .headers("cookie", PrefsHelper.getString("cookie"))
                    .upJson(json)
                    .converter(new ObjectResponseConverter())))
                    .compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                    .subscribe(new SubbranchListObserver(dictPresenter));
        }
    }
}
