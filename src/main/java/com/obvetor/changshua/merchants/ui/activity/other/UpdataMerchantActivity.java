/*
 * Lets a merchant edit the store name and the business scope (an MCC number and name) for the
 * dmCode passed in the launching intent, then submits them to the server. initView fills the
 * fields from intent extras and puts a filter on the name field. Taps on the scope field, the
 * randomMatching view and the submit button send requests through observers that hold the
 * OrderPresenter. Their responses return through showResult, keyed by an integer code. The shared
 * modified flag is set by name edits, picker choices and match results; submission needs it, and
 * back navigation asks for confirmation while it is set.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import api.MerchantApi;
import api.GetRequestAdapter;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;

import app.picker.ConfirmDialog;
import app.picker.EditTextUtil;
import app.picker.MccSearchDialog;
import app.picker.TextViewHelper;
import app.presenter.MccMatchCallback;
import app.presenter.MccListObserver;
import app.presenter.OrderPresenter;
import app.presenter.MccUpdateCallback;
import app.request.GetRequest;
import app.request.PostRequest;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;


import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.tools.ToastUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseDTO;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.TingMccListModel;
import com.obvetor.changshua.merchants.model.TingMccModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import view.ErrorResultView;

import java.util.List;

/**
 * Acts as the presenter's ErrorResultView and as the title bar's click handler, so back presses
 * from the bar and from the system go through the same modified check.
 */
public class UpdataMerchantActivity extends BaseActivity implements ErrorResultView, TitlebarView.onViewClick {

    @BindView(R.id.businessScope)
    public TextView businessScope;

