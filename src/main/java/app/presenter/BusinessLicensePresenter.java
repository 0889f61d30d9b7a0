package app.presenter;

import mvp.BasePresenter;
import view.ErrorResultView;

/**
 * Binds ErrorResultView and adds no members; ShopCodeObserver reports the licence upload through it.
 */
public class BusinessLicensePresenter extends BasePresenter<ErrorResultView> {
}
