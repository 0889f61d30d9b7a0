package presenter;

import mvp.BasePresenter;
import view.BoundResultView;
import view.DataView;
import view.HomeView;

/**
 * Answer of the union-pay merchant query (MerchantApi.queryUnionMer): result code 3 on the home
 * page, 1 on the terminal information screen, 2 on the merchant flow screen.
 */
public class UnionMerObserver extends ResultCodeObserver {

    public UnionMerObserver(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    int codeFor(Object view) {
        if (view instanceof HomeView) {
            return 3;
        }
        if (view instanceof DataView) {
            return 1;
        }
        return view instanceof BoundResultView ? 2 : -1;
    }
}
