/*
 * Adds nothing to BasePresenter; SubmitObserver and UploadObserver reach their view through it.
 */
package app.presenter2;

import mvp.BasePresenter;

public class MerchantPresenter extends BasePresenter {
}
