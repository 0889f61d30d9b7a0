/*
 * Adds nothing to BasePresenter; all of its behavior is inherited.
 */
package app.presenter3;

import mvp.BasePresenter;

public class RefundPresenter extends BasePresenter {

}
