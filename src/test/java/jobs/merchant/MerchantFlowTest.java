/*
 * Drives the merchant overview (MerchantsFlowActivity) and the screens it opens against the test
 * merchant server, checking what the screens show and what the server stores afterwards. Each test
 * shapes the merchant's server record with approvedMerchant or smallMerchant plus
 * setMerchantField, then opens the overview, which MerchantTestBase builds from the bound info the
 * app fetches, so every field must be set before overview() is called. A screen the overview opens
 * is built from the intent it started, via start, which fails when the app started another screen.
 * Checks that depend on a server answer first wait on a condition with await.
 */
package jobs.merchant;

import static jobs.money.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.CreditCardAuthenticationActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MerchantsActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MerchantsBiaoActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MerchantsFlowActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UpdataDoorImgActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UpdataMerchantActivity;
import com.obvetor.linkage.merchants.R;

import merchantserver.MerchantServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import jobs.profile.Ui;

/** The merchant overview's jobs: UnionPay report, UnionPay name and scope, store photos, credit card, details. */
@RunWith(RobolectricTestRunner.class)
public class MerchantFlowTest extends MerchantTestBase {

    /** A small merchant with its scope and area, reported the ordinary way (appointBsCustFlag 1). */
    private void smallMerchant() {
        // Builds on a small merchant (type 1); the fields below add the scope code and name and
        // the comma-separated area that the report and details tests read.
        approvedMerchant(1);
        server.setMerchantField(PHONE, "appointBsCustFlag", 1);
        server.setMerchantField(PHONE, "mcc", "5411");
        server.setMerchantField(PHONE, "mermccName", "超市便利店");
        server.setMerchantField(PHONE, "merArea", "北京市,北京市,东城区");
    }

    /**
     * The report starts unsent; one tap on ly_handReport must turn the label to the success text,
     * hide the report button and show updataInfo so the name can be changed.
     */
    @Test
    public void smallMerchantReportsToUnionPayAndSeesItsUnionPayName() {
        smallMerchant();
        MerchantsFlowActivity flow = overview();
        assertEquals("（未报备）", flow.tv_merReport.getText().toString());

        tap(flow.ly_handReport);
        await(() -> "（报备成功）".contentEquals(flow.tv_merReport.getText()));

        assertEquals("提交成功，已更新最新结果", ShadowToast.getTextOfLatestToast());
        assertEquals("商户_个体户张三", flow.nameOfTheUnionPayMerchant.getText().toString());
        assertEquals(View.GONE, flow.ly_handReport.getVisibility());
        assertEquals(View.VISIBLE, flow.updataInfo.getVisibility());
    }

    /**
     * With mcc cleared the report must fail, show the missing-scope reason in tv_ReportRemark,
     * keep the button visible for a resend and leave unionpayStatus 2 on the server.
     */
    @Test
    public void reportWithoutABusinessScopeFailsWithTheReasonAndCanBeSentAgain() {
        smallMerchant();
        server.setMerchantField(PHONE, "mcc", null);
        MerchantsFlowActivity flow = overview();

        tap(flow.ly_handReport);
        await(() -> "（报备失败）".contentEquals(flow.tv_merReport.getText()));

        assertEquals("报备信息缺少经营范围", flow.tv_ReportRemark.getText().toString());
        assertEquals(View.VISIBLE, flow.ly_handReport.getVisibility());
        assertEquals(2, merchantField(PHONE, "unionpayStatus"));
    }

    /**
     * Sets unionpayStatus 1 so the merchant counts as reported, and registers two scopes so
     * randomMatching has another one to land on; the test expects "5812" and its name.
     */
    @Test
    public void reportedSmallMerchantChangesItsUnionPayNameAndAMatchedScope() {
        smallMerchant();
        server.setMerchantField(PHONE, "unionpayStatus", 1);
        server.setMerchantField(PHONE, "unionAliasNamePrefix", "商户_");
        server.setMerchantField(PHONE, "unionAliasName", "个体户张三");
        server.addMcc("5411", "超市便利店");
        server.addMcc("5812", "餐饮");
        MerchantsFlowActivity flow = overview();
        tap(flow.updataInfo);
        // start checks that the tap on updataInfo started UpdataMerchantActivity and builds it
        // from that very intent, so the prefix and name extras are the ones the overview sent.
        UpdataMerchantActivity edit = start(UpdataMerchantActivity.class, started(flow));
        assertEquals("商户_", edit.prefix.getText().toString());
        assertEquals("个体户张三", edit.merchantName.getText().toString());

        tap(edit.findViewById(R.id.randomMatching));
        await(() -> "餐饮".contentEquals(edit.businessScope.getText()));
        edit.merchantName.setText("张三小吃店");
        tap(edit.findViewById(R.id.btn_next));
        await(edit::isFinishing);

        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("张三小吃店", merchantField(PHONE, "unionAliasName"));
        assertEquals("5812", merchantField(PHONE, "mcc"));
        assertEquals("餐饮", merchantField(PHONE, "mermccName"));
    }

