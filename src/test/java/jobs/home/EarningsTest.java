/*
 * Robolectric tests for the earnings tab of both homes: MainActivity with EarningsFragment for
 * merType "1", and MainRenneFenActivity with EarningsQBFragment for merType "2". Each test seeds
 * transactions on the server, opens tab three, and waits for the header total before checking the
 * header sum and count, the list rows and the detail screens. In the list, a heading row precedes
 * each day's (or a custom range's) transactions, so transaction rows start at index 1. Filter
 * pages are run as real screens: the intent the tab asked for builds the filter screen, and its
 * result is handed back to the host through receiveResult. Every activity controller built here is
 * recorded in started and destroyed after the test.
 */
package jobs.home;

import static jobs.home.Ui.click;
import static jobs.home.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.rennefen.MainRenneFenActivity;
import com.obvetor.changshua.merchants.rennefen.activity.EarningDetailsQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TransactionScreeningQBActivity;
import com.obvetor.changshua.merchants.rennefen.fragment.EarningsQBFragment;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.TransactionScreeningActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;
import com.obvetor.changshua.merchants.ui.fragment.EarningsFragment;
import com.obvetor.linkage.merchants.R;

import app.util.PrefsHelper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testing.ServerTestBase;

/** Earnings: the transaction list of both home variants with its filters, and one transaction. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest extends ServerTestBase {

    static final String PHONE = "13800000004";
    /**
     * Every transaction time is built from this date so that it falls on the day the app groups as
     * today; TODAY also serves as the expected day heading.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * 40L forces long arithmetic: 40·24·3600·1000 = 3,456,000,000 would overflow an int. Forty
     * days back is always before the first of the current month, since a month has at most 31
     * days, so this transaction stays out of the this-month view.
     */
    static final String DAYS_AGO_40 = new SimpleDateFormat("yyyy-MM-dd")
            .format(new Date(System.currentTimeMillis() - 40L * 24 * 3600 * 1000));

    /**
     * Controllers built by the tests, torn down in closeScreens.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        // Runs pending main-looper work first, so callbacks posted during the test finish before
        // their screens are destroyed; screens already destroyed are skipped so that none is taken
        // through destroy twice.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /**
     * merType is set both on the server and in prefs, so the chosen home variant and the server
     * agree.
     */
    private void merchant(String merType) {
        signedIn(PHONE, "pw123456");
        server.setMerchantField(PHONE, "merType", merType);
        PrefsHelper.putString("merType", merType);
    }

    /** The main home with its earnings tab open, once the first page is shown. */
    private EarningsFragment openEarnings(MainActivity[] host) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        MainActivity activity = c.get();
        host[0] = activity;
        click(activity.ll_tab_three);
        // The fragment is created only when the tab is clicked, so the wait covers its creation,
        // its view and the first filled header total.
        await(() -> activity.earningsFragment != null && activity.earningsFragment.getView() != null
                && activity.earningsFragment.headMonery.getText().length() > 0);
        return activity.earningsFragment;
    }

    /** Opens the filter page from the earnings tab, lets choose pick on it, submits and hands the result back. */
    private static void filter(MainActivity host, EarningsFragment earnings, Consumer<TransactionScreeningActivity> choose) {
        click(earnings.headFilter);
        // The filter page must be the next activity the host asked to start, and it is built from
        // that same intent.
        Intent asked = shadowOf(host).getNextStartedActivity();
        assertEquals(TransactionScreeningActivity.class.getName(), asked.getComponent().getClassName());
        TransactionScreeningActivity filter = Robolectric.buildActivity(TransactionScreeningActivity.class, asked)
                .setup().get();
        choose.accept(filter);
        click(filter.findViewById(R.id.submit));
        // Delivers the filter screen's result code and intent to the host as the system would,
        // which is how the earnings tab receives the new filter.
        shadowOf(host).receiveResult(asked, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    private static View item(RecyclerView list, int position) {
        View row = Ui.row(list, position);
        // Fails with the missing position instead of a later NullPointerException.
        assertNotNull("no row " + position, row);
        return row;
    }

    @Test
    public void earningsListThisMonthsTransactionsByDayAndOpensOne() {
        merchant("1");
        // In the assertions here, the argument after the amount shows as "刷卡" for 1, "扫码" for 2
        // and "云闪付" for 3, and the last number before the time shows "待结算" for 0, "结算成功" for 1 and
        // "结算失败" for 2.
        server.addTransaction(PHONE, 12.5, 2, 1, 1, TODAY + " 09:00:00");
        String latest = server.addTransaction(PHONE, 100, 1, 3, 0, TODAY + " 10:30:00");
        server.addTransaction(PHONE, 7, 2, 2, 1, DAYS_AGO_40 + " 08:00:00");
        MainActivity[] host = new MainActivity[1];
        EarningsFragment earnings = openEarnings(host);
        // This month covers 12.50 + 100 = 112.50 over 2 transactions; the forty-day-old 7.00 is
        // left out.
        await(() -> "112.50".equals(text(earnings.headMonery)));
        assertEquals("112.50", text(earnings.headMonery));
        assertEquals("2", text(earnings.headTransactionNum));
        // The rows are the heading, then the 10:30 transaction, then the 09:00 one, newest first:
        // 3 items in all.
        assertEquals(TODAY, Ui.text(item(earnings.recycler, 0), R.id.earnings_adapter_head));
        View first = item(earnings.recycler, 1);
        assertEquals("刷卡", Ui.text(first, R.id.earnings_adapter_pay_type));
        assertEquals("¥ 100.00", Ui.text(first, R.id.earnings_adapter_amount));
        assertEquals("待结算", Ui.text(first, R.id.earnings_adapter_state));
        assertEquals("结算成功", Ui.text(item(earnings.recycler, 2), R.id.earnings_adapter_state));
        assertEquals(3, earnings.recycler.getAdapter().getItemCount());

        click(first);
        Intent intent = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(EarningDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The details screen is asked for with the tapped transaction's server id.
        assertEquals(latest, intent.getStringExtra("id"));
    }

    @Test
    public void theLastThreeMonthsIncludeOlderDays() {
        merchant("1");
        server.addTransaction(PHONE, 12.5, 2, 1, 1, TODAY + " 09:00:00");
        server.addTransaction(PHONE, 7, 2, 2, 1, DAYS_AGO_40 + " 08:00:00");
        EarningsFragment earnings = openEarnings(new MainActivity[1]);
        await(() -> "12.50".equals(text(earnings.headMonery)));
        // headTv2 widens the range so the older day is included: 12.50 + 7.00 = 19.50, and the
        // list gets a second heading at index 2 with its transaction at index 3.
        click(earnings.headTv2);
        await(() -> "19.50".equals(text(earnings.headMonery)));
        assertEquals("2", text(earnings.headTransactionNum));
        assertEquals(TODAY, Ui.text(item(earnings.recycler, 0), R.id.earnings_adapter_head));
        assertEquals(DAYS_AGO_40, Ui.text(item(earnings.recycler, 2), R.id.earnings_adapter_head));
        assertEquals("¥ 7.00", Ui.text(item(earnings.recycler, 3), R.id.earnings_adapter_amount));
    }

    @Test
    public void theFilterKeepsOnlyTheChosenPayment() {
        merchant("1");
        server.addTransaction(PHONE, 100, 1, 3, 1, TODAY + " 09:00:00");
        server.addTransaction(PHONE, 20, 2, 1, 1, TODAY + " 09:30:00");
        MainActivity[] host = new MainActivity[1];
        EarningsFragment earnings = openEarnings(host);
        await(() -> "120.00".equals(text(earnings.headMonery)));

        // payTv2 restricts the list to the card payment (pay type 1), so only the 100.00
        // transaction remains: one heading and one row.
        filter(host[0], earnings, filter -> click(filter.payTv2));

        await(() -> "100.00".equals(text(earnings.headMonery)));
        assertEquals("100.00", text(earnings.headMonery));
        assertEquals("1", text(earnings.headTransactionNum));
        assertEquals("刷卡", Ui.text(item(earnings.recycler, 1), R.id.earnings_adapter_pay_type));
        assertEquals(2, earnings.recycler.getAdapter().getItemCount());
    }

    @Test
    public void aPresetRangeChosenOnTheFilterPageMovesTheTabHighlight() {
        merchant("1");
        server.addTransaction(PHONE, 12.5, 2, 1, 1, TODAY + " 09:00:00");
        server.addTransaction(PHONE, 7, 2, 2, 1, DAYS_AGO_40 + " 08:00:00");
        MainActivity[] host = new MainActivity[1];
        EarningsFragment earnings = openEarnings(host);
        await(() -> "12.50".equals(text(earnings.headMonery)));

        // Picking the second preset range on the filter page gives the same 19.50 as the header's
        // second tab and must move the red highlight to headTv2.
        filter(host[0], earnings, filter -> click(filter.timeData2));

        await(() -> "19.50".equals(text(earnings.headMonery)));
        int red = host[0].getResources().getColor(R.color.color_ff3c3d);
        int white = host[0].getResources().getColor(R.color.white);
        assertEquals(white, earnings.headTv1.getCurrentTextColor());
        assertEquals(red, earnings.headTv2.getCurrentTextColor());
        assertEquals(white, earnings.headTv3.getCurrentTextColor());
    }

    @Test
    public void moreTransactionsLoadPageByPage() {
        merchant("1");
        for (int i = 0; i < 12; i++) {
            // Twelve payments of 1.00 on one day, at 08:00 through 08:11.
            server.addTransaction(PHONE, 1, 2, 1, 1, TODAY + String.format(" 08:%02d:00", i));
        }
        EarningsFragment earnings = openEarnings(new MainActivity[1]);
        // The first page holds 10 transactions, but the header already reads 12.00, so the total
        // covers the whole range and not just the loaded page.
        await(() -> earnings.loadedCount == 10);
        assertEquals("12.00", text(earnings.headMonery));
        earnings.refreshLayout.autoLoadMore();
        // Lets the refresh layout's delayed load-more run; afterwards 12 rows plus one shared day
        // heading make 13 items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> earnings.loadedCount == 12);
        assertEquals(12, earnings.loadedCount);
        assertEquals(13, earnings.recycler.getAdapter().getItemCount());
    }

    @Test
    public void frozenOrdersAreCountedOnTheEarningsTab() {
        merchant("1");
        // A frozen order count set on the server appears on the tab with its panel shown.
        server.setMerchantField(PHONE, "freezeOrderUntreatedNum", 3);
        EarningsFragment earnings = openEarnings(new MainActivity[1]);
        await(() -> "3".equals(text(earnings.tv_frozen)));
        assertEquals(View.VISIBLE, earnings.ly_frozennum.getVisibility());
        assertEquals("3", text(earnings.tv_frozen));
    }

    @Test
    public void noTransactionsShowTheEmptyView() {
        merchant("1");
        EarningsFragment earnings = openEarnings(new MainActivity[1]);
        // With no transactions the empty view shows, and the header reads 0.00 and 0.
        await(() -> earnings.noDataLin.getVisibility() == View.VISIBLE);
        assertEquals("0.00", text(earnings.headMonery));
        assertEquals("0", text(earnings.headTransactionNum));
    }

    @Test
    public void detailsShowOneSettledTransaction() {
        merchant("1");
        String id = server.addTransaction(PHONE, 12.5, 2, 1, 1, TODAY + " 09:00:00");
        Intent intent = new Intent().putExtra("id", id);
        ActivityController<EarningDetailsActivity> c = Robolectric.buildActivity(EarningDetailsActivity.class, intent).setup();
        started.add(c);
        EarningDetailsActivity details = c.get();
        await(() -> "结算成功".equals(text(details.earningStatus)));
        assertEquals("12.50", text(details.earningMonery));
        assertEquals("结算成功", text(details.transSettleType));
        assertEquals("扫码", text(details.transactionType));
        assertEquals("微信", text(details.meansOfTransaction));
        assertEquals("12.50元", text(details.transactionAmount));
        // The details screen shows the date with dots instead of dashes.
        assertEquals(TODAY.replace('-', '.') + " 09:00:00", text(details.transactionHour));
        assertEquals("T1", text(details.settlementMethod));
        // For this settled scan payment both the card row and the failure row are hidden.
        assertEquals(View.GONE, details.cardRel.getVisibility());
        assertEquals(View.GONE, details.rl_failMsg.getVisibility());
    }

    @Test
    public void detailsOfAFailedSettlementShowTheReason() {
        merchant("1");
        String id = server.addTransaction(PHONE, 50, 1, 3, 2, TODAY + " 09:00:00");
        ActivityController<EarningDetailsActivity> c =
                Robolectric.buildActivity(EarningDetailsActivity.class, new Intent().putExtra("id", id)).setup();
        started.add(c);
        EarningDetailsActivity details = c.get();
        await(() -> "结算失败".equals(text(details.earningStatus)));
        // A failed settlement shows the failure row with its reason text.
        assertEquals(View.VISIBLE, details.rl_failMsg.getVisibility());
        assertEquals("结算失败", text(details.tv_failMsg));
        assertEquals("刷卡", text(details.transactionType));
    }

    @Test
    public void detailsOfAnUnknownTransactionAreRefused() {
        merchant("1");
        // "D0" matches no seeded transaction, so the server's refusal is toasted; this controller
        // is not added to started.
        Robolectric.buildActivity(EarningDetailsActivity.class, new Intent().putExtra("id", "D0")).setup();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("交易不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qbEarningsListTheTransactionsAndOpenOne() {
        merchant("2");
        String id = server.addTransaction(PHONE, 66, 3, 3, 0, TODAY + " 11:00:00");
        ActivityController<MainRenneFenActivity> c = Robolectric.buildActivity(MainRenneFenActivity.class).setup();
        started.add(c);
        MainRenneFenActivity activity = c.get();
        // The second home has its own earnings fragment on the same tab, with "66.00" as the only
        // transaction.
        click(activity.ll_tab_three);
        await(() -> activity.earningsFragment != null && activity.earningsFragment.getView() != null
                && "66.00".equals(text(activity.earningsFragment.headMonery)));
        EarningsQBFragment earnings = activity.earningsFragment;
        assertEquals("1", text(earnings.headTransactionNum));
        // Index 1 is the first transaction row, just after the day heading.
        View row = item(earnings.recycler, 1);
        assertEquals("云闪付", Ui.text(row, R.id.earnings_adapter_pay_type));
        click(row);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EarningDetailsQBActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<EarningDetailsQBActivity> d = Robolectric.buildActivity(EarningDetailsQBActivity.class, intent).setup();
        started.add(d);
        EarningDetailsQBActivity details = d.get();
        await(() -> "待结算".equals(text(details.earningStatus)));
        // The details screen keeps the id it was opened with; it must equal the server id of the
        // tapped transaction.
        assertEquals(id, details.transactionId);
        assertEquals("66.00", text(details.earningMonery));
        assertEquals("云闪付", text(details.transactionType));
        assertEquals("银联", text(details.meansOfTransaction));
        assertEquals(View.GONE, details.cardRel.getVisibility());
    }

    @Test
    public void aCustomRangeListsItsDaysUnderOneHeading() {
        merchant("1");
        server.addTransaction(PHONE, 9, 2, 1, 1, TODAY + " 09:00:00");
        server.addTransaction(PHONE, 7, 2, 2, 1, DAYS_AGO_40 + " 08:00:00");
        MainActivity[] host = new MainActivity[1];
        EarningsFragment earnings = openEarnings(host);
        await(() -> "9.00".equals(text(earnings.headMonery)));

        filter(host[0], earnings, filter -> {
            // The fourth range option with timeRel opens a date dialog; tapping today's day
            // number, e.g. "7" with no leading zero, and confirming sets the start to today.
            click(filter.timeData4);
            click(filter.timeRel);
            String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            click(Ui.tappable(Ui.findText(filter.timeDialog.calendarView, day)));
            click(Ui.findText(filter.timeDialog.calendarView, "确定"));
            assertEquals(TODAY.replace('-', '.'), text(filter.startTimeTv));
        });

        // Before filtering, the list also had 2 items (a TODAY heading and one row), so the
        // heading check is what shows the filtered list has arrived.
        await(() -> earnings.recycler.getAdapter().getItemCount() == 2
                && !TODAY.equals(Ui.text(item(earnings.recycler, 0), R.id.earnings_adapter_head)));
        // Rebuilds today as year 年 month 日 form from "yyyy-MM-dd" by character positions: 0–4
        // year, 5–7 month, 8 onward day.
        String chinese = TODAY.substring(0, 4) + "年" + TODAY.substring(5, 7) + "月" + TODAY.substring(8) + "日";
        // A custom range gets a single "start - end" heading, here today to today, and only the
        // 9.00 transaction.
        assertEquals(chinese + " - " + chinese, Ui.text(item(earnings.recycler, 0), R.id.earnings_adapter_head));
        assertEquals("¥ 9.00", Ui.text(item(earnings.recycler, 1), R.id.earnings_adapter_amount));
        assertEquals("9.00", text(earnings.headMonery));
    }

    @Test
    public void qbFilterKeepsOnlyFailedSettlements() {
        merchant("2");
        server.addTransaction(PHONE, 30, 2, 1, 1, TODAY + " 09:00:00");
        server.addTransaction(PHONE, 45, 1, 3, 2, TODAY + " 10:00:00");
        ActivityController<MainRenneFenActivity> c = Robolectric.buildActivity(MainRenneFenActivity.class).setup();
        started.add(c);
        MainRenneFenActivity activity = c.get();
        click(activity.ll_tab_three);
        await(() -> activity.earningsFragment != null && activity.earningsFragment.getView() != null
                && "75.00".equals(text(activity.earningsFragment.headMonery)));
        EarningsQBFragment earnings = activity.earningsFragment;

        click(earnings.headFilter);
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransactionScreeningQBActivity.class.getName(), asked.getComponent().getClassName());
        TransactionScreeningQBActivity filter = Robolectric.buildActivity(TransactionScreeningQBActivity.class, asked)
                .setup().get();
        // settleType4 keeps the failed settlement (last code 2), so only the 45.00 transaction of
        // the 75.00 total remains.
        click(filter.settleType4);
        click(filter.findViewById(R.id.submit));
        // The same hand-back as filter(...), written out for the second home's own filter screen.
        shadowOf(activity).receiveResult(asked, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        await(() -> "45.00".equals(text(earnings.headMonery)));
        assertEquals("1", text(earnings.headTransactionNum));
        assertEquals("结算失败", Ui.text(item(earnings.recycler, 1), R.id.earnings_adapter_state));
    }
}
