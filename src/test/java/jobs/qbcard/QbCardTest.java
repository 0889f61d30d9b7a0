/*
 * Exercises a QB merchant's card screens against the test merchant server: binding a transaction
 * card, the quick-auth list reached from the magnetic card screen, and changing the settlement
 * card. Every test signs in through merchant(), which also applies the shared qbMerchant seed,
 * then builds each next screen from the intent the previous one started, so the flows follow the
 * app's own navigation. Card recognition is driven by documents registered on the server, whose
 * bank name and card type decide what the screens show. Results are checked both on screen and in
 * the merchant's stored fields and lists.
 */
package jobs.qbcard;

import static jobs.money.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvetor.changshua.merchants.model.FastListModel;
import com.obvetor.changshua.merchants.rennefen.MainRenneFenActivity;
import com.obvetor.changshua.merchants.rennefen.activity.FastauthenticationListQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.MagneticQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.SettlementManagementActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TransactionCardListQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TransactionCardQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardNonQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardQBActivity;
import com.obvetor.changshua.merchants.rennefen.fragment.HomeQBFragment;
import com.obvetor.linkage.merchants.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import jobs.money.Ui;
import jobs.profile.JobTestBase;
import merchantserver.MerchantServer;
import merchantserver.QbEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A QB merchant's cards: transaction cards, the quick-auth list, the settlement card and its change. */
@RunWith(RobolectricTestRunner.class)
public class QbCardTest extends JobTestBase {

    /**
     * Imported by QbLimitTest, so both files seed and check the same merchant.
     */
    static final String PHONE = "13800000021";
    static final String CARD = "6225880112345678";

    /** A QB merchant (merType "2") whose review passed, with a settlement card of the legal person's. */
    static void qbMerchant(MerchantServer server) {
        // Static so QbLimitTest can apply the same seed; screenNum holds the settlement card
        // number that the change tests expect replaced by CARD or kept, and commissary is the name
        // the settlement screens wait for.
        server.setMerchantField(PHONE, "merType", "2");
        server.setMerchantField(PHONE, "businessName", "小李水果店");
        server.setMerchantField(PHONE, "commissary", "李四");
        server.setMerchantField(PHONE, "accountNum", "110101199202021234");
        server.setMerchantField(PHONE, "screenNum", "6222021234565678");
        server.setMerchantField(PHONE, "bankName", "工商银行");
    }

    /**
     * Returns the dmCode that the card list and magnetic screens take as an extra.
     */
    private String merchant() {
        signedIn(PHONE, "secret123");
        qbMerchant(server);
        return server.merchant(PHONE).dmCode();
    }

    @Test
    public void transactionCardIsBoundIntoTheTransactionCardList() {
        String dmCode = merchant();
        // The bank name and card type registered with CARD are what the add screen shows as issuer
        // and what the stored card records as cardType 2.
        server.registerDocument("credit card".getBytes(), MerchantServer.map("bankName", "招商银行", "bankCardNumber", CARD,
                "bankCardType", 2));
        TransactionCardListQBActivity list = Robolectric.buildActivity(TransactionCardListQBActivity.class,
                new Intent().putExtra("dmCode", dmCode)).setup().get();
        // The list starts empty and the test waits for its (0张) label before opening the add
        // screen.
        await(() -> "(0张)".contentEquals(list.citiaoka_total.getText()));
        tap(list.findViewById(R.id.ly_btn));

        TransactionCardQBActivity add = Robolectric.buildActivity(TransactionCardQBActivity.class, started(list)).setup().get();
        add.edt_bankcard.setText(CARD);
        // Focus is cleared to end the number entry, after which the test waits for the issuer to
        // appear.
        add.edt_bankcard.clearFocus();
        await(() -> "招商银行".contentEquals(add.issuer.getText()));
        add.edt_name.setText("李四");
        add.edt_idcard.setText("110101199202021234");
        add.bank_num.setText("13900000021");
        tap(add.btn_next);
        await(add::isFinishing);
        assertEquals("认证成功！", ShadowToast.getTextOfLatestToast());

        // The list screen stays alive while the add screen runs and picks up the new card after it
        // finishes, moving its label from (0张) to (1张).
        await(() -> "(1张)".contentEquals(list.citiaoka_total.getText()));
        assertEquals("(1张)", list.citiaoka_total.getText().toString());
        Map<String, Object> card = merchantList(PHONE, "cards").get(0);
        // cardType 2 mirrors the bankCardType registered for CARD.
        assertEquals(3, card.get("recordType"));
        assertEquals(2, card.get("cardType"));
    }

