/*
 * Runs the registration screen's network calls and routes each reply to RegisterView, using two
 * patterns side by side. Calls composed with RxResultHelper.handleResult() hand a typed payload
 * (an area list, IntoBean, ScanCodeUploadImage or UploadImageBean) to a dedicated view method and
 * report failures through showTip. Calls without it serialize the raw response with fastjson,
 * deliver it through showResult under code 1, 2 or 3, and report failures through onError. Every
 * chain switches threads with RxSchedulersHelper.io_main() and calls hideLoading on completion.
 * The class has no fields, so calls share no state.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ScanCodeUploadImage;
import com.obvetor.changshua.merchants.model.pojo.IntoBean;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;

import api.IntoBeanResponseConverter;
import api.JsonParamsBuilder;
import api.MerchantApi2;
import api.ObjectResponseConverter;
import api.GetRequestAdapter;
import api.PostRequestAdapter;
import api.UploadImageConverter;
import app.util.PrefsHelper;
import mvp.BasePresenter;
import view.RegisterView;

import java.io.File;
import java.util.List;
import app.request.GetRequest;
import app.request.PostRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public void loadMerchantList() {
        // The reply from fetchAreaList passes through handleResult before the cast. The payload
        // must be a List, or the cast in _onNext throws ClassCastException.
        MerchantApi2.fetchAreaList()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onNext(Object o) {
                        List areas = (List) o;
                        getView().showAreas(areas);
                    }

                    @Override
                    public void _onError(String msg) {
                        // Failures go to showTip rather than onError, which matches the other
                        // handleResult chains in this class.
                        getView().showTip(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("获取中...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends a GET to urlExamineStatus with the cookie read from PrefsHelper at call time. The
     * converted response skips handleResult and reaches the view as a fastjson string under code
     * 1.
     */
    public void loadBankOptions() {
        ((Observable) GetRequestAdapter.adaptRequest(1, (GetRequest) ((GetRequest) new GetRequest<>(MerchantApi2.urlExamineStatus).headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()))).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object r) {
                        getView().showResult(1, JSON.toJSONString(r));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().onError(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }


    //实名+进件
    public void submitMerchantInfo(String idCardBackDate, String idCardFrontUrl, String idCardBackUrl, String ownerName, String ownerCertId, String merName, String areaCode, String addressDetail, int type, String merno) {
        String baseUrl = MerchantApi2.baseUrl;
        // The body starts from JsonParamsBuilder with addressDetail and area_code, and the
        // remaining fields are put one by one. Keys are sent exactly as written, so renaming one
        // changes the request body.
        JSONObject jSONObject = JsonParamsBuilder.buildParams("addressDetail", addressDetail, "area_code", areaCode);
        jSONObject.put("idCardBackUrl", idCardBackUrl);
        jSONObject.put("idCardFrontUrl", idCardFrontUrl);

        // link_phone does not come from a parameter: it is the userName value read from
        // PrefsHelper at call time.
        jSONObject.put("link_phone", PrefsHelper.getString("userName"));
        jSONObject.put("mer_name", merName);
        jSONObject.put("owner_cert_id", ownerCertId);
        jSONObject.put("owner_name", ownerName);
        jSONObject.put("idCardBackDate", idCardBackDate);

        // mcc is always sent as the fixed string "0000", and this method has no parameter to
        // change it.
        jSONObject.put("mcc", "0000");
        // Only type 1 adds merNo. For any other type, such as 0 or 2, the body carries no merNo
        // key and the merno argument is ignored.
        if (type == 1) {
            jSONObject.put("merNo", merno);
        }

        ((Observable) PostRequestAdapter.adaptRequest(1, (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(MerchantApi2.urlRealNameInfoRegister).upJson(jSONObject.toJSONString())).headers("cookie", PrefsHelper.getString("cookie"))).converter(new IntoBeanResponseConverter())))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    // After the JSON POST to urlRealNameInfoRegister with the stored cookie,
                    // IntoBeanResponseConverter and handleResult must yield an IntoBean here, or
                    // the cast throws.
                    @Override
                    public void _onNext(Object o) {
                        IntoBean intoBean = (IntoBean) o;
                        getView().showIntoResult(intoBean);
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().showTip(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });


    }

    /**
     * Uploads through MerchantApi2.uploadChannelImage. The type argument is captured by the
     * callback and passed back with the ScanCodeUploadImage, which pairs each reply with the type
     * it was requested for.
     */
    public void uploadScanCode(String fileName, int type) {

        MerchantApi2.uploadChannelImage(fileName, type)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onNext(Object o) {
                        ScanCodeUploadImage data = (ScanCodeUploadImage) o;
                        getView().showScanUpload(data, type);
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().showTip(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("正在上传...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });

    }



    /**
     * Calls MerchantApi2.fetchBrandMccs() without handleResult, so the whole response reaches the
     * view as a fastjson string under code 3, and failures go to onError.
     */
    public void loadConfig() {
        MerchantApi2.fetchBrandMccs()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object r) {
                        getView().showResult(3, JSON.toJSONString(r));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().onError(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Posts the File as the form parameter named file, with the stored cookie as a header.
     * UploadImageConverter and handleResult must produce an UploadImageBean, which goes to
     * showImageResult with no type attached.
     */
    public void uploadIdImage(File fileName) {

        ((Observable) PostRequestAdapter.adaptRequest(1, (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(MerchantApi2.urlImageUpload).params("file", fileName)).headers("cookie", PrefsHelper.getString("cookie"))).converter(new UploadImageConverter())))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onNext(Object o) {
                        UploadImageBean imageBean = (UploadImageBean) o;
                        getView().showImageResult(imageBean);
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().showTip(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("正在上传...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });


    }


    /**
     * new File(path) only builds a path object, and nothing here checks that the file exists. With
     * no handleResult, the raw response from uploadImage reaches the view under code 2.
     */
    public void uploadFileByPath(String path) {
        File fileName = new File(path);

        MerchantApi2.uploadImage(fileName)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object r) {
                        // Code 2 stays clear of the 1 and 3 used by loadBankOptions and
                        // loadConfig, and of LoadingObserver's 300.
                        getView().showResult(2, JSON.toJSONString(r));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().onError(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }


    /**
     * Works like uploadScanCode but goes through uploadIdentityImage. The captured type is
     * returned with the UploadImageBean through showImageUpload, whereas uploadIdImage sends no
     * type.
     */
    public void uploadImageResult(String fileName, int type) {
        MerchantApi2.uploadIdentityImage(fileName, type)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onNext(Object o) {
                        UploadImageBean imageBean = (UploadImageBean) o;
                        getView().showImageUpload(imageBean, type);
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().showTip(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("正在上传...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });

    }

}
