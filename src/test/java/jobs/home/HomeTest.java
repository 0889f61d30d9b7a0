/*
 * Drives the merchant home screens under Robolectric against the test server from ServerTestBase.
 * Each test seeds a merchant, transactions, notices or banners on the server and in PrefsHelper,
 * then starts MainActivity (HomeFragment) or MainRenneFenActivity (HomeQBFragment). It uses await
 * until the asynchronous loads have filled the views, then checks texts, visibility, dialogs,
 * toasts and the next started activity. merchant or approvedMerchant must run before a screen
 * starts, because setup happens as soon as the activity is built. Each controller is recorded in
 * started so that closeScreens can idle the main looper and destroy what is still alive.
 */
package jobs.home;

import static jobs.home.Ui.click;
import static jobs.home.Ui.find;
import static jobs.home.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obvetor.changshua.merchants.rennefen.MainRenneFenActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ChooseMachinesQBActivity;
import com.obvetor.changshua.merchants.rennefen.fragment.HomeQBFragment;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.changshua.merchants.ui.activity.msgcenter.MessageCenterActivity;
import com.obvetor.changshua.merchants.ui.activity.msgcenter.MessageCenterDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.other.FreezeOrderActivity;
import com.obvetor.changshua.merchants.ui.activity.other.HomeH5Activity;
import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MerchantsFlowActivity;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.linkage.merchants.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.picker.NoticeDialog;
import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.ServerTestBase;

