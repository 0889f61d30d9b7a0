/*
 * Holds no logic of its own. CaptchaObserver and RefundObserver reach its ErrorResultView through
 * getView().
 */
package app.presenter;

import mvp.BasePresenter;
import view.ErrorResultView;

public class DetailPresenter extends BasePresenter<ErrorResultView> {


}
