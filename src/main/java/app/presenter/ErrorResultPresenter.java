package app.presenter;

import mvp.BasePresenter;
import view.ErrorResultView;

/**
 * Binds ErrorResultView and adds no members; PresenterJsonObserver, DataJsonObserver,
 * CountJsonObserver and AuditFailureCallback reach their view through it.
 */
public class ErrorResultPresenter extends BasePresenter<ErrorResultView> {

}
