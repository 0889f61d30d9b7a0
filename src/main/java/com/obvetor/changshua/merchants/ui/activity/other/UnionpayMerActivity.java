/*
 * Lets a merchant correct a store filing that was rejected. The type codes in the passed merchant
 * data decide which input groups are shown, and the same codes decide which inputs are required
 * when the user submits. Tapping an ID card image records which side is pending and opens a
 * permission dialog; a later activity result uploads the chosen file through UploadImagePresenter,
 * and showResult type 1 stores the returned URL in the front or back slot according to
 * pendingImageType. Business scope and area come from network lists shown in picker dialogs whose
 * selections fill the mermcc and area fields. Submitting posts a JSON body, with empty fields sent
 * as null, and on success posts an event and closes.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.action.DialogActionListener;

import api.MerchantApi;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.TingMccListModel;
import com.obvetor.changshua.merchants.model.UnionpayModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.DialogWindowHelper;
import app.dialog.TextAppendUtil;

import app.listener.UnionpayMerRegionCallback;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import app.picker.AddressPickerDialog;
import app.picker.EditTextUtil;
import app.picker.MccSearchDialog;

import app.presenter.ImageListObserver;
import app.presenter.UnionpayMerCommitObserver;
import app.presenter.ImageJsonObserver;
import app.presenter.UploadImagePresenter;

import app.request.PostRequest;


import text.StringBuilderFactory;

import app.util.AlphanumericTextWatcher;
import app.util.ClickDebounce;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import java.util.List;

import view.AreaView;

/**
 * Implements AreaView so the area list arrives through showAreas; the other results arrive as a
 * type code plus a raw JSON string in showResult.
 */
public class UnionpayMerActivity  extends BaseActivity implements AreaView {


     @BindView(R.id.iv_front_id_card)
     public ImageView iv_front_id_card;
     @BindView(R.id.iv_reverse_id_card)
     public ImageView iv_reverse_id_card;
     @BindView(R.id.edit_name)
     public EditText edit_name;
     @BindView(R.id.edt_detailed_address)
     public EditText edt_detailed_address;
     @BindView(R.id.tv_city)
     public TextView tv_city;
     @BindView(R.id.tv_fanwei)
     public TextView tv_fanwei;
     @BindView(R.id.tv_reportFailMsg)
     public TextView tv_reportFailMsg;
     @BindView(R.id.tvIdCard)
     public TextView tvIdCard;
     @BindView(butterknife.R.id.title)
     public TitlebarView titlebarView;
     @BindView(R.id.ly_front)
     public LinearLayout ly_front;
     @BindView(R.id.ly_reverse)
     public LinearLayout ly_reverse;
     @BindView(R.id.ly_idCard)
     public LinearLayout ly_idCard;
     @BindView(R.id.ly_name)
     public LinearLayout ly_name;
     @BindView(R.id.ly_shenfzNo)
     public LinearLayout ly_shenfzNo;
     @BindView(R.id.ly_manage)
     public LinearLayout ly_manage;
     @BindView(R.id.ly_district)
     public LinearLayout ly_district;
     @BindView(R.id.rl_address)
     public RelativeLayout rl_address;
     @BindView(R.id.rl_front_tv)
     public RelativeLayout rl_front_tv;


     public final static int NONE= 0;
    /**
     * Comes from the launching intent and is sent unchanged as dmCode in the commit body.
     */
    public  String dmCode;//门店号
    public  String reportFailMsg;
    /**
     * Supplies the type codes 1 to 6 that drive both the layout and the submit checks, plus the
     * prefilled name and account text; initView dereferences it, so the intent must carry it.
     */
    public  UnionpayModel.DataDTO merchantData;
    /**
     * Cached business-scope response; once it holds a non-empty list, tv_fanwei reopens the picker
     * from it without fetching again.
     */
    public  TingMccListModel scopeList;
    public MccSearchDialog scopeDialog;
    /**
     * Which ID card side the next upload belongs to: 1 for front and 2 for back. It must not
     * change between choosing a photo and the upload result, or the URL lands in the wrong slot.
     */
    public int pendingImageType ;
    public AddressPickerDialog areaDialog;
    /**
     * The three codes and three names are filled by the area picker; btn_next treats a non-empty
     * areaName as proof that an area was chosen.
     */
    public String provinceCode;
    public String cityCode;
    public String districtCode;
    public String areaName;
    public String cityName;
    public String districtName;
    public String legalName;
    /**
     * Set together by the scope picker's onConfirm; mermcc being non-empty is what the type 4
     * check tests.
     */
    public String mermccName;
    public String mermcc;
    /**
     * Uploaded image URLs, set only by a successful showResult type 1; an empty value means that
     * side has not been uploaded.
     */
    public  String idCardFrontUrl;
    public  String idCardBackUrl;


