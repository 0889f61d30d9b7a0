package presenter;

import mvp.BasePresenter;
import view.BoundResultView;
import view.DataView;

/**
 * Answer of the store data query (MerchantApi.findStore): result code 5 on the terminal
 * information screen (asked while no store is known: opens the store screen with the legal name),
 * 7 on the merchant flow screen (opens the store for editing).
 */
public class FindStoreObserver extends ResultCodeObserver {

    public FindStoreObserver(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    int codeFor(Object view) {
        if (view instanceof DataView) {
            return 5;
        }
        return view instanceof BoundResultView ? 7 : -1;
    }
}
