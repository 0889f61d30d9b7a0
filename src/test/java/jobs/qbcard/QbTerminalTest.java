/*
 * Drives a QB merchant's terminal flows through real activities under Robolectric, against the
 * `server` fixture. Each test first calls merchant(), which signs in, makes the account a QB
 * merchant and stocks terminal serial "QB1001". The binding test types that serial into the
 * add-terminal screen. The two payment tests instead bind it directly on the server and create a
 * transaction. They then open the earning-details screen for the returned id, wait for it to load,
 * tap through to the sign-slip screen and check the slip's fields.
 */
package jobs.qbcard;

import static jobs.money.Ui.tap;
import static jobs.qbcard.QbCardTest.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obvetor.changshua.merchants.rennefen.MainRenneFenActivity;
import com.obvetor.changshua.merchants.rennefen.activity.AddTerminalQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.EarningDetailsQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.SignUpQBActivity;
import com.obvetor.changshua.merchants.rennefen.fragment.UserQBFragment;
import com.obvetor.linkage.merchants.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import jobs.profile.JobTestBase;
import jobs.profile.Ui;
import merchantserver.QbCardEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A QB merchant's terminal: binding one from the profile, and the sign slip of a card payment made on it. */
@RunWith(RobolectricTestRunner.class)
public class QbTerminalTest extends JobTestBase {

    /**
     * Shared setup for every test. The stocked serial "QB1001" appears in the assertions of all
     * three tests, so changing it here means changing each of them.
     */
    private void merchant() {
        signedIn(PHONE, "secret123");
        QbCardTest.qbMerchant(server);
        server.addTerminalStock("QB1001", "2", "P30");
    }

    @Test
    public void aTerminalIsBoundFromTheProfile() {
        merchant();
        MainRenneFenActivity main = Robolectric.buildActivity(MainRenneFenActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.ll_tab_five));
        UserQBFragment user = main.userFragment;
        // The certification button's text arrives asynchronously. Waiting for the bind label
        // ensures the click acts on the loaded state, not the initial one.
        await(() -> "绑定机具".contentEquals(user.certification.getText()));
        Ui.click(user.certification);
        // started(main) returns the intent the click launched. The legal-name extra must carry the
        // legal name that qbMerchant seeded.
        Intent next = started(main);
        assertEquals(AddTerminalQBActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("李四", next.getStringExtra("legalIdcardName"));

        // The add-terminal screen is built from the captured intent, so it receives exactly the
        // extras the profile passed.
        AddTerminalQBActivity add = Robolectric.buildActivity(AddTerminalQBActivity.class, next).setup().get();
        add.mEdtMachineNum.setText("QB1001");
        tap(add.findViewById(R.id.btn_next));
        // Success is first observed as the activity finishing. It is then confirmed by the toast,
        // by the merchant's "sn" field on the server, and by the profile showing the serial and
        // hiding the bind button.
        await(add::isFinishing);
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("QB1001", merchantField(PHONE, "sn"));
        await(() -> "机具TUSN：QB1001".contentEquals(user.me_sn.getText()));
        assertEquals(View.GONE, user.certification.getVisibility());
    }

    @Test
    public void aCardPaymentShowsItsSignSlip() throws Exception {
        merchant();
        // Binding on the server skips the UI flow that the previous test covers.
        server.bindTerminal(PHONE, "QB1001");
        ByteArrayOutputStream signature = new ByteArrayOutputStream();
        // A blank 40x20 RGB image encoded as PNG gives the payment signature bytes that decode as
        // an image.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", signature);
        // Amount 88 must appear as "88.00元". The card number must appear masked to its first four
        // and last four digits, "6225**** ****5678".
        String id = QbCardEndpoints.addCardPayment(server, PHONE, 88, 2, "6225880112345678", "招商银行",
                signature.toByteArray());

        EarningDetailsQBActivity details = Robolectric.buildActivity(EarningDetailsQBActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // signModel comes from a separate load, and the button row becomes visible on its own
        // schedule. The tap is made only once both have happened.
        await(() -> details.signModel != null && details.ly_btn.getVisibility() == View.VISIBLE);
        tap(details.btnCommit);
        SignUpQBActivity slip = Robolectric.buildActivity(SignUpQBActivity.class, started(details)).setup().get();
        assertEquals("88.00元", slip.transactionAmount.getText().toString());
        assertEquals("6225**** ****5678", slip.transactionCardNumber.getText().toString());
        assertEquals("招商银行", slip.issuer.getText().toString());
        assertEquals("小李水果店", slip.businessName.getText().toString());
        // The merchant id and reference number are generated, so they are compared with the
        // server's and the details screen's values rather than literals.
        assertEquals(server.merchant(PHONE).dmCode(), slip.merchantID.getText().toString());
        assertEquals("QB1001", slip.terminalNumber.getText().toString());
        assertEquals("000001", slip.batchNumber.getText().toString());
        assertEquals(details.tranDetails.getSysno(), slip.referenceNo.getText().toString());
    }

    @Test
    public void aCardPaymentAddedWithoutASignatureHasItsSignSlipToo() throws Exception {
        merchant();
        server.bindTerminal(PHONE, "QB1001");
        // Creates a transaction with no signature. Its time is the current moment formatted as
        // "yyyy-MM-dd HH:mm:ss".
        String id = server.addTransaction(PHONE, 45, 1, 3, 1,
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));

        EarningDetailsQBActivity details = Robolectric.buildActivity(EarningDetailsQBActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        await(() -> details.signModel != null && details.ly_btn.getVisibility() == View.VISIBLE);
        tap(details.btnCommit);
        SignUpQBActivity slip = Robolectric.buildActivity(SignUpQBActivity.class, started(details)).setup().get();
        assertEquals("45.00元", slip.transactionAmount.getText().toString());
        assertEquals("QB1001", slip.terminalNumber.getText().toString());
        assertEquals("000001", slip.batchNumber.getText().toString());
        // The server generates this card number, so only the mask shape is checked: four digits,
        // four stars, a space, four stars, four digits.
        assertTrue(slip.transactionCardNumber.getText().toString().matches("\\d{4}\\*{4} \\*{4}\\d{4}"));
        String signature = details.signModel.getData().getSignDfbb();
        // signDfbb is expected to hold a prefix and Base64 data separated by a comma. The part
        // after the first comma is decoded, and ImageIO.read must return an image rather than
        // null. Without a comma, the index 1 access throws.
        assertNotNull(ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(signature.split(",")[1]))));
    }
}
