/*
 * Tests the activity wallet's screens: the banner into member red packets, claiming a packet once
 * takings reach the threshold, the claim records, cash-back periods and the unfreeze page. Funds
 * are seeded through FundsEndpoints on JobTestBase's server, and most tests open a screen and
 * await what its requests fill in. Two tests need loads answered in a chosen order. For them
 * holdIo sends the app's io work into the io list and runIo answers one request at a time, and
 * releaseIo restores the scheduler after every test. pullDown, shownProgress and awaitFill reach
 * into the refresh layout and the progress bar through reflection or by waiting in real time.
 */
package jobs.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MemberRedenvelopeActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MerchantCashbackActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.PickUpRecordActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.UnFreezeActivity;
import com.obvetor.linkage.merchants.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import jobs.money.Ui;
import jobs.profile.JobTestBase;
import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;
import merchantserver.FundsEndpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The activity wallet's activities: member red packets (the unfreezing of the activation fee) and cash-back. */
@RunWith(RobolectricTestRunner.class)
public class ActivityWalletTest extends JobTestBase {

    private static final String PHONE = "13800000001";

    /** A merchant whose 99.00 activation fee comes back in red packets of up to 30.00, one per 1000.00 of takings. */
    private void merchantWithRedPackets() {
        // signedIn must run first; the freeze amount and the thaw activity are then attached to
        // that merchant.
        signedIn(PHONE, "secret123");
        server.setMerchantField(PHONE, "freezeAmount", "99");
        // The threshold is 1000 and each packet at most 30; the end date lies a month ahead, so
        // the activity is running.
        FundsEndpoints.startThawActivity(server, PHONE, 1000, 5, 30, LocalDate.now().plusMonths(1).toString());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private MemberRedenvelopeActivity openRedPackets() {
        MemberRedenvelopeActivity red = Robolectric.buildActivity(MemberRedenvelopeActivity.class).setup().get();
        // unfreezeId is set once the first load has answered, so the screen's fields are filled
        // when this returns.
        await(() -> red.unfreezeId != null);
        return red;
    }

    /** The app's io work (Schedulers.io()), held while holdIo is in force until runIo runs it. */
    private final List<Runnable> io = new ArrayList<>();

    /** From now on the app's requests wait to be sent until runIo: the test decides when each is answered. */
    private void holdIo() {
        // The handler turns every io scheduler the app asks for into an executor that only queues;
        // it is installed before the screen is built, as Rx applies it when Schedulers.io() is
        // called.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io::add));
    }

    /** Sends the oldest held request; its answer is posted to the main looper, not yet shown. */
    private void runIo() {
        // Throws IndexOutOfBoundsException when nothing is waiting, so a load the test counts on
        // that was never made fails the test.
        io.remove(0).run();
    }

    @After
    public void releaseIo() {
        // null restores RxJava's default io scheduler, so even a failed test leaves no queuing
        // handler behind.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /** The user pulls the page down: the layout shows its spinner and calls its refresh listener, as at a pull's end. */
    private static void pullDown(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // setRefreshing(true) only shows the spinner and does not call the listener, so the
        // private mListener is read and called directly.
        layout.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The value the red packet screen's progress bar shows. */
    private static int shownProgress(MemberRedenvelopeActivity red) throws ReflectiveOperationException {
        // The bar keeps the value it shows in a private field, read here through reflection.
        Field progress = ZzHorizontalProgressBar.class.getDeclaredField("progress");
        progress.setAccessible(true);
        return progress.getInt(red.progress);
    }

    /**
     * Waits until the bar's fill has stopped (it steps on a java.util.Timer, in real time) without
     * running the main looper meanwhile, then runs the steps it posted there.
     */
    private static void awaitFill(MemberRedenvelopeActivity red) throws InterruptedException {
        // The 10000 ms limit, polled every 20 ms, keeps a fill that never ends from hanging the
        // test.
        long end = System.currentTimeMillis() + 10000;
        while (red.progressTimer != null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The timer's steps wait on the paused main looper; this idle runs them all in order.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theWalletsBannerOpensTheRedPacketActivity() {
        merchantWithRedPackets();
        ActiveWalletActivity wallet = Robolectric.buildActivity(ActiveWalletActivity.class,
                new Intent().putExtra("dmCode", server.merchant(PHONE).dmCode())).setup().get();
        await(() -> !wallet.list.isEmpty());
        assertEquals(View.VISIBLE, wallet.ly_all.getVisibility());
        assertEquals(View.GONE, wallet.noDataLin.getVisibility());

        Ui.tap(wallet.img_vipBanner);
        // started returns the intent the wallet launched; only its target class is checked.
        assertEquals(MemberRedenvelopeActivity.class.getName(), started(wallet).getComponent().getClassName());
    }

    @Test
    public void aRedPacketIsClaimedOnceTheTakingsReachTheThresholdAndListed() {
        merchantWithRedPackets();
        // 600 + 500 = 1100 of takings, over the 1000 threshold.
        server.addTransaction(PHONE, 600);
        server.addTransaction(PHONE, 500);
        MemberRedenvelopeActivity red = openRedPackets();
        assertEquals("已累计：1,100.00(元)", red.shape8.getText().toString());
        assertEquals("99.00", red.remainingRedPackets.getText().toString());
        assertEquals("30.00", red.maximumAmount.getText().toString());

        // Claiming shows 30.00 in a dialog, and the server puts the 30 into balance 1.
        Ui.tap(red.cumulativeAmount);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.money) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("30.00", ((TextView) dialog.findViewById(R.id.money)).getText().toString());
        assertEquals(30.0, server.balance(PHONE, 1), 0.001);

        dialog.dismiss();
        // After the dialog closes the screen reloads: 99 - 30 = 69 remain, and 1100 - 1000 = 100
        // count towards the next packet.
        await(() -> "69.00".contentEquals(red.remainingRedPackets.getText()));
        assertEquals("已累计：100.00(元)", red.shape8.getText().toString());
        Ui.tap(red.viewRecords);
        Intent next = started(red);
        // The records screen receives the total claimed as an extra and lists the single claim.
        assertEquals("30.00", next.getStringExtra("unfreezeTotalAmount"));
        PickUpRecordActivity records = Robolectric.buildActivity(PickUpRecordActivity.class, next).setup().get();
        await(() -> Ui.count(records.recycler) == 1);
        assertEquals("30.00", records.tv_unfreezeTotalAmount.getText().toString());
        assertEquals("+￥30.00", text(Ui.row(records.recycler, 0), R.id.monery));
    }

    @Test
    public void takingsBelowTheThresholdClaimNothing() {
        merchantWithRedPackets();
        // 999 is 1.00 short of the 1000 threshold, which targetAmount shows.
        server.addTransaction(PHONE, 999);
        MemberRedenvelopeActivity red = openRedPackets();
        assertEquals("只差:1.00(元)", red.targetAmount.getText().toString());

        ShadowToast.reset();
        Ui.tap(red.cumulativeAmount);
        assertEquals("累计交易金额不足，暂无法领取！", ShadowToast.getTextOfLatestToast());
        // A refused claim leaves balance 1 at zero.
        assertEquals(0.0, server.balance(PHONE, 1), 0.001);
    }

    @Test
    public void cashbackListsEachPeriodWithItsTakings() {
        signedIn(PHONE, "secret123");
        LocalDate today = LocalDate.now();
        // The first period ended eleven days ago and the second runs from ten days ago to four
        // days ahead, each with a 500 target and a 20 reward.
        FundsEndpoints.addCashbackPeriod(server, PHONE, today.minusDays(40).toString(), today.minusDays(11).toString(), 500, 20, 2);
        FundsEndpoints.addCashbackPeriod(server, PHONE, today.minusDays(10).toString(), today.plusDays(4).toString(), 500, 20, 2);
        // The 120 transaction falls today, so only the running period counts it; the ended one
        // shows 0.00 and its remark.
        server.addTransaction(PHONE, 120);
        MerchantCashbackActivity cashback = Robolectric.buildActivity(MerchantCashbackActivity.class).setup().get();
        await(() -> Ui.count(cashback.mRecyclerView) == 2);
        assertEquals("返现金额：￥20.00", cashback.fanxian_money.getText().toString());

        View ended = Ui.row(cashback.mRecyclerView, 0);
        assertEquals("第1期", text(ended, R.id.tv_qishu));
        assertEquals("0.00", text(ended, R.id.transAmt));
        assertEquals(View.VISIBLE, ended.findViewById(R.id.tv_remark).getVisibility());
        View running = Ui.row(cashback.mRecyclerView, 1);
        assertEquals("120.00", text(running, R.id.transAmt));
        assertEquals("500.00", text(running, R.id.standardAmt));
        // An end four days ahead reads as 5 days left, so the count includes today.
        assertEquals("进行中 剩5天", text(running, R.id.tv_day));
    }

    @Test
    public void aReloadWhileTheBarStillFillsEndsTheBarAtTheNewTakings() throws Exception {
        merchantWithRedPackets();
        // 500 of 1000 is 50 % when the first load is answered; the 300 added before the second
        // makes 800, or 80 %.
        server.addTransaction(PHONE, 500);
        holdIo();
        MemberRedenvelopeActivity red = Robolectric.buildActivity(MemberRedenvelopeActivity.class).setup().get();
        // The two seconds of looper time let autoRefresh issue the pull-down's reload, so two
        // requests wait in io.
        red.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        runIo(); // the first load is answered with 50 % of the threshold
        server.addTransaction(PHONE, 300);
        runIo(); // the pull-down's reload is answered with 80 %
        // Both answers reach the screen one after the other: the 50 % fill (at least 1 s) is still scheduled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已累计：800.00(元)", red.shape8.getText().toString());

        awaitFill(red);
        // The bar must end at the later answer's 80, not at the 50 of the fill that was still
        // running.
        assertEquals(80, shownProgress(red));
    }

    @Test
    public void aPullDownOnTheUnfreezePageThatFailsStopsTheSpinner() throws Exception {
        signedIn(PHONE, "secret123");
        holdIo();
        UnFreezeActivity unfreeze = Robolectric.buildActivity(UnFreezeActivity.class).setup().get();
        runIo(); // the first load is refused: the merchant has no red packet activity
        // idle delivers the refusal before the pull-down starts, so the spinner below belongs to
        // the reload alone.
        shadowOf(Looper.getMainLooper()).idle();

        pullDown(unfreeze.refreshLayout);
        runIo(); // and so is the pull-down's reload
        shadowOf(Looper.getMainLooper()).idle();
        // The spinner that pullDown started must be stopped by the failed reload.
        assertFalse(unfreeze.refreshLayout.isRefreshing());
    }

    @Test
    public void aCashbackRefreshThatFindsNoPeriodsEmptiesTheList() {
        signedIn(PHONE, "secret123");
        LocalDate today = LocalDate.now();
        FundsEndpoints.addCashbackPeriod(server, PHONE, today.minusDays(10).toString(), today.plusDays(4).toString(), 500, 20, 2);
        MerchantCashbackActivity cashback = Robolectric.buildActivity(MerchantCashbackActivity.class).setup().get();
        await(() -> Ui.count(cashback.mRecyclerView) == 1);

        // The server answers from other threads, so its list is cleared while holding the server's
        // lock.
        synchronized (server) {
            server.merchant(PHONE).list("cashbackPeriods").clear();
        }
        // The refresh must replace the shown row with the empty answer rather than keep the old
        // list.
        cashback.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> Ui.count(cashback.mRecyclerView) == 0);
        assertEquals(0, Ui.count(cashback.mRecyclerView));
    }
}
