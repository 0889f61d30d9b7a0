/*
 * Presenter with an empty body typed to SmsCodeView, shared by SmsCodeObserver and
 * SetPasswordObserver.
 */
package app.presenter;

import mvp.BasePresenter;
import view.SmsCodeView;

public class SmsCodePresenter extends BasePresenter<SmsCodeView> {

}
