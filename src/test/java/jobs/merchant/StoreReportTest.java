/*
 * Covers the store report (门店报备) route of a merchant reported through a store: mending a rejected
 * report through the store, legal person and settlement card screens, and reusing an approved
 * store whose use failed. Each test seeds the server through storeReport, which stores a type 2
 * merchant with ID, bank and store report data, then sets the store status and remark;
 * rejectedStore and storeUseFailed are its two shapes. Screens are reached from the overview, the
 * home page or the terminal screen, and each following screen is built from the intent the
 * previous one started. Tests that build MainActivity or MachineInformationActivity themselves
 * keep the controller in screen so the @After method can close it.
 */
package jobs.merchant;

import static jobs.money.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.util.PrefsHelper;

import com.obvetor.changshua.merchants.ui.activity.other.MachineInformationActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MerchantsFlowActivity;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardCardActivtiy;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardLegalActivity;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardstoreActivity;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardstoreSuccessActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.linkage.merchants.R;

import java.util.List;
import java.util.Map;

import jobs.profile.Ui;
import merchantserver.MerchantEndpoints;
import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The standard store report (门店报备) of a merchant reported to UnionPay through a store
 * (appointBsCustFlag 0): a rejected report is mended from the merchant overview or the home page
 * through the store, legal person and settlement steps; an approved store whose use for the report
 * failed is used again from the overview or the terminal screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreReportTest extends MerchantTestBase {

    /**
     * Controller of a screen a test builds itself, kept only so closeScreen can take it through
     * its lifecycle; null in tests that build none.
     */
    private ActivityController<?> screen;

    /**
     * Idles the main looper first so work still posted by the test runs before the screen goes
     * away.
     */
    @After
    public void closeScreen() {
        shadowOf(Looper.getMainLooper()).idle();
        // Skipped when no screen was built or it is already destroyed; pause, stop and destroy
        // follow the lifecycle order.
        if (screen != null && !screen.get().isDestroyed()) {
            screen.pause().stop().destroy();
        }
    }

    /**
     * A URL of a file on the test server, e.g. baseUrl + "/files/S1.jpg"; the seed data and the
     * door photo check both use it.
     */
    private String file(String name) {
        return server.baseUrl() + "/files/" + name;
    }

    /** A standard merchant whose store report was rejected for its door photo. */
    private void rejectedStore() {
        // Store status "4" with a remark is the rejected case; the remark reappears in the
        // overview and in the home page tip.
        storeReport("长期", "4", "门头照不清晰");
    }

    /** A standard merchant whose approved store (licence valid until then) failed to be used for its UnionPay report. */
    private void storeUseFailed(String licenceUntil) {
        // Store status "0" marks the store as approved; unionpayStatus 2 with reportFailMsg marks
        // the UnionPay report as failed, and appointBsCustFlag 0 with appointState "0" puts the
        // merchant on the store route with the store not yet used.
        storeReport(licenceUntil, "0", "门店信息与银联报备信息不一致");
        server.setMerchantField(PHONE, "unionpayStatus", 2);
        server.setMerchantField(PHONE, "reportFailMsg", "门店信息与银联报备信息不一致");
        server.setMerchantField(PHONE, "appointBsCustFlag", 0);
        server.setMerchantField(PHONE, "appointState", "0");
    }

    /**
     * Shared seed: the legal person ID photos and dates and the settlement card fields set here
     * are what the legal person and card steps load.
     */
    private void storeReport(String licenceUntil, String storeStatus, String storeRemark) {
        approvedMerchant(2);
        server.setMerchantField(PHONE, "unionpayStatus", 1);
        server.setMerchantField(PHONE, "idCardHeadsPic", file("ID1.jpg"));
        server.setMerchantField(PHONE, "idCardTailsPic", file("ID2.jpg"));
        server.setMerchantField(PHONE, "legalIdcardStartDate", "2019-05-01");
        server.setMerchantField(PHONE, "legalIdcardEndDate", "长期");
        server.setMerchantField(PHONE, "screenNum", "6222021234567890123");
        server.setMerchantField(PHONE, "bankName", "工商银行");
        // The first stored store report; busiLicExpired takes licenceUntil, the one field the two
        // use tests vary ("长期" against a past date).
        MerchantEndpoints.addStoreReport(server, PHONE, MerchantServer.map("accountType", 1, "merchantType", 2,
                "businessLicensePhoto", file("L1.jpg"), "storeHeadPhoto", file("S1.jpg"), "storeCashierPhoto", file("S2.jpg"),
                "storeHallPhoto", file("S3.jpg"), "busiLicName", "北京某某商贸有限公司", "busiLicCode", "91110101MA00000000",
                "busiLicEffective", "2020-01-01", "busiLicExpired", licenceUntil, "mermcc", "5411", "mermccName", "超市便利店",
                "merArea", "北京市,北京市,东城区", "merCode", "110000,110100,110101", "busiAddress", "东直门大街1号",
                "legalName", "张三", "legalCerno", "110101199003071234", "idCardFront", file("ID1.jpg"),
                "idCardBack", file("ID2.jpg")), storeStatus, storeRemark);
    }

    /** Goes on from the store step through the legal person step to the settlement card step, with the card loaded. */
    private RzStandardCardActivtiy cardStep(RzStandardstoreActivity store) {
        // Each await waits until the step shows the data it loads (name, then card number) before
        // the next tap is made.
        tap(store.findViewById(R.id.btn_next));
        RzStandardLegalActivity legal = start(RzStandardLegalActivity.class, started(store));
        await(() -> "张三".contentEquals(legal.mEdtName.getText()));
        tap(legal.findViewById(R.id.btn_next));
        RzStandardCardActivtiy card = start(RzStandardCardActivtiy.class, started(legal));
        await(() -> "6222021234567890123".contentEquals(card.edt_card_num.getText()));
        return card;
    }

    /**
     * The mend changes only the door photo and sends everything else as loaded, so the second
     * stored report can be compared field by field with the first.
     */
    @Test
    public void rejectedStoreIsMendedAndSentForReviewAgain() throws Exception {
        rejectedStore();
        grantCamera();
        MerchantsFlowActivity flow = overview();
        assertEquals("门头照不清晰", flow.tv_bohuiremark.getText().toString());
        assertEquals(View.VISIBLE, flow.rz_ly.getVisibility());

        tap(flow.rz_ly);
        RzStandardstoreActivity store = start(RzStandardstoreActivity.class, started(flow));
        assertEquals("北京某某商贸有限公司", store.edt_name.getText().toString());
        assertEquals("北京市北京市东城区", store.tv_city.getText().toString());
        assertEquals("法人结算", store.tv_settle.getText().toString());
        tap(store.img_door_head);
        tap(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        takePhoto(store, "door.jpg", 3);
        // The upload counts as done once storeHeadPhoto no longer holds the seeded S1 URL; the new
        // URL is kept to compare with what the server stores.
        await(() -> !file("S1.jpg").equals(store.storeHeadPhoto));
        String newDoor = store.storeHeadPhoto;

        tap(store.findViewById(R.id.btn_next));
        RzStandardLegalActivity legal = start(RzStandardLegalActivity.class, started(store));
        await(() -> "张三".contentEquals(legal.mEdtName.getText()));
        assertEquals("110101199003071234", legal.mEdtCardNum.getText().toString());
        assertEquals("长期", legal.edt_card_time_end.getText().toString());
        // The legal person's name arrives filled in and cannot be edited.
        assertTrue(!legal.mEdtName.isEnabled());

        tap(legal.findViewById(R.id.btn_next));
        RzStandardCardActivtiy card = start(RzStandardCardActivtiy.class, started(legal));
        await(() -> "6222021234567890123".contentEquals(card.edt_card_num.getText()));
        // The settlement step shows the seeded bank name in edt_phone.
        assertEquals("工商银行", card.edt_phone.getText().toString());
        tap(card.findViewById(R.id.btn_next));
        RzStandardstoreSuccessActivity done = start(RzStandardstoreSuccessActivity.class, started(card));

        tap(done.findViewById(R.id.btn_next));
        // Finishing on the success screen must update the overview that is still open: the store
        // shows as under review and rz_ly is hidden.
        await(() -> flow.tv_mendianName.getText().toString().contains("审核中"));
        assertEquals(View.GONE, flow.rz_ly.getVisibility());
        assertEquals("3", merchantField(PHONE, "storeStatus"));
        // The server keeps both reports; the new one carries the new door photo and the legal ID,
        // and reuses the first report's non-null bsMerNo instead of a new one.
        List<Map<String, Object>> reports = merchantList(PHONE, "storeReports");
        assertEquals(2, reports.size());
        assertEquals(newDoor, reports.get(1).get("storeHeadPhoto"));
        assertEquals("110101199003071234", reports.get(1).get("legalCerno"));
        assertNotEquals(null, reports.get(1).get("bsMerNo"));
        assertEquals(reports.get(0).get("bsMerNo"), reports.get(1).get("bsMerNo"));
    }

    @Test
    public void storeReportSentWhileTheServerIsUnreachableSaysSoAndHidesTheLoading() {
        rejectedStore();
        MerchantsFlowActivity flow = overview();
        tap(flow.rz_ly);
        RzStandardCardActivtiy card = cardStep(start(RzStandardstoreActivity.class, started(flow)));
        // The server stops after all three steps have loaded, so only the final submit meets an
        // unreachable server.
        server.stop();
        ShadowToast.reset();

        tap(card.findViewById(R.id.btn_next));
        // Both conditions are needed: a toast alone could come before the waiting dialog is
        // cleared.
        await(() -> card.waitingDialog == null && ShadowToast.getTextOfLatestToast() != null);

        // The latest dialog is the submitting dialog; it must be closed, its field cleared and no
        // success screen started.
        Dialog submitting = ShadowDialog.getLatestDialog();
        assertEquals("提交中...", ((TextView) submitting.findViewById(R.id.tvTip)).getText().toString());
        assertFalse(submitting.isShowing());
        assertNull(card.waitingDialog);
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void rejectedStorePicksANewAreaFromTheServersList() {
        rejectedStore();
        // Two provinces are served, so 上海市 lands at row 1 of the first list; row 0 is then picked
        // in the city and district lists.
        server.addArea("110000", "北京市", "110100", "北京市", "110101", "东城区");
        server.addArea("310000", "上海市", "310100", "上海市", "310104", "徐汇区");
        MerchantsFlowActivity flow = overview();
        tap(flow.rz_ly);
        RzStandardstoreActivity store = start(RzStandardstoreActivity.class, started(flow));

        tap(store.findViewById(R.id.rl_address));
        await(() -> store.areaDialog != null);
        Dialog areas = store.areaDialog.dialog;
        assertEquals("上海市", ((TextView) Ui.row(areas.findViewById(R.id.recycler1), 1).findViewById(R.id.tv)).getText().toString());
        tap(Ui.row(areas.findViewById(R.id.recycler1), 1));
        tap(Ui.row(areas.findViewById(R.id.recycler2), 0));
        tap(Ui.row(areas.findViewById(R.id.recycler3), 0));
        tap(areas.findViewById(R.id.confirm));
        // The picked names are shown joined without separators: 上海市, 上海市, 徐汇区 gives "上海市上海市徐汇区".
        assertEquals("上海市上海市徐汇区", store.tv_city.getText().toString());

        tap(store.findViewById(R.id.btn_next));
        Intent legal = started(store);
        // The next step gets the codes and names comma-separated in picking order:
        // "310000,310100,310104" and "上海市,上海市,徐汇区".
        assertEquals("310000,310100,310104", legal.getStringExtra("merCode"));
        assertEquals("上海市,上海市,徐汇区", legal.getStringExtra("merArea"));
    }

    /**
     * With a licence valid for the long term (长期), one tap on rz_ly must use the store again, mark
     * the report as succeeded and set appointState to "1" on the server.
     */
    @Test
    public void storeWhoseUseFailedIsUsedAgainAndTheMerchantIsReported() {
        storeUseFailed("长期");
        MerchantsFlowActivity flow = overview();
        assertEquals("门店信息与银联报备信息不一致", flow.tv_bohuiremark.getText().toString());
        assertTrue(flow.tv_mendianName.getText().toString().contains("使用失败"));

        tap(flow.rz_ly);
        await(() -> "（报备成功）".contentEquals(flow.tv_merReport.getText()));

        assertEquals("使用成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("门店名称：北京某某商贸有限公司", flow.tv_mendianName.getText().toString());
        assertEquals(View.GONE, flow.rz_ly.getVisibility());
        assertEquals("1", merchantField(PHONE, "appointState"));
    }

    /**
     * With a licence that ended on a past date the server refuses; its reason is shown as a toast,
     * the report stays failed and appointState stays "0".
     */
    @Test
    public void storeWithAnExpiredLicenceIsNotUsedAndTheServersReasonShows() {
        storeUseFailed("2021-12-31");
        MerchantsFlowActivity flow = overview();

        tap(flow.rz_ly);
        await(() -> "门店营业执照已过期，无法使用".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("（报备失败）", flow.tv_merReport.getText().toString());
        assertEquals("0", merchantField(PHONE, "appointState"));
    }

    @Test
    public void homeOffersTheRejectedStoreWhenTheReportFailedAndItIsSentAgain() {
        // Adds a failed UnionPay report and doubleAuthStatus 1 to the rejected store; the two
        // preferences make MainActivity open as a signed-in merchant of merType "1".
        rejectedStore();
        server.setMerchantField(PHONE, "unionpayStatus", 2);
        server.setMerchantField(PHONE, "reportFailMsg", "门店未认证");
        server.setMerchantField(PHONE, "doubleAuthStatus", 1);
        PrefsHelper.putString("merType", "1");
        PrefsHelper.putBoolean("isLogin", true);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = ((MainActivity) screen.get()).homeFragment;
        // ly_update has to be shown before it is tapped; the wait covers the home page loading the
        // merchant.
        await(() -> home.ly_update.isShown());

        tap(home.ly_update);
        await(() -> Ui.showingDialogWith(R.id.tx_rule) != null);
        Dialog tip = Ui.showingDialogWith(R.id.tx_rule);
        // The tip quotes the store's rejection remark in parentheses: "门头照不清晰" appears as
        // "(门头照不清晰)".
        assertEquals("认证门店信息审核未通过(门头照不清晰),请立即修改。", ((TextView) tip.findViewById(R.id.tx_rule)).getText().toString());
        tap(tip.findViewById(R.id.tv_ok));
        // The store screen is started by the activity that holds the home fragment, so its intent
        // is read from home.getActivity().
        RzStandardstoreActivity store = start(RzStandardstoreActivity.class, started(home.getActivity()));
        assertEquals("北京某某商贸有限公司", store.edt_name.getText().toString());

        RzStandardCardActivtiy card = cardStep(store);
        tap(card.findViewById(R.id.btn_next));
        start(RzStandardstoreSuccessActivity.class, started(card));

        // Sending from the home route must reach the same outcome as from the overview: status "3"
        // and a second stored report.
        assertEquals("3", merchantField(PHONE, "storeStatus"));
        assertEquals(2, merchantList(PHONE, "storeReports").size());
    }

    @Test
    public void terminalScreenUsesTheStoreAgainWhenTheReportFailed() {
        storeUseFailed("长期");
        // The terminal screen is opened with the merchant's dmCode as read from the server.
        screen = Robolectric.buildActivity(MachineInformationActivity.class,
                new Intent().putExtra("dmCode", server.merchant(PHONE).dmCode())).setup();
        MachineInformationActivity machine = (MachineInformationActivity) screen.get();
        // The remark line is the fixed prefix, the server's reportFailMsg and the trailing action
        // text; tapping it uses the store again as the overview does.
        await(() -> machine.tv_remark.getText().toString().equals("报备失败原因：门店信息与银联报备信息不一致 立即处理>"));

        tap(machine.tv_remark);
        await(() -> "报备成功".contentEquals(machine.unionpayStatus.getText()));

        assertEquals("使用成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("北京某某商贸有限公司", machine.unionAliasName.getText().toString());
        assertEquals("1", merchantField(PHONE, "appointState"));
    }
}
