/*
 * Empty presenter on the raw BasePresenter; ClaimObserver and GatedResultObserver use it as their
 * owner.
 */
package app.presenter;

import mvp.BasePresenter;

public class CodePresenter extends BasePresenter {
}
