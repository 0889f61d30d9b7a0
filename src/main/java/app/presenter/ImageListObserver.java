/*
 * Each callback looks up the presenter's view anew. Only _onNext and _onError cast it to AreaView,
 * while the toast and hideLoading calls go through getView() as returned.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.AreaView;

import java.util.List;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;

/**
 * Passes the emitted area list to AreaView.showAreas for an UploadImagePresenter, with a
 * fetching text shown meanwhile.
 */
public class ImageListObserver extends RxObserver<List<AreaBeanVO>> {


    public final UploadImagePresenter mPresenter;

    public ImageListObserver(UploadImagePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("获取中...");
    }

    /**
     * The list is passed on exactly as emitted, so an empty or null list reaches showAreas
     * unchanged; no sorting or copying happens here.
     */
    @Override
    public void _onNext(List<AreaBeanVO> result) {

        ((AreaView)mPresenter.getView()).showAreas(result);
    }

    @Override
    public void _onError(String message) {

        ((AreaView)mPresenter.getView()).onError(message);
    }


    @Override
    public void _onComplete() {
        mPresenter.getView().hideLoading();
    }

}
