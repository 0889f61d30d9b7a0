/*
 * Drives the QB merchant's own-data screens under Robolectric against the test server from
 * QbTestBase. Each test seeds the server with a merchant and usually a reviewed application,
 * builds the screen the app would open, taps through it with the Ui helpers, and then reads back
 * what the server holds. Screens are chained by taking the Intent a screen started (started) and
 * building the next activity from it, so every step runs with exactly the extras the app passes.
 * Asynchronous work is waited on with await, polling a screen field, a dialog or the latest toast,
 * before anything is asserted.
 */
package jobs.qb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.rennefen.MainRenneFenActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicDataQBpreActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBReject_2Activity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBpreActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ChooseMachinesQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyAuditFullQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleReject_3Activity;
import com.obvetor.changshua.merchants.rennefen.activity.UpdateCardQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.UpdateMerNameQBActivity;
import com.obvetor.changshua.merchants.rennefen.fragment.HomeQBFragment;
import com.obvetor.linkage.merchants.R;

import java.util.Map;

import jobs.profile.Ui;
import merchantserver.MerchantServer;
import merchantserver.QbEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The QB merchant's own data: the rejected application, name and scope, ID card, merchant switch. */
@RunWith(RobolectricTestRunner.class)
public class QbMerchantDataTest extends QbTestBase {

    /** A merchant whose application (these fields, with what every application holds) is on file, reviewed. */
    private void merchantOnFile(boolean pass, String remark, Object... fields) {
        // Runs the base-class merchant setup first, so the application below has a merchant under
        // PHONE to be filed for.
        qbMerchant();
        // These are the keys every application shares. Each URL key is null while its photo id
        // ("front", "door", ...) is set, and the province, city and county names here are what the
        // reject screen later joins into one line.
        Map<String, Object> app = MerchantServer.map("busProvinceName", "北京市", "busCityName", "北京市",
                "busCountyName", "东城区", "busProvinceId", "110000", "busCityId", "110100", "busCountyId", "110101",
                "busAddr", "东华门街道1号", "legalIdcardName", NAME, "legalIdcardNo", ID_NO,
                "legalIdcardFrontId", "front", "legalIdcardFrontUrl", null, "legalIdcardBackId", "back", "legalIdcardBackUrl", null,
                "storeFrontId", "door", "storeFrontUrl", null, "storeIndoorId", "inside", "storeIndoorUrl", null,
                "settleAcctType", 0, "settleCardNo", CARD, "settleBankName", "工商银行", "settlePhone", "13900000001",
                "settleCardPhotoId", "card", "settleCardPhotoUrl", null);
        // Added after the shared map, so putAll lets the caller's pairs override any shared key as
        // well as add new ones such as merchantType.
        app.putAll(MerchantServer.map(fields));
        // The application must be on file before review is called, because the review records pass
        // or reject with the remark that the reject screens show.
        QbEndpoints.addApplication(server, PHONE, app);
        QbEndpoints.review(server, PHONE, pass, remark);
    }

    /** A small merchant whose application is on file, reviewed (passed, or rejected with the reason). */
    private void smallMerchantOnFile(boolean pass, String remark) {
        // merchantType 1 with keyWords "小王" and mcc 5499 "水果店". The name-and-scope screen later
        // loads both values as the current ones.
        merchantOnFile(pass, remark, "merchantType", 1, "businessName", "小王水果店", "keyWords", "小王", "mcc", "5499",
                "mccName", "水果店", "legalIdcardStartDate", "2010-01-01", "legalIdcardEndDate", "2020-01-01");
        // A second scope (5812, 餐馆) gives the scope picker a row at position 1, which
        // merchantNameAndScopeAreChanged picks to change the mcc.
        QbEndpoints.addMcc(server, 1, "5812", "5812", "餐馆", "02");
    }

    private MainRenneFenActivity home() {
        MainRenneFenActivity main = Robolectric.buildActivity(MainRenneFenActivity.class).setup().get();
        // The home fragment fills bussion_name only once its data has loaded. Waiting for it keeps
        // the later taps from landing on a screen that is still empty.
        await(() -> main.homeFragment.bussion_name.getText().length() > 0);
        return main;
    }

    /** The reject screen 立即修改 on the QB home's reject notice opens, as the app starts it. */
    private Intent amendFromHome() {
        MainRenneFenActivity main = home();
        Ui.click(main.findViewById(R.id.business_information));
        // The reject notice opens asynchronously after the tap, so its tv_ok button is only looked
        // up once the dialog is showing.
        await(() -> main.homeFragment.dialog != null && main.homeFragment.dialog.isShowing());
        Ui.click(main.homeFragment.dialog.findViewById(R.id.tv_ok));
        // The Intent the notice's confirm button started; callers check its target class or build
        // the reject screen from it.
        return started(main);
    }