    /**
     * examineState 3 makes the overview show the door photos as still to be added; the camera
     * permissions are granted before the photo screen opens.
     */
    @Test
    public void missingStorePhotosAreTakenAndSentForReview() throws Exception {
        approvedMerchant(1);
        server.setMerchantField(PHONE, "examineState", 3);
        grantCamera();
        MerchantsFlowActivity flow = overview();
        assertEquals("待补充", flow.tv_door.getText().toString());
        tap(flow.ly_doorimg);
        UpdataDoorImgActivity photos = start(UpdataDoorImgActivity.class, started(flow));

        // Sending with no photos must be refused with a toast and leave the screen open, so the
        // loop below starts from an empty screen.
        tap(photos.findViewById(R.id.btn_next));
        assertEquals("请上传或拍摄门头照!", ShadowToast.getTextOfLatestToast());
        int[] slots = {R.id.img_door_head, R.id.img_cashier_desk, R.id.img_indoor_setting};
        for (int i = 0; i < slots.length; i++) {
            tap(photos.findViewById(slots[i]));
            // Each slot first shows a dialog holding tx_rule; its tv_ok has to be tapped before
            // the camera request exists for takePhoto to answer.
            tap(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
            takePhoto(photos, "store" + i + ".jpg", 3);
            // A final copy of the count for the lambda, since i changes; after slot i the screen
            // must hold i + 1 photo URLs, e.g. 2 after the cashier photo.
            int taken = i + 1;
            await(() -> photosTaken(photos) == taken);
        }
        tap(photos.findViewById(R.id.btn_next));
        await(photos::isFinishing);

        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, merchantField(PHONE, "examineState"));
        assertEquals(photos.doorPicUrl, merchantField(PHONE, "storeFrontPic"));
        // Keeps only the name after the last '/', so ".../files/a.jpg" gives "a.jpg", and checks
        // the server holds a file under it.
        assertNotNull(server.file(photos.indoorPicUrl.substring(photos.indoorPicUrl.lastIndexOf('/') + 1)));
    }

    /**
     * Counts the three photo URLs that are neither null nor empty, giving 0 to 3.
     */
    private static int photosTaken(UpdataDoorImgActivity photos) {
        int taken = 0;
        for (String url : new String[]{photos.doorPicUrl, photos.cashierPicUrl, photos.indoorPicUrl}) {
            taken += url == null || url.isEmpty() ? 0 : 1;
        }
        return taken;
    }

    @Test
    public void legalPersonCertifiesACreditCardAndTheMerchantRisesALevel() {
        // The registered document carries bankCardType 2, the type this test expects to be
        // accepted; the debit test registers type 1 and expects a refusal.
        approvedMerchant(1);
        server.registerDocument("a credit card".getBytes(), MerchantServer.map("bankCardNumber", "6225881234567890",
                "bankName", "招商银行", "bankCardType", 2));
        MerchantsFlowActivity flow = overview();
        assertEquals(View.VISIBLE, flow.level_btn.getVisibility());
        tap(flow.level_btn);
        CreditCardAuthenticationActivity card = start(CreditCardAuthenticationActivity.class, started(flow));
        assertEquals("张三", card.edt_name.getText().toString());
        // The masked number keeps the first three and last two of the 18-character accountNum and
        // stars the 13 in between.
        assertEquals("110 *************34", card.bank_num.getText().toString());

        // Typed with grouping spaces as a user would; the test still expects the certification to
        // succeed and merLevel to become "B".
        card.edt_card.setText("6225 8812 3456 7890");
        tap(card.btn_next);
        await(card::isFinishing);

        assertEquals("信用卡认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("B", merchantField(PHONE, "merLevel"));
    }

    @Test
    public void aDebitCardIsRefusedForTheCreditCardCertification() {
        approvedMerchant(1);
        server.registerDocument("a debit card".getBytes(), MerchantServer.map("bankCardNumber", "6222021234567890123",
                "bankName", "工商银行", "bankCardType", 1));
        // Opens the card screen directly with the legal person's name and ID extras, as the
        // overview would pass them, without building the overview.
        Intent intent = new Intent().putExtra("commissary", "张三").putExtra("accountNum", "110101199003071234");
        CreditCardAuthenticationActivity card = org.robolectric.Robolectric
                .buildActivity(CreditCardAuthenticationActivity.class, intent).setup().get();

        card.edt_card.setText("6222021234567890123");
        // Clears earlier toasts so the wait below ends on the toast from this tap and not on an
        // older one.
        ShadowToast.reset();
        tap(card.btn_next);
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("该卡不是信用卡，请使用本人信用卡认证", ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());
        // The refused card leaves the screen open and merLevel at "A".
        assertEquals("A", merchantField(PHONE, "merLevel"));
    }

    @Test
    public void standardMerchantsDetailsShowNoNullForAnUnknownAddress() {
        // A type 2 merchant sets no address fields, so the details screen must show an empty
        // address rather than a literal null.
        approvedMerchant(2);
        MerchantsFlowActivity flow = overview();
        tap(flow.titlebarView.getRightView());
        MerchantsBiaoActivity details = start(MerchantsBiaoActivity.class, started(flow));
        await(() -> details.mer_num.getText().length() > 0);

        assertEquals(merchantField(PHONE, "dmCode"), details.mer_num.getText().toString());
        assertEquals("", details.mer_address.getText().toString());
    }

    @Test
    public void smallMerchantsDetailsShowItsAreaAndAddress() {
        smallMerchant();
        server.setMerchantField(PHONE, "addressDetail", "东直门大街1号");
        MerchantsFlowActivity flow = overview();
        tap(flow.titlebarView.getRightView());
        MerchantsActivity details = start(MerchantsActivity.class, started(flow));
        await(() -> details.mer_address.getText().length() > 0);

        // The comma-separated merArea is shown joined without commas and followed by
        // addressDetail: "北京市,北京市,东城区" plus "东直门大街1号" gives "北京市北京市东城区东直门大街1号".
        assertEquals("北京市北京市东城区东直门大街1号", details.mer_address.getText().toString());
        assertTrue(details.mer_name.getText().toString().contains("个体户张三"));
    }
}
