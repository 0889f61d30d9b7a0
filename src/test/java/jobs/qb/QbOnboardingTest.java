/*
 * Runs the QB onboarding submit screens under Robolectric against the test server from QbTestBase.
 * Each test seeds a merchant, builds a screen from a hand-made Intent that carries the extras its
 * previous step would pass, fills it through photos, recognition dialogs and text fields, then
 * taps next. A test ends in one of three ways: the next screen's Intent is checked, the server's
 * records are read back, or the toast a face SDK or the server shows is checked. Whether a
 * liveness pass or a will-recording setting is on the server decides which dialog the submit
 * brings up.
 */
package jobs.qb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.rennefen.activity.AddTerminalFullQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicDataQBpreActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBSettleActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ChooseMachinesQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.GetreadyQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyAuditQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyCardQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyPicFullQBActivity;
import com.obvetor.linkage.merchants.R;

import java.util.Map;

import jobs.profile.Ui;
import merchantserver.QbEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * QB onboarding submits: the small merchant's settlement card page (TinyCardQBActivity), the
 * standard merchant's settlement page (BasicStandardQBSettleActivity) and the liveness and will
 * steps in front of them, whose face SDKs refuse here.
 */
@RunWith(RobolectricTestRunner.class)
public class QbOnboardingTest extends QbTestBase {

    /** TinyCardQBActivity as BasicDataQBpreActivity starts it after a QB terminal was entered. */
    private TinyCardQBActivity tinyCard() {
        // Stocks terminal QB0001, the serial the Intent below passes as sn.
        server.addTerminalStock("QB0001", "2", "P30");
        // The photo ids F1 to F5 go in directly as extras, so this screen uploads only the
        // settlement card.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TinyCardQBActivity.class)
                .putExtra("typeJump", 1).putExtra("sn", "QB0001")
                .putExtra("storeFrontId", "F1").putExtra("storeIndoorId", "F2").putExtra("storeCashdeskId", "F3")
                .putExtra("keyWords", "小王").putExtra("businessName", "小王水果店").putExtra("mcc", "5499")
                .putExtra("mccName", "水果店").putExtra("busProvinceId", "110000").putExtra("busCityId", "110100")
                .putExtra("busCountyId", "110101").putExtra("busAddr", "东华门街道1号")
                .putExtra("legalIdcardFrontId", "F4").putExtra("legalIdcardBackId", "F5")
                .putExtra("legalIdcardName", NAME).putExtra("legalIdcardNo", ID_NO)
                .putExtra("legalIdcardStartDate", "2020-01-01").putExtra("legalIdcardEndDate", "2040-01-01");
        return Robolectric.buildActivity(TinyCardQBActivity.class, intent).setup().get();
    }

    /** Photographs the settlement card, confirms the recognised number and fills the reserved phone. */
    private void settlementCard(TinyCardQBActivity tiny) throws Exception {
        // Recognising the card opens a dialog with R.id.number; settleBankName is set only after
        // its btn_ok is tapped. For the "bank card" bytes the expected result is CARD at 工商银行.
        photo(tiny, tiny.add_card_rl, bytes("bank card"), Activity.RESULT_OK, 0);
        await(() -> Ui.showingDialogWith(R.id.number) != null);
        Ui.click(Ui.showingDialogWith(R.id.number).findViewById(R.id.btn_ok));
        await(() -> tiny.settleBankName != null);
        tiny.edt_card_phone.setText("13900000001");
    }

    @Test
    public void smallMerchantWithPassedLivenessSubmitsAndIsUnderReview() throws Exception {
        qbMerchant();
        // A passed liveness check is what lets the submit go straight to the audit screen, with no
        // face-check dialog.
        QbEndpoints.passLiveness(server, PHONE, ID_NO, bytes("face"));
        TinyCardQBActivity tiny = tinyCard();
        settlementCard(tiny);

        Ui.click(tiny.findViewById(R.id.btn_next));

        assertEquals(TinyAuditQBActivity.class.getName(), started(tiny).getComponent().getClassName());
        Map<String, Object> app = application();
        assertEquals(3, app.get("status"));
        assertEquals(CARD, app.get("settleCardNo"));
        assertEquals("工商银行", app.get("settleBankName"));
        // The business name and terminal serial come from the screen's extras and are written to
        // the merchant as well as to the application.
        assertEquals("小王水果店", merchantField(PHONE, "businessName"));
        assertEquals("QB0001", merchantField(PHONE, "sn"));
    }