    /**
     * Fills name, ID number and phone first and the card number last, so the button can only
     * become enabled when the issuer lookup returns after every other field is already set.
     */
    @Test
    public void submitIsEnabledWhenTheIssuerIsFoundLast() {
        String dmCode = merchant();
        server.registerDocument("credit card".getBytes(), MerchantServer.map("bankName", "招商银行", "bankCardNumber", CARD,
                "bankCardType", 2));
        TransactionCardListQBActivity list = Robolectric.buildActivity(TransactionCardListQBActivity.class,
                new Intent().putExtra("dmCode", dmCode)).setup().get();
        await(() -> "(0张)".contentEquals(list.citiaoka_total.getText()));
        tap(list.findViewById(R.id.ly_btn));

        TransactionCardQBActivity add = Robolectric.buildActivity(TransactionCardQBActivity.class, started(list)).setup().get();
        add.edt_name.setText("李四");
        add.edt_idcard.setText("110101199202021234");
        add.bank_num.setText("13900000021");
        add.edt_bankcard.setText(CARD);
        add.edt_bankcard.clearFocus();
        await(() -> "招商银行".contentEquals(add.issuer.getText()));
        assertTrue(add.btn_next.isEnabled());
    }

    @Test
    public void theMagneticCardScreenOpensTheQuickAuthList() {
        String dmCode = merchant();
        MagneticQBActivity magnetic = Robolectric.buildActivity(MagneticQBActivity.class,
                new Intent().putExtra("dmCode", dmCode)).setup().get();
        // The right title action reads 快捷认证; tapping it is expected to start the quick-auth list
        // with type 1 and the merchant's dmCode.
        assertEquals("快捷认证", magnetic.titlebarView.getRightText().toString());
        tap(magnetic.titlebarView.getRightView());
        Intent list = started(magnetic);
        assertEquals(FastauthenticationListQBActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("type", 0));
        assertEquals(dmCode, list.getStringExtra("dmCode"));
    }

    /** The quick-auth list that the magnetic card screen's 快捷认证 opens for the current merchant, once loaded. */
    private FastauthenticationListQBActivity quickAuth() {
        // Goes through the magnetic screen each time, so the list gets the extras the app passes,
        // with the dmCode the server returns for PHONE at that moment.
        MagneticQBActivity magnetic = Robolectric.buildActivity(MagneticQBActivity.class,
                new Intent().putExtra("dmCode", server.merchant(PHONE).dmCode())).setup().get();
        tap(magnetic.titlebarView.getRightView());
        FastauthenticationListQBActivity list = Robolectric.buildActivity(FastauthenticationListQBActivity.class,
                started(magnetic)).setup().get();
        // Loading counts as done once the waiting dialog field is cleared; dataList is read only
        // after that.
        await(() -> list.waitingDialog == null);
        return list;
    }

