/*
 * Covers adding a further merchant for the signed-in owner. Each test seeds one approved
 * application through merchantWith, opens the chooser with the merchant's dmCode, and follows the
 * intent started by tapping the small or standard kind. A submit is checked on the server: the
 * signed-in merchant must still hold exactly one application, and the new merchant must appear
 * first in its "otherMerchants" list with an application of its own. The ID-card and
 * settlement-card screens are opened for result from the form and driven by photographing bytes
 * the server has been told how to read. Their result intents are checked and, in one case, fed
 * back into the form.
 */
package jobs.standard;

import static jobs.standard.StandardOnboardingTest.PHONE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ChooseInputpieceActivity;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.IncomingReviewStatusNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.SettleAccountActivity;
import com.obvetor.linkage.merchants.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import app.util.PrefsHelper;
import jobs.profile.JobTestBase;
import jobs.profile.Ui;
import merchantserver.MerchantServer;
import merchantserver.StandardEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A merchant adds another merchant of the same owner (新增商户, ChooseInputpieceActivity): the small
 * or standard form starts from its current data; the ID card and settlement card screens update
 * what it takes over.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMerchantTest extends JobTestBase {

    /** An approved merchant of that kind with its application, as the merchant switch's 新增商户 finds it. */
    private void merchantWith(Map<String, Object> application) {
        // Besides signing in, the phone is also stored under the "userName" preference key.
        signedIn(PHONE, "secret123");
        PrefsHelper.putString("userName", PHONE);
        StandardEndpoints.addApplication(server, PHONE, application);
        // Granting camera and storage permissions up front lets the photo steps run without a
        // runtime permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps one kind on ChooseInputpieceActivity and answers the form it opens. */
    private Intent choose(int kind) {
        // The chooser receives the current merchant's dmCode as an extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseInputpieceActivity.class)
                .putExtra("dmCode", server.merchant(PHONE).dmCode());
        ChooseInputpieceActivity choose = Robolectric.buildActivity(ChooseInputpieceActivity.class, intent).setup().get();
        Ui.click(choose.findViewById(kind));
        // Returns the started intent, not an activity. Callers assert its target class and build
        // the form from it.
        return started(choose);
    }

    private BasicDataNewActivity smallForm() {
        // The small application is seeded before choosing, so the form opens with that data.
        merchantWith(StandardOnboardingTest.smallApplication());
        Intent form = choose(R.id.img_xiaowei);
        assertEquals(BasicDataNewActivity.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(BasicDataNewActivity.class, form).setup().get();
    }

    private static List<Map<String, Object>> applications(MerchantServer server) {
        // Copies the list into a new ArrayList while holding the server's monitor. Later changes
        // to the server's list therefore do not show in the returned list.
        synchronized (server) {
            return new java.util.ArrayList<>(server.merchant(PHONE).list("applications"));
        }
    }

    /** The further merchant the submit added to the account (the signed-in one keeps its one application). */
    private Map<String, Object> addedMerchant() {
        // This guard fails first if a submit changed the signed-in merchant's own applications
        // instead of adding a merchant.
        assertEquals(1, applications(server).size());
        synchronized (server) {
            // Returns the first other merchant only; each test adds exactly one. get(0) throws if
            // the submit added none.
            return server.merchant(PHONE).list("otherMerchants").get(0);
        }
    }

    /** The application the added merchant holds. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> applicationOf(Map<String, Object> merchant) {
        // An added merchant keeps its lists under "lists", keyed by list name. A missing key
        // throws NullPointerException, and a different value shape throws ClassCastException at
        // use.
        return ((Map<String, List<Map<String, Object>>>) merchant.get("lists")).get("applications").get(0);
    }

    @Test
    public void aNewSmallMerchantStartsFromTheOwnersDataAndGoesToReview() {
        BasicDataNewActivity form = smallForm();
        // The business name starts empty for the new merchant. Area and scope are carried over
        // from the owner's application, with the comma-separated area shown joined.
        assertEquals("", form.mEdtBusinessName.getText().toString());
        assertEquals("北京市北京市东城区", form.tv_city.getText().toString());
        assertEquals("超市便利店", form.tv_fanwei.getText().toString());

        form.mEdtBusinessName.setText("个体户张三二店");
        Ui.click(form.btn_next);
        Intent done = started(form);

        assertEquals(IncomingReviewStatusNewActivity.class.getName(), done.getComponent().getClassName());
        Map<String, Object> merchant = addedMerchant();
        // The added merchant's data must have merchantType 1 and status 3. Its application keeps
        // the owner's ID number and "长期" end date unchanged.
        assertEquals(1, ((Map<?, ?>) merchant.get("data")).get("merchantType"));
        assertEquals(3, ((Map<?, ?>) merchant.get("data")).get("status"));
        Map<String, Object> added = applicationOf(merchant);
        assertEquals("个体户张三二店", added.get("merName"));
        assertEquals("110101199003071234", added.get("legalCerno"));
        assertEquals("长期", added.get("idCardBackEndDate"));
    }

    @Test
    public void aNewStandardMerchantReadsItsLicenceAndGoesToReview() throws Exception {
        merchantWith(StandardOnboardingTest.standardApplication());
        // Registers a branch whose name is the bankName expected in the added application.
        server.addBankBranch("工商银行", "北京市", "北京市", "102100000001", "工商银行北京东城支行");
        byte[] licence = "the new shop's licence".getBytes(StandardCharsets.UTF_8);
        // Maps these photo bytes to recognized licence fields. The validity field is given empty
        // here, unlike the "长期" used in StandardOnboardingTest.
        server.registerDocument(licence, MerchantServer.map("dwmc", "北京二店商贸有限公司", "shxydm", "91110101MA22222222",
                "clrq", "2022年6月1日", "yxq", "", "dz", "北京市东城区东四大街2号"));
        Intent intent = choose(R.id.img_biaozhun);
        assertEquals(BasicStandardNewActivity.class.getName(), intent.getComponent().getClassName());
        BasicStandardNewActivity form = Robolectric.buildActivity(BasicStandardNewActivity.class, intent).setup().get();

        Ui.click(form.findViewById(R.id.rl_choose));
        // Returning the picker's data without scrolling takes the entry it holds on opening, which
        // must read "个体".
        form.pickerView.returnData();
        assertEquals("个体", form.merchantTypeView.getText().toString());
        photo(form, form.findViewById(R.id.img_businesslicense), licence, 111, 3);
        // startDateView is set only after recognition returns. Waiting on it means the latest
        // dialog is the licence check filled from the registered fields.
        await(() -> form.startDateView != null);
        Dialog check = ShadowDialog.getLatestDialog();
        assertEquals("北京二店商贸有限公司", ((EditText) check.findViewById(R.id.name)).getText().toString());
        // The check dialog is confirmed before next, so the submit carries the recognized name,
        // code and address asserted below.
        Ui.click(check.findViewById(R.id.btn_ok));
        Ui.click(form.findViewById(R.id.btn_next));
        Intent done = started(form);

        assertEquals(IncomingReviewStatusNewActivity.class.getName(), done.getComponent().getClassName());
        Map<String, Object> added = applicationOf(addedMerchant());
        assertEquals("北京二店商贸有限公司", added.get("merName"));
        assertEquals("91110101MA22222222", added.get("busiLicCode"));
        assertEquals("北京市东城区东四大街2号", added.get("merAddress"));
        assertEquals("工商银行北京东城支行", added.get("bankName"));
    }

    /** Photographs one side of an ID card on an ID card screen and confirms what the server read. */
    private static void idCardSide(Activity screen, int side, byte[] photo) throws Exception {
        // Side 1 means the front; any other value means the back. The side picks the image view to
        // photograph and the field that identifies its confirm dialog: the card-number field for
        // the front, the validity field for the back.
        photo(screen, screen.findViewById(side == 1 ? R.id.iv_front_id_card : R.id.iv_reverse_id_card), photo, 111, side);
        int field = side == 1 ? R.id.ed_card : R.id.eTime;
        // The confirm dialog appears only after the server reads the photo, so it is polled for
        // before its OK is clicked.
        await(() -> Ui.showingDialogWith(field) != null);
        Ui.click(Ui.showingDialogWith(field).findViewById(R.id.tv_ok));
    }

    /**
     * Registers three photos: the owner's front and back, and a front bearing another name and
     * number, used for the refusal test.
     */
    private void ownersIdCard() {
        server.registerDocument("owner front".getBytes(StandardCharsets.UTF_8),
                MerchantServer.map("name", "张三", "num", "110101199003071234"));
        server.registerDocument("owner back".getBytes(StandardCharsets.UTF_8),
                MerchantServer.map("issueDate", "2024-01-01", "loseDate", "2044-01-01"));
        server.registerDocument("someone else".getBytes(StandardCharsets.UTF_8),
                MerchantServer.map("name", "李四", "num", "110101199202021234"));
    }

    @Test
    public void theOwnersIdCardIsUpdatedForTheNewSmallMerchant() throws Exception {
        BasicDataNewActivity form = smallForm();
        ownersIdCard();
        Ui.click(form.findViewById(R.id.img_Card));
        // The form opens the ID-card screen for result. Keeping the IntentForResult lets the
        // result be routed back later with receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(IdentityCardActivity.class.getName(), started.intent.getComponent().getClassName());
        IdentityCardActivity card = Robolectric.buildActivity(IdentityCardActivity.class, started.intent).setup().get();

        idCardSide(card, 1, "owner front".getBytes(StandardCharsets.UTF_8));
        idCardSide(card, 2, "owner back".getBytes(StandardCharsets.UTF_8));
        Ui.click(card.findViewById(R.id.ly_submit));

        // Result code 101 carries cardNo from the recognized front and loseDate from the
        // recognized back.
        assertEquals(101, shadowOf(card).getResultCode());
        Intent result = shadowOf(card).getResultIntent();
        assertEquals("110101199003071234", result.getStringExtra("cardNo"));
        assertEquals("2044-01-01", result.getStringExtra("loseDate"));
        // Feeding the same request intent and result back to the form marks the ID-card field as
        // "已更新".
        shadowOf(form).receiveResult(started.intent, 101, result);
        assertEquals("已更新", form.ed_cardName.getText().toString());
    }

    @Test
    public void anotherPersonsIdCardIsRefusedForTheNewStandardMerchant() throws Exception {
        merchantWith(StandardOnboardingTest.standardApplication());
        ownersIdCard();
        BasicStandardNewActivity form = Robolectric.buildActivity(BasicStandardNewActivity.class,
                choose(R.id.img_biaozhun)).setup().get();
        Ui.click(form.findViewById(R.id.img_Card));
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(IdentityCardStandardActivity.class.getName(), started.getComponent().getClassName());
        IdentityCardStandardActivity card = Robolectric.buildActivity(IdentityCardStandardActivity.class, started)
                .setup().get();

        // Another person's front is paired with the owner's back. On submit, the screen refuses
        // with a toast quoting the standard application's legalName and does not finish.
        idCardSide(card, 1, "someone else".getBytes(StandardCharsets.UTF_8));
        idCardSide(card, 2, "owner back".getBytes(StandardCharsets.UTF_8));
        Ui.click(card.findViewById(R.id.ly_submit));

        assertEquals("身份信息非“赵六”本人！", ShadowToast.getTextOfLatestToast());
        assertEquals(false, card.isFinishing());
    }

    @Test
    public void theSettlementCardIsReadForTheNewSmallMerchant() throws Exception {
        BasicDataNewActivity form = smallForm();
        byte[] cardPhoto = "the new shop's debit card".getBytes(StandardCharsets.UTF_8);
        // The recognized bank card type 1 is what comes back as settle_acc_type.
        server.registerDocument(cardPhoto, MerchantServer.map("bankCardNumber", "6217001234567890",
                "bankName", "建设银行", "bankCardType", 1));
        Ui.click(form.findViewById(R.id.img_Settle));
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(SettleAccountActivity.class.getName(), started.getComponent().getClassName());
        SettleAccountActivity settle = Robolectric.buildActivity(SettleAccountActivity.class, started).setup().get();

        Ui.click(settle.findViewById(R.id.bank_carmen_btn));
        // The camera button first shows a rules dialog. Its OK starts the camera for result,
        // captured next.
        Ui.click(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        ShadowActivity.IntentForResult camera = shadowOf(settle).getNextStartedActivityForResult();
        // The camera's result is delivered by hand: the registered bytes are written to a cache
        // file, and its path is returned under "filePath" with RESULT_OK.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "settle.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(cardPhoto);
        }
        shadowOf(settle).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("filePath", file.getPath()));
        // bankDialog exists only after recognition returns. Its number field must be prefilled
        // with the recognized card number.
        await(() -> settle.bankDialog != null);
        assertEquals("6217001234567890", settle.dialogNumberEdit.getText().toString());
        Ui.click(settle.bankDialog.findViewById(R.id.tv_ok));
        // Confirming the dialog fills bank_num asynchronously, so submit waits until the field is
        // non-empty.
        await(() -> settle.bank_num.getText().length() > 0);
        Ui.click(settle.findViewById(R.id.ly_submit));

        // Result code 99 carries the account number, bank name and account type; the type defaults
        // to 0 if the extra is absent.
        assertEquals(99, shadowOf(settle).getResultCode());
        Intent result = shadowOf(settle).getResultIntent();
        assertEquals("6217001234567890", result.getStringExtra("settle_acc_no"));
        assertEquals("建设银行", result.getStringExtra("settle_bank_name"));
        assertEquals(1, result.getIntExtra("settle_acc_type", 0));
    }
}