    @Test
    public void withoutLivenessTheFaceCheckStartsAndItsSdkRefuses() throws Exception {
        qbMerchant();
        TinyCardQBActivity tiny = tinyCard();
        settlementCard(tiny);
        Ui.click(tiny.findViewById(R.id.btn_next));
        // With no liveness on file, submitting opens doubleAuthDialog, whose button reads "去认证".
        await(() -> tiny.doubleAuthDialog != null);
        Dialog ask = tiny.doubleAuthDialog;
        assertEquals("去认证", ((android.widget.TextView) ask.findViewById(R.id.tv_ok)).getText().toString());

        Ui.click(ask.findViewById(R.id.tv_ok));
        await(() -> "4000:MegLive SDK not available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4000:MegLive SDK not available", ShadowToast.getTextOfLatestToast());
        // The face check first records a biz token for the legal person's ID number. The SDK then
        // refuses, and no application is filed.
        assertEquals(ID_NO, merchantList(PHONE, "bizTokens").get(0).get("idNo"));
        assertEquals(null, application());
    }

    @Test
    public void willRecordingGetsItsFaceOrderAndTheSdkRefuses() throws Exception {
        qbMerchant();
        // doubleAuthStatus 1 and the fee template make the submit ask for a will recording
        // instead, so the dialog button reads "去授权".
        server.setMerchantField(PHONE, "doubleAuthStatus", 1);
        server.setMerchantField(PHONE, "freezeAmount", "99.00");
        server.setMerchantField(PHONE, "templateContent", "同意支付终端激活服务费");
        QbEndpoints.passLiveness(server, PHONE, ID_NO, bytes("face"));
        TinyCardQBActivity tiny = tinyCard();
        settlementCard(tiny);
        Ui.click(tiny.findViewById(R.id.btn_next));
        await(() -> tiny.doubleAuthDialog != null);
        assertEquals("去授权", ((android.widget.TextView) tiny.doubleAuthDialog.findViewById(R.id.tv_ok)).getText().toString());

        Ui.click(tiny.doubleAuthDialog.findViewById(R.id.tv_ok));
        // Once the face order exists the screen holds its orderNo, which must equal the server's
        // first wish order.
        await(() -> tiny.orderNo != null);
        Map<String, Object> order = merchantList(PHONE, "wishOrders").get(0);
        assertEquals(tiny.orderNo, order.get("orderNo"));
        // The question is built as "本人" + NAME + "," + templateContent.
        assertEquals("本人" + NAME + ",同意支付终端激活服务费", order.get("question"));
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录刷脸sdk失败"));
        assertEquals("登录刷脸sdk失败！刷脸服务不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getReadyAsksForTheFaceCheckOfTheLegalPerson() {
        qbMerchant();
        server.addTerminalStock("QB0002", "2", "P30");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetreadyQBActivity.class)
                .putExtra("merchantMode", 1).putExtra("legalIdcardNo", ID_NO).putExtra("legalIdcardName", NAME);
        GetreadyQBActivity ready = Robolectric.buildActivity(GetreadyQBActivity.class, intent).setup().get();
        // The serial entered must match the stocked terminal QB0002.
        ready.mEdtMachineNum.setText("QB0002");
        Ui.click(ready.findViewById(R.id.btn_next));
        await(() -> ready.doubleAuthDialog != null);

        Ui.click(ready.doubleAuthDialog.findViewById(R.id.tv_ok));
        await(() -> "4000:MegLive SDK not available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4000:MegLive SDK not available", ShadowToast.getTextOfLatestToast());
        // The face check of this screen records a biz token under the legal person's name.
        assertEquals(NAME, merchantList(PHONE, "bizTokens").get(0).get("name"));
    }

