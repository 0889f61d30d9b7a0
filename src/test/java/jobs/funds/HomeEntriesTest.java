/*
 * Robolectric tests that sign a merchant in on the test server and drive the home screen's
 * entries: the collection code limit, the large Huabei application and switch, the liveness
 * consent screen, and the trading card limits. Each test seeds the server and local prefs through
 * merchant(), then waits until the home shows the business name. Every later screen is built from
 * the intent the previous screen asked to start, which started(...) hands back, so each screen
 * gets exactly the extras the app chose. Results are checked both on the views and on the server's
 * stored records.
 */
package jobs.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obvetor.changshua.merchants.ui.activity.cardpackage.AddTradingCardActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.TradingCardInstructionsActivity;
import com.obvetor.changshua.merchants.ui.activity.huabei.HuabeiLargesumActivity;
import com.obvetor.changshua.merchants.ui.activity.other.InvivoProtocolActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.linkage.merchants.R;

import java.time.Duration;
import java.util.Map;

import app.util.PrefsHelper;
import jobs.money.Ui;
import jobs.profile.JobTestBase;
import merchantserver.FundsEndpoints;
import merchantserver.MerchantServer;
import merchantserver.QbCardEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home page's entries: the figures, large Huabei amounts, the liveness consent and the trading card limits. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest extends JobTestBase {

    /**
     * Key for every server field and prefs value in this file; openHuabei's first tap is expected
     * to prefill the account field with this same number.
     */
    private static final String PHONE = "13800000001";

    /** A signed-in merchant of the main home (merType 1), enabled (status 0) and face-verified. */
    private void merchant() {
        signedIn(PHONE, "secret123");
        server.setMerchantField(PHONE, "merType", "1");
        server.setMerchantField(PHONE, "businessName", "小店");
        server.setMerchantField(PHONE, "doubleAuthStatus", 1);
        server.setMerchantField(PHONE, "terminalStatus", 1);
        // The prefs writes mirror the server fields, so the app's local state agrees with the
        // signed-in server merchant; they must be done before any screen is built, because the
        // screens are created after this method returns.
        PrefsHelper.putString("merType", "1");
        PrefsHelper.putString("userName", PHONE);
        PrefsHelper.putBoolean("isLogin", true);
    }

    /**
     * Converts the CharSequence to a String so assertEquals compares contents; a spanned
     * CharSequence would not equal a String with the same text.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }

    private HomeFragment openHome() {
        // The await on the business name set in merchant() makes sure the merchant info reply has
        // been applied before a test reads any other home field.
        HomeFragment home = Robolectric.buildActivity(MainActivity.class).setup().get().homeFragment;
        await(() -> "小店".equals(text(home.bussion_name)));
        return home;
    }

    /** Taps the home's large Huabei entry and opens the screen it asks for. */
    private HuabeiLargesumActivity openHuabei() {
        HomeFragment home = openHome();
        Ui.tap(home.getView().findViewById(R.id.rl_huabei));
        // started(...) returns the intent the home asked to launch, so the Huabei screen receives
        // the extras the home put on it.
        Intent next = started(home.getActivity());
        HuabeiLargesumActivity huabei = Robolectric.buildActivity(HuabeiLargesumActivity.class, next).setup().get();
        // Waits for both the loaded model and the day limit text, because the model alone can be
        // set before the views are filled.
        await(() -> huabei.huabeiModel != null && huabei.lahbSingleDayAmountLimitTv.getText().length() > 0);
        return huabei;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> huabeiOnServer() {
        return (Map<String, Object>) merchantField(PHONE, "huabei");
    }

    @Test
    public void homeShowsTheCollectionCodesSingleLimit() {
        merchant();
        HomeFragment home = openHome();
        // The limit text fills in after the name, so it needs its own wait; the amount is shown
        // with two decimals and the prefix "单笔".
        await(() -> text(home.tv_samll_codelifting).length() > 0);
        assertEquals("单笔50000.00元", text(home.tv_samll_codelifting));
    }

    @Test
    public void largeHuabeiAmountIsAppliedForFromTheHome() {
        merchant();
        HuabeiLargesumActivity huabei = openHuabei();
        // With no application on the server, both limits read "0.00元", the no-data panel shows and
        // the button offers to apply.
        assertEquals("0.00元", text(huabei.lahbSingleStrokeAmountLimitTv));
        assertEquals("0.00元", text(huabei.lahbSingleDayAmountLimitTv));
        assertEquals(View.VISIBLE, huabei.noDataLin.getVisibility());
        assertEquals("申请开通", text(huabei.btn_next));

        // The first tap only reveals the account field, prefilled with the login phone; it sends
        // nothing.
        Ui.tap(huabei.btn_next);
        assertEquals(PHONE, huabei.ed_phone.getText().toString());
        // "alipay" is neither a phone number nor an email address, so the second tap must stop at
        // a toast; the reset makes the await wait for this toast rather than one left over.
        huabei.ed_phone.setText("alipay");
        ShadowToast.reset();
        Ui.tap(huabei.btn_next);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入正确的手机号或者邮箱", ShadowToast.getTextOfLatestToast());

        // An email address is accepted: the server record moves to status "2" with that account,
        // and the screen shows "审核中" with ly_fail visible.
        huabei.ed_phone.setText("shop@example.com");
        Ui.tap(huabei.btn_next);
        await(() -> "审核中".equals(text(huabei.tv_status)));
        assertEquals(View.VISIBLE, huabei.ly_fail.getVisibility());
        assertEquals("2", huabeiOnServer().get("status"));
        assertEquals("shop@example.com", huabeiOnServer().get("alipayAccNo"));
    }

    @Test
    public void anOpenedLargeAmountShowsItsLimitsAndIsSwitchedOff() {
        merchant();
        // Applying and then approving before the screen opens means it loads an opened record,
        // with a single limit of 5000 and a daily limit of 20000.
        FundsEndpoints.applyHuabei(server, PHONE, "shop@example.com");
        FundsEndpoints.reviewHuabei(server, PHONE, true, null, 5000, 20000);
        HuabeiLargesumActivity huabei = openHuabei();
        await(() -> huabei.ly_success.getVisibility() == View.VISIBLE);
        assertEquals("5000.00元", text(huabei.lahbSingleStrokeAmountLimitTv));
        assertEquals("20000.00元", text(huabei.lahbSingleDayAmountLimitTv));
        assertEquals("shop@example.com", huabei.ed_phone.getText().toString());
        // Once opened, the account can no longer be edited.
        assertFalse(huabei.ed_phone.isEnabled());

        Ui.tap(huabei.image_toggle);
        // Waits until both the server record and the screen's own model read "0", so the
        // switch-off reply has been applied on the screen too and not only stored.
        await(() -> "0".equals(huabeiOnServer().get("openStatus")) && "0".equals(huabei.huabeiModel.getData().getOpenStatus()));
        assertEquals("0", huabei.huabeiModel.getData().getOpenStatus());
    }

    @Test
    public void livenessConsentRunsToTheFaceSdksRefusal() {
        merchant();
        // With status 8, tapping the terminal information shows a dialog whose ok button starts
        // the consent screen, carrying a 15-character dmCode.
        server.setMerchantField(PHONE, "status", 8);
        HomeFragment home = openHome();
        Ui.tap(home.terminal_information);
        await(() -> jobs.profile.Ui.showingDialogWith(R.id.tv_ok) != null);
        Ui.tap(jobs.profile.Ui.showingDialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));
        Intent next = started(home.getActivity());
        assertEquals(15, next.getStringExtra("dmCode").length());

        InvivoProtocolActivity consent = Robolectric.buildActivity(InvivoProtocolActivity.class, next).setup().get();
        // Runs the main looper seven seconds ahead so the consent screen's delayed work has run
        // before submit is tapped; the submit then toasts that the SDK is not initialised, and the
        // screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        ShadowToast.reset();
        Ui.tap(consent.submit);
        assertEquals("SDK尚未初始化或初始化失败", ShadowToast.getTextOfLatestToast());
        assertFalse(consent.isFinishing());
    }

    /** The limits screen that the add-card screen's explanation opens: its one bank's row. */
    private View limitOfTheOnlyBank(AddTradingCardActivity add) {
        // Tapping the explanation starts the limits screen, which is built from that intent;
        // exactly one row is expected because each test here seeds a single bank.
        Ui.tap(add.findViewById(R.id.explanation));
        TradingCardInstructionsActivity limits = Robolectric.buildActivity(TradingCardInstructionsActivity.class,
                started(add)).setup().get();
        await(() -> Ui.count(limits.recycler) == 1);
        return Ui.row(limits.recycler, 0);
    }

    @Test
    public void tradingCardLimitsAreShownFromTheAddCardScreen() {
        merchant();
        // Seeds 20000, 50000 and 200000 for the bank; the row shows the first as the single limit
        // and the last as the monthly limit, and with no payments yet the month's remaining amount
        // equals the monthly limit.
        FundsEndpoints.addTradingCardLimit(server, "工商银行", 20000, 50000, 200000);
        AddTradingCardActivity add = Robolectric.buildActivity(AddTradingCardActivity.class,
                new Intent().putExtra("dmCode", server.merchant(PHONE).dmCode())).setup().get();
        View row = limitOfTheOnlyBank(add);
        assertEquals("工商银行", text(row.findViewById(R.id.bankName)));
        assertEquals("单笔限额：20000.00元", text(row.findViewById(R.id.numLimit)));
        assertEquals("单月限额：200000.00元", text(row.findViewById(R.id.monthLimit)));
        assertEquals("当月剩余额度：200000.00元", text(row.findViewById(R.id.monthRemaining)));
    }

    /** Taps the home's trading card entry (特惠认证) and opens the add-card screen it asks for. */
    private AddTradingCardActivity openAddTradingCard(HomeFragment home) {
        Ui.tap(home.getView().findViewById(R.id.ly_tehuirenzheng));
        return Robolectric.buildActivity(AddTradingCardActivity.class, started(home.getActivity())).setup().get();
    }

    @Test
    public void aTradingCardsCardPaymentsCountAgainstItsBanksMonthlyLimit() {
        merchant();
        String card = "6222021234567890";
        // Registers the card photo's bytes with the bank fields a scan of it should yield; the
        // same card number is typed into the form and used for the payment later, so the payment
        // counts against this card's bank.
        server.registerDocument("photo of an ICBC card".getBytes(), MerchantServer.map("bankName", "工商银行",
                "bankCardNumber", card, "bankCardType", 1));
        FundsEndpoints.addTradingCardLimit(server, "工商银行", 20000, 50000, 200000);
        HomeFragment home = openHome();
        AddTradingCardActivity add = openAddTradingCard(home);
        add.edt_name.setText("张三");
        add.edt_idcard.setText("110101199001011234");
        add.edt_bankcard.setText(card);
        add.bank_num.setText("13900000001");
        // Asks for an SMS code, waits until the screen holds one, then types in the code the
        // server recorded for that number.
        Ui.tap(add.huoqu_code);
        await(() -> !add.smsCode.isEmpty());
        add.edt_phone.setText(server.latestSmsCode("13900000001", 3));
        Ui.tap(add.btn_next);
        // A successful submit finishes the add-card screen, and the server's first trading card
        // then carries the bank name.
        await(add::isFinishing);
        assertEquals("工商银行", server.merchant(PHONE).list("tradingCards").get(0).get("bankName"));

        // A card payment of 1234.50 on that card leaves 200000 − 1234.50 = 198765.50 of the bank's
        // monthly limit, which the reopened limits screen must show.
        QbCardEndpoints.addCardPayment(server, PHONE, 1234.50, 1, card, null, null);
        AddTradingCardActivity again = openAddTradingCard(home);
        assertEquals("当月剩余额度：198765.50元", text(limitOfTheOnlyBank(again).findViewById(R.id.monthRemaining)));
    }
}
