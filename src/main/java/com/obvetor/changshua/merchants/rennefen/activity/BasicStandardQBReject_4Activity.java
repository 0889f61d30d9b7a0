/*
 * Lets a merchant replace three store photos and resubmit the whole application. initView reads
 * every other field of the application from the launching intent and shows the current store
 * photos. Tapping a photo records its slot in upTag and asks for camera and storage permissions; a
 * file path returned through onActivityResult goes to ReportPresenter.submitReport, and showResult
 * stores the uploaded image's id and url in the slot upTag names. btn_next sends all fields as one
 * JSON body, and a successful reply closes every activity on ActivityStack. Only the store photo
 * fields change on this screen.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import api.PostRequestAdapter;
import api.ObjectResponseConverter;

import io.reactivex.Observable;

import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.RejectDismissClick;
import app.dialog.StandardRejectDismissClick;
import app.lifecycle.ActivityStack;
import app.presenter3.ReportPresenter;
import app.presenter3.RejectSubmitObserver;
import app.util.ClickDebounce;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.RejectDTO;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import view.ErrorResultView;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.BasicStandardQBReject4CameraPermissionCallback;
import app.request.PostRequest;
/**
 * 驳回后重新上传门店照片并提交
 */
public class BasicStandardQBReject_4Activity extends BaseActivity implements ErrorResultView {

    /**
     * Three photo slots; onClick maps them to upTag 1, 2 and 3, and showResult redraws the
     * matching view after an upload.
     */
    @BindView(R.id.img_door_head)
    public ImageView img_door_head;
    @BindView(R.id.img_cashier_desk)
    public ImageView img_cashier_desk;
    @BindView(R.id.img_indoor_setting)
    public ImageView img_indoor_setting;
    


    @BindView(R.id.title)
    public TitlebarView titlebarView;


    /**
     * Licence amount and dates come from the intent and go unchanged into the btn_next request.
     */
    public String licenseBusAmt;
    public String licenceStartDate;//营业执照的开始日期
    public String licenceEndDate;//营业执照到期日期


    /**
     * Id and url pairs of the three store photos. initView fills them from the intent, showResult
     * replaces a pair after a successful upload, and both ly_back and btn_next send them out.
     */
    public String storeFrontUrl;//门头照片
    public String storeFrontId;
    public String storeCashdeskUrl;//收银台照片
    public String storeCashdeskId;
    public String storeIndoorUrl;//室内设备照片
    public String storeIndoorId;

    /**
     * Legal ID card, business address, licence and settlement fields below are read in initView
     * and only copied into the btn_next request; an absent extra leaves its field null.
     */
    public String legalIdcardBackId;
    public String legalIdcardBackUrl;
    public String legalIdcardFrontId;
    public String legalIdcardFrontUrl;


    public String busCityId;
    public String busCityName;
    public String busProvinceId;
    public String busProvinceName;

    public String busCountyId;
    public String busCountyName;

    public String busAddr;



    /**
     * These settlement ID card fields, and settleAuthorizedId and settleAuthorizedUrl below, reach
     * the request only when rejectData's settlement account type is 1.
     */
    public String settleIdcardBackId;

    public String settleIdcardBackUrl;
    public String settleIdcardFrontId;

    public String settleIdcardFrontUrl;
    public String settlePhone;//结算手机号码





    public String settleCardPhotoId;
    public String settleCardPhotoUrl;
    public String settleAuthorizedId;
    public String settleAuthorizedUrl;

    public String licensePhotoId;
    public String licensePhotoUrl;

    /**
     * Read from the "data" extra. btn_next takes the licence number and name, the settlement ID
     * card dates and number, and the settlement account type from it, so it must not be null when
     * the user submits.
     */
    public RejectDTO.DataDTO rejectData;