/** The home page: MainActivity with HomeFragment, and the QB variant MainRenneFenActivity with HomeQBFragment. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ServerTestBase {

    /**
     * The one server account these tests use: merchant signs it in, and every setMerchantField,
     * addTransaction and addMessage call is keyed on it.
     */
    static final String PHONE = "13800000001";

    /**
     * Controllers built during the current test; the recreate tests add theirs by hand because
     * they need the controller itself to call recreate.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Signs in a merchant of that kind (merType "1" main home, "2" QB home) as login leaves it. */
    private void merchant(String merType) {
        signedIn(PHONE, "secret123");
        // merType is written both on the server and in prefs, so the screen meets the same kind
        // whichever source it reads; businessName is the name the home pages are expected to show
        // in their name and title views.
        server.setMerchantField(PHONE, "merType", merType);
        server.setMerchantField(PHONE, "businessName", "小店");
        PrefsHelper.putString("merType", merType);
        PrefsHelper.putString("userName", PHONE);
        PrefsHelper.putBoolean("isLogin", true);
    }

    /** A merchant whose review passed and whose double authentication is done. */
    private void approvedMerchant(String merType) {
        merchant(merType);
        // Tests that must get past the activation-fee prompt, or reach entries that need a
        // finished review, start from this instead of merchant;
        // qbCollectionCodeAsksForATerminalFirst overrides terminalStatus afterwards.
        server.setMerchantField(PHONE, "doubleAuthStatus", 1);
        server.setMerchantField(PHONE, "terminalStatus", 1);
    }

    /**
     * Returns the text of view id in the latest dialog, or null when no dialog exists, the latest
     * one is not showing, or it lacks that view; the null lets await poll until the right dialog
     * is up.
     */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
        return view == null ? null : text(view);
    }

    private MainActivity startMain() {
        // setup() drives create, start and resume, so the fragment exists on return, but its
        // server data arrives later; this is why tests await a view text before asserting.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        return c.get();
    }

    private MainRenneFenActivity startQB() {
        ActivityController<MainRenneFenActivity> c = Robolectric.buildActivity(MainRenneFenActivity.class).setup();
        started.add(c);
        return c.get();
    }

    @After
    public void closeScreens() {
        // Idling first lets posted callbacks run against live activities; an activity that is
        // already destroyed, such as the one replaced by recreate, is skipped so its lifecycle is
        // not driven twice.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    @Test
    public void homeShowsTodaysTakingsAndTheMerchantsName() {
        merchant("1");
        server.addTransaction(PHONE, 12.5);
        server.addTransaction(PHONE, 7.5);
        MainActivity activity = startMain();
        HomeFragment home = activity.homeFragment;
        // The two transactions, 12.5 and 7.5, add up to 20 and are shown with two decimals as
        // "20.00"; leiji_num counts transactions, so it is "2".
        await(() -> "20.00".equals(text(home.leiji_money)));
        assertEquals("20.00", text(home.leiji_money));
        assertEquals("2", text(home.leiji_num));
        assertEquals("小店", text(home.bussion_name));
        assertEquals("小店", text(home.title_name));
    }

    @Test
    public void theEyeHidesAndShowsTheTakings() {
        merchant("1");
        server.addTransaction(PHONE, 3);
        HomeFragment home = startMain().homeFragment;
        await(() -> "3.00".equals(text(home.leiji_money)));
        // The first click masks both the total and the count with "****"; the second restores
        // "3.00" and "1", so the values are kept while hidden and the eye acts as a toggle.
        click(home.eyes_img);
        assertEquals("****", text(home.leiji_money));
        assertEquals("****", text(home.leiji_num));
        click(home.eyes_img);
        assertEquals("3.00", text(home.leiji_money));
        assertEquals("1", text(home.leiji_num));
    }

    @Test
    public void merchantUnderReviewSeesItOnTheHomePage() {
        merchant("1");
        // With status 3 the page shows the under-review text in both tv_Audit and tv_samll_tv and
        // makes ly_topAudit visible.
        server.setMerchantField(PHONE, "status", 3);
        HomeFragment home = startMain().homeFragment;
        await(() -> "审核中".equals(text(home.tv_Audit)));
        assertEquals("审核中", text(home.tv_Audit));
        assertEquals(View.VISIBLE, home.ly_topAudit.getVisibility());
        assertEquals("审核中", text(home.tv_samll_tv));
    }

    @Test
    public void largeAmountLimitIsShownUnderTheTakings() {
        merchant("1");
        server.setMerchantField(PHONE, "lahbSingleStrokeAmountLimit", 5000);
        HomeFragment home = startMain().homeFragment;
        // Waits for any text at all, since the exact format is checked next: the limit 5000 is
        // shown with two decimals inside the fixed sentence.
        await(() -> text(home.lahbSingleStrokeAmountLimitStrTv).length() > 0);
        assertEquals("单笔限额5000.00元", text(home.lahbSingleStrokeAmountLimitStrTv));
    }

    @Test
    public void tickerShowsTheNoticesAndOpensTheMessageCenter() {
        merchant("1");
        server.addMessage(PHONE, "系统升级", "<p>今晚升级</p>", false);
        server.addMessage(PHONE, "费率调整", "<p>下月起</p>", false);
        MainActivity activity = startMain();
        HomeFragment home = activity.homeFragment;
        // Two notices give two ticker children, and the one added last comes first; clicking a
        // child opens the message center list, not the details of that notice.
        await(() -> home.looperview.getChildCount() == 2);
        assertEquals("费率调整", text((TextView) home.looperview.getChildAt(0)));
        assertEquals("系统升级", text((TextView) home.looperview.getChildAt(1)));
        click(home.looperview.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutNoticesTheTickerSaysSo() {
        merchant("1");
        HomeFragment home = startMain().homeFragment;
        // With no notices the ticker still holds exactly one child, the placeholder text.
        await(() -> home.looperview.getChildCount() == 1);
        assertEquals("暂无数据", text((TextView) home.looperview.getChildAt(0)));
    }

    @Test
    public void bannerOpensItsLink() {
        merchant("1");
        // Only the title and the link are checked afterwards; they reach HomeH5Activity as the
        // "title" and "url" extras.
        server.addBanner("开业大促", server.baseUrl() + "/files/none.png", "https://example.org/promo");
        MainActivity activity = startMain();
        HomeFragment home = activity.homeFragment;
        await(() -> find(home.banner, R.id.imageView) != null);
        // find locates the image inside the banner page and Ui.tappable gives the view to click;
        // the assertNotNull turns a missing page into a named failure.
        View page = Ui.tappable(find(home.banner, R.id.imageView));
        assertNotNull("no banner page", page);
        click(page);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeH5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.org/promo", next.getStringExtra("url"));
        assertEquals("开业大促", next.getStringExtra("title"));
    }

    @Test
    public void entriesOpenTheMessageCenterAndTheFaq() {
        merchant("1");
        MainActivity activity = startMain();
        HomeFragment home = activity.homeFragment;
        await(() -> "小店".equals(text(home.bussion_name)));
        // These entries are reached by id through the fragment's view; getNextStartedActivity
        // consumes each intent, so the second assertion sees only the FAQ start.
        click(home.getView().findViewById(R.id.menuLin));
        assertEquals(MessageCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(home.getView().findViewById(R.id.ly_operationguide));
        assertEquals(FAQActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchBetweenHomeAndEarnings() {
        merchant("1");
        server.addTransaction(PHONE, 8);
        MainActivity activity = startMain();
        HomeFragment home = activity.homeFragment;
        await(() -> "8.00".equals(text(home.leiji_money)));
        click(activity.ll_tab_three);
        // The condition allows earningsFragment to be null or viewless at first, as the earnings
        // page may still be building after the click; it must then show the same total, 8.00.
        await(() -> activity.earningsFragment != null && activity.earningsFragment.getView() != null && "8.00".equals(text(activity.earningsFragment.headMonery)));
        assertTrue(home.isHidden());
        assertTrue(activity.earningsFragment.isVisible());
        assertTrue(activity.tv_tab_three.isSelected());
        assertFalse(activity.tv_tab_one.isSelected());
        assertEquals("1", text(activity.earningsFragment.headTransactionNum));
        click(activity.ll_tab_one);
        // Idling runs the pending fragment switch before its visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isVisible());
        assertTrue(activity.earningsFragment.isHidden());
        assertTrue(activity.tv_tab_one.isSelected());
        // Switching back shows the same HomeFragment instance again rather than a new one.
        assertEquals(home, activity.homeFragment);
    }

    @Test
    public void tappingTheTakingsOpensTheEarningsTab() {
        merchant("1");
        server.addTransaction(PHONE, 5);
        MainActivity activity = startMain();
        HomeFragment home = activity.homeFragment;
        await(() -> "5.00".equals(text(home.leiji_money)));
        click(home.leiji_money);
        await(() -> activity.earningsFragment != null && activity.earningsFragment.getView() != null && "5.00".equals(text(activity.earningsFragment.headMonery)));
        // Tapping the total behaves like tapping the third tab, and currentTabId holds that tab's
        // view id.
        assertEquals(R.id.ll_tab_three, activity.currentTabId);
        assertTrue(activity.tv_tab_three.isSelected());
        assertTrue(activity.earningsFragment.isVisible());
    }

    @Test
    public void aMerchantOfTheOtherKindIsSignedOut() {
        // A merchant of kind "2" opening MainActivity is sent away: the activity finishes,
        // LoginActivity is started, and the cookie pref is left empty.
        merchant("2");
        MainActivity activity = startMain();
        await(() -> activity.isFinishing());
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PrefsHelper.getString("cookie"));
    }

    @Test
    public void qbHomeShowsTodaysTakingsAndTheMerchantsName() {
        merchant("2");
        server.addTransaction(PHONE, 30);
        server.addTransaction(PHONE, 0.5);
        MainRenneFenActivity activity = startQB();
        HomeQBFragment home = activity.homeFragment;
        // 30 plus 0.5 gives "30.50"; the QB page masks the total with the eye the same way.
        await(() -> "30.50".equals(text(home.leiji_money)));
        assertEquals("30.50", text(home.leiji_money));
        assertEquals("2", text(home.leiji_num));
        assertEquals("小店", text(home.bussion_name));
        click(home.eyes_img);
        assertEquals("****", text(home.leiji_money));
    }

    @Test
    public void qbHomePopsUpUnreadNoticesAndOpensOne() {
        merchant("2");
        // Of the two notices only the one added with true reaches the NoticeDialog, so notices
        // holds one entry; "see more" passes its title and HTML body as extras and closes the
        // dialog.
        server.addMessage(PHONE, "停机维护", "<p>周日停机</p>", true);
        server.addMessage(PHONE, "普通公告", "<p>不弹出</p>", false);
        MainRenneFenActivity activity = startQB();
        await(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        NoticeDialog dialog = (NoticeDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialog.notices.size());
        assertEquals("停机维护", text(dialog.titleText));
        click(dialog.seeMoreText);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageCenterDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("停机维护", next.getStringExtra("title"));
        assertEquals("<p>周日停机</p>", next.getStringExtra("details"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void qbTabsSwitchBetweenHomeAndEarnings() {
        merchant("2");
        server.addTransaction(PHONE, 4);
        MainRenneFenActivity activity = startQB();
        HomeQBFragment home = activity.homeFragment;
        await(() -> "4.00".equals(text(home.leiji_money)));
        // The QB screen reaches earnings through ly_home_to_earnings, and the third tab is then
        // marked selected.
        click(activity.findViewById(R.id.ly_home_to_earnings));
        await(() -> activity.earningsFragment != null && activity.earningsFragment.getView() != null && "4.00".equals(text(activity.earningsFragment.headMonery)));
        assertTrue(home.isHidden());
        assertTrue(activity.tv_tab_three.isSelected());
        assertEquals("1", text(activity.earningsFragment.headTransactionNum));
        click(activity.ll_tab_one);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isVisible());
        assertTrue(activity.earningsFragment.isHidden());
    }

    /** The fragments of that type the screen holds. */
    private static <T> List<T> fragments(FragmentActivity screen, Class<T> type) {
        // Matches by isInstance over the support fragment manager's current list, so subclasses
        // count too; the recreate tests use the count to catch a restored home page sitting next
        // to a newly added one.
        List<T> found = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found.add(type.cast(f));
            }
        }
        return found;
    }

    @Test
    public void homeRecreatedKeepsOneHomePageThatTabsHide() {
        merchant("1");
        // Built here rather than through startMain because recreate needs the controller.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        await(() -> "小店".equals(text(c.get().homeFragment.bussion_name)));
        // recreate tears the activity down and rebuilds it from saved state; afterwards exactly
        // one home fragment must exist, the activity field must point at it, and a tab click must
        // hide that same one.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = c.get();
        List<HomeFragment> homes = fragments(activity, HomeFragment.class);
        assertEquals(1, homes.size());
        assertEquals(homes.get(0), activity.homeFragment);
        click(activity.ll_tab_three);
        assertTrue(homes.get(0).isHidden());
    }

    @Test
    public void qbHomeRecreatedKeepsOneHomePageThatTabsHide() {
        merchant("2");
        ActivityController<MainRenneFenActivity> c = Robolectric.buildActivity(MainRenneFenActivity.class).setup();
        started.add(c);
        await(() -> "小店".equals(text(c.get().homeFragment.bussion_name)));
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainRenneFenActivity activity = c.get();
        List<HomeQBFragment> homes = fragments(activity, HomeQBFragment.class);
        assertEquals(1, homes.size());
        assertEquals(homes.get(0), activity.homeFragment);
        click(activity.ll_tab_three);
        assertTrue(homes.get(0).isHidden());
    }

    @Test
    public void aMerchantWithoutDoubleAuthenticationIsAskedForTheActivationFee() {
        merchant("1");
        // Without doubleAuthStatus the activation-fee dialog appears, and the fee "99" is shown as
        // 99.00 in its rule text.
        server.setMerchantField(PHONE, "freezeAmount", "99");
        startMain();
        await(() -> dialogText(R.id.tx_rule) != null);
        assertEquals("使用本产品您需支付终端激活服务费99.00元，请点击‘去认证’根据指引完成意愿录制，并在终端完成支付。",
                dialogText(R.id.tx_rule));
    }

    @Test
    public void frozenOrdersAreAnnouncedAndLeadToTheirList() {
        approvedMerchant("1");
        // The untreated count, 2, appears inside the dialog text; tv_ok closes the dialog and
        // opens FreezeOrderActivity.
        server.setMerchantField(PHONE, "freezeOrderUntreatedNum", 2);
        MainActivity activity = startMain();
        await(() -> dialogText(R.id.tx_rule) != null);
        assertTrue(dialogText(R.id.tx_rule), dialogText(R.id.tx_rule).contains("你有2条交易冻结订单未处理"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(FreezeOrderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void businessInformationOpensTheMerchantsData() {
        approvedMerchant("1");
        MainActivity activity = startMain();
        HomeFragment home = activity.homeFragment;
        await(() -> "小店".equals(text(home.bussion_name)));
        click(home.business_information);
        // peekNextStartedActivity does not consume the intent, so await can poll it; the start
        // follows a load, so it can happen after the click returns.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantsFlowActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("boundBean"));
    }

    @Test
    public void entriesWaitWhileTheMerchantIsUnderReview() {
        merchant("1");
        server.setMerchantField(PHONE, "status", 3);
        MainActivity activity = startMain();
        HomeFragment home = activity.homeFragment;
        await(() -> "审核中".equals(text(home.tv_Audit)));
        // While under review the entry shows a toast and starts nothing, so getNextStartedActivity
        // returns null.
        click(home.terminal_information);
        await(() -> "商户信息审核中，请耐心等待！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("商户信息审核中，请耐心等待！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void qbCollectionCodeAsksForATerminalFirst() {
        approvedMerchant("2");
        // Overrides the 1 set by approvedMerchant, so the collection-code entry leads to choosing
        // a machine first.
        server.setMerchantField(PHONE, "terminalStatus", 0);
        MainRenneFenActivity activity = startQB();
        HomeQBFragment home = activity.homeFragment;
        await(() -> "小店".equals(text(home.bussion_name)));
        click(activity.findViewById(R.id.Codelifting));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ChooseMachinesQBActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qbEntriesWaitWhileTheMerchantIsUnderReview() {
        merchant("2");
        server.setMerchantField(PHONE, "status", 3);
        MainRenneFenActivity activity = startQB();
        HomeQBFragment home = activity.homeFragment;
        await(() -> "审核中".equals(text(home.tv_Audit)));
        click(activity.findViewById(R.id.business_information));
        await(() -> "商户信息审核中，请耐心等待！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("商户信息审核中，请耐心等待！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void afterSignInTheHomePopsUpTheNoticesOnce() {
        approvedMerchant("1");
        // noticeShow is set before start; the home page pops up the notice and resets the flag to
        // false, so it shows once.
        PrefsHelper.putBoolean("noticeShow", true);
        server.addMessage(PHONE, "费率调整", "<p>下月起</p>", true);
        MainActivity activity = startMain();
        await(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        NoticeDialog dialog = (NoticeDialog) ShadowDialog.getLatestDialog();
        assertEquals("费率调整", text(dialog.titleText));
        assertFalse(PrefsHelper.getBoolean("noticeShow"));
        click(dialog.seeMoreText);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageCenterDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("<p>下月起</p>", next.getStringExtra("details"));
        assertFalse(dialog.isShowing());
    }
}
