package app.presenter;

import mvp.BasePresenter;
import view.CoupnosView;

/**
 * Binds CoupnosView and adds no members; SettingsObserver and CouponLoadObserver reach its view.
 */
public class CouponOrderPresenter extends BasePresenter<CoupnosView> {
}
