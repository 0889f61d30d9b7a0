/*
 * Scroll listener shared by three screens, with a type code set by the constructor used: 0 for
 * HomeQBFragment, 1 for AboutUsActivity and 2 for HomeFragment. On each scroll event the vertical
 * offset is compared with 5 pixels. At 5 or less the title area is hidden or made transparent, and
 * beyond 5 it is shown. The two fragments switch the alpha of their rootView, while the activity
 * switches both its status bar and its title bar between transparent and the home colour.
 */
package rennefen.listeners;

import android.graphics.Color;
import android.view.View;

import app.util.StatusBarHelper;
import com.obvetor.changshua.merchants.rennefen.fragment.HomeQBFragment;
import com.obvetor.changshua.merchants.ui.activity.mine.AboutUsActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.linkage.merchants.R;

/**
 * 滑动监听
 */
public final class ScrollChangeListener implements View.OnScrollChangeListener {

    /**
     * Screen being watched, cast back to its own class according to type.
     */
    public final Object target;
    public final int type;

    public ScrollChangeListener(HomeQBFragment fragment) {
        this.type = 0;
        this.target = fragment;
    }

    public ScrollChangeListener(AboutUsActivity activity) {
        this.type = 1;
        this.target = activity;
    }

    public ScrollChangeListener(HomeFragment fragment) {
        this.type = 2;
        this.target = fragment;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (type) {
            case 0:
                // 获取ScrollView滑动的距离,如果y的值小于等于5就直接隐藏TitleBar
                HomeQBFragment homeQBFragment = ((HomeQBFragment) target);
                // A scrollY of 3 hides the view with alpha 0, and a scrollY of 6 shows it fully at
                // alpha 1; there is no fade in between.
                if (scrollY <= 5) {
                    homeQBFragment.rootView.setAlpha(0f);
                } else {
                    homeQBFragment.rootView.setAlpha(1f);
                }
                break;
            case 1:
                AboutUsActivity aboutUsActivity = ((AboutUsActivity) target);
                // The status bar and titlebarView are changed together, so both are transparent or
                // both use the home colour.
                if (scrollY <= 5) {
                    StatusBarHelper.setTransparentStatusBar(aboutUsActivity);
                    aboutUsActivity.titlebarView.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    StatusBarHelper.setStatusBarColor(aboutUsActivity, R.color.home_color);
                    aboutUsActivity.titlebarView.setBackgroundColor(aboutUsActivity.getResources().getColor(R.color.home_color));
                }
                break;
            default:
                // 获取ScrollView滑动的距离,如果y的值小于等于5就直接隐藏TitleBar
                HomeFragment homeFragment = ((HomeFragment) target);
                if (scrollY <= 5) {
                    homeFragment.rootView.setAlpha(0f);
                } else {
                    homeFragment.rootView.setAlpha(1f);
                }
                break;
        }


    }
}
