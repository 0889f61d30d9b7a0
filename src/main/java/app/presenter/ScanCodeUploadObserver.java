package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.DataRegView;
import io.reactivex.disposables.Disposable;

/**
 * Reports to the presenter's DataRegView. On that view, code 305 must stay distinct from
 * MerchantRegTask's codes 1, 2 and 3 and from CityListObserver's 300.
 */
public class ScanCodeUploadObserver extends RxObserver {
    public final MerchantRegTask presenter;
    public ScanCodeUploadObserver(MerchantRegTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((DataRegView) presenter.getView()).showToast("正在上传...");
    }

    /**
     * The upload's data (resourceId, imageUrl) is re-serialized to JSON; the view reads it as a
     * ScanCodeUploadImage.
     */
    @Override
    public void _onNext(Object t) {
        ((DataRegView) presenter.getView()).showResult(305, JSON.toJSONString(t));
    }

    @Override
    public void _onError(String msg) {
        ((DataRegView) presenter.getView()).showError(msg);
    }

    @Override
    public void _onComplete() {
        ((DataRegView) presenter.getView()).hideLoading();
    }
}