    @Test
    public void smallMerchantPicksItsAreaFromTheServersListAndHandsTheCodesOn() throws Exception {
        qbMerchant();
        // The areas are listed in the order added. In the province list 北京市 is row 0 and 上海市 row
        // 1; under 北京市/北京市 the county list has 东城区 at row 0 and 朝阳区 at row 1.
        server.addArea("110000", "北京市", "110100", "北京市", "110101", "东城区");
        server.addArea("110000", "北京市", "110100", "北京市", "110105", "朝阳区");
        server.addArea("310000", "上海市", "310100", "上海市", "310104", "徐汇区");
        ChooseMachinesQBActivity choose = Robolectric.buildActivity(ChooseMachinesQBActivity.class).setup().get();
        Ui.click(choose.findViewById(R.id.img_xiaowei));
        BasicDataQBpreActivity pre = Robolectric.buildActivity(BasicDataQBpreActivity.class, started(choose)).setup().get();
        // The ID front's recognised number and the back's end date each come up in their own
        // dialog. Each must be confirmed before the next photo is taken.
        photo(pre, pre.mIvFront, bytes("id front"), 111, 1);
        await(() -> Ui.showingDialogWith(R.id.number) != null);
        Ui.click(Ui.showingDialogWith(R.id.number).findViewById(R.id.btn_ok));
        photo(pre, pre.mIvReverse, bytes("id back"), 111, 2);
        await(() -> Ui.showingDialogWith(R.id.eTime) != null);
        Ui.click(Ui.showingDialogWith(R.id.eTime).findViewById(R.id.btn_ok));
        photo(pre, pre.img_door_head, bytes("door"), 111, 3);
        await(() -> pre.storeFrontId != null);
        photo(pre, pre.img_indoor_setting, bytes("inside"), 111, 3);
        await(() -> pre.storeIndoorId != null);
        pre.edt_card_phone.setText("小王");
        Ui.click(pre.findViewById(R.id.rl_fanwei));
        await(() -> pre.scopePicker != null);
        // Row 0 picks the first scope the server lists.
        Ui.click(Ui.row((RecyclerView) pre.scopePicker.dialog.findViewById(R.id.recycler), 0));
        Ui.click(pre.scopePicker.dialog.findViewById(R.id.confirm));

        Ui.click(pre.findViewById(R.id.rl_address));
        await(() -> pre.areaPicker != null);
        Dialog areas = pre.areaPicker.dialog;
        assertEquals("上海市", ((TextView) Ui.row(areas.findViewById(R.id.recycler1), 1).findViewById(R.id.tv)).getText().toString());
        // Picking a province fills the city list, and picking a city fills the county list, so
        // rows are tapped in that order.
        Ui.click(Ui.row(areas.findViewById(R.id.recycler1), 0));
        Ui.click(Ui.row(areas.findViewById(R.id.recycler2), 0));
        assertEquals("朝阳区", ((TextView) Ui.row(areas.findViewById(R.id.recycler3), 1).findViewById(R.id.tv)).getText().toString());
        Ui.click(Ui.row(areas.findViewById(R.id.recycler3), 1));
        Ui.click(areas.findViewById(R.id.confirm));
        // The three chosen names are joined with no separator: 北京市 + 北京市 + 朝阳区.
        assertEquals("北京市北京市朝阳区", pre.tv_city.getText().toString());
        pre.edt_detailed_address.setText("朝阳路1号");
        Ui.click(pre.findViewById(R.id.btn_next));

        Intent card = started(pre);
        assertEquals(TinyCardQBActivity.class.getName(), card.getComponent().getClassName());
        // The chosen area's codes, not its names, are passed on to the card step: 110000, 110100
        // and 110105 for 朝阳区.
        assertEquals("110000", card.getStringExtra("busProvinceId"));
        assertEquals("110100", card.getStringExtra("busCityId"));
        assertEquals("110105", card.getStringExtra("busCountyId"));
    }

