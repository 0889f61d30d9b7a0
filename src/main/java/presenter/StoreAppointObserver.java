package presenter;

import mvp.BasePresenter;
import view.BoundResultView;
import view.DataView;

/**
 * Answer of the store appointment (MerchantApi.queryStoreAppoint): result code 3 on the terminal
 * information screen, 6 on the merchant flow screen.
 */
public class StoreAppointObserver extends ResultCodeObserver {

    public StoreAppointObserver(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    int codeFor(Object view) {
        if (view instanceof DataView) {
            return 3;
        }
        return view instanceof BoundResultView ? 6 : -1;
    }
}
