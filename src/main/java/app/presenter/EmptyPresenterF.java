package app.presenter;

import mvp.BasePresenter;
import view.ErrorResultView;

/**
 * Binds ErrorResultView for DataJsonObserver and CountJsonObserver; has no members.
 */
public class EmptyPresenterF extends BasePresenter<ErrorResultView> {

}
