package app.presenter;

import mvp.BasePresenter;
import view.ErrorResultView;

/**
 * Has no members; it only binds ErrorResultView. AuditFailureCallback reaches the view through it.
 */
public class MerchantPresenter3 extends BasePresenter<ErrorResultView> {
}
