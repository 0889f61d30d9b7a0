/*
 * Drives the merchant app's coupon screens under Robolectric against the in-process test server of
 * ServerTestBase. Each test seeds vouchers for one merchant on the server and builds the screen.
 * It then waits with await until the asynchronous load has filled the list, clicks through with
 * the Ui helpers, and checks both the views and what the server now stores. The two private
 * readers take the server's monitor so they see the voucher lists in one consistent state. The
 * tests cover claiming a cash voucher, the card package and a card's details, folding more than
 * three cards, the history of used and expired vouchers, and reordering cards by dragging.
 */
package jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.ui.activity.coupnos.CopunosDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.coupnos.CoupnosActivity;
import com.obvetor.changshua.merchants.ui.activity.coupnos.CoupnosOrderActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.CouponHistoryActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MerchantcashCouponActivity;
import com.obvetor.changshua.merchants.ui.fragment.cashcoupon.CashcouponClaimedFragment;
import com.obvetor.changshua.merchants.ui.fragment.cashcoupon.CashcouponUnclaimedFragment;
import com.obvetor.changshua.merchants.ui.fragment.coupnos.CoupnosUseFragment;
import com.obvetor.linkage.merchants.R;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Coupons: the card and coupon lists with a card's details, and claiming a cash voucher. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends JobTestBase {

    /**
     * The account signedIn logs into, and the key under which server.merchant finds the vouchers
     * each test seeds and checks.
     */
    private static final String PHONE = "13800000001";

    /** A copy of the voucher as the server holds it now (read under the server's lock). */
    private Map<String, Object> voucher(String id) {
        synchronized (server) {
            for (Map<String, Object> v : server.merchant(PHONE).list("vouchers")) {
                if (id.equals(v.get("id"))) {
                    // Returns a LinkedHashMap copy, so the caller's later reads see this moment's
                    // fields in the stored key order rather than a map the server may still
                    // change.
                    return new java.util.LinkedHashMap<>(v);
                }
            }
            // Null when no voucher in the list carries the id.
            return null;
        }
    }

    /** The ids of the card vouchers in the order the server spends them (read under its lock). */
    private List<Object> cardOrder() {
        synchronized (server) {
            List<Object> ids = new java.util.ArrayList<>();
            // Ids are collected in list order. The drag test compares this list with the expected
            // order b, c, a.
            for (Map<String, Object> v : server.merchant(PHONE).list("cardVouchers")) {
                ids.add(v.get("id"));
            }
            return ids;
        }
    }

    @Test
    public void cashVoucherIsClaimedFromTheList() {
        signedIn(PHONE, "secret123");
        // The merchant's dmCode is read from the server record so it can go into the screen's
        // intent as the "dmCode" extra.
        String dmCode = server.merchant(PHONE).dmCode();
        // Seeds one voucher that is not yet claimed. The returned id is matched later against the
        // success dialog and the claimed list.
        String id = server.addCashVoucher(PHONE, "满100返10", 10, 100, "2099-12-31 23:59:59");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantcashCouponActivity.class)
                .putExtra("dmCode", dmCode);
        MerchantcashCouponActivity screen = Robolectric.buildActivity(MerchantcashCouponActivity.class, intent)
                .setup().get();
        // The field named claimedFragment is the one holding the CashcouponUnclaimedFragment, so
        // this is the list of vouchers still to claim.
        CashcouponUnclaimedFragment unclaimed = screen.claimedFragment;
        // The list loads asynchronously, so the test polls until the one seeded voucher has
        // arrived in rowList.
        await(() -> unclaimed.rowList.size() == 1);
        View row = Ui.row(unclaimed.recycler, 0);
        assertEquals("满100返10", ((TextView) row.findViewById(R.id.merVoucherName)).getText().toString());

        Ui.click(row.findViewById(R.id.draw));
        // Waits on both sides of the claim: the server's receiveStatus has become 2, and the
        // success dialog with the voucherId view is shown. Neither is checked before the response
        // has been handled.
        await(() -> Integer.valueOf(2).equals(voucher(id).get("receiveStatus")) && Ui.showingDialogWith(R.id.voucherId) != null);

        Dialog success = Ui.showingDialogWith(R.id.voucherId);
        // The dialog prefixes the voucher id with "ID:".
        assertEquals("ID:" + id, ((TextView) success.findViewById(R.id.voucherId)).getText().toString());
        assertEquals("限刷卡,扫码交易", ((TextView) success.findViewById(R.id.tv_name)).getText().toString());
        // Confirming the dialog is what lets the unclaimed list reload. It then empties and its
        // no-data view shows.
        Ui.click(success.findViewById(R.id.ly_ok));

        await(() -> unclaimed.rowList.isEmpty());
        assertEquals(View.VISIBLE, unclaimed.noDataLin.getVisibility());

        // A second screen built from the same intent reads couponedFragment, which loads the
        // claimed list from the server anew and now holds the one voucher.
        CashcouponClaimedFragment claimed = Robolectric.buildActivity(MerchantcashCouponActivity.class, intent)
                .setup().get().couponedFragment;
        await(() -> claimed.rowList.size() == 1);
        assertEquals(id, claimed.rowList.get(0).getVoucherId());
    }

    @Test
    public void cardListOpensTheCardsDetailsWithItsUse() {
        signedIn(PHONE, "secret123");
        // A card worth 50 is added, and 12.5 of it is spent. The details screen later shows the
        // rest, 50 − 12.5 = 37.5, as "37.50".
        String card = server.addCardVoucher(PHONE, 50, "2099-12-31", 1);
        server.useCardVoucher(PHONE, card, 12.5);
        // A deduction coupon whose validity started in the past and ends in the future. Together
        // with the card package it makes two rows in the usable list.
        server.addCoupon(PHONE, "手续费抵扣券", 5, 100, "2024-01-01 00:00:00", "2099-12-31 23:59:59", 1);

        CoupnosActivity screen = Robolectric.buildActivity(CoupnosActivity.class).setup().get();
        CoupnosUseFragment usable = screen.useFragment;
        // dataList has one entry for the card package and one for the coupon.
        await(() -> usable.dataList.size() == 2);

        View cards = Ui.row(usable.recycler, 0);
        // The package header counts its cards: one here.
        assertEquals("卡包(1张)", ((TextView) cards.findViewById(R.id.cardNum)).getText().toString());
        View coupon = Ui.row(usable.recycler, 1);
        assertEquals("手续费抵扣券(抵扣券)", ((TextView) coupon.findViewById(R.id.cardName)).getText().toString());

        // The package row holds its own nested RecyclerView. Its first row is the single card.
        View cardRow = Ui.row((RecyclerView) cards.findViewById(R.id.recycler), 0);
        assertNotNull(cardRow);
        Ui.click(cardRow.findViewById(R.id.cardItembg));
        // getNextStartedActivity returns the intent the click started without launching it. The
        // test checks its target and extra, then builds the details screen from it.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(CopunosDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(card, open.getStringExtra("cardVoucherId"));

        CopunosDetailsActivity details = Robolectric.buildActivity(CopunosDetailsActivity.class, open).setup().get();
        // One row: the single use recorded by useCardVoucher.
        await(() -> details.rows.size() == 1);
        // The number is shown as "NO." followed by the card id without its first character.
        assertEquals("NO." + card.substring(1), details.number.getText().toString());
        assertEquals("37.50", details.monery.getText().toString());
        assertEquals(View.VISIBLE, details.recycler.getVisibility());
    }

    @Test
    public void cardsBeyondThreeUnfoldAndFoldBack() {
        signedIn(PHONE, "secret123");
        for (int i = 0; i < 5; i++) {
            // Five cards worth 10 to 14 are added, so the package has more than three.
            server.addCardVoucher(PHONE, 10 + i, "2099-12-31", 2);
        }
        CoupnosActivity screen = Robolectric.buildActivity(CoupnosActivity.class).setup().get();
        CoupnosUseFragment usable = screen.useFragment;
        // Folded, the package's items hold only the first three of the five cards, while the
        // header still counts all five. The wait also covers the no-data view being hidden once
        // data arrived.
        await(() -> usable.dataList.size() == 1 && usable.dataList.get(0).getItems().size() == 3
                && usable.noDataLin.getVisibility() == View.GONE);

        View cards = Ui.row(usable.recycler, 0);
        assertEquals("卡包(5张)", ((TextView) cards.findViewById(R.id.cardNum)).getText().toString());
        assertEquals("加载更多", ((TextView) cards.findViewById(R.id.cardBottomTv)).getText().toString());

        // Unfolding happens at once on the click, so the five items are asserted without waiting.
        // The row is fetched again because it was rebound.
        Ui.click(cards.findViewById(R.id.cardBottomView));
        assertEquals(5, usable.dataList.get(0).getItems().size());
        cards = Ui.row(usable.recycler, 0);
        assertEquals("收起", ((TextView) cards.findViewById(R.id.cardBottomTv)).getText().toString());
        // The nested list's adapter now holds all five cards.
        assertEquals(5, ((RecyclerView) cards.findViewById(R.id.recycler)).getAdapter().getItemCount());

        Ui.click(cards.findViewById(R.id.cardBottomView));
        // Folding back is awaited rather than asserted at once.
        await(() -> usable.dataList.get(0).getItems().size() == 3);
        cards = Ui.row(usable.recycler, 0);
        assertEquals("加载更多", ((TextView) cards.findViewById(R.id.cardBottomTv)).getText().toString());
    }

    @Test
    public void historyListsUsedAndExpiredVouchers() {
        signedIn(PHONE, "secret123");
        String dmCode = server.merchant(PHONE).dmCode();
        // This voucher's expiry lies in the past, so it never appears in the unclaimed list and
        // ends up in the history's expired tab.
        String expired = server.addCashVoucher(PHONE, "过期券", 5, 50, "2020-01-01 00:00:00");
        String used = server.addCashVoucher(PHONE, "满50返5", 5, 50, "2099-12-31 23:59:59");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantcashCouponActivity.class)
                .putExtra("dmCode", dmCode);
        MerchantcashCouponActivity screen = Robolectric.buildActivity(MerchantcashCouponActivity.class, intent)
                .setup().get();
        CashcouponUnclaimedFragment unclaimed = screen.claimedFragment;
        // Only the voucher that is still valid is offered for claiming.
        await(() -> unclaimed.rowList.size() == 1);
        Ui.click(Ui.row(unclaimed.recycler, 0).findViewById(R.id.draw));
        // The use below is only recorded once the server has marked the voucher as claimed
        // (receiveStatus 2).
        await(() -> Integer.valueOf(2).equals(voucher(used).get("receiveStatus")));
        // Marks the claimed voucher as used on the server, with a transaction reference, so it
        // belongs in the history's used tab.
        server.useCashVoucher(PHONE, used, "T0001");

        // ly_history opens CouponHistoryActivity. The started intent is taken from the shadow and
        // built by hand.
        Ui.click(unclaimed.ly_history);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(CouponHistoryActivity.class.getName(), open.getComponent().getClassName());
        CouponHistoryActivity history = Robolectric.buildActivity(CouponHistoryActivity.class, open).setup().get();
        // Both tabs load separately, so the wait covers one row in each.
        await(() -> history.usedFragment.dataList.size() == 1 && history.expiredFragment.dataList.size() == 1);

        assertEquals(used, history.usedFragment.dataList.get(0).getVoucherId());
        assertEquals(expired, history.expiredFragment.dataList.get(0).getVoucherId());
        assertEquals("满50返5", ((TextView) Ui.row(history.usedFragment.recycler, 0)
                .findViewById(R.id.merVoucherName)).getText().toString());
    }

    @Test
    public void draggingACardChangesTheSpendingOrder() {
        signedIn(PHONE, "secret123");
        // Three cards added in the order a, b, c. The server spends them in that order until the
        // drag changes it.
        String a = server.addCardVoucher(PHONE, 10, "2099-12-31", 1);
        String b = server.addCardVoucher(PHONE, 20, "2099-12-31", 1);
        String c = server.addCardVoucher(PHONE, 30, "2099-12-31", 1);
        // The order screen gets the number of cards as its "total" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoupnosOrderActivity.class).putExtra("total", 3);
        CoupnosOrderActivity screen = Robolectric.buildActivity(CoupnosOrderActivity.class, intent).setup().get();
        await(() -> screen.rows.size() == 3);

        // Long-press the first card and drag it below the third, as a finger would.
        RecyclerView list = screen.recycler;
        // Laying out the root view gives the rows real sizes and positions. Without it the first
        // row's height would be 0 and the moves below would not travel.
        Ui.layout(list.getRootView());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        float x = first.getWidth() / 2f;
        // The touch starts at the centre of the first row.
        float y = first.getTop() + first.getHeight() / 2f;
        // Every event of the gesture shares this downTime, which makes them one gesture.
        long downTime = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holds the finger down for 800 ms on the main looper, past the long-press timeout, so the
        // drag starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        int height = first.getHeight();
        // Twelve moves of a quarter row height each add up to three row heights. The finger ends
        // three rows below the first card's centre, past the third card.
        for (int step = 1; step <= 12; step++) {
            y += height / 4f;
            list.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Laying out after each step lets the RecyclerView move the rows the drag has swapped
            // before the next event.
            Ui.layout(list);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // After the finger lifts, one idle second lets the drop finish and the new order be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Waits until the server has stored a as the last card and the screen has shown its toast.
        await(() -> a.equals(cardOrder().get(2)) && ShadowToast.getTextOfLatestToast() != null);
        assertEquals(java.util.Arrays.asList(b, c, a), cardOrder());
        assertEquals("排序修改成功", ShadowToast.getTextOfLatestToast());
    }
}
