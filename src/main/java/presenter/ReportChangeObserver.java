package presenter;

import mvp.BasePresenter;
import view.BoundResultView;
import view.DataView;

/**
 * Answer of the report change query (MerchantApi.reportChange), the union-pay change types: result
 * code 2 on the terminal information screen, 1 on the merchant flow screen.
 */
public class ReportChangeObserver extends ResultCodeObserver {

    public ReportChangeObserver(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    int codeFor(Object view) {
        if (view instanceof DataView) {
            return 2;
        }
        return view instanceof BoundResultView ? 1 : -1;
    }
}
