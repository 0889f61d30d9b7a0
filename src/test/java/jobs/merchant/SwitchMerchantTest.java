package jobs.merchant;

import static jobs.home.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.PrefsHelper;

import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.linkage.merchants.R;

import jobs.profile.Ui;
import merchantserver.MerchantEndpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The home page's switch icon: the merchants of the signed-in account, and switching to another one. */
@RunWith(RobolectricTestRunner.class)
public class SwitchMerchantTest extends MerchantTestBase {

    private ActivityController<MainActivity> main;

    @After
    public void closeHome() {
        shadowOf(Looper.getMainLooper()).idle();
        if (main != null && !main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void switchListShowsTheAccountsMerchantsAndSwitchesToAnother() {
        approvedMerchant(1);
        server.setMerchantField(PHONE, "doubleAuthStatus", 1);
        String other = MerchantEndpoints.addMerchant(server, PHONE, "北京某某商贸有限公司", 2, 0);
        PrefsHelper.putString("merType", "1");
        PrefsHelper.putBoolean("isLogin", true);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = main.get().homeFragment;
        await(() -> "个体户张三".equals(text(home.bussion_name)));

        jobs.money.Ui.tap(home.cutImg);
        await(() -> home.merchantPopup != null);
        View popup = home.merchantPopup.getContentView();
        RecyclerView list = popup.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("个体户张三", text(Ui.row(list, 0), R.id.tv_name));
        assertEquals("当前", text(Ui.row(list, 0), R.id.tv_cut));
        assertEquals("北京某某商贸有限公司", text(Ui.row(list, 1), R.id.tv_name));
        assertEquals("切换", text(Ui.row(list, 1), R.id.tv_cut));
        assertEquals("新增标准商户", text(popup, R.id.tv_add));

        jobs.money.Ui.tap(Ui.row(list, 1).findViewById(R.id.ly_choose));
        await(() -> "切换成功！".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(home.merchantPopup.isShowing());
        assertEquals(other, merchantField(PHONE, "dmCode"));
        assertEquals("北京某某商贸有限公司", merchantField(PHONE, "businessName"));
    }
}
