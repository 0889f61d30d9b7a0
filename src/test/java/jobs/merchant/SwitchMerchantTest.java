/*
 * Exercises the switch icon on the home page: the popup list of the signed-in account's merchants,
 * switching the current merchant, and adding a standard merchant through the onboarding screens.
 * home() opens MainActivity as a signed-in merchant and waits until it shows the seeded name, so
 * every server field must be set before it is called. The popup is read from
 * HomeFragment.merchantPopup, which each tap on cutImg is expected to set to a new window. The
 * MainActivity controller lives in main so the @After method can close it.
 */
package jobs.merchant;

import static jobs.home.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.util.PrefsHelper;

import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ChooseInputpieceActivity;
import com.obvetor.changshua.merchants.ui.activity.other.IncomingReviewStatusNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.linkage.merchants.R;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import jobs.profile.Ui;
import jobs.standard.StandardOnboardingTest;
import merchantserver.MerchantEndpoints;
import merchantserver.MerchantServer;
import merchantserver.StandardEndpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The home page's switch icon: the merchants of the signed-in account, switching to another one,
 * and adding one (新增商户).
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchMerchantTest extends MerchantTestBase {

    /**
     * Set by home(); closeHome takes it through pause, stop and destroy unless it is null or
     * already destroyed.
     */
    private ActivityController<MainActivity> main;

    @After
    public void closeHome() {
        shadowOf(Looper.getMainLooper()).idle();
        if (main != null && !main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
    }

    /** The signed-in merchant's main home, once it shows the merchant. */
    private HomeFragment home() {
        // The two preferences make MainActivity treat the user as a signed-in merchant of merType
        // "1"; waiting for the seeded business name ensures the merchant has loaded.
        PrefsHelper.putString("merType", "1");
        PrefsHelper.putBoolean("isLogin", true);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = main.get().homeFragment;
        await(() -> "个体户张三".equals(text(home.bussion_name)));
        return home;
    }

    @Test
    public void switchListShowsTheAccountsMerchantsAndSwitchesToAnother() {
        approvedMerchant(1);
        server.setMerchantField(PHONE, "doubleAuthStatus", 1);
        // addMerchant returns the second merchant's dmCode, which the server must report as
        // current after the switch.
        String other = MerchantEndpoints.addMerchant(server, PHONE, "北京某某商贸有限公司", 2, 0);
        HomeFragment home = home();

        jobs.money.Ui.tap(home.cutImg);
        await(() -> home.merchantPopup != null);
        View popup = home.merchantPopup.getContentView();
        RecyclerView list = popup.findViewById(R.id.recycler);
        // Both merchants are listed: row 0 is the current one, marked 当前, row 1 offers 切换.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("个体户张三", text(Ui.row(list, 0), R.id.tv_name));
        assertEquals("当前", text(Ui.row(list, 0), R.id.tv_cut));
        assertEquals("北京某某商贸有限公司", text(Ui.row(list, 1), R.id.tv_name));
        assertEquals("切换", text(Ui.row(list, 1), R.id.tv_cut));
        // For this type 1 merchant the add label reads 新增标准商户; the type 2 test below expects 新增商户.
        assertEquals("新增标准商户", text(popup, R.id.tv_add));

        jobs.money.Ui.tap(Ui.row(list, 1).findViewById(R.id.ly_choose));
        await(() -> "切换成功！".equals(ShadowToast.getTextOfLatestToast()));

        // A successful switch closes the popup and makes the other merchant current on the server,
        // dmCode and name alike.
        assertFalse(home.merchantPopup.isShowing());
        assertEquals(other, merchantField(PHONE, "dmCode"));
        assertEquals("北京某某商贸有限公司", merchantField(PHONE, "businessName"));
    }

    @Test
    public void aNewStandardMerchantIsAddedBesideTheCurrentOne() throws Exception {
        approvedMerchant(2);
        // Seeds a standard application, a bank branch and the fields the server answers for the
        // licence bytes, so the form can be completed from one licence photo.
        StandardEndpoints.addApplication(server, PHONE, StandardOnboardingTest.standardApplication());
        server.addBankBranch("工商银行", "北京市", "北京市", "102100000001", "工商银行北京东城支行");
        byte[] licence = "the new shop's licence".getBytes(StandardCharsets.UTF_8);
        server.registerDocument(licence, MerchantServer.map("dwmc", "北京二店商贸有限公司", "shxydm", "91110101MA22222222",
                "clrq", "2022年6月1日", "yxq", "", "dz", "北京市东城区东四大街2号"));
        grantCamera();
        HomeFragment home = home();

        jobs.money.Ui.tap(home.cutImg);
        await(() -> home.merchantPopup != null);
        assertEquals("新增商户", text(home.merchantPopup.getContentView(), R.id.tv_add));
        jobs.money.Ui.tap(home.merchantPopup.getContentView().findViewById(R.id.ly_add));
        ChooseInputpieceActivity choose = start(ChooseInputpieceActivity.class, started(main.get()));
        // These screens go through the home Ui.click, which idles the main looper before and after
        // each tap so taps in a row are each let through.
        Ui.click(choose.findViewById(R.id.img_biaozhun));
        BasicStandardNewActivity form = start(BasicStandardNewActivity.class, started(choose));
        Ui.click(form.findViewById(R.id.rl_choose));
        form.pickerView.returnData();
        // Answers the licence slot with the registered licence bytes, result code 111 and type 3;
        // the form then expects startDateView to be set and a dialog with a name field.
        photo(form, form.findViewById(R.id.img_businesslicense), licence, 111, 3);
        await(() -> form.startDateView != null);
        Ui.click(Ui.showingDialogWith(R.id.name).findViewById(R.id.btn_ok));
        Ui.click(form.findViewById(R.id.btn_next));
        start(IncomingReviewStatusNewActivity.class, started(form));

        // Adding leaves the current merchant unchanged; the new one is stored under otherMerchants
        // with status 3 and merchantType 2.
        assertEquals("个体户张三", merchantField(PHONE, "businessName"));
        assertEquals(0, merchantField(PHONE, "status"));
        assertEquals(2, merchantField(PHONE, "merchantType"));
        Map<?, ?> added = (Map<?, ?>) merchantList(PHONE, "otherMerchants").get(0).get("data");
        assertEquals("北京二店商贸有限公司", added.get("businessName"));
        assertEquals(3, added.get("status"));
        assertEquals(2, added.get("merchantType"));
        // Keeps the first popup so the wait can tell when the next tap on cutImg has built a new
        // one, whose row 1 must list the added merchant.
        PopupWindow first = home.merchantPopup;
        jobs.money.Ui.tap(home.cutImg);
        await(() -> home.merchantPopup != first);
        RecyclerView list = home.merchantPopup.getContentView().findViewById(R.id.recycler);
        assertEquals("北京二店商贸有限公司", text(Ui.row(list, 1), R.id.tv_name));
    }
}