    @Test
    public void rejectNoticeOpensTheRejectedApplicationToAmend() {
        smallMerchantOnFile(false, "门头照不清晰");
        Intent amend = amendFromHome();
        assertEquals(TinyQBpreRejectActivity.class.getName(), amend.getComponent().getClassName());
        TinyQBpreRejectActivity reject = Robolectric.buildActivity(TinyQBpreRejectActivity.class, amend).setup().get();
        // The review remark is shown with the prefix "失败原因：", e.g. "门头照不清晰" becomes "失败原因：门头照不清晰".
        assertEquals("失败原因：门头照不清晰", reject.tv_remark.getText().toString());
        assertEquals(NAME, reject.mEdtName.getText().toString());
        assertEquals("小王水果店", reject.tv_businessName.getText().toString());
        // The three area names are joined with no separator: 北京市 + 北京市 + 东城区.
        assertEquals("北京市北京市东城区", reject.tv_city.getText().toString());
    }

    @Test
    public void smallMerchantResubmitsTheAmendedApplicationForReview() throws Exception {
        smallMerchantOnFile(false, "门头照不清晰");
        // The passed liveness check lets the resubmission through. The test without this call
        // shows the server refusing instead.
        QbEndpoints.passLiveness(server, PHONE, ID_NO, bytes("face"));
        TinyQBpreRejectActivity reject = Robolectric.buildActivity(TinyQBpreRejectActivity.class, amendFromHome()).setup().get();
        photo(reject, reject.img_door_head, bytes("new door"), 111, 3);
        // The new door photo counts as uploaded once the screen's storeFrontId no longer equals
        // the "door" id on file. It is kept at the next line to compare after submitting.
        await(() -> !reject.rejectData.getStoreFrontId().equals(application().get("storeFrontId")));
        String door = reject.rejectData.getStoreFrontId();

        TinyQBpreSettleRejectActivity settle = settlementStep(reject);
        assertEquals(CARD, settle.edt_card_num.getText().toString());
        Ui.click(settle.findViewById(R.id.btn_next));

        assertEquals(TinyAuditFullQBActivity.class.getName(), started(settle).getComponent().getClassName());
        // Still a single application: resubmitting updates the rejected one and files no second.
        assertEquals(1, merchantList(PHONE, "qbApplications").size());
        assertEquals(door, application().get("storeFrontId"));
        // Both the application and the merchant read status 3 after a successful resubmission.
        assertEquals(3, application().get("status"));
        assertEquals(3, merchantField(PHONE, "status"));
    }

    /** 下一步 on the small merchant's reject screen: its settlement step, as the screen starts it. */
    private TinyQBpreSettleRejectActivity settlementStep(TinyQBpreRejectActivity reject) {
        Ui.click(reject.findViewById(R.id.btn_next));
        Intent settle = started(reject);
        assertEquals(TinyQBpreSettleRejectActivity.class.getName(), settle.getComponent().getClassName());
        return Robolectric.buildActivity(TinyQBpreSettleRejectActivity.class, settle).setup().get();
    }

    @Test
    public void resubmitWithoutTheSettlersFaceCheckShowsTheServersReason() {
        smallMerchantOnFile(false, "门头照不清晰");
        TinyQBpreRejectActivity reject = Robolectric.buildActivity(TinyQBpreRejectActivity.class, amendFromHome()).setup().get();
        TinyQBpreSettleRejectActivity settle = settlementStep(reject);
        Ui.click(settle.findViewById(R.id.btn_next));

        // With no liveness on file the server refuses, and the screen shows the server's text as a
        // toast.
        await(() -> "请先完成结算人人脸认证".equals(ShadowToast.getTextOfLatestToast()));
        // No next screen was started, and the application status stays 4, unlike the 3 that a
        // successful resubmission sets.
        assertEquals(null, shadowOf(settle).getNextStartedActivity());
        assertEquals(4, application().get("status"));
    }

    /** A standard merchant whose application is on file, rejected for its settlement card. */
    private void standardMerchantOnFile() {
        // merchantType 3 brings the license fields. The rejection reason names the settlement
        // card, which the settlement reject step shows.
        merchantOnFile(false, "结算卡已注销", "merchantType", 3, "businessName", "王记超市", "mcc", "5411", "mccName", "超市",
                "licenseName", "王记超市", "licenseNo", "91110101MA0000000X", "licenseStartDate", "2020-01-01",
                "licenseEndDate", "长期", "licenseBusAmt", "10", "licensePhotoId", "licence", "licensePhotoUrl", null,
                "legalIdcardStartDate", "2020-01-01", "legalIdcardEndDate", "2040-01-01");
    }

