/*
 * Drives the wallet screens against the server: the merchant is given a settlement card, a
 * withdrawal fee and a lower limit through merchantWithCard, wallets are credited on the server,
 * and each screen is built and awaited until its asynchronous load has filled a view. Withdrawals
 * go through confirm, which types an amount, taps confirm and waits for the resulting toast;
 * outcomes are then checked on the server's balances and records. Wallet "1" and wallet "0" (the
 * collection wallet) use different screens and wording for the same withdrawal terms. holdIo lets
 * a test keep the app's io work from running until it chooses, and releaseIo undoes that after
 * every test.
 */
package jobs.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.obvetor.changshua.merchants.ui.activity.other.CollectionWalletActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CollectionWithdrawalActivity;
import com.obvetor.changshua.merchants.ui.activity.other.TransationDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.other.WithdrawalDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.WalletActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalHistoryActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalHistoryDetailsActivity;
import com.obvetor.linkage.merchants.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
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


/** The wallets: balances, withdrawals and their records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends MoneyTestBase {

    /**
     * Sets the settlement card shown on withdrawal screens and the per-withdrawal fee and minimum
     * the screens show and enforce.
     */
    private void merchantWithCard(double fee, double lowest) {
        signedIn(PHONE, "secret123");
        server.setMerchantField(PHONE, "screenNum", "6222021234565678");
        server.setMerchantField(PHONE, "bankName", "工商银行");
        server.setMerchantField(PHONE, "extractCashFee", fee);
        server.setMerchantField(PHONE, "extractCashLowerLimit", lowest);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Opens the withdrawal screen for one wallet and waits until the balance line is filled, so
     * the limits are loaded too.
     */
    private WithdrawalActivity openWithdrawal(String walletType) {
        WithdrawalActivity activity = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent().putExtra("walletType", walletType)).setup().get();
        await(() -> activity.withdrawMoneyView.getText().length() > 0);
        return activity;
    }

    /**
     * Resets the toast first so the wait returns on this attempt's toast, not an earlier one;
     * every outcome tested here, accepted or refused, ends in a toast.
     */
    private void confirm(WithdrawalActivity activity, String amount) {
        ShadowToast.reset();
        activity.amountEdit.setText(amount);
        Ui.tap(activity.confirmButton);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** The app's io work (Schedulers.io()), held while holdIo is in force until the test runs it. */
    private final List<Runnable> io = new ArrayList<>();

    /** From now on the app's requests wait to be sent until the test runs the held io work. */
    private void holdIo() {
        // Replaces the io scheduler with one whose executor only adds each task to io, so requests
        // sit there until the test runs them.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io::add));
    }

    @After
    public void releaseIo() {
        // Restores the default io scheduler; without it a held scheduler would stay installed for
        // later tests, whose requests would never run.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    @Test
    public void activeWalletShowsBalanceAndOpensWithdrawal() {
        signedIn(PHONE, "secret123");
        server.credit(PHONE, 1, 36.5, 6, "商户返现");
        ActiveWalletActivity activity = Robolectric.buildActivity(ActiveWalletActivity.class,
                new Intent().putExtra("dmCode", "1")).setup().get();
        // The credited 36.5 is shown with two decimals as "36.50".
        await(() -> "36.50".contentEquals(activity.amount.getText()));
        assertEquals("36.50", activity.amount.getText().toString());

        Ui.tap(activity.findViewById(R.id.withdraw));
        Intent next = started(activity);
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        // The withdrawal screen is opened for the same wallet, passed as the string "1".
        assertEquals("1", next.getStringExtra("walletType"));
    }

    @Test
    public void withdrawalShowsTermsLowersBalanceAndAddsRecord() {
        merchantWithCard(2, 10);
        server.credit(PHONE, 1, 100, 6, "商户返现");
        WithdrawalActivity activity = openWithdrawal("1");
        assertEquals("可提现余额：100.00\t元", activity.withdrawMoneyView.getText().toString());
        assertEquals("单笔提现最低金额：10.00元", activity.withdrawTimeView.getText().toString());
        assertEquals("单笔提现手续费：2.00元/笔", activity.handlingFeeView.getText().toString());
        assertEquals("工商银行", activity.bankNameView.getText().toString());
        // This screen masks the card with two spaces after each middle group, unlike the card
        // screens.
        assertEquals("6222 ****  ****  5678", activity.bankCardNoView.getText().toString());

        confirm(activity, "30");
        assertEquals("提现成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The balance drops by the amount only: 100 − 30 = 70, so the fee of 2 is not taken from
        // the balance.
        assertEquals(70.0, server.balance(PHONE, 1), 0.001);

        WithdrawalHistoryActivity history = Robolectric.buildActivity(WithdrawalHistoryActivity.class).setup().get();
        await(() -> Ui.count(history.recycler) > 0);
        View row = Ui.row(history.recycler, 0);
        assertEquals("¥30.00", text(row, R.id.monery));
        assertEquals("提现成功", text(row, R.id.type));
        assertEquals("工商银行(5678)", text(row, R.id.bankName));
    }

    @Test
    public void withdrawalRefusesTooSmallTooMuchAndWhatTheServerRefuses() {
        merchantWithCard(2, 10);
        server.credit(PHONE, 1, 50, 6, "商户返现");
        WithdrawalActivity activity = openWithdrawal("1");

        // Checks run in this order: empty amount, bad format ("12." has no decimals), below the
        // minimum (5 < 10), above the balance (60 > 50).
        confirm(activity, "");
        assertEquals("请输入提现金额！", ShadowToast.getTextOfLatestToast());
        confirm(activity, "12.");
        assertEquals("请输入正确的金额格式！", ShadowToast.getTextOfLatestToast());
        confirm(activity, "5");
        assertEquals("提现金额需高于10.00元！", ShadowToast.getTextOfLatestToast());
        confirm(activity, "60");
        assertEquals("提现金额高于可提现金额！", ShadowToast.getTextOfLatestToast());

        server.setMerchantField(PHONE, "extractCashLowerLimit", 0);
        // Reloads the terms after the server's minimum is set to 0; waiting on lowerLimit makes
        // sure the new limit is in use.
        activity.loadWithdrawalInfo(false);
        await(() -> activity.lowerLimit == 0);
        // With the minimum at 0 an amount of 1.5 still fails because it does not exceed the fee of
        // 2.
        confirm(activity, "1.5");
        assertEquals("提现金额需高于最低提现金额和手续费", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(50.0, server.balance(PHONE, 1), 0.001);
    }

    @Test
    public void withdrawAllTakesTheWholeBalance() {
        merchantWithCard(0, 0);
        server.credit(PHONE, 1, 1234.5, 6, "商户返现");
        WithdrawalActivity activity = openWithdrawal("1");
        // The balance line uses a thousands separator, 1,234.50.
        assertEquals("可提现余额：1,234.50\t元", activity.withdrawMoneyView.getText().toString());
        Ui.tap(activity.allWithdrawView);
        // Withdraw-all fills the plain amount without a separator, which confirm can submit as it
        // is.
        assertEquals("1234.50", activity.getAmountText());

        confirm(activity, activity.getAmountText());
        assertEquals("提现成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, server.balance(PHONE, 1), 0.001);
    }

    @Test
    public void walletHomeListsChangesAndOpensWithdrawal() {
        merchantWithCard(0, 0);
        server.credit(PHONE, 1, 8.8, 1, "会员红包");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        await(() -> Ui.count(wallet.recycler) > 0);
        assertEquals(View.GONE, wallet.noDataLin.getVisibility());
        // The collapsing toolbar carries only the scroll flag, value 1 in AppBarLayout.
        assertEquals(1, ((AppBarLayout.LayoutParams) wallet.toolbarLayout.getLayoutParams()).getScrollFlags());

        Ui.tap(wallet.findViewById(R.id.withdrawNow));
        Intent next = started(wallet);
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class, next).setup().get();
        await(() -> withdrawal.withdrawMoneyView.getText().length() > 0);
        assertEquals("可提现余额：8.80\t元", withdrawal.withdrawMoneyView.getText().toString());
    }

    @Test
    public void collectionWalletWithdrawsFromTheCollectionWallet() {
        merchantWithCard(1, 5);
        server.credit(PHONE, 0, 12.5, 0, "收款");
        CollectionWalletActivity wallet = Robolectric.buildActivity(CollectionWalletActivity.class).setup().get();
        await(() -> "12.50".contentEquals(wallet.tv_collection.getText()));

        Ui.tap(wallet.findViewById(R.id.rl_tixian));
        Intent next = started(wallet);
        assertEquals("0", next.getStringExtra("walletType"));
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class, next).setup().get();
        await(() -> withdrawal.withdrawMoneyView.getText().length() > 0);
        // The collection wallet words its minimum and fee differently from wallet "1", and hides
        // tx_replace.
        assertEquals("最低提现金额：5.00元/笔；", withdrawal.withdrawTimeView.getText().toString());
        assertEquals("提现手续费：1.00元/笔。", withdrawal.handlingFeeView.getText().toString());
        assertEquals(View.GONE, withdrawal.tx_replace.getVisibility());

        confirm(withdrawal, "12.5");
        assertEquals("提现成功！", ShadowToast.getTextOfLatestToast());
        // Withdrawing the whole 12.5 leaves 0, the fee of 1 being charged outside the balance.
        assertEquals(0.0, server.balance(PHONE, 0), 0.001);
    }

    @Test
    public void collectionWalletWithoutBalanceRefusesWithdrawal() {
        merchantWithCard(0, 0);
        CollectionWalletActivity wallet = Robolectric.buildActivity(CollectionWalletActivity.class).setup().get();
        // Waits for dmCode too, so the tap is handled with the wallet fully loaded.
        await(() -> "0.00".contentEquals(wallet.tv_collection.getText()) && wallet.dmCode != null);
        Ui.tap(wallet.findViewById(R.id.rl_tixian));
        assertEquals("暂无待结算余额可提现！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(wallet).getNextStartedActivity());

        // Hiding the amount shows "****"; the refusal still follows, so the check does not depend
        // on the text shown.
        Ui.tap(wallet.eyes_img);
        assertEquals("****", wallet.tv_collection.getText().toString());
        ShadowToast.reset();
        Ui.tap(wallet.findViewById(R.id.rl_tixian));
        assertEquals("暂无待结算余额可提现！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void withdrawalHistoryOpensTheRecordsDetails() {
        merchantWithCard(2, 0);
        server.credit(PHONE, 1, 40, 6, "商户返现");
        // One 25.00 withdrawal record; the details show the merchant's fee of 2 and the masked
        // bank card.
        server.addWithdrawal(PHONE, 1, 25);
        WithdrawalHistoryActivity history = Robolectric.buildActivity(WithdrawalHistoryActivity.class).setup().get();
        await(() -> Ui.count(history.recycler) > 0);
        Ui.tap(Ui.row(history.recycler, 0));
        Intent next = started(history);
        WithdrawalHistoryDetailsActivity details =
                Robolectric.buildActivity(WithdrawalHistoryDetailsActivity.class, next).setup().get();
        assertEquals("25.00", details.withdrawalAmount.getText().toString());
        assertEquals("提现成功", details.withdrawalStatus.getText().toString());
        assertEquals("2.00元", details.handlingFee.getText().toString());
        assertEquals("工商银行(5678)", details.account.getText().toString());
    }

    @Test
    public void returnedCollectionWithdrawalShowsReasonAndIsPaidAgain() {
        merchantWithCard(0, 0);
        server.credit(PHONE, 0, 30, 0, "收款");
        String serialNo = server.addWithdrawal(PHONE, 0, 20);
        // Marks the withdrawal failed with a reason, which both the list row and the details
        // screen show.
        server.failWithdrawal(PHONE, serialNo, "账户状态异常");
        CollectionWithdrawalActivity records = Robolectric.buildActivity(CollectionWithdrawalActivity.class,
                new Intent().putExtra("dmCode", server.merchant(PHONE).dmCode())).setup().get();
        await(() -> Ui.count(records.recycler) > 0);
        View row = Ui.row(records.recycler, 0);
        assertEquals("失败", text(row, R.id.tv_type));
        assertEquals("账户状态异常", text(row, R.id.tv_failMsg));
        assertEquals("￥20.00", text(row, R.id.tv_amount));

        // Retrying from the failed row submits it again; afterwards the wallet holds 30 − 20 = 10.
        Ui.tap(row.findViewById(R.id.btn_tixian));
        await(() -> "提交成功，请稍后查询记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功，请稍后查询记录", ShadowToast.getTextOfLatestToast());
        assertEquals(10.0, server.balance(PHONE, 0), 0.001);
    }

    @Test
    public void withdrawalDetailsShowFailureReason() {
        merchantWithCard(0, 0);
        server.credit(PHONE, 0, 30, 0, "收款");
        String serialNo = server.addWithdrawal(PHONE, 0, 20);
        server.failWithdrawal(PHONE, serialNo, "账户状态异常");
        WithdrawalDetailsActivity details = Robolectric.buildActivity(WithdrawalDetailsActivity.class,
                new Intent().putExtra("serialNo", serialNo)).setup().get();
        await(() -> details.tv_serialNo.getText().length() > 0);
        assertEquals("提现失败", details.tixian_type.getText().toString());
        assertEquals(View.VISIBLE, details.rl_failMsg.getVisibility());
        assertEquals("账户状态异常", details.tv_failMsg.getText().toString());
        assertEquals("20.00元", details.tv_amount.getText().toString());
        assertEquals(serialNo, details.tv_serialNo.getText().toString());
    }

    @Test
    public void collectionWalletDetailsListAndFilterWithdrawals() {
        merchantWithCard(0, 0);
        server.credit(PHONE, 0, 30, 0, "收款");
        server.addWithdrawal(PHONE, 0, 20);
        TransationDetailsActivity details = Robolectric.buildActivity(TransationDetailsActivity.class,
                new Intent().putExtra("merNo", server.merchant(PHONE).dmCode())).setup().get();
        // Both entries load, newest first: the withdrawal of 20 as row 0, the credit of 30 as row
        // 1.
        await(() -> Ui.count(details.recycler) == 2);
        assertEquals(2, Ui.count(details.recycler));
        assertEquals("-￥20.00", text(Ui.row(details.recycler, 0), R.id.tv_amount));
        assertEquals("+￥30.00", text(Ui.row(details.recycler, 1), R.id.tv_amount));

        Ui.tap(details.titlebarView.getRightView());
        Dialog filter = ShadowDialog.getLatestDialog();
        // Filtering to collections keeps only the credit.
        Ui.tap(filter.findViewById(R.id.stockshoukuan));
        Ui.tap(filter.findViewById(R.id.submit));
        await(() -> Ui.count(details.recycler) == 1);
        assertEquals(1, Ui.count(details.recycler));
        assertEquals("收款", text(Ui.row(details.recycler, 0), R.id.tv_type));

        // Both entries were made today, so yesterday's range is empty and shows the no-data view;
        // the month range brings back one row because the collection filter still holds.
        Ui.tap(details.stockYesterday);
        await(() -> Ui.count(details.recycler) == 0);
        assertEquals(View.VISIBLE, details.noDataLin.getVisibility());
        Ui.tap(details.stockMouth);
        await(() -> Ui.count(details.recycler) == 1);
        assertEquals(View.GONE, details.noDataLin.getVisibility());
    }

    @Test
    public void withdrawalHistoryLoadsTheNextPage() {
        merchantWithCard(0, 0);
        server.credit(PHONE, 1, 120, 6, "商户返现");
        // Twelve withdrawals of 1 to 12; the first page shows the ten newest, so row 0 is 12.00.
        for (int i = 1; i <= 12; i++) {
            server.addWithdrawal(PHONE, 1, i);
        }
        WithdrawalHistoryActivity history = Robolectric.buildActivity(WithdrawalHistoryActivity.class).setup().get();
        await(() -> Ui.count(history.recycler) == 10);
        assertEquals("¥12.00", text(Ui.row(history.recycler, 0), R.id.monery));

        history.refreshLayout.autoLoadMore();
        // Lets the main looper run through the load-more delay so the second page request is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> Ui.count(history.recycler) == 12);
        assertEquals(12, Ui.count(history.recycler));
        // The second page adds the remaining two, ending with the oldest, 1.00.
        assertEquals("¥1.00", text(Ui.row(history.recycler, 11), R.id.monery));
    }

    @Test
    public void leavingWhileTheBalanceLoadsClosesItsDialogAndDropsTheAnswer() {
        merchantWithCard(2, 10);
        server.credit(PHONE, 1, 100, 6, "商户返现");
        // Held before the activity starts, so its balance request is queued but not sent while the
        // waiting dialog shows.
        holdIo();
        ActivityController<WithdrawalActivity> controller = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent().putExtra("walletType", "1")).setup();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());

        // Destroying the activity closes the dialog even though the request has not run.
        controller.pause().stop().destroy();
        assertFalse(waiting.isShowing());
        // Running the held work sends the request only after the destroy; each task may queue more
        // io work, so the loop drains until io is empty.
        while (!io.isEmpty()) {
            io.remove(0).run(); // the balance request is sent and answered only now
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The answer that arrives after the destroy is never shown: the balance line stays empty.
        assertEquals("", controller.get().withdrawMoneyView.getText().toString());
    }
}
