/*
 * Drives the card screens of the merchant app against the in-process server: each test seeds the
 * server with a signed-in merchant and cards, builds one activity with Robolectric, waits with
 * await for its asynchronous load, then checks the views and, where the screen writes, the
 * server's stored merchant record. merchantWithSettlementCard gives the merchant a settlement card
 * and bank name that the masked-number assertions rely on. Taps always go through Ui.tap so the
 * app's click and toast debounce guards accept them. Photo flows grant camera and storage
 * permissions first and hand the activity a recognised image through an activity result.
 */
package jobs.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvetor.changshua.merchants.rennefen.activity.SettlementManagementActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.AddTradingCardActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.CardPackageManagementActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.TradingCardFragment;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.UpdataCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CardManagementActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UpdataCardRecordsActivity;
import com.obvetor.linkage.merchants.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settlement cards, the cards bound for transactions, and trading cards. */
@RunWith(RobolectricTestRunner.class)
public class CardTest extends MoneyTestBase {

    /**
     * Phone number of the card holder for SMS codes; it differs from PHONE so the SMS-code lookups
     * are keyed to the number typed on the card form, not to the signed-in merchant.
     */
    private static final String CARD_PHONE = "13900000002";

    /**
     * Signs the merchant in and stores a settlement card on the server; screens that mask it show
     * first four and last four digits, so 6222021234565678 becomes "6222 **** **** 5678".
     */
    private void merchantWithSettlementCard() {
        signedIn(PHONE, "secret123");
        server.setMerchantField(PHONE, "commissary", "张三");
        server.setMerchantField(PHONE, "screenNum", "6222021234565678");
        server.setMerchantField(PHONE, "bankName", "工商银行");
    }

    /**
     * Reads a child TextView's text by id; the cast fails with ClassCastException if the id
     * belongs to another kind of view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads the trading cards the server holds for the merchant, so assertions check what was
     * stored rather than what the screen shows.
     */
    private List<Map<String, Object>> tradingCards() {
        return server.merchant(PHONE).list("tradingCards");
    }

    @Test
    public void cardManagementShowsMaskedSettlementCardAndBoundCards() {
        merchantWithSettlementCard();
        // One card added with type 3; the assertions below show it is the single card counted in
        // jiaoyika_total and shown in the first recycler row.
        server.addCard(PHONE, 3, "6225880112345678", "招商银行", "张三");
        // Four type-1 cards with distinct 16-digit numbers, e.g. i = 2 gives "6217000000000029";
        // these make up the count in citiaoka_total.
        for (int i = 0; i < 4; i++) {
            server.addCard(PHONE, 1, "62170000000000" + i + "9", "建设银行", "张三");
        }
        CardManagementActivity cards = Robolectric.buildActivity(CardManagementActivity.class).setup().get();
        // All three texts are filled by separate asynchronous loads, so the wait covers each of
        // them before any assertion.
        await(() -> cards.number.getText().length() > 0 && cards.citiaoka_total.getText().length() > 0
                && cards.jiaoyika_total.getText().length() > 0);
        assertEquals("工商银行", cards.name.getText().toString());
        assertEquals("6222 **** **** 5678", cards.number.getText().toString());
        assertEquals("（1张）", cards.jiaoyika_total.getText().toString());
        // With one card in its group the expand toggle ly_openOrclose stays hidden, while the
        // four-card group shows ly_openOrclose3.
        assertEquals(View.GONE, cards.ly_openOrclose.getVisibility());
        assertEquals("6225 **** **** 5678", text(Ui.row(cards.recycler, 0), R.id.number));
        assertEquals("（4张）", cards.citiaoka_total.getText().toString());
        assertEquals(View.VISIBLE, cards.ly_openOrclose3.getVisibility());
        assertEquals(View.GONE, cards.ly_tehuika.getVisibility());

        // Tapping the toggle expands that group and switches its label to the collapse text.
        Ui.tap(cards.ly_openOrclose3);
        assertEquals("收起全部", cards.tv_openOrclose3.getText().toString());
    }

    @Test
    public void magneticCardFromTheHomeIsCountedAsAMagneticCard() {
        merchantWithSettlementCard();
        MagneticActivity magnetic = Robolectric.buildActivity(MagneticActivity.class,
                new Intent().putExtra("dmCode", server.merchant(PHONE).dmCode())).setup().get();
        magnetic.issuer.setText("建设银行"); // as the card photo's recognition fills it
        magnetic.edt_bankcard.setText("6217000000000019");
        magnetic.edt_name.setText("张三");
        magnetic.edt_idcard.setText("110101199001011234");
        magnetic.bank_num.setText("13900000002");
        Ui.tap(magnetic.btn_next);
        // The activity finishes only after the server accepts the card, so waiting for isFinishing
        // orders the later read after the write.
        await(magnetic::isFinishing);

        // A fresh CardManagementActivity reloads from the server, showing the card just submitted.
        CardManagementActivity cards = Robolectric.buildActivity(CardManagementActivity.class).setup().get();
        await(() -> cards.citiaoka_total.getText().length() > 0 && cards.jiaoyika_total.getText().length() > 0);
        // The card bound from MagneticActivity lands in citiaoka_total, and nothing is added to
        // jiaoyika_total.
        assertEquals("（1张）", cards.citiaoka_total.getText().toString());
        assertEquals("（0张）", cards.jiaoyika_total.getText().toString());
    }

