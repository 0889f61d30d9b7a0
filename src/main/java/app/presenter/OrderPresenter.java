package app.presenter;

import mvp.BasePresenter;
import view.ErrorResultView;

/**
 * Has no members; it only binds ErrorResultView. ResultCallback101 and ResultCallback102 reach the
 * view through it.
 */
public class OrderPresenter extends BasePresenter<ErrorResultView> {
}
