/*
 * Empty BasePresenter subclass whose inherited view BankCardCodeObserver reports to.
 */
package app.presenter;

import mvp.BasePresenter;

public class BankCardPresenter extends BasePresenter {
}