    @Test
    public void settlementManagementShowsMaskedCard() {
        merchantWithSettlementCard();
        SettlementManagementActivity settlement = Robolectric.buildActivity(SettlementManagementActivity.class).setup().get();
        await(() -> settlement.number.getText().length() > 0);
        assertEquals("工商银行", settlement.name.getText().toString());
        assertEquals("6222 **** **** 5678", settlement.number.getText().toString());
    }

    @Test
    public void settlementCardIsChangedFromARecognisedPhoto() throws Exception {
        merchantWithSettlementCard();
        byte[] photo = "photo of a card".getBytes();
        // Registers what the server's recognition returns for exactly these photo bytes; the file
        // written below carries the same bytes so its upload matches.
        server.registerDocument(photo, MerchantServer.map("bankName", "招商银行", "bankCardNumber", "6225880112345678",
                "bankCardType", 1));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        Files.write(file.toPath(), photo);
        // Granted up front so the camera button goes straight to its dialog instead of asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        UpdataCardActivity update = Robolectric.buildActivity(UpdataCardActivity.class,
                new Intent().putExtra("dmCode", server.merchant(PHONE).dmCode())).setup().get();
        // The holder's name arrives asynchronously from the merchant record; the camera flow is
        // started only after the screen has it.
        await(() -> "张三".contentEquals(update.tv_name.getText()));
        Ui.tap(update.bank_carmen_btn);
        // The camera button first shows a confirmation dialog; its OK button launches the camera
        // activity captured by started.
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Intent camera = started(update);
        // Answers the camera activity with the cached file's path, as the camera screen would,
        // which makes the activity upload it for recognition.
        shadowOf(update).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("filePath", file.getPath()));
        // Recognition shows a dialog with the read card number; both the dialog and the filled
        // number are awaited.
        await(() -> update.dialog != null && update.ed_card.getText().length() > 0);
        assertEquals("6225880112345678", update.ed_card.getText().toString());

        // Confirming the dialog copies the recognised bank name into edt_phone and the number into
        // bank_num.
        Ui.tap(update.dialog.findViewById(R.id.tv_ok));
        await(() -> "招商银行".contentEquals(update.edt_phone.getText()));
        assertEquals("6225880112345678", update.bank_num.getText().toString());
        Ui.tap(update.btn_next);
        await(update::isFinishing);
        assertTrue(update.isFinishing());
        // The submitted card replaces the settlement card on the server: screenNum and bankName
        // now hold the recognised values.
        assertEquals("6225880112345678", server.merchant(PHONE).get("screenNum"));
        assertEquals("招商银行", server.merchant(PHONE).get("bankName"));
    }

    @Test
    public void cardRecordsListSettlementCardChanges() {
        merchantWithSettlementCard();
        // A type-4 card entry is what the records screen lists as a settlement card change.
        server.addCard(PHONE, 4, "6225880112345678", "招商银行", "张三");
        UpdataCardRecordsActivity records = Robolectric.buildActivity(UpdataCardRecordsActivity.class).setup().get();
        await(() -> Ui.count(records.recycler) > 0);
        assertEquals(1, Ui.count(records.recycler));
        assertEquals(View.GONE, records.noDataLin.getVisibility());
        View row = Ui.row(records.recycler, 0);
        assertEquals("招商银行", text(row, R.id.bankName));
        assertEquals("6225880112345678", text(row, R.id.cardNumber));
        // The change time starts with today's date in yyyy.MM.dd form, built from the ISO date by
        // turning dashes into dots.
        assertTrue(text(row, R.id.updateTime).startsWith("修改时间：" + java.time.LocalDate.now().toString().replace('-', '.')));
    }

    @Test
    public void tradingCardIsAddedWithTheSmsCode() {
        signedIn(PHONE, "secret123");
        AddTradingCardActivity add = Robolectric.buildActivity(AddTradingCardActivity.class).setup().get();
        add.edt_name.setText("张三");
        add.edt_idcard.setText("110101199001011234");
        add.edt_bankcard.setText("6225880112345678");
        add.bank_num.setText(CARD_PHONE);
        Ui.tap(add.huoqu_code);
        // Waits for the toast confirming the server sent the SMS code to CARD_PHONE.
        await(() -> "验证码发送成功，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码发送成功，请注意查收！", ShadowToast.getTextOfLatestToast());

        // Types the code the server last sent to CARD_PHONE, so the submit carries a valid code.
        add.edt_phone.setText(server.latestSmsCode(CARD_PHONE, 3));
        Ui.tap(add.btn_next);
        await(add::isFinishing);
        assertEquals("交易卡添加成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, tradingCards().size());
        // Exactly one trading card is stored, with the number typed on the form.
        assertEquals("6225880112345678", tradingCards().get(0).get("cardNumber"));
    }

    @Test
    public void tradingCardIsRefusedWithoutOrWithAWrongCode() {
        signedIn(PHONE, "secret123");
        AddTradingCardActivity add = Robolectric.buildActivity(AddTradingCardActivity.class).setup().get();
        add.edt_name.setText("张三");
        add.edt_idcard.setText("110101199001011234");
        add.edt_bankcard.setText("6225880112345678");
        add.bank_num.setText(CARD_PHONE);
        // A code typed before any was requested is refused on the device with a toast, without
        // reaching the server.
        add.edt_phone.setText("0000");
        Ui.tap(add.btn_next);
        assertEquals("请获取短信验证码", ShadowToast.getTextOfLatestToast());
        // A seven-digit phone fails the number check, so no code is requested and the server holds
        // no SMS codes.
        add.bank_num.setText("1390000");
        Ui.tap(add.huoqu_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.smsCodes().isEmpty());

        add.bank_num.setText(CARD_PHONE);

        Ui.tap(add.huoqu_code);
        // Waits until the activity has stored the code it requested, so the server has issued one.
        await(() -> !add.smsCode.isEmpty());
        String code = server.latestSmsCode(CARD_PHONE, 3);
        // Picks a code sure to differ from the one sent: "1111" if the real code is "0000",
        // otherwise "0000".
        add.edt_phone.setText(code.equals("0000") ? "1111" : "0000");
        // Cleared so the wait below sees only the toast caused by this submit.
        ShadowToast.reset();
        Ui.tap(add.btn_next);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the screen open and stores no card.
        assertFalse(add.isFinishing());
        assertTrue(tradingCards().isEmpty());
    }

    @Test
    public void idPhotoReadWithoutANumberLeavesTheIdToType() throws Exception {
        signedIn(PHONE, "secret123");
        byte[] idPhoto = "photo of an ID card".getBytes();
        // The recognition result holds a name but no ID number, the case under test.
        server.registerDocument(idPhoto, MerchantServer.map("name", "张三"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddTradingCardActivity add = Robolectric.buildActivity(AddTradingCardActivity.class).setup().get();
        ShadowToast.reset();
        // Takes the photo through the ID card camera button and delivers it back to the activity.
        photo(add, add.findViewById(R.id.card_carmen_btn), idPhoto, 111, 1);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("获取身份证号失败!", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", add.edt_name.getText().toString());
        // The name is filled from recognition while the ID field stays empty for the user to type,
        // after a failure toast.
        assertEquals("", add.edt_idcard.getText().toString());
        assertFalse(add.isFinishing());
    }

    @Test
    public void cardPackageListsTradingCardsAndDeletesOne() {
        merchantWithSettlementCard();
        server.addTradingCard(PHONE, "6225880112345678", "招商银行", "张三");
        CardPackageManagementActivity cards = Robolectric.buildActivity(CardPackageManagementActivity.class).setup().get();
        TradingCardFragment trading = cards.tradingFragment;
        // The fragments create their views and load after the activity is set up, so recycler is
        // null until then; the wait covers it, the one card row and the settlement number.
        await(() -> trading.recycler != null && Ui.count(trading.recycler) == 1
                && cards.settlementFragment.number.getText().length() > 0);
        assertEquals("6222 **** **** 5678", cards.settlementFragment.number.getText().toString());
        View row = Ui.row(trading.recycler, 0);
        assertEquals("6225 **** **** 5678", text(row, R.id.number));
        // The add-card area is hidden while a trading card exists and shown again once the list is
        // empty.
        assertEquals(View.GONE, trading.ly_add.getVisibility());

        // Delete asks for confirmation in a dialog; only its OK button sends the deletion.
        Ui.tap(row.findViewById(R.id.delete_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Ui.tap(confirm.findViewById(R.id.tv_ok));
        await(() -> Ui.count(trading.recycler) == 0);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, trading.ly_add.getVisibility());
        // The server no longer holds the card, so the deletion reached it and was not only removed
        // from the list.
        assertTrue(tradingCards().isEmpty());
    }
}
