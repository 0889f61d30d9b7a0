/*
 * Covers the QB home's scan-code merchant, whose screen depends on the server's auditStatus.
 * Status 1 opens the opening form, 3 opens the rejection, 4 opens the not-certified page, and 0,
 * reached after both contacts confirm, opens the collection code. codeliftingAt seeds the status
 * and extra fields, starts the QB home and taps its Codelifting entry. Each test then follows the
 * started screens through next(). Submissions are checked in the server's merchant fields:
 * auditStatus becomes 2 and channelInfo holds the entered data.
 */
package jobs.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obvetor.changshua.merchants.rennefen.MainRenneFenActivity;
import com.obvetor.changshua.merchants.rennefen.activity.AggregateCodeQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpFirstQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpSecendQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpThreedQBActivtiy;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantNotcertifiedActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantOpenActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantauditActivity;
import com.obvetor.linkage.merchants.R;

import java.util.Map;

import merchantserver.ChannelEndpoints;
import merchantserver.MerchantServer;
import merchantserver.QbEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The QB home's scan-code merchant: its opening, the contacts' confirmations and the collection code. */
@RunWith(RobolectricTestRunner.class)
public class QbScanCodeMerchantTest extends ChannelTestBase {

    /** The QB home of a merchant in that scan-code state (and these other fields), with its Codelifting entry tapped. */
    private MainRenneFenActivity codeliftingAt(int auditStatus, Object... fields) {
        // merType "2" puts the merchant on the QB home.
        approvedMerchant("2");
        server.setMerchantField(PHONE, "auditStatus", auditStatus);
        // fields is read as name/value pairs; with an odd count the last name has no value and is
        // skipped.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            server.setMerchantField(PHONE, String.valueOf(fields[i]), fields[i + 1]);
        }
        MainRenneFenActivity home = startQB();
        // The home has loaded the merchant once the business name shows "小店", so the Codelifting
        // tap below acts on loaded state.
        await(() -> "小店".contentEquals(home.homeFragment.bussion_name.getText()));
        tap(home.findViewById(R.id.Codelifting));
        return home;
    }

    @Test
    public void openingIsSignedAndGoesToReview() throws Exception {
        // These seeds feed the city picker and the branch list; without them the pickers below
        // have nothing to confirm or pick.
        server.addArea("310000", "上海市", "310100", "上海市", "310104", "徐汇区");
        server.addBankBranch("工商银行", "上海市", "上海市", "102290000001", "工商银行上海徐汇支行");
        // With auditStatus 1 the Codelifting tap opens the opening form, which shows the contact
        // "张三".
        ScanningMerchantOpenActivity open = next(codeliftingAt(1), ScanningMerchantOpenActivity.class);
        assertEquals("张三", open.tv_name_right.getText().toString());
        open.edit_name.setText("张三小吃");
        open.edt_contract_phone.setText("13900000009");
        tap(open.add_card_rl);
        tap(jobs.profile.Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        // This camera answers RESULT_OK; the await ends once the uploaded card photo's id is set.
        photograph(open, "card", Activity.RESULT_OK, new Intent(), () -> !open.cardPhotoId.isEmpty());
        open.edt_cardNumber.setText("6222021234565678");
        open.edt_card_phone.setText("13900000009");
        tap(open.findViewById(R.id.bankRel));
        pickFromBankList(open);
        tap(open.findViewById(R.id.rl_address));
        await(() -> !open.cities.isEmpty());
        confirmPicker(open);
        tap(open.findViewById(R.id.rl_branch));
        pickFromBankList(open);
        // The branch row shows the seeded branch of 工商银行 in 上海市.
        assertEquals("工商银行上海徐汇支行", open.tv_branch.getText().toString());
        tap(open.findViewById(R.id.btn_next));
        await(() -> open.dialog != null);

        ((android.widget.EditText) open.dialog.findViewById(R.id.edit_code))
                .setText(server.latestSmsCode("13900000009", ChannelEndpoints.SIGN_SMS));
        // The code typed is the latest one the server sent to the card phone for SIGN_SMS, so the
        // signing is accepted.
        tap(open.dialog.findViewById(R.id.tv_ok));
        // Signing opens the review page and finishes the form, and the server stores auditStatus 2
        // with the entered name and card in channelInfo.
        next(open, ScanningMerchantauditActivity.class);
        assertTrue(open.isFinishing());
        assertEquals(2, merchantField(PHONE, "auditStatus"));
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) merchantField(PHONE, "channelInfo");
        assertEquals("张三小吃", info.get("merchantName"));
        assertEquals("6222021234565678", info.get("bankCardNo"));
        // The server log shows a "GET json" call made during the opening.
        assertTrue(server.calls().contains("GET json"));
    }

    @Test
    public void cityPickerWithNoRegionsLeavesTheCityToChoose() {
        // No area is seeded here, so the picker opens titled "选择地区" with no regions.
        ScanningMerchantOpenActivity open = next(codeliftingAt(1), ScanningMerchantOpenActivity.class);
        tap(open.findViewById(R.id.rl_address));
        await(() -> jobs.profile.Ui.withText(open.getWindow().getDecorView(), "选择地区") != null);
        confirmPicker(open);
        // Confirming an empty picker sets neither the city text nor cityId, and both stay empty.
        assertEquals("", open.tv_city.getText().toString());
        assertEquals("", open.cityId);
    }

    @Test
    public void confirmedByBothContactsTheCollectionCodeIsInEffect() {
        // auditStatus 4 opens the not-certified page, and the WeChat status starts at "2".
        MainRenneFenActivity home = codeliftingAt(4, "screenNum", "6222021234565678");
        ScanningMerchantNotcertifiedActivity notCertified = next(home, ScanningMerchantNotcertifiedActivity.class);
        await(() -> notCertified.merStatus != null);
        assertEquals("2", notCertified.merStatus.getWxAuthStatus());
        String wxCode = notCertified.merStatus.getWxShopCode();
        assertEquals("微信商户号：" + wxCode, notCertified.wechatMerchantNumber.getText().toString());
        assertFalse(notCertified.authenticationFailure.isShown());

        // Both channels pass with no reason; one query then shows Alipay as "1", and the server
        // moves auditStatus to 0.
        ChannelEndpoints.authenticate(server, PHONE, 1, null);
        ChannelEndpoints.authenticate(server, PHONE, 2, null);
        tap(notCertified.findViewById(R.id.queryingAuthenticationResults));
        await(() -> "1".equals(notCertified.merStatus.getAliAuthStatus()));
        assertEquals(0, merchantField(PHONE, "auditStatus"));

        // At auditStatus 0 the same entry opens the collection code. It shows the WeChat merchant
        // number from the earlier status, and the card masked to its first and last four digits
        // with single spaces.
        tap(home.findViewById(R.id.Codelifting));
        AggregateCodeQBActivity code = next(home, AggregateCodeQBActivity.class);
        // The length > 1 check waits past any one-character placeholder until the full WeChat code
        // is set.
        await(() -> code.number.getText().length() > 0 && code.tv_code_wx.getText().length() > 1);
        assertEquals(wxCode, code.tv_code_wx.getText().toString());
        assertEquals("6222 **** **** 5678", code.number.getText().toString());
    }

    @Test
    public void refusedApplicationIsCorrectedAndGoesToReviewAgain() throws Exception {
        server.addArea("310000", "上海市", "310100", "上海市", "310104", "徐汇区");
        server.addBankBranch("工商银行", "上海市", "上海市", "102290000001", "工商银行上海徐汇支行");
        // The MCC seed fills the category dialog, and the registered card bytes match the "card"
        // text photographed on the third step.
        QbEndpoints.addMcc(server, 1, "5812", "5812", "餐饮", "OP1");
        server.registerDocument("card".getBytes(), MerchantServer.map("bankCardNumber", "6222021234565678", "bankName", "工商银行"));
        // auditStatus 3 opens the rejection page with the remark; the other fields are what the
        // three steps start from.
        MainRenneFenActivity home = codeliftingAt(3, "remark", "门头照不清晰", "merchantType", 1,
                "screenNum", "6222021234565678", "bankName", "工商银行", "mermcc", "5812", "mermccName", "餐饮");
        ScanningMerchantRejectActivity rejected = next(home, ScanningMerchantRejectActivity.class);
        assertEquals("门头照不清晰", rejected.tv_remark.getText().toString());
        tap(rejected.findViewById(R.id.btn_next));

        ScanCodeUpFirstQBActivity first = next(rejected, ScanCodeUpFirstQBActivity.class);
        assertEquals("小店", first.ed_name.getText().toString());
        tap(first.doorPicture);
        photograph(first, "door", "44", () -> first.storePhotoUrl != null);
        tap(first.img_interiorPhoto);
        photograph(first, "inside", "66", () -> first.interiorPhotoUrl != null);
        tap(first.cashierDesk);
        photograph(first, "cashier", "55", () -> first.cashierPhotoUrl != null);
        tap(first.findViewById(R.id.businessCategoryRel));
        await(() -> first.scopeDialog != null);
        // The first row of each dialog list is the only seeded one: the category "餐饮" and the
        // district 徐汇区.
        tap(jobs.profile.Ui.row(first.scopeDialog.recyclerView, 0));
        tap(first.scopeDialog.confirmView);
        tap(first.tv_city);
        await(() -> first.areaDialog != null);
        tap(jobs.profile.Ui.row(first.areaDialog.recycler1, 0));
        tap(jobs.profile.Ui.row(first.areaDialog.recycler2, 0));
        tap(jobs.profile.Ui.row(first.areaDialog.recycler3, 0));
        tap(first.areaDialog.confirmView);
        first.edt_detailed_address.setText("漕溪北路1号");
        tap(first.btn_next);

        // The second step shows the legal person's name "张三" from the seeded merchant.
        ScanCodeUpSecendQBActivity second = next(first, ScanCodeUpSecendQBActivity.class);
        assertEquals("张三", second.corporateNameTv.getText().toString());
        tap(second.findViewById(R.id.btn_next));
        ScanCodeUpThreedQBActivtiy third = next(second, ScanCodeUpThreedQBActivtiy.class);
        tap(third.add_card_rl);
        tap(jobs.profile.Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        photograph(third, "card", Activity.RESULT_OK, new Intent(), () -> third.bankCardPhotoUrl != null);
        third.edt_phoneNumber.setText("13900000009");
        tap(third.findViewById(R.id.bankRel));
        pickFromBankList(third);
        tap(third.findViewById(R.id.cityRel));
        await(() -> !third.cityList.isEmpty());
        confirmPicker(third);
        tap(third.findViewById(R.id.bankBranchRel));
        pickFromBankList(third);
        tap(third.findViewById(R.id.btn_next));
        // Finishing the third step submits the application. The first step is finishing by then as
        // well, as the next assertion shows.
        await(third::isFinishing);

        assertTrue(first.isFinishing());
        // The resubmission stores auditStatus 2 again, and channelInfo holds the seeded address,
        // district, branch code and MCC.
        assertEquals(2, merchantField(PHONE, "auditStatus"));
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) merchantField(PHONE, "channelInfo");
        assertEquals("漕溪北路1号", info.get("addressDetail"));
        assertEquals("310104", info.get("districtCode"));
        assertEquals("102290000001", info.get("subbranchCode"));
        assertEquals("5812", info.get("mcc"));
    }

    @Test
    public void refusedApplicationKeepsItsCategory() {
        String photo = server.fileUrl("F0.jpg");
        // A stored channelInfo prefills the first step, including its category, so it can go on
        // without new photos or picks.
        MainRenneFenActivity home = codeliftingAt(3, "channelInfo", MerchantServer.map("merchantType", 1,
                "merchantName", "小店", "storePhoto", "F0.jpg", "storePhotoUrl", photo, "interiorPhoto", "F0.jpg",
                "interiorPhotoUrl", photo, "cashierPhoto", "F0.jpg", "cashierPhotoUrl", photo, "mcc", "5812",
                "mccName", "餐饮", "provinceName", "上海市", "cityName", "上海市", "districtName", "徐汇区",
                "districtCode", "310104", "addressDetail", "漕溪北路1号"));
        ScanningMerchantRejectActivity rejected = next(home, ScanningMerchantRejectActivity.class);
        tap(rejected.findViewById(R.id.btn_next));

        ScanCodeUpFirstQBActivity first = next(rejected, ScanCodeUpFirstQBActivity.class);
        assertEquals("餐饮", first.businessCategory.getText().toString());
        tap(first.btn_next);
        ScanCodeUpSecendQBActivity second = next(first, ScanCodeUpSecendQBActivity.class);
        // The kept category's code "5812" is handed to the second step as its "mcc" extra.
        assertEquals("5812", second.getIntent().getStringExtra("mcc"));
    }

    @Test
    public void backFromTheSecondStepKeepsTheIdCardPhotos() {
        String photo = server.fileUrl("F0.jpg");
        String front = server.fileUrl("F1.jpg");
        String back = server.fileUrl("F2.jpg");
        MainRenneFenActivity home = codeliftingAt(3, "channelInfo", MerchantServer.map("merchantType", 1,
                "merchantName", "小店", "storePhoto", "F0.jpg", "storePhotoUrl", photo, "interiorPhoto", "F0.jpg",
                "interiorPhotoUrl", photo, "cashierPhoto", "F0.jpg", "cashierPhotoUrl", photo, "mcc", "5812",
                "mccName", "餐饮", "provinceName", "上海市", "cityName", "上海市", "districtName", "徐汇区",
                "districtCode", "310104", "addressDetail", "漕溪北路1号", "idCardFrontPhoto", "F1.jpg",
                "idCardFrontPhotoUrl", front, "idCardBackPhoto", "F2.jpg", "idCardBackPhotoUrl", back,
                "bankPhone", "13900000009"));
        ScanningMerchantRejectActivity rejected = next(home, ScanningMerchantRejectActivity.class);
        tap(rejected.findViewById(R.id.btn_next));
        ScanCodeUpFirstQBActivity first = next(rejected, ScanCodeUpFirstQBActivity.class);
        tap(first.btn_next);
        ScanCodeUpSecendQBActivity second = next(first, ScanCodeUpSecendQBActivity.class);

        tap(second.findViewById(R.id.ly_back));
        // The second step's result code and intent are handed back to the first step, as the
        // system would when the second step closes.
        shadowOf(first).receiveResult(second.getIntent(),
                shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        tap(first.btn_next);
        ScanCodeUpSecendQBActivity again = next(first, ScanCodeUpSecendQBActivity.class);
        // The reopened second step again receives both ID card photos, as names and as URLs, so
        // going back does not lose them.
        assertEquals("F1.jpg", again.getIntent().getStringExtra("idCardFrontPhoto"));
        assertEquals(front, again.getIntent().getStringExtra("idCardFrontPhotoUrl"));
        assertEquals("F2.jpg", again.getIntent().getStringExtra("idCardBackPhoto"));
        assertEquals(back, again.getIntent().getStringExtra("idCardBackPhotoUrl"));
    }
}