    @Override
    public int getLayoutId() {
        return R.layout.activity_unionpaymer;
    }



    @Override
    public BasePresenter createPresenter() {
        // The rest of the class casts presenter to UploadImagePresenter, so this method must keep
        // returning that type.
        return new UploadImagePresenter();
    }


    @Override
    public void initView() {

        // The order matters: the intent extras are read before the layout setup below, which uses
        // merchantData.
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true,R.color.white);
        // 接收从上一个页面传递过来的数据
        reportFailMsg = getIntent().getStringExtra("reportFailMsg");
        // 接收从上一个页面传递过来的数据
        dmCode = getIntent().getStringExtra("dmCode");
        // 接收从上一个页面传递过来的数据
        merchantData = (UnionpayModel.DataDTO) getIntent().getSerializableExtra("UnionpayModel");

        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("门店报备失败处理");
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        // The back arrow goes through the same exit confirmation as the hardware back key in
        // onKeyDown.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });

        // The failure reason is shown only when the intent supplied one.
        if (!TextUtils.isEmpty(reportFailMsg)) {
            TextAppendUtil.appendAndShow(
                    StringBuilderFactory.create("报备失败原因："),
                    reportFailMsg,
                    tv_reportFailMsg
            );
        }
        // Every optional group is hidden first and the name field is prefilled and locked; the
        // loop below then reveals only what the listed types require.
        ly_idCard.setVisibility(View.GONE);
        ly_front.setVisibility(View.GONE);
        ly_reverse.setVisibility(View.GONE);
        ly_name.setVisibility(View.GONE);
        ly_shenfzNo.setVisibility(View.GONE);
        edit_name.setEnabled(false);
        edit_name.setText(merchantData.getCommissary());
        tvIdCard.setText(merchantData.getAccountNum());
        rl_front_tv.setVisibility(View.GONE);
        ly_manage.setVisibility(View.GONE);
        ly_district.setVisibility(View.GONE);
        rl_address.setVisibility(View.GONE);




        // Types combine by accumulation. For example, types [1, 4] show the ID card block with the
        // front image and the scope row, while the back image stays hidden. Type 3 alone unlocks
        // the name and clears its prefilled value, so it must be typed again. Codes outside 1 to 6
        // change nothing.
        for (int i = 0; i < merchantData.getTypes().size(); i++) {
            if(merchantData.getTypes().get(i)==1){
                ly_idCard.setVisibility(View.VISIBLE);
                ly_front.setVisibility(View.VISIBLE);
                ly_name.setVisibility(View.VISIBLE);
                ly_shenfzNo.setVisibility(View.VISIBLE);
                rl_front_tv.setVisibility(View.VISIBLE);
            }else if(merchantData.getTypes().get(i)==2){
                ly_idCard.setVisibility(View.VISIBLE);
                ly_reverse.setVisibility(View.VISIBLE);
                ly_name.setVisibility(View.VISIBLE);
                ly_shenfzNo.setVisibility(View.VISIBLE);
                rl_front_tv.setVisibility(View.VISIBLE);
            }else if(merchantData.getTypes().get(i)==3){
                ly_name.setVisibility(View.VISIBLE);
                ly_shenfzNo.setVisibility(View.VISIBLE);
                edit_name.setEnabled(true);
                edit_name.setText("");
            }else if(merchantData.getTypes().get(i)==4){
                ly_manage.setVisibility(View.VISIBLE);
            }else if(merchantData.getTypes().get(i)==5){
                ly_district.setVisibility(View.VISIBLE);
            }else if(merchantData.getTypes().get(i)==6){
                rl_address.setVisibility(View.VISIBLE);
            }
        }

