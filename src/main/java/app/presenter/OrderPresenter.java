package app.presenter;

import mvp.BasePresenter;
import view.ErrorResultView;

/**
 * Has no members; it only binds ErrorResultView. MccMatchCallback and MccUpdateCallback reach the
 * view through it.
 */
public class OrderPresenter extends BasePresenter<ErrorResultView> {
}
