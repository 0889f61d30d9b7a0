/*
 * Checks a QB merchant's limits: credit card certification from the quota screen, and amending the
 * full-threshold amount on the settlement screen. Each test signs in as QbCardTest's PHONE and
 * applies its qbMerchant seed, so both files work on the same merchant data. Certification opens
 * the quota screen, follows the intent its button starts to the card screen and enters a card
 * whose registered recognition decides between success and a debit-card refusal. The threshold
 * tests open the amend dialog and check the shown limit, the dialog and the stored
 * fullThresholdAmount.
 */
package jobs.qbcard;

import static jobs.money.Ui.tap;
import static jobs.qbcard.QbCardTest.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.obvetor.changshua.merchants.rennefen.activity.CreditCardAuthenticationQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.DeductioncertificationActivity;
import com.obvetor.changshua.merchants.rennefen.activity.SettlementManagementActivity;
import com.obvetor.linkage.merchants.R;

import jobs.profile.JobTestBase;
import merchantserver.MerchantServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A QB merchant's card limits: credit card certification and the full-threshold amount. */
@RunWith(RobolectricTestRunner.class)
public class QbLimitTest extends JobTestBase {

    private static final String CREDIT_CARD = "4392260012345678";

    private void merchant() {
        signedIn(PHONE, "secret123");
        QbCardTest.qbMerchant(server);
    }

    /** The certification screen as the QB home opens it, and the card screen it leads to. */
    private CreditCardAuthenticationQBActivity openCardCertification(DeductioncertificationActivity[] quota) {
        // The quota screen is handed back through the one-slot array, so callers can check its
        // limits and status images after the card screen finishes.
        quota[0] = Robolectric.buildActivity(DeductioncertificationActivity.class,
                new Intent().putExtra("commissary", "李四")).setup().get();
        DeductioncertificationActivity screen = quota[0];
        // singleStroke being filled marks the quota data as loaded before the button is tapped.
        await(() -> screen.singleStroke.length() > 0);
        tap(screen.findViewById(R.id.ly_btn));
        CreditCardAuthenticationQBActivity card = Robolectric.buildActivity(CreditCardAuthenticationQBActivity.class,
                started(screen)).setup().get();
        card.edt_card.setText(CREDIT_CARD);
        // Focus is cleared to end the number entry; the tests then wait for the bank name to
        // arrive in bank_num.
        card.edt_card.clearFocus();
        card.bank_phone.setText("13900000021");
        return card;
    }

    @Test
    public void aCertifiedCreditCardRaisesTheLimits() {
        merchant();
        server.registerDocument("credit card".getBytes(), MerchantServer.map("bankName", "中信银行",
                "bankCardNumber", CREDIT_CARD, "bankCardType", 2));
        DeductioncertificationActivity[] quota = new DeductioncertificationActivity[1];
        CreditCardAuthenticationQBActivity card = openCardCertification(quota);
        // Before certification singleStroke, oneSingleDate and twoSingleMonth read 1万, 10万 and
        // 100万, and edt_name arrives filled with the commissary passed to the quota screen.
        assertEquals("1万", quota[0].singleStroke.getText().toString());
        assertEquals("10万", quota[0].oneSingleDate.getText().toString());
        assertEquals("100万", quota[0].twoSingleMonth.getText().toString());
        assertEquals("李四", card.edt_name.getText().toString());

        await(() -> "中信银行".contentEquals(card.bank_num.getText()));
        tap(card.findViewById(R.id.btn_next));
        await(card::isFinishing);
        assertEquals("认证成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(CREDIT_CARD, merchantList(PHONE, "creditCards").get(0).get("cardNumber"));
        // The quota screen, still alive under the card screen, swaps first_img to the verified
        // image after success, while second_img keeps the unverified one.
        await(() -> shadowOf(quota[0].first_img.getBackground()).getCreatedFromResId() == R.mipmap.scancodeup_authstatus_verified);
        assertEquals(R.mipmap.scancodeup_authstatus_verified,
                shadowOf(quota[0].first_img.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.scancodeup_authstatus_verified_no,
                shadowOf(quota[0].second_img.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aDebitCardIsNotCertified() {
        merchant();
        server.registerDocument("debit card".getBytes(), MerchantServer.map("bankName", "中信银行",
                "bankCardNumber", CREDIT_CARD, "bankCardType", 1));
        CreditCardAuthenticationQBActivity card = openCardCertification(new DeductioncertificationActivity[1]);
        await(() -> "中信银行".contentEquals(card.bank_num.getText()));
        tap(card.findViewById(R.id.btn_next));
        await(() -> "该卡为借记卡，请使用信用卡认证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该卡为借记卡，请使用信用卡认证", ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());
        assertTrue(merchantList(PHONE, "creditCards").isEmpty());
    }

    private SettlementManagementActivity openSettlement() {
        SettlementManagementActivity settlement = Robolectric.buildActivity(SettlementManagementActivity.class).setup().get();
        // Waits for the limit label to load, then taps tv_amend to open the dialog whose amount
        // field the tests fill.
        await(() -> settlement.limit.length() > 0);
        tap(settlement.findViewById(R.id.tv_amend));
        return settlement;
    }

    @Test
    public void theFullThresholdIsAmendedWithinItsRange() {
        merchant();
        SettlementManagementActivity settlement = openSettlement();
        // Seeded state: limit ¥:100.00, and the hint gives the allowed range 100.00 to 50000.00.
        assertEquals("¥:100.00", settlement.limit.getText().toString());
        assertEquals("范围100.00~50000.00", settlement.amount.getHint().toString());

        settlement.amount.setText("2000");
        // The dialog is held before submitting so it can still be checked after it closes.
        Dialog dialog = settlement.dialog;
        tap(dialog.findViewById(R.id.submit));
        await(() -> "¥:2000.00".contentEquals(settlement.limit.getText()));
        assertEquals("¥:2000.00", settlement.limit.getText().toString());
        assertFalse(dialog.isShowing());
        // The stored amount is a double, so 2000 typed in is saved as 2000.0 and shown as
        // ¥:2000.00.
        assertEquals(2000.0, merchantField(PHONE, "fullThresholdAmount"));
    }

    @Test
    public void anAmountAboveTheRangeIsRefused() {
        merchant();
        SettlementManagementActivity settlement = openSettlement();
        // 50001 is one above the upper bound 50000; the toast refuses it, the dialog stays open,
        // the label keeps ¥:100.00 and fullThresholdAmount is never written.
        settlement.amount.setText("50001");
        tap(settlement.dialog.findViewById(R.id.submit));
        assertEquals("出款额度范围高于50,000", ShadowToast.getTextOfLatestToast());
        assertTrue(settlement.dialog.isShowing());
        assertEquals("¥:100.00", settlement.limit.getText().toString());
        assertNull(merchantField(PHONE, "fullThresholdAmount"));
    }
}
