package app.presenter;

import app.base.BasePresenter;
import view.ErrorResultView;

/**
 * Binds ErrorResultView for DataJsonObserver and CountJsonObserver; has no members.
 */
public class EmptyPresenterF extends BasePresenter<ErrorResultView> {

}
