package app.presenter;

import app.base.BasePresenter;
import view.ErrorResultView;

/**
 * Binds ErrorResultView; PresenterJsonObserver casts getView() to that type.
 */
public class EmptyPresenterD extends BasePresenter<ErrorResultView> {

}