        // Two watchers run on the detailed address: the alphanumeric one, then a second that
        // strips spaces.
        AlphanumericTextWatcher watcher = new AlphanumericTextWatcher(edt_detailed_address);
        edt_detailed_address.addTextChangedListener(watcher);
        edt_detailed_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any space is removed by splitting on spaces and joining the parts; for example, "ab
            // c" becomes "abc". setText fires this watcher again, but the new text has no spaces,
            // so the second pass does nothing.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 检查是否包含空格
                if (s.toString().contains(" ")) {
                    // 移除空格
                    String[] parts = s.toString().split(" ");
                    String joined = "";
                    for (int j = 0; j < parts.length; j++) {
                        joined += parts[j];
                    }
                    edt_detailed_address.setText(joined);
                    // The cursor is put back at the offset where the change began instead of
                    // jumping to the end after setText.
                    edt_detailed_address.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Here the message is shown in the waiting dialog rather than as a toast; hideLoading
     * dismisses it.
     */
    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }
    @Override
    public void showResult(int type, String model) {




        switch (type){
            case 1:
                //图片上传返回结果
                UploadimgDTO uploadimgDTO= JSON.parseObject(model, UploadimgDTO.class);
                if(uploadimgDTO.getCode()==1){
                    // The URL is stored in whichever slot pendingImageType names; if
                    // pendingImageType is neither 1 nor 2, a successful upload is dropped.
                    if(pendingImageType==1){
                        idCardFrontUrl= uploadimgDTO.getData().getImgUrl();
                        Glide.with(this)
                                .load(idCardFrontUrl)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(iv_front_id_card);
                    }else if(pendingImageType==2){
                        idCardBackUrl=uploadimgDTO.getData().getImgUrl();
                        Glide.with(this)
                                .load(idCardBackUrl)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(iv_reverse_id_card);
                    }
                }else{
                    ShortToast.showToast(activity,uploadimgDTO.getMessage());
                }
                break;
            case 2:
                //获取经营范围
                scopeList= JSON.parseObject(model, TingMccListModel.class);
                // The parsed list stays in scopeList even on failure, but tv_fanwei only reuses it
                // when getData is non-empty.
                if(scopeList.getCode()==1){
                    showScopeDialog("请选择经营范围",scopeList.getData());
                }else{
                    ShortToast.showToast(activity,scopeList.getMessage());
                }
                break;
            case 3:
                //提交
                BaseModel baseModel= JSON.parseObject(model, BaseModel.class);
               if(baseModel.getCode()==1){
                   ShortToast.showToast(activity,"提交成功！");
                   // Other screens listening on EventBus are told about the success through the
                   // "cardauthsuccess" message before this screen closes.
                   EventBus.getDefault().post(new EventMessage("cardauthsuccess"));
                   finish();
               }else{
                   ShortToast.showToast(activity,baseModel.getMessage());
               }
               break;

        }
    }

