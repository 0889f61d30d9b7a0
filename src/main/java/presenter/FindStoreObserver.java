package presenter;

import mvp.BasePresenter;
import view.BoundResultView;
import view.DataView;

/**
 * Answer of the store data query (MerchantApi.findStore), opened for editing: result code 4 on
 * the terminal information screen, 7 on the merchant flow screen.
 */
public class FindStoreObserver extends ResultCodeObserver {

    public FindStoreObserver(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    int codeFor(Object view) {
        if (view instanceof DataView) {
            return 4;
        }
        return view instanceof BoundResultView ? 7 : -1;
    }
}