    @Test
    public void standardMerchantResubmitsWithANewSettlementCard() throws Exception {
        standardMerchantOnFile();
        // Registers what the server recognises in these photo bytes. The same bytes("new card")
        // photographed below yield card number 6228480000998877665 at 农业银行.
        server.registerDocument(bytes("new card"), MerchantServer.map("bankCardNumber", "6228480000998877665", "bankName", "农业银行"));
        QbEndpoints.passLiveness(server, PHONE, ID_NO, bytes("face"));
        BasicStandardQBRejectActivity reject = Robolectric.buildActivity(BasicStandardQBRejectActivity.class, amendFromHome()).setup().get();
        // The standard flow runs over three screens: business reject, legal-person reject
        // (_2Activity), then settlement reject (_3Activity). Each is built from the previous one's
        // started Intent.
        Ui.click(reject.findViewById(R.id.btn_next));
        Intent legalIntent = started(reject);
        BasicStandardQBReject_2Activity legal = Robolectric.buildActivity(BasicStandardQBReject_2Activity.class, legalIntent).setup().get();
        Ui.click(legal.findViewById(R.id.btn_next));
        TinyQBpreSettleReject_3Activity settle = Robolectric.buildActivity(TinyQBpreSettleReject_3Activity.class, started(legal)).setup().get();
        assertEquals("失败原因：结算卡已注销", settle.tv_remark.getText().toString());

        photo(settle, settle.add_card_rl, bytes("new card"), Activity.RESULT_OK, 0);
        // The recognised card number comes up in a dialog that holds R.id.number. Only after its
        // btn_ok is tapped does the bank name reach settleData.
        await(() -> Ui.showingDialogWith(R.id.number) != null);
        Ui.click(Ui.showingDialogWith(R.id.number).findViewById(R.id.btn_ok));
        await(() -> "农业银行".equals(settle.settleData.getSettleBankName()));
        Ui.click(settle.findViewById(R.id.btn_next));

        assertEquals(TinyAuditFullQBActivity.class.getName(), started(settle).getComponent().getClassName());
        assertEquals("6228480000998877665", application().get("settleCardNo"));
        // The new card's bank is stored on the merchant too, not only on the application.
        assertEquals("农业银行", merchantField(PHONE, "bankName"));
        assertEquals(3, merchantField(PHONE, "status"));
    }

    @Test
    public void backFromTheNextStepKeepsTheAmendedApplication() {
        standardMerchantOnFile();
        BasicStandardQBRejectActivity reject = Robolectric.buildActivity(BasicStandardQBRejectActivity.class, amendFromHome()).setup().get();
        Ui.click(reject.findViewById(R.id.btn_next));
        Intent legalIntent = started(reject);
        BasicStandardQBReject_2Activity legal = Robolectric.buildActivity(BasicStandardQBReject_2Activity.class, legalIntent).setup().get();
        Ui.click(legal.findViewById(R.id.btn_next));

        // System back on each next step: canceled, no data.
        shadowOf(legal).receiveResult(started(legal), Activity.RESULT_CANCELED, null);
        // Results are delivered from the innermost step outward: first the settlement step's
        // cancel to legal, then legal's cancel to reject. A cancel carries null data, so the
        // screens must keep what they already hold.
        shadowOf(reject).receiveResult(legalIntent, Activity.RESULT_CANCELED, null);

        // The data the screens held before the canceled steps is unchanged.
        assertEquals(ID_NO, legal.rejectData.getLegalIdcardNo());
        assertEquals("王记超市", reject.rejectDto.getBusinessName());
    }

    @Test
    public void choosingARegistrationOpensItsPreScreenWithNoRejectScreenOnTop() {
        qbMerchant();
        ChooseMachinesQBActivity choose = Robolectric.buildActivity(ChooseMachinesQBActivity.class).setup().get();

        // Tapping img_xiaowei must start the small-merchant pre screen and nothing after it; a
        // second started activity would be a screen on top of it.
        Ui.click(choose.findViewById(R.id.img_xiaowei));
        assertEquals(BasicDataQBpreActivity.class.getName(), started(choose).getComponent().getClassName());
        assertEquals(null, shadowOf(choose).getNextStartedActivity());

        Ui.click(choose.findViewById(R.id.img_biaozhun));
        Intent standard = started(choose);
        assertEquals(BasicStandardQBpreActivity.class.getName(), standard.getComponent().getClassName());
        // The standard pre screen receives typeJump 2, the value the standard settlement test
        // below also passes when a merchant is added.
        assertEquals(2, standard.getIntExtra("typeJump", 0));
        assertEquals(null, shadowOf(choose).getNextStartedActivity());
    }

