/*
 * Empty BasePresenter subclass whose inherited view the Dealer observers report to.
 */
package app.presenter;

import mvp.BasePresenter;

public class DealerPresenter extends BasePresenter {
}
