package app.presenter;

import app.base.BasePresenter;
import view.SmsCodeView;

/**
 * No members; SmsCodeObserver and SetPasswordObserver drive its SmsCodeView.
 */
public class SmsCodePresenter extends BasePresenter<SmsCodeView> {

}
