package app.presenter;

import mvp.BasePresenter;
import view.ErrorResultView;

/**
 * Binds ErrorResultView; PresenterJsonObserver casts getView() to that type.
 */
public class EmptyPresenterD extends BasePresenter<ErrorResultView> {

}