    @BindView(R.id.merchantName)
    public EditText merchantName;

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_updatamerinfo;
    }

    @Override
    public void initData() {
    }

    /**
     * Hidden unless the intent carries a non-empty unionAliasNamePrefix; it is shown beside the
     * name but is not part of the submitted unionAliasName.
     */
    @BindView(R.id.prefix)
    public TextView prefix;

    //商户号
    public String dmCode;
    //mcc码
    public String mccNum;
    //经营范围名称
    public String mccName;
    //商户名
    public String unionAliasName;
    //商户前缀
    public String unionAliasPrefix;

    /**
     * Reads all intent extras before attaching the name watcher; the order matters because the
     * watcher sets modified on any change.
     */
    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView.setOnViewClick(this);

        dmCode = getIntent().getStringExtra("dmCode");
        mccName = getIntent().getStringExtra("mermccName");
        mccNum = getIntent().getStringExtra("mcc");
        unionAliasName = getIntent().getStringExtra("unionAliasName");
        unionAliasPrefix = getIntent().getStringExtra("unionAliasNamePrefix");
        // An empty or missing prefix leaves the view in its layout visibility.
        if (!TextUtils.isEmpty(unionAliasPrefix)) {
            prefix.setVisibility(View.VISIBLE);
            prefix.setText(unionAliasPrefix);
        }
        // The name is set before the watcher is attached (below), so pre-filling it does not mark
        // the screen as modified.
        if (!TextUtils.isEmpty(unionAliasName)) {
            merchantName.setText(unionAliasName);
        }
        merchantName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, including the watcher's own corrective setText calls, counts as a
                // modification.
                modified = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                // Truncation and filtering happen on separate passes: setText re-enters this
                // watcher, so a 12-character input is cut to 10 here and the next pass strips
                // disallowed characters from those 10.
                if (editable.length()>10){
                    String shortened = editable.substring(0, 10);
                    merchantName.setText(shortened);
                    merchantName.setSelection(shortened.length());
                }else {
                    //只保留汉字和点
                    String kept = editable.replaceAll("[^\\u4e00-\\u9fa5.]", "");
                    // Only CJK unified ideographs (U+4E00 to U+9FA5) and '.' survive; for example
                    // "ab上海1" becomes "上海". Rewriting only on a difference stops the re-entry from
                    // looping.
                    if (!kept.equals(editable)) {
                        merchantName.setText(kept);
                        //设置新的光标所在位置
                        merchantName.setSelection(kept.length());
                    }
                }
            }
        });
    }


    /**
     * hideLoading and showToast are routed to the base activity's waiting dialog, so showToast
     * messages appear as loading text rather than as toasts.
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Cached MCC list from the last code-100 response; the businessScope click reuses it instead
     * of fetching again when it has entries.
     */
    public TingMccListModel mccList;

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    /**
     * Dispatches presenter results by code: 100 is an MCC list, 101 a single matched MCC, and any
     * other code is treated as the update response. A response code of 1 means success in each
     * model.
     */
    @Override
    public void showResult(int code,String dataJson) {
        switch (code){
            case 100:
                mccList= JSON.parseObject(dataJson,TingMccListModel.class);
                if (mccList.getCode()==1){
                    // A list response opens the picker at once; showMccPicker closes an already
                    // open picker instead of opening a second one.
                    showMccPicker("请选择经营范围",mccList.getData());
                } else {
                    ShortToast.showToast(activity,mccList.getMessage());
                }
                break;

            case 101:
                TingMccModel model=JSON.parseObject(dataJson,TingMccModel.class);
                if (model.getCode()==1){
                    // A server-matched MCC counts as an edit, so the user can submit without
                    // touching the name.
                    modified=true;
                    mccName= model.getData().getMccName();
                    mccNum= model.getData().getMccNum();
                    businessScope.setText(mccName);
                }else {
                    ShortToast.showToast(activity,model.getMessage());
                }
                break;
                default:
                    // Any code besides 100 and 101 lands here, so new result codes must be added
                    // above or they will be parsed as update results.
                    BaseDTO baseModel=JSON.parseObject(dataJson,BaseDTO.class);
                    if (baseModel.getCode()==1){
                    ShortToast.showToast(activity,"修改成功！");
                    // Tells other screens through EventBus to reload merchant info before this
                    // screen closes.
                    EventBus.getDefault().post(new EventMessage("reflashMerinfo"));
                        finish();
                    }else {
                        ShortToast.showToast(activity,baseModel.getMessage());
                    }
        }
    }

    /**
     * True once the name changes after initView or an MCC is picked or matched; it is never reset
     * on this screen.
     */
    public boolean  modified;
    @Override
    public void leftClick() {
        if (modified){
            showExitConfirm();
        }else {
            finish();
        }
    }

    @Override
    public void rightClick() {

    }

    /**
     * Replaces the default back behaviour entirely (super is not called), mirroring leftClick.
     */
    @Override
    public void onBackPressed() {

        if (modified){
            showExitConfirm();
        }else {
            finish();
        }
    }

    /**
     * The bound views also get DebouncingOnClickListener wrappers from the generated binding,
     * which limits rapid repeat taps.
     */
    @OnClick({R.id.randomMatching,R.id.businessScope,R.id.btn_next})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.randomMatching:
                OrderPresenter matchPresenter = (OrderPresenter) presenter;
                String matchUrl = MerchantApi.URL_BRAND_ONE_MCC;
                // Sends a GET for a single MCC with the stored cookie and the dmCode;
                // MccMatchCallback reports back to the presenter, which reaches showResult.
                GetRequestAdapter.adaptRequest(1,
                        (GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(matchUrl).headers("cookie", PrefsHelper.getString("cookie")))
                                .params("dmCode", dmCode, new boolean[0])).converter(new ObjectResponseConverter()))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new MccMatchCallback(matchPresenter));
                break;
            case R.id.businessScope:
                // Fetches the list only when nothing usable is cached; a cached list with entries
                // opens the picker directly.
                if (mccList == null || mccList.getData().size()==0) {
                    OrderPresenter listPresenter = (OrderPresenter) presenter;
                    MerchantApi.mccList().compose(RxSchedulersHelper.io_main()).subscribe(new MccListObserver(listPresenter));
                } else {
                    showMccPicker("请选择经营范围",mccList.getData());
                }
                break;

            case R.id.btn_next:
                // Checks run in order and stop at the first failure: scope set, name present, name
                // at least 4 characters (the watcher caps it at 10), then something changed.
                if (TextViewHelper.isEmpty(businessScope)){
                    ToastUtils.s(activity,"请选择经营范围！");
                    return;
                }
                if (EditTextUtil.isEmpty(merchantName)){
                    ToastUtils.s(activity,"请填写门店名称！");
                    return;
                }
                if (merchantName.getText().length()<4){
                    ToastUtils.s(activity,"门店名称长度为4-10个汉字！");
                    return;
                }
                if (!modified){
                    ToastUtils.s(activity,"您没有做任何修改！");
                    return;
                }
                // The body sends the current mccNum and mccName even when only the name was
                // edited, so both keep the values from the intent unless replaced.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("dmCode", dmCode);
                jsonObject.put("mcc", mccNum);
                jsonObject.put("mccName", mccName);
                jsonObject.put("unionAliasName", merchantName.getText().toString());

                OrderPresenter updatePresenter = (OrderPresenter) presenter;
                String json = JSON.toJSONString(jsonObject);
                String updateUrl = MerchantApi.URL_UPDATE_UNION_MCC;
                // POSTs the JSON with the stored cookie; MccUpdateCallback carries the result back
                // to showResult's default branch.
                PostRequestAdapter.adaptRequest(1,
                        (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(updateUrl).headers("cookie", PrefsHelper.getString("cookie"))).upJson(json))
                                .converter(new ObjectResponseConverter())).compose(RxSchedulersHelper.io_main()).subscribe(new MccUpdateCallback(updatePresenter));
                break;
        }
    }
    @Override
    public void onError(String errorMsg) {
        ShortToast.showToast(activity,errorMsg);
    }

    @Override
    public BasePresenter createPresenter() {
        return new OrderPresenter();
    }

    /**
     * Confirm closes the dialog and finishes the activity, discarding edits; cancel only closes
     * the dialog.
     */
    public final void showExitConfirm() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(activity, "返回将不会保留已填写的资料，是否退出？", false, false, "再想想", "仍然退出");
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.OnConfirmActionListener() {
            @Override
            public void onConfirm(View btnOk) {
                confirmDialog.dialog.dismiss();
                finish();
            }

            @Override
            public void onCancel(View btnCancel) {
                confirmDialog.dialog.dismiss();
            }
        });

        confirmDialog.dialog.show();
    }

    public MccSearchDialog mccDialog;
    /**
     * Acts as a toggle: if a picker is already tracked, this call dismisses it and returns without
     * showing a new one.
     */
    public final void showMccPicker(String title,List<TingMccListModel.DataDTO> dataDTOList){

        if (mccDialog!=null){
            mccDialog.dialog.dismiss();
            mccDialog=null;
            return;
        }

        // The dialog is tracked in mccDialog until confirmed or cancelled, which is what the
        // toggle check above relies on.
        mccDialog=new MccSearchDialog(UpdataMerchantActivity.this,title,dataDTOList);
        mccDialog.setOnBtnOnClickListener(new MccSearchDialog.MccSearchCallback() {
            @Override
            public void onConfirm(String tingmcc, String num) {
                // A picked scope marks the screen as modified and updates both the stored MCC
                // fields and the visible text.
                modified=true;
                mccName=tingmcc;
                mccNum=num;
                businessScope.setText(tingmcc);
                // Clearing the reference lets the next businessScope tap open a fresh picker
                // rather than hit the dismiss branch.
                mccDialog=null;
            }

            @Override
            public void cancel() {
                mccDialog=null;
            }
        });
        mccDialog.dialog.show();
    }
}