    /**
     * Replaced by a new dialog each time the title bar's left button is tapped.
     */
    public Dialog confirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tinyqbprepic;
    }

    @Override
    public void initView() {
        rejectData = (RejectDTO.DataDTO) getIntent().getSerializableExtra("data");


        licensePhotoId=getIntent().getStringExtra("licensePhotoId");
        licensePhotoUrl=getIntent().getStringExtra("licensePhotoUrl");
        licenceStartDate=getIntent().getStringExtra("licenceStartDate");
        licenceEndDate=getIntent().getStringExtra("licenceEndDate");
        licenseBusAmt=getIntent().getStringExtra("licenseBusAmt");
        busProvinceId=getIntent().getStringExtra("busProvinceId");
        busProvinceName=getIntent().getStringExtra("busProvinceName");
        busCityId=getIntent().getStringExtra("busCityId");
        busCityName=getIntent().getStringExtra("busCityName");
        busCountyId=getIntent().getStringExtra("busCountyId");
        busCountyName=getIntent().getStringExtra("busCountyName");
        busAddr=getIntent().getStringExtra("busAddr");
        legalIdcardBackId=getIntent().getStringExtra("legalIdcardBackId");
        legalIdcardBackUrl=getIntent().getStringExtra("legalIdcardBackUrl");
        legalIdcardFrontId=getIntent().getStringExtra("legalIdcardFrontId");
        legalIdcardFrontUrl=getIntent().getStringExtra("legalIdcardFrontUrl");
        settleCardPhotoId=getIntent().getStringExtra("settleCardPhotoId");
        settleCardPhotoUrl=getIntent().getStringExtra("settleCardPhotoUrl");
        settleAuthorizedId=getIntent().getStringExtra("settleAuthorizedId");
        settleAuthorizedUrl=getIntent().getStringExtra("settleAuthorizedUrl");
        settleIdcardBackId=getIntent().getStringExtra("settleIdcardBackId");

        settleIdcardBackUrl=getIntent().getStringExtra("settleIdcardBackUrl");
        settleIdcardFrontId=getIntent().getStringExtra("settleIdcardFrontId");
        settleIdcardFrontUrl=getIntent().getStringExtra("settleIdcardFrontUrl");
        settlePhone=getIntent().getStringExtra("settlePhone");
        storeCashdeskId=getIntent().getStringExtra("storeCashdeskId");
        storeCashdeskUrl=getIntent().getStringExtra("storeCashdeskUrl");
        storeFrontId=getIntent().getStringExtra("storeFrontId");
        storeFrontUrl=getIntent().getStringExtra("storeFrontUrl");
        storeIndoorId=getIntent().getStringExtra("storeIndoorId");
        storeIndoorUrl=getIntent().getStringExtra("storeIndoorUrl");


        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Pushed onto ActivityStack, the same stack that showResult clears with finishAll after a
        // successful submit.
        ActivityStack.push(this);

        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");


        // Only the left button acts. It asks for confirmation before leaving, unlike ly_back,
        // which returns at once.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void rightClick() {
            }

            @Override
            public void leftClick() {

                //弹出弹窗

                confirmDialog=new Dialog(BasicStandardQBReject_4Activity.this, R.style.DialogTheme);
                View view= View.inflate(BasicStandardQBReject_4Activity.this, R.layout.dialog_basic, null);
                confirmDialog.setContentView(view);
                // Not cancelable, so the back key and outside taps leave it open; only btn_ok and
                // btn_cancel, whose listeners receive this activity, act on it.
                confirmDialog.setCancelable(false);

                DialogWindowLayoutHelper.applyWindowLayout(confirmDialog, Gravity.CENTER,
                        R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                confirmDialog.show();

                //                取消按钮
                Button btn_cancel=view.findViewById(R.id.btn_cancel);
//                确认按钮
                Button btn_ok=view.findViewById(R.id.btn_ok);
                btn_ok.setOnClickListener(new RejectDismissClick(BasicStandardQBReject_4Activity.this));
                //点击取消
                btn_cancel.setOnClickListener(new StandardRejectDismissClick(BasicStandardQBReject_4Activity.this));

            }
        });

        //初始化照片回显
        Glide.with(BasicStandardQBReject_4Activity.this)
                .load(storeFrontUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_door_head);
        Glide.with(BasicStandardQBReject_4Activity.this)
                .load(storeCashdeskUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_cashier_desk);
        Glide.with(BasicStandardQBReject_4Activity.this)
                .load(storeIndoorUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_indoor_setting);

        // The binding wires only ly_back and btn_next, so the three photo slots are wired here.
        img_door_head.setOnClickListener(this::onClick);
        img_cashier_desk.setOnClickListener(this::onClick);
        img_indoor_setting.setOnClickListener(this::onClick);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    /**
     * Only request codes 1 and 10 are handled, and any other code is ignored. Code 1 is parsed as
     * an UploadimgDTO and code 10 as a DataModel. In both, a body code of 1 counts as success, and
     * anything else shows the body's message as a toast.
     */
    @Override
    public void showResult(int requestCode, String result) {
        switch (requestCode) {
            case 1:
                UploadimgDTO uploadimgDTO = JSON.parseObject(result, UploadimgDTO.class);
                if(uploadimgDTO.getCode()==1){
                    //请求成功
                    switch (upTag) {
                        case 1:
                            storeFrontId=uploadimgDTO.getData().getResourceId();
                            storeFrontUrl=uploadimgDTO.getData().getImgUrl();
                            Glide.with(BasicStandardQBReject_4Activity.this).load(storeFrontUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
                            break;
                        case 2:
                            storeCashdeskId=uploadimgDTO.getData().getResourceId();
                            storeCashdeskUrl=uploadimgDTO.getData().getImgUrl();
                            Glide.with(BasicStandardQBReject_4Activity.this).load(storeCashdeskUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
                            break;
                        case 3:
                            storeIndoorId=uploadimgDTO.getData().getResourceId();
                            storeIndoorUrl=uploadimgDTO.getData().getImgUrl();
                            Glide.with(BasicStandardQBReject_4Activity.this).load(storeIndoorUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
                            break;

                    }
                }else{
                    //请求不成功
                    ShortToast.showToast(activity,uploadimgDTO.getMessage());
                }
                break;
            case 10:
                DataModel dataModel = JSON.parseObject(result, DataModel.class);
                if(dataModel.getCode()==1){
                    //请求成功
                    ShortToast.showToast(activity,"提交成功！");
                    // Posted before finishAll, so the event goes out while this activity is still
                    // open.
                    EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                    //结束所有界面
                    ActivityStack.finishAll();
                }else{
                    //请求不成功
                    ShortToast.showToast(activity,dataModel.getMessage());
                }
                break;
        }
    }

    //定义默认值，供上传图片使用(1:门头照片,2:收银台,3:室内设备)
    public static final int DEFAULT_INDEX = 0;
    /**
     * onClick sets this to 1, 2 or 3. onActivityResult and showResult switch on it, and the
     * default 0 matches no case in either, so no upload or update happens until a slot is tapped.
     */
    public int upTag = DEFAULT_INDEX;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent there is no file path, so nothing is uploaded.
        if (data==null){
            return;
        }

        // Only result code 111 with type 13 or 3 starts an upload, and both types map slots the
        // same way: upTag 1 sends the path with 4, upTag 2 with 7, upTag 3 with 6. Example:
        // resultCode 111, type 3 and upTag 2 call submitReport(path, 7); a missing type reads as 0
        // and uploads nothing.
        if (resultCode == 111){
            String path = data.getStringExtra("filePath");
            int typeTag = data.getIntExtra("type",0);
            if (typeTag==13){
                //根据上传标记上传图片和URL
                switch (upTag){
                    case 1:
                        ((ReportPresenter) presenter).submitReport(path,4);
                        break;
                    case 2:
                        ((ReportPresenter) presenter).submitReport(path,7);
                        break;
                    case 3:
                        ((ReportPresenter) presenter).submitReport(path,6);
                        break;
                }
            }else if (typeTag==3){
                //根据上传标记上传图片和URL
                switch (upTag){
                    case 1:
                        ((ReportPresenter) presenter).submitReport(path,4);
                        break;
                    case 2:
                        ((ReportPresenter) presenter).submitReport(path,7);
                        break;
                    case 3:
                        ((ReportPresenter) presenter).submitReport(path,6);
                        break;
                }
            }
        }
    }




    /**
     * The three store photo images (their listeners are set in initView), ly_back and btn_next
     * are listed here. The quick-repeat check below comes on top of the binding's own
     * DebouncingOnClickListener.
     */
    @OnClick({R.id.img_door_head,R.id.img_cashier_desk,R.id.img_indoor_setting,R.id.ly_back,R.id.btn_next})
    public void onClick(View view) {
        // 防止快速重复点击
        if(ClickDebounce.isQuickRepeat())
            return;
        switch (view.getId()) {

            case R.id.img_door_head://门头照片
                // upTag is set before the permission dialog appears, so a later upload result is
                // stored in this slot.
                upTag=1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_cashier_desk://收银台
                upTag=2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_indoor_setting://室内设备
                upTag=3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;

            // Returns the store photo pairs with RESULT_CANCELED, so
            // the caller can keep any uploads made on this screen.
            case R.id.ly_back:
                Intent intent=new Intent();
                intent.putExtra("storeCashdeskId",storeCashdeskId);
                intent.putExtra("storeCashdeskUrl",storeCashdeskUrl);
                intent.putExtra("storeFrontId",storeFrontId);
                intent.putExtra("storeFrontUrl",storeFrontUrl);
                intent.putExtra("storeIndoorId",storeIndoorId);
                intent.putExtra("storeIndoorUrl",storeIndoorUrl);
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
            case R.id.btn_next://提交

                    // The body merges the three store photo pairs from this screen with the values
                    // passed in through the intent and rejectData.
                    JSONObject object=new JSONObject();
                    object.put("storeCashdeskId",storeCashdeskId);//收银台照片Id
                    object.put("storeCashdeskUrl",storeCashdeskUrl );//收银台照片Url
                    object.put("storeFrontId",storeFrontId);//门头照片Id
                    object.put("storeFrontUrl",storeFrontUrl );//门头照片Url
                    object.put("storeIndoorId",storeIndoorId);
                    object.put("storeIndoorUrl",storeIndoorUrl );

                    object.put("settlePhone",settlePhone);
					// These dates, and licenseNo and licenseName below, come from rejectData
					// rather than the intent, so a null rejectData fails at this line.
					object.put("settleIdcardStartDate",rejectData.getSettleIdcardStartDate());
					object.put("settleIdcardEndDate",rejectData.getSettleIdcardEndDate());

                        object.put("settleCardPhotoUrl",settleCardPhotoUrl);
                        object.put("settleCardPhotoId",settleCardPhotoId);

                        object.put("licensePhotoUrl",licensePhotoUrl);
                        object.put("licensePhotoId",licensePhotoId);
                        object.put("licenseNo",rejectData.getLicenseNo());
                        object.put("licenseName",rejectData.getLicenseName());
                        object.put("licenseBusAmt",licenseBusAmt);
                        object.put("licenceStartDate",licenceStartDate);
                        object.put("licenceEndDate",licenceEndDate);

                        object.put("legalIdcardFrontUrl",legalIdcardFrontUrl);
                        object.put("legalIdcardFrontId",legalIdcardFrontId);
                        object.put("legalIdcardBackUrl",legalIdcardBackUrl);
                        object.put("legalIdcardBackId",legalIdcardBackId);

                        object.put("busProvinceName",busProvinceName);
                        object.put("busProvinceId",busProvinceId);
                        object.put("busCountyName",busCountyName);
                        object.put("busCountyId",busCountyId);
                        object.put("busCityName",busCityName);
                        object.put("busCityId",busCityId);
                        object.put("busAddr",busAddr);


                    // Settlement account type 1 adds the settlement ID card pair, the
                    // authorization photo and the settlement ID number. Any other type sends the
                    // request without these keys.
                    if(rejectData.getSettleAcctType()==1){
                            object.put("settleIdcardFrontUrl",settleIdcardFrontUrl);
                            object.put("settleIdcardFrontId",settleIdcardFrontId);
                            object.put("settleIdcardBackUrl",settleIdcardBackUrl);
                            object.put("settleIdcardBackId",settleIdcardBackId);
                            object.put("settleAuthorizedUrl",settleAuthorizedUrl);
                            object.put("settleAuthorizedId",settleAuthorizedId);
                            object.put("settleAcctIdNo",rejectData.getSettleIdcardNo());//结算人身份证号

                    }
                    // RejectSubmitObserver receives this presenter and subscribes to the request
                    // built below.
                    ReportPresenter reportPresenter = (ReportPresenter) presenter;
                    // Serialized once and sent as the request body, with the cookie kept by
                    // PrefsHelper as a header.
                    String json = object.toJSONString();
                    //提交驳回修改后的资料
                    ((Observable) PostRequestAdapter.adaptRequest(1,
                            (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(
                                    "https://mapi.merchant-pay.example/mapi/merchant/qb/merchant/license/reject")
                                    .upJson(json)).headers("cookie", PrefsHelper.getString("cookie")))
                                    .converter(new ObjectResponseConverter())))
                            .compose(RxSchedulersHelper.io_main()).subscribe(new RejectSubmitObserver(reportPresenter));

                break;

        }
    }
    //显示权限说明弹窗
    public final void showPermissionDialog(String content) {
        // A new dialog on every call. It is not cancelable, so only tv_ok closes it.
        final Dialog standNodesDialog =new Dialog(this,R.style.DialogTheme);
        View viewPermission=View.inflate(this,R.layout.dialog_permission, null);
        standNodesDialog.setContentView(viewPermission);
        standNodesDialog.setCancelable(false);

        DialogWindowHelper.showDialogWindow(standNodesDialog, Gravity.CENTER, R.style.main_menu_animStyle,
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tx_rule=viewPermission.findViewById(R.id.tx_rule);
        TextView tv_ok=viewPermission.findViewById(R.id.tv_ok);
        tx_rule.setText(content);
        // tv_ok closes the dialog first, then asks for camera, read storage and write storage
        // permissions together. The result goes to a callback built with this activity and "4".
        tv_ok.setOnClickListener(clicked -> {
            standNodesDialog.dismiss();
            PermissionHelper.requestPermissions(this, new BasicStandardQBReject4CameraPermissionCallback(this, "4"), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
    }



    @Override
    public void onError(final String message) {
        ShortToast.showToast(activity,message);
    }

    /**
     * onActivityResult and the submit branch cast presenter to ReportPresenter, which holds only
     * because this method returns one.
     */
    @Override
    public BasePresenter createPresenter() {
        return new ReportPresenter();
    }
}