    /** BasicStandardQBSettleActivity as BasicStandardQBLegalActivity starts it when a merchant is added (typeJump 2). */
    private BasicStandardQBSettleActivity standardSettle(String legalName) throws Exception {
        // sn is an empty string here and typeJump is 2. The legal person's name is the only value
        // the two callers vary.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BasicStandardQBSettleActivity.class)
                .putExtra("typeJump", 2).putExtra("sn", "").putExtra("merchantType", 2).putExtra("mcc", "5411")
                .putExtra("mccName", "超市").putExtra("licenseName", "王记超市").putExtra("licenseNo", "91110101MA0000000X")
                .putExtra("legalIdcardName", legalName).putExtra("legalIdcardNo", ID_NO)
                .putExtra("legalIdcardStartDate", "2020-01-01").putExtra("legalIdcardEndDate", "2040-01-01")
                .putExtra("settleAcctType", 0);
        BasicStandardQBSettleActivity settle = Robolectric.buildActivity(BasicStandardQBSettleActivity.class, intent).setup().get();
        photo(settle, settle.add_card_rl, bytes("bank card"), Activity.RESULT_OK, 0);
        await(() -> Ui.showingDialogWith(R.id.number) != null);
        Ui.click(Ui.showingDialogWith(R.id.number).findViewById(R.id.btn_ok));
        await(() -> settle.settleBankName != null);
        settle.edt_card_phone.setText("13900000001");
        return settle;
    }

    @Test
    public void standardSettlementChecksTheLegalPersonAndGoesOnToTheTerminal() throws Exception {
        qbMerchant();
        // NAME matches ID_NO, so the server's identity check passes and the terminal step opens
        // with the settlement card and the settler's name.
        BasicStandardQBSettleActivity settle = standardSettle(NAME);
        Ui.click(settle.findViewById(R.id.btn_next));

        Intent terminal = started(settle);
        assertEquals(AddTerminalFullQBActivity.class.getName(), terminal.getComponent().getClassName());
        assertEquals(CARD, terminal.getStringExtra("settleCardNo"));
        assertEquals(NAME, terminal.getStringExtra("settleIdcardName"));
    }

    @Test
    public void standardSettlementOfAnUnknownIdentityShowsTheServersReason() throws Exception {
        qbMerchant();
        // "李雷" does not match ID_NO, so the submit stops at the server's reason and starts
        // nothing.
        BasicStandardQBSettleActivity settle = standardSettle("李雷");
        Ui.click(settle.findViewById(R.id.btn_next));

        await(() -> "身份证姓名与号码不一致，请核对".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("身份证姓名与号码不一致，请核对", ShadowToast.getTextOfLatestToast());
        assertNotNull(settle);
        assertEquals(null, org.robolectric.Shadows.shadowOf(settle).getNextStartedActivity());
    }

    @Test
    public void shopPhotosReachTheTerminalStepEachUnderItsOwnKey() throws Exception {
        qbMerchant();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TinyPicFullQBActivity.class)
                .putExtra("merchantMode", 1).putExtra("legalIdcardNo", ID_NO).putExtra("legalIdcardName", NAME);
        TinyPicFullQBActivity pic = Robolectric.buildActivity(TinyPicFullQBActivity.class, intent).setup().get();
        // Each shop photo waits for its own resource id before the next one is taken. The terminal
        // screen must receive each id under its own key.
        photo(pic, pic.img_door_head, bytes("door"), 111, 3);
        await(() -> !pic.doorHeadResourceId.isEmpty());
        photo(pic, pic.img_cashier_desk, bytes("desk"), 111, 3);
        await(() -> !pic.cashierDeskResourceId.isEmpty());
        photo(pic, pic.img_indoor_setting, bytes("inside"), 111, 3);
        await(() -> !pic.indoorSettingResourceId.isEmpty());
        Ui.click(pic.findViewById(R.id.btn_next));

        AddTerminalFullQBActivity terminal = Robolectric.buildActivity(AddTerminalFullQBActivity.class, started(pic)).setup().get();
        assertEquals(pic.doorHeadResourceId, terminal.storeFrontId);
        assertEquals(pic.cashierDeskResourceId, terminal.storeCashdeskId);
        assertEquals(pic.indoorSettingResourceId, terminal.storeIndoorId);
    }
}
