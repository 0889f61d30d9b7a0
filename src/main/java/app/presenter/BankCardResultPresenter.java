package app.presenter;

import mvp.BasePresenter;
import view.ErrorResultView;

/**
 * Binds ErrorResultView and adds no members; BankCardResultObserver and BankCardCodeTwoObserver
 * report through it.
 */
public class BankCardResultPresenter extends BasePresenter<ErrorResultView> {
}
