/*
 * Presenter with an empty body, typed to BasicDataView; BasicDataObserver reports through it.
 */
package app.presenter;

import mvp.BasePresenter;
import view.BasicDataView;

public class RealNameInfoPresenter extends BasePresenter<BasicDataView> {

}
