/*
 * Captures a handwritten signature and submits it. The user draws on the SignatureView, and Submit
 * requires a touched view with an offset above 2. The drawing is saved to a timestamped JPEG, and
 * saveSignature writes a compressed copy to the app's storage root. That copy is uploaded through
 * the presenter. The returned image URL reaches showUploadImage, which posts it as signUrl
 * together with the stored cookie. A result with code 1 in showInfo finishes every activity in
 * ActivityRegistry, which initView joined this activity to.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import api.DataModelConverter;
import api.MerchantApi2;
import api.PostRequestAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.SignatureView;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.lifecycle.ActivityRegistry;
import app.presenter.AgreementSignedPresenter;
import app.presenter.SubmitObserver;
import app.util.ImageCompressor;
import app.util.PrefsHelper;
import app.util.StorageUtils;
import util.ShortToast;

import mvp.BasePresenter;

import view.UploadImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.request.PostRequest;
public class AgreementSignedActivity extends BaseActivity implements UploadImageView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.view_signature)
    public SignatureView mSignatureView;
    @BindView(R.id.rl_btnsign)
    public RelativeLayout rl_btnsign;
    @BindView(R.id.ly_remove)
    public LinearLayout ly_remove;
    @BindView(R.id.ly_submit)
    public LinearLayout ly_submit;
    //文件存储root路径
    public String saveDir ="";
    /**
     * Set on each saveSignature call and always begins with "/", so it can be appended directly to
     * saveDir.
     */
    public String fileName;

    @Override
    public void showUploadImage(UploadImageBean postImgBean) {
        // A null or empty URL only produces a toast, and no submit request is sent.
        if(postImgBean.getImgUrl() != null && !postImgBean.getImgUrl().equals("")){
            //提交签名图片地址
            AgreementSignedPresenter agreementSignedPresenter = (AgreementSignedPresenter) presenter;
            JSONObject object = new JSONObject();
            object.put("signUrl", postImgBean.getImgUrl());
            // Builds a POST whose JSON body holds signUrl, with the cookie from preferences and a
            // DataModelConverter. The compose step applies RxSchedulersHelper's io_main
            // scheduling, and the result goes to a SubmitObserver wrapping this activity's
            // presenter.
            PostRequestAdapter.adaptRequest(1,
                    (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(MerchantApi2.SUBMIT_SIGN)
                            .upJson(object.toJSONString()))
                            .headers("cookie", PrefsHelper.getString("cookie")))
                            .converter(new DataModelConverter()))
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new SubmitObserver(agreementSignedPresenter));
        }else {
            ShortToast.showToast(this,"签名图片url为空");
        }
    }

    @Override
    public void showInfo(DataModel dataModel) {
        // On code 1 the activities registered through ActivityRegistry, this one included, are
        // finished together. Any other code leaves the screen open and shows the server's message.
        if(dataModel.getCode() == 1){
            ShortToast.showToast(this,"提交成功");
           ActivityRegistry.finishAll();
        }else {
            ShortToast.showToast(this,dataModel.getMessage());
        }
    }

    @Override
    public void showUrl(String url) {
        ShortToast.showToast(this,url);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Registering here is what lets showInfo close this screen together with the others after
        // a successful submit.
        ActivityRegistry.push(this);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_btn);
        titlebarView.setBackgroundResource(R.color.colorAccent);
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setTitle("协议签署");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick(){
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
    public int getLayoutId() {
        return R.layout.activity_agreementsigned;
    }

    @Override
    public BasePresenter createPresenter() {
        return new AgreementSignedPresenter();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @OnClick({R.id.ly_remove, R.id.ly_submit, R.id.rl_btnsign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_remove:
                //清除
                mSignatureView.clear();
                break;
            case R.id.ly_submit:
                //未签名
                if (!mSignatureView.getTouched()) {
                    ShortToast.showToast(this,"签名不能为空");
                    return;
                }
                // A touched signature whose offset is 2 or less is rejected with a request to sign
                // in regular script, and nothing is saved.
                if(mSignatureView.getOffset()>2){
                    //保存并上传图片
                    try {
                        //保存签名到本地
                        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMddHHmmss");
                        int sdkVersion= Build.VERSION.SDK_INT;
                        String savePath="";
                        //android 11以上存其他路径
                        if(sdkVersion>29){
                            String szPath = getExternalFilesDir("").getPath() + "/myApk";
                            File szDir = new File(szPath);
                            if (!szDir.exists()) {// 判断文件目录是否存在
                                szDir.mkdirs();
                            }
                            savePath=szPath+"/"+simpleDateFormat.format(new Date()) + ".jpg";
                        }else {
                            String shandesignDir = Environment.getExternalStorageDirectory() + "/shandesign";
                            File saveDir = new File(shandesignDir);
                            if (!saveDir.exists()) {// 判断文件目录是否存在
                                saveDir.mkdirs();
                            }
                            String fileName = simpleDateFormat.format(new Date()) + ".jpg";// 图画文件名
                            savePath=shandesignDir+"/"+fileName;
                        }
                        mSignatureView.save( savePath, false, 10);
                        //获取本地签名并压缩后上传到服务器
                        ((AgreementSignedPresenter) presenter).uploadFile(saveSignature(mSignatureView.getSavePath(), true));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    ShortToast.showToast(this,"签名不规范，请使用正楷签名！");
                }
                break;
            case R.id.rl_btnsign:
                rl_btnsign.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Resolves the storage root through StorageUtils and creates it if it is missing. It then
     * compresses filePath into a file named after the current milliseconds, with 400 passed as the
     * size target. For example, root "/r" and millis 123 give "/r/123.jpg". The path is returned
     * only if that file exists. Otherwise the result is null, and an IOException also shows an
     * upload-failed toast.
     */
    public final String saveSignature(String filePath, boolean compress){
        String saveFile = null;
        try {
            saveDir = StorageUtils.getStorageRoot(this);
            // The local File shadows the saveDir field, which is why the path string below reads
            // this.saveDir.
            File saveDir = new File(this.saveDir);
            if (!saveDir.exists()) {// 判断文件目录是否存在
                saveDir.mkdirs();
            }
            fileName = "/" + System.currentTimeMillis() + ".jpg";// 图画文件名
            saveFile = this.saveDir + fileName;
            ImageCompressor.compressToSize(filePath, saveFile, 400, compress);
            File file = new File(saveFile);
            if (file.exists()){
                return saveFile;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ShortToast.showToast(this,"上传失败！");
        }
        return null;
    }
}
