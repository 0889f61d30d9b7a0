package app.presenter;

import base.BasePresenter;

/**
 * Holds no requests itself. CaptchaObserver and RefundObserver only read getView() from it.
 */
public class DetailPresenter extends BasePresenter {


}