    @Test
    public void theQuickAuthListHoldsTheCardsOfTheAccountsOtherMerchants() {
        merchant();
        // Two cards are added while the account has one merchant, and the list stays empty, so the
        // current merchant's own cards are not offered.
        server.addCard(PHONE, 1, CARD, "招商银行", "李四");
        server.addCard(PHONE, 1, "6222021234560001", "工商银行", "李四");
        assertTrue(quickAuth().dataList.isEmpty());

        // A second merchant, 王记超市, is added to the same account; the home screen's merchant dialog
        // then switches to it, taking row 1 as that merchant.
        QbEndpoints.addMerchant(server, PHONE, "王记超市", 2);
        HomeQBFragment home = Robolectric.buildActivity(MainRenneFenActivity.class).setup().get().homeFragment;
        await(() -> home.bussion_name.getText().length() > 0);
        tap(home.cutImg);
        await(() -> home.merchantDialog != null && home.merchantDialog.isShowing());
        tap(Ui.row(home.merchantDialog.findViewById(R.id.recycler), 1).findViewById(R.id.ly_choose));
        await(() -> "切换成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Worked case: the first merchant holds CARD and 6222021234560001, and CARD is added again
        // after the switch; the list then holds only 6222021234560001, so a number the current
        // merchant already has is left out.
        server.addCard(PHONE, 1, CARD, "招商银行", "李四");
        List<FastListModel.DataDTO> listed = quickAuth().dataList;
        assertEquals(1, listed.size());
        assertEquals("6222021234560001", listed.get(0).getCardNumber());
    }

    @Test
    public void settlementCardIsChangedInTheHoldersName() throws Exception {
        merchant();
        byte[] photo = "photo of a new card".getBytes();
        // bankCardType 1 marks this photo as a debit card, which the settlement change accepts;
        // the refusal test registers 2 for the same number.
        server.registerDocument(photo, MerchantServer.map("bankName", "招商银行", "bankCardNumber", CARD, "bankCardType", 1));
        // The photo is written to the cache so the path returned in the photo result points at
        // bytes the server recognises.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        Files.write(file.toPath(), photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Built without extras; commissary reaching 李四 is taken as the sign the merchant data has
        // loaded.
        SettlementManagementActivity settlement = Robolectric.buildActivity(SettlementManagementActivity.class).setup().get();
        await(() -> "李四".equals(settlement.commissary));
        tap(settlement.findViewById(R.id.tv_updateCard));
        Intent next = started(settlement);
        // With settleAcctType unset the legal person's change screen opens; the last test sets it
        // to 1 and gets the non-legal-person screen instead.
        assertEquals(UpdataCardQBActivity.class.getName(), next.getComponent().getClassName());

        UpdataCardQBActivity update = Robolectric.buildActivity(UpdataCardQBActivity.class, next).setup().get();
        assertEquals("李四", update.tv_name.getText().toString());
        // Tapping the card area and confirming the dialog starts a photo request; receiveResult
        // answers that intent with RESULT_OK and the cached file's path, as the camera screen
        // would.
        tap(update.add_card_rl);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        shadowOf(update).receiveResult(started(update), Activity.RESULT_OK, new Intent().putExtra("filePath", file.getPath()));
        // A dialog with btn_ok appears once the photo is handled and is dismissed before the
        // number is entered.
        await(() -> jobs.profile.Ui.showingDialogWith(R.id.btn_ok) != null);
        tap(jobs.profile.Ui.showingDialogWith(R.id.btn_ok).findViewById(R.id.btn_ok));
        update.bank_num.setText(CARD);
        update.bank_num.clearFocus();
        // bankName is filled from the registered document once focus leaves the number field.
        await(() -> "招商银行".equals(update.bankName));
        update.edt_card_phone.setText("13900000021");
        tap(update.btn_next);
        await(update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // screenNum, seeded as 6222021234565678, now holds CARD, and the newest card record
        // carries the holder's name 李四.
        assertEquals(CARD, merchantField(PHONE, "screenNum"));
        List<Map<String, Object>> records = merchantList(PHONE, "cards");
        assertEquals("李四", records.get(records.size() - 1).get("accountName"));
        // The settlement screen refreshes after the change and masks the number: CARD
        // 6225880112345678 keeps its first four and last four digits, giving 6225 **** **** 5678.
        await(() -> "6225 **** **** 5678".contentEquals(settlement.number.getText()));
        assertEquals("招商银行", settlement.name.getText().toString());
    }

    @Test
    public void aCreditCardIsRefusedAsTheSettlementCard() throws Exception {
        merchant();
        byte[] photo = "photo of a credit card".getBytes();
        server.registerDocument(photo, MerchantServer.map("bankName", "招商银行", "bankCardNumber", CARD, "bankCardType", 2));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        Files.write(file.toPath(), photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SettlementManagementActivity settlement = Robolectric.buildActivity(SettlementManagementActivity.class).setup().get();
        await(() -> "李四".equals(settlement.commissary));
        tap(settlement.findViewById(R.id.tv_updateCard));
        UpdataCardQBActivity update = Robolectric.buildActivity(UpdataCardQBActivity.class, started(settlement)).setup().get();
        tap(update.add_card_rl);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        shadowOf(update).receiveResult(started(update), Activity.RESULT_OK, new Intent().putExtra("filePath", file.getPath()));
        await(() -> jobs.profile.Ui.showingDialogWith(R.id.btn_ok) != null);
        tap(jobs.profile.Ui.showingDialogWith(R.id.btn_ok).findViewById(R.id.btn_ok));
        update.bank_num.setText(CARD);
        update.bank_num.clearFocus();
        // A credit card (bankCardType 2) is refused as soon as the number is entered.
        await(() -> "结算卡为贷记卡，请检查！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("结算卡为贷记卡，请检查！", ShadowToast.getTextOfLatestToast());

        update.edt_card_phone.setText("13900000021");
        tap(update.btn_next);
        // The refused card leaves no bank name, so submitting fails with this toast and screenNum
        // keeps its seeded value.
        assertEquals("未识别出开户银行,请重新上传银行卡识别", ShadowToast.getTextOfLatestToast());
        assertEquals("6222021234565678", merchantField(PHONE, "screenNum"));
    }

    @Test
    public void aSettlementCardOfSomeoneElseIsChangedOnTheNonLegalPersonScreen() {
        merchant();
        // settleAcctType 1 routes the change to UpdataCardNonQBActivity, which receives the
        // commissary name as an extra.
        server.setMerchantField(PHONE, "settleAcctType", 1);
        SettlementManagementActivity settlement = Robolectric.buildActivity(SettlementManagementActivity.class).setup().get();
        await(() -> settlement.settleAcctType == 1);
        tap(settlement.findViewById(R.id.tv_updateCard));
        Intent next = started(settlement);
        assertEquals(UpdataCardNonQBActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("李四", next.getStringExtra("commissary"));
        assertTrue(settlement.number.getText().length() > 0);
        // The current card stays shown: the number is filled and cardRel is visible.
        assertEquals(View.VISIBLE, settlement.cardRel.getVisibility());
    }
}
