/*
 * Dismisses the home fragment's dialog on click. For clickType 2 and any value other than 0 or 1,
 * it then asks the fragment's NoticePresenter to load the notice.
 */
package merchant.ui.listeners;

import android.view.View;

import app.presenter.NoticePresenter;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

public final class HomeDialogClickListener implements View.OnClickListener {
    public final int clickType;
    public final HomeFragment homeFragment;

    public HomeDialogClickListener(HomeFragment fragment, int clickType) {
        this.clickType = clickType;
        this.homeFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 and 1 only close the dialog; in the other cases dismiss comes first, so the
        // notice request starts with homeFragment.dialog already closed.
        switch (clickType) {
            case 0:
                homeFragment.dialog.dismiss();
                break;

            case 1:
                homeFragment.dialog.dismiss();
                break;

            case 2:
                homeFragment.dialog.dismiss();
                ((NoticePresenter) homeFragment.presenter).loadNotice();
                break;
            default:
                homeFragment.dialog.dismiss();
                ((NoticePresenter) homeFragment.presenter).loadNotice();
                break;
        }
    }
}
