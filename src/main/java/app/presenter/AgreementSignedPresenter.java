/*
 * Uploads a local file through a POST request to MerchantApi.urlImageUpload. The file goes as the
 * "file" parameter with the saved "cookie" preference as a header, and UploadImageConverter
 * converts the reply. The result passes through RxResultHelper.handleResult and is reported to the
 * view, cast to UploadImageView. The view gets a toast at subscribe, the error text through
 * showUrl, the bean through showUploadImage, and hideLoading on completion.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import api.MerchantApi;
import api.PostRequestAdapter;
import api.UploadImageConverter;
import mvp.BasePresenter;
import app.util.PrefsHelper;
import view.UploadImageView;

import java.io.File;
import app.request.PostRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class AgreementSignedPresenter extends BasePresenter {
    public void uploadFile(String path) {
        // Each call starts a new request; calls made one after another are not merged or
        // cancelled.
        String url = MerchantApi.urlImageUpload;
        ((Observable) PostRequestAdapter.adaptRequest(1,
                (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url).params("file", new File(path)))
                        .headers("cookie", PrefsHelper.getString("cookie"))).converter(new UploadImageConverter())))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    // This runs when the subscription starts, before any reply arrives.
                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        ((UploadImageView) getView()).showToast("上传中...");
                    }

                    // The error message is handed to showUrl, not to a toast.
                    @Override
                    public void _onError(String errorMsg) {
                        ((UploadImageView) getView()).showUrl(errorMsg);
                    }

                    // hideLoading is called here, on completion.
                    @Override
                    public void _onComplete() {
                        ((UploadImageView) getView()).hideLoading();
                    }

                    @Override
                    public void _onNext(Object result) {
                        // Each next value is cast to UploadImageBean; any other type throws
                        // ClassCastException.
                        UploadImageBean bean = (UploadImageBean) result;
                        ((UploadImageView) getView()).showUploadImage(bean);
                    }
                });

    }
}
