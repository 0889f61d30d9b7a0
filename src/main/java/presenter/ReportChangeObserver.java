package presenter;

import mvp.BasePresenter;
import view.BoundResultView;
import view.DataView;

/**
 * Answer of the store report change (MerchantApi.reportChange): result code 5 on the terminal
 * information and merchant flow screens.
 */
public class ReportChangeObserver extends ResultCodeObserver {

    public ReportChangeObserver(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    int codeFor(Object view) {
        return view instanceof DataView || view instanceof BoundResultView ? 5 : -1;
    }
}