    @OnClick({R.id.iv_front_id_card,R.id.btn_next,
            R.id.iv_reverse_id_card,R.id.tv_fanwei,R.id.tv_city
    })
    public void onClick(View view) {

        // A second tap that ClickDebounce reports as a quick repeat is ignored on every button
        // handled here.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (view.getId()) {
            case R.id.tv_fanwei:
                //获取经营范围
               if(scopeList!=null&&scopeList.getData()!=null&&scopeList.getData().size()!=0){
                   showScopeDialog("请选择经营范围",scopeList.getData());
               }else{
               MerchantApi.getMccList().compose(RxSchedulersHelper.io_main())
                       .subscribe(new ImageJsonObserver((UploadImagePresenter)presenter));}
                break;
            case R.id.tv_city:
                //获取地区信息
            MerchantApi.fetchAreaList().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                    .subscribe(new ImageListObserver((UploadImagePresenter)presenter));
              break;
            case R.id.btn_next:




                // Checks run in the order of the types list and stop at the first unmet one with
                // its own toast, so only one problem is reported per tap. Type 3 also captures the
                // name with spaces removed into legalName.
                for (int i = 0; i < merchantData.getTypes().size(); i++) {
                    if(merchantData.getTypes().get(i)==1){
                        if(TextUtils.isEmpty(idCardFrontUrl)){
                            ShortToast.showToast(activity,"请上传身份证正面照");
                            return;
                        }
                    }else if(merchantData.getTypes().get(i)==2){
                        if(TextUtils.isEmpty(idCardBackUrl)){
                            ShortToast.showToast(activity,"请上传身份证反面照");
                            return;
                        }
                    }else if(merchantData.getTypes().get(i)==3){
                        if(EditTextUtil.isEmpty(edit_name)){
                            ShortToast.showToast(activity,"请输入下方身份证姓名");
                            return;
                        }else{
                            legalName = edit_name.getText().toString().replaceAll(" ","");
                        }
                    }else if(merchantData.getTypes().get(i)==4){
                        if(TextUtils.isEmpty(mermcc)){
                            ShortToast.showToast(activity,"请选择经营范围");
                            return;
                        }
                    }else if(merchantData.getTypes().get(i)==5){
                        if(TextUtils.isEmpty(areaName)){
                            ShortToast.showToast(activity,"请选择所在地区");
                            return;
                        }
                    }else if(merchantData.getTypes().get(i)==6){
                        if(EditTextUtil.isEmpty(edt_detailed_address)){
                            ShortToast.showToast(activity,"请填写详细地址");
                            return;
                        }
                    }
                }

                // The body is built from all fields regardless of types, so a value set earlier is
                // sent even when its type is not listed.
                String merAddress = "";
                String merArea = "";
                String merCode = "";
                // Local copies of the picker fields are used so the body reflects the values at
                // tap time.
                String mermccName = this.mermccName;
                String mermcc = this.mermcc;
                // Area strings are built only after a pick. For example, codes "a", "b", "c" give
                // merArea "a,b,c", and the three names joined the same way give merCode.
                if (!TextUtils.isEmpty(areaName)) {
                    merArea = provinceCode + "," + cityCode + "," + districtCode;
                    merCode = areaName + "," + cityName + "," + districtName;
                }
                merAddress = edt_detailed_address.getText().toString().replaceAll(" ","");

                UploadImagePresenter uploadPresenter = (UploadImagePresenter)presenter;
                String baseUrl = MerchantApi.BASE_URL;
                // 空值字段以 null 提交
                JSONObject object = new JSONObject();
                object.put("dmCode", this.dmCode);
                object.put("types", merchantData.getTypes());
                object.put("idCardHeadsPic", TextUtils.isEmpty(idCardFrontUrl) ? null : idCardFrontUrl);
                object.put("idCardTailsPic", TextUtils.isEmpty(idCardBackUrl) ? null : idCardBackUrl);
                object.put("legalName", TextUtils.isEmpty(legalName) ? null : legalName);
                object.put("mermccName", TextUtils.isEmpty(mermccName) ? null : mermccName);
                object.put("mermcc", TextUtils.isEmpty(mermcc) ? null : mermcc);
                object.put("merArea", TextUtils.isEmpty(merArea) ? null : merArea);
                object.put("merCode", TextUtils.isEmpty(merCode) ? null : merCode);
                object.put("merAddress", TextUtils.isEmpty(merAddress) ? null : merAddress);
                // The body is posted as JSON with the stored cookie header and
                // ObjectResponseConverter; UnionpayMerCommitObserver receives the result for the
                // presenter.
                PostRequestAdapter.adaptRequest(1,
                        (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(MerchantApi.UNIONPAY_MER_COMMIT)
                                .upJson(object.toJSONString()))
                                .headers("cookie", PrefsHelper.getString("cookie")))
                                .converter(new ObjectResponseConverter()))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new UnionpayMerCommitObserver(uploadPresenter));

                break;
            case R.id.iv_front_id_card:
                // The side is recorded before the permission dialog, because the upload result
                // later reads pendingImageType to choose the URL slot.
                pendingImageType = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.iv_reverse_id_card:
                pendingImageType = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
        }
    }
    @Override
    public void onError(String message) {
        ShortToast.showToast(this,message);
    }
    @Override
    public void showAreas(List<AreaBeanVO> modelData) {
        // An empty list shows a toast and leaves any open picker as it is.
        if (modelData.isEmpty()) {
            ShortToast.showToast(activity, "暂无地区信息");
            return;
        }

        // An existing picker is dismissed and replaced, so only one area dialog is showing at a
        // time.
        if (areaDialog != null) {
            areaDialog.dialog.dismiss();
            areaDialog = null;
        }

        areaDialog = new AddressPickerDialog(this, "所在地区", modelData);

        // The selection handling is in UnionpayMerRegionCallback, which is given this activity
        // whose public area fields btn_next reads.
        areaDialog.setOnBtnOnClickListener(new UnionpayMerRegionCallback(this));

        areaDialog.dialog.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 111 carries a file path and a source type. Types 11, 12, 1 and 2 all lead to
        // the same upload, and only when pendingImageType is 1 or 2; any other type is ignored.
        // Result code 0 means the user cancelled.
        if(resultCode == 111){
            // data is read without a null check, so result code 111 must come with an intent.
            String  filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type",0);
            if(type== 11){

                if(pendingImageType==1){

                   ((UploadImagePresenter)presenter).uploadImage(filePath);
                 }else  if(pendingImageType==2){
                    ((UploadImagePresenter)presenter). uploadImage(filePath);
                 }
            }
            else if(type== 12){
                if(pendingImageType==1){
                    ((UploadImagePresenter)presenter).uploadImage(filePath);
                }else  if(pendingImageType==2){
                    ((UploadImagePresenter)presenter).uploadImage(filePath);
                }
            }
            else  if(type== 1){
                if(pendingImageType==1){
                    ((UploadImagePresenter)presenter).uploadImage(filePath);
                }else  if(pendingImageType==2){
                    ((UploadImagePresenter)presenter).uploadImage(filePath);
                }

            }  else  if(type== 2){
                if(pendingImageType==1){
                    ((UploadImagePresenter)presenter).uploadImage(filePath);
                }else  if(pendingImageType==2){
                    ((UploadImagePresenter)presenter).uploadImage(filePath);
                }

            }
        }else if(resultCode == 0){
           ShortToast.showToast(this,"取消");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key on key-down is consumed and shows the exit confirmation instead of closing
        // the screen at once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 退出
     */
    public final void showExitDialog() {
        final Dialog dialog = new Dialog(UnionpayMerActivity.this, R.style.DialogTheme);
        View view = View.inflate(UnionpayMerActivity.this, R.layout.dialog_basic, null);
        dialog.setContentView(view);
        // The dialog is not cancelable, so only its two buttons close it.
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog,  Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Button btnOk = view.findViewById(R.id.btn_ok);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        // Confirming dismisses the dialog before finishing, so the window does not outlive the
        // activity.
        btnOk.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
               UnionpayMerActivity.this.finish();

            }
        });
        btnCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
            }
        });
    }


    //授权弹框
    public final void showPermissionDialog(String msg) {
        final Dialog dialog = new Dialog(UnionpayMerActivity.this, R.style.DialogTheme);

        final View view = View.inflate(UnionpayMerActivity.this, R.layout.dialog_permission, null);
        dialog.setContentView(view);
        // Not cancelable; the only wired control is tv_ok, which is passed to DialogActionListener
        // together with the dialog.
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tx_rule.setText(msg);
        tv_ok.setOnClickListener(new DialogActionListener(UnionpayMerActivity.this, dialog));
    }

    public final void showScopeDialog(String title, List<TingMccListModel.DataDTO> modelData) {
        // A call while a picker is still referenced only dismisses that picker and returns without
        // opening a new one. Both callbacks clear scopeDialog, so after a confirm or cancel the
        // next call opens a fresh picker.
        if (scopeDialog != null) {
            scopeDialog.dialog.dismiss();
            scopeDialog = null;
            return;
        }
        scopeDialog = new MccSearchDialog(UnionpayMerActivity.this, title, modelData);

        scopeDialog.setOnBtnOnClickListener(new MccSearchDialog.MccSearchCallback() {
            @Override
            public void onConfirm(String mccName, String mccCode) {

                mermccName = mccName;
                mermcc = mccCode;
                tv_fanwei.setText(mccName);
                scopeDialog = null;

            }

            @Override
            public void cancel() {

                scopeDialog = null;

            }
        });
        scopeDialog.dialog.show();
    }
}