    @Test
    public void merchantNameAndScopeAreChanged() {
        // A passed review with no remark, so the update screen loads the application as it is on
        // file.
        smallMerchantOnFile(true, null);
        UpdateMerNameQBActivity update = Robolectric.buildActivity(UpdateMerNameQBActivity.class).setup().get();
        // edt_card_phone holds the merchant's keyWords, so "小王" appearing there shows the load has
        // finished.
        await(() -> "小王".equals(update.edt_card_phone.getText().toString()));
        assertEquals("水果店", update.businessScope.getText().toString());

        Ui.click(update.businessScope);
        await(() -> update.scopePicker != null);
        // Row 1 is 餐馆 (5812), the scope smallMerchantOnFile added after the application's own
        // 5499.
        Ui.click(Ui.row((RecyclerView) update.scopePicker.dialog.findViewById(R.id.recycler), 1));
        Ui.click(update.scopePicker.dialog.findViewById(R.id.confirm));
        update.edt_card_phone.setText("老王");
        Ui.click(update.findViewById(R.id.btn_next));

        await(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The stored business name is the entered name plus the chosen scope name: "老王" + "餐馆" =
        // "老王餐馆".
        assertEquals("老王餐馆", merchantField(PHONE, "businessName"));
        assertEquals("5812", application().get("mcc"));
    }

    @Test
    public void renewedIdCardReplacesTheExpiredOne() throws Exception {
        smallMerchantOnFile(true, null);
        // The screen takes the current ID number and name as the extras accountNum and commissary.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateCardQBActivity.class)
                .putExtra("accountNum", ID_NO).putExtra("commissary", NAME);
        UpdateCardQBActivity update = Robolectric.buildActivity(UpdateCardQBActivity.class, intent).setup().get();
        // The back photo waits on the front one's frontResourceId first, so the two uploads finish
        // in order.
        photo(update, update.iv_front_id_card, bytes("id front"), 111, 1);
        await(() -> update.frontResourceId != null);
        photo(update, update.iv_reverse_id_card, bytes("id back"), 111, 2);
        await(() -> update.backResourceId != null);
        // After the back photo the end date shows 2040-01-01, where the application on file had
        // 2020-01-01.
        assertEquals("2040-01-01", update.edt_card_time.getText().toString());

        Ui.click(update.findViewById(R.id.btn_next));

        await(() -> "更新成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2040-01-01", merchantField(PHONE, "legalIdcardEndDate"));
        Map<String, Object> app = application();
        assertEquals("2040-01-01", app.get("legalIdcardEndDate"));
        // The newly uploaded front photo's id replaces the old "front" id on file.
        assertEquals(update.frontResourceId, app.get("legalIdcardFrontId"));
    }

    @Test
    public void homeSwitchesToAnotherMerchantOfTheAccount() {
        smallMerchantOnFile(false, "资料不全");
        // A second merchant of type 2 under the same phone. The switcher lists it as "(个体)", while
        // the type 1 merchant is listed as "(小微)".
        String other = QbEndpoints.addMerchant(server, PHONE, "王记超市", 2);
        MainRenneFenActivity main = home();
        HomeQBFragment homeFragment = main.homeFragment;

        Ui.click(homeFragment.cutImg);
        await(() -> homeFragment.merchantDialog != null && homeFragment.merchantDialog.isShowing());
        RecyclerView list = homeFragment.merchantDialog.findViewById(R.id.recycler);
        // Rows only exist once the list has been laid out, which Ui.row does before looking them
        // up.
        View second = Ui.row(list, 1);
        assertEquals("王记超市(个体)", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("小王水果店(小微)", ((TextView) Ui.row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        Ui.click(second.findViewById(R.id.ly_choose));
        await(() -> "切换成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The merchant's dmCode becomes the code addMerchant returned, and the home then reloads
        // the new business name.
        assertEquals(other, merchantField(PHONE, "dmCode"));
        await(() -> "王记超市".equals(homeFragment.bussion_name.getText().toString()));
        assertEquals("王记超市", homeFragment.bussion_name.getText().toString());
    }
}
