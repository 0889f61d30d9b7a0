/*
 * Covers a merchant editing rejected onboarding data and supplementing its information. rejected()
 * seeds the account: it signs in, sets the merchant type, adds one application, rejects it with a
 * remark and grants camera and storage permissions. smallApplication and standardApplication
 * supply the seeded fields, and NewMerchantTest reuses them along with PHONE. Standard-form tests
 * enter through standardFormFromAuditFailure, which also asserts the failure screen's status text.
 * Photo tests register recognition results for given bytes, then wait on fields the activity sets
 * only after the server replies.
 */
package jobs.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.ui.activity.other.AuditfailureActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.InformationSupplementActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MerchantsFlowActivity;
import com.obvetor.changshua.merchants.ui.activity.other.StandardLegalActivity;
import com.obvetor.linkage.merchants.R;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import jobs.profile.JobTestBase;
import jobs.profile.Ui;
import merchantserver.MerchantServer;
import merchantserver.StandardEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A rejected merchant edits its data (修改资料): the small merchant from the merchant page
 * (MerchantsFlowActivity) into BasicDataActivity, the standard merchant from the audit-failure
 * screen into BasicStandardActivity, with its business scope and licence photo; an approved
 * merchant asked for more (信息补充) sends its photos until the live photo, which the face SDK
 * stand-in refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class StandardOnboardingTest extends JobTestBase {

    /**
     * Shared with NewMerchantTest through a static import, so both test classes act on the same
     * account.
     */
    static final String PHONE = "13800000008";

    /**
     * merArea and merCode list province, city and district in the same order. The forms show the
     * names joined without commas, as "北京市北京市东城区".
     */
    static Map<String, Object> smallApplication() {
        return MerchantServer.map("imgIdfront", "http://files/F1.jpg", "imgIdback", "http://files/F2.jpg",
                "imgLiveDetection", "http://files/F3.jpg", "imgCardfront", "http://files/F4.jpg",
                "legalName", "张三", "legalCerno", "110101199003071234", "merName", "个体户张三",
                "merArea", "北京市,北京市,东城区", "merCode", "110000,110100,110101", "merAddress", "东直门大街1号",
                "mcc", "5411", "mermccName", "超市便利店", "screenNum", "6222021234567890123", "settleAccType", 1,
                "bankHeadname", "工商银行", "idCardBackStartDate", "2020-01-01", "idCardBackEndDate", "长期",
                "storeFrontPic", "", "storeCashdeskPic", "", "storeIndoorPic", "");
    }

    /**
     * merchantType 2 makes this a standard application. Its legalName is the name the ID-card
     * refusal toast in NewMerchantTest quotes. Both end dates are "长期", which the licence check
     * test expects to see as text.
     */
    public static Map<String, Object> standardApplication() {
        return MerchantServer.map("merchantType", 2, "businessLicenseImg", "http://files/L1.jpg",
                "storeFrontImg", "http://files/S1.jpg", "checkstandPic", "http://files/S2.jpg",
                "indoorPic", "http://files/S3.jpg", "merName", "北京某某商贸有限公司", "busiLicCode", "91110101MA00000000",
                "busiLicEffective", "2020-01-01", "busiLicExpired", "长期", "mermcc", "5411", "mermccName", "超市便利店",
                "merArea", "北京市,北京市,东城区", "merCode", "110000,110100,110101", "merAddress", "东直门大街1号",
                "legalName", "赵六", "legalCerno", "110101198001011234", "idCardHeadsPic", "http://files/I1.jpg",
                "idCardTailsPic", "http://files/I2.jpg", "idCardBackStartDate", "2019-05-01", "idCardBackEndDate", "长期",
                "bankCardPic", "http://files/C1.jpg", "screenNum", "6222021234567890123", "settleAccType", 1,
                "bankHeadname", "工商银行", "bankName", "工商银行北京东城支行");
    }

    /** A signed-in merchant of that kind (1 small, 2 standard) whose application was rejected. */
    void rejected(int merchantType, Map<String, Object> application) {
        signedIn(PHONE, "secret123");
        // The merchant type is set before the application is added, and the rejection comes last,
        // with a remark matching the one the failure screen is given.
        server.setMerchantField(PHONE, "merchantType", merchantType);
        StandardEndpoints.addApplication(server, PHONE, application);
        StandardEndpoints.reject(server, PHONE, "门头照不清晰");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** BasicStandardActivity as the audit-failure screen of the rejected standard merchant opens it. */
    BasicStandardActivity standardFormFromAuditFailure() {
        // With these extras the failure screen shows its failed-audit status text, asserted before
        // continuing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditfailureActivity.class)
                .putExtra("status", 4).putExtra("dmCode", server.merchant(PHONE).dmCode())
                .putExtra("remark", "门头照不清晰").putExtra("merchantType", 2);
        AuditfailureActivity failure = Robolectric.buildActivity(AuditfailureActivity.class, intent).setup().get();
        assertEquals("审核未通过", failure.tv_status.getText().toString());
        // btn_next checks the merchant's state on the server before opening the form;
        // onlyARejectedMerchantGetsItsDataToEdit covers the refusal.
        Ui.click(failure.btn_next);
        Intent form = started(failure);
        assertEquals(BasicStandardActivity.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(BasicStandardActivity.class, form).setup().get();
    }

    @Test
    public void rejectedSmallMerchantEditsItsDataUntilTheLivePhotoIsRefused() {
        rejected(1, smallApplication());
        // Round-tripping the server's data map through JSON produces the BoundBean the merchant
        // page expects as an extra.
        BoundBean bean = JSON.parseObject(JSON.toJSONString(server.merchant(PHONE).data), BoundBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantsFlowActivity.class)
                .putExtra("boundBean", bean);
        MerchantsFlowActivity page = Robolectric.buildActivity(MerchantsFlowActivity.class, intent).setup().get();

        Ui.click(page.ly_merUpdate);
        Intent form = started(page);

        assertEquals(BasicDataActivity.class.getName(), form.getComponent().getClassName());
        BasicDataActivity basic = Robolectric.buildActivity(BasicDataActivity.class, form).setup().get();
        // The form is prefilled from the rejected application. The ID validity is shown as "start
        // 至 end", and merNo equals the merchant's dmCode.
        assertEquals("个体户张三", basic.mEdtBusinessName.getText().toString());
        assertEquals("北京市北京市东城区", basic.tv_city.getText().toString());
        assertEquals("张三", basic.tv_name.getText().toString());
        assertEquals("110101199003071234", basic.edt_card_num.getText().toString());
        assertEquals("超市便利店", basic.tv_fanwei.getText().toString());
        assertEquals("2020-01-01 至 长期", basic.time.getText().toString());
        assertEquals(server.merchant(PHONE).dmCode(), basic.merNo);

        Ui.click(basic.btn_next);
        // Submitting without a live photo is refused with a toast asking for one.
        assertEquals("请上传活体照片", ShadowToast.getTextOfLatestToast());
        Ui.click(basic.mLiving);
        Ui.click(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        // The live-photo path passes the rules dialog, then the tip dialog. The face SDK then
        // reports it is uninitialized, and the test ends there.
        Ui.click(basic.tipDialog.findViewById(R.id.ly_ok));
        assertEquals("SDK尚未初始化或初始化失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectedStandardMerchantEditsItsDataAndScope() {
        rejected(2, standardApplication());
        // Row 0 of the scope dialog is expected to be "餐饮", the first MCC registered here.
        server.addMcc("5812", "餐饮");
        server.addMcc("5411", "超市便利店");
        BasicStandardActivity form = standardFormFromAuditFailure();
        assertEquals("企业", form.mchTypeText.getText().toString());
        assertEquals("北京某某商贸有限公司", form.nameText.getText().toString());
        assertEquals("北京市北京市东城区", form.cityText.getText().toString());

        Ui.click(form.findViewById(R.id.rl_fanwei));
        // scopeDialog is set asynchronously, so it is awaited before its inner dialog is used.
        await(() -> form.scopeDialog != null);
        Dialog scopes = form.scopeDialog.dialog;
        Ui.click(Ui.row(scopes.findViewById(R.id.recycler), 0));
        Ui.click(scopes.findViewById(R.id.confirm));
        assertEquals("餐饮", form.fanweiText.getText().toString());

        Ui.click(form.findViewById(R.id.btn_next));
        Intent legal = started(form);
        assertEquals(StandardLegalActivity.class.getName(), legal.getComponent().getClassName());
        // The chosen scope's mcc and the merchant name travel to the legal-person screen as
        // extras.
        assertEquals("5812", legal.getStringExtra("mermcc"));
        assertEquals("北京某某商贸有限公司", legal.getStringExtra("merName"));
    }

    @Test
    public void licencePhotoIsReadIntoTheLicenceCheck() throws Exception {
        rejected(2, standardApplication());
        byte[] photo = "a business licence".getBytes(StandardCharsets.UTF_8);
        // "clrq" given as "2021年3月5日" must appear as "2021-03-05", reformatted with zero padding.
        // "长期" for validity must appear unchanged.
        server.registerDocument(photo, MerchantServer.map("dwmc", "北京新名商贸有限公司", "shxydm", "91110101MA11111111",
                "clrq", "2021年3月5日", "yxq", "长期"));
        BasicStandardActivity form = standardFormFromAuditFailure();

        photo(form, form.findViewById(R.id.img_businesslicense), photo, 111, 3);
        // startDateText is set only after recognition succeeds, so a null value means the reply
        // has not been handled yet.
        await(() -> form.startDateText != null);

        Dialog check = ShadowDialog.getLatestDialog();
        assertEquals("北京新名商贸有限公司", ((EditText) check.findViewById(R.id.name)).getText().toString());
        assertEquals("91110101MA11111111", ((EditText) check.findViewById(R.id.number)).getText().toString());
        assertEquals("2021-03-05", form.startDateText.getText().toString());
        assertEquals("长期", ((TextView) check.findViewById(R.id.endDate)).getText().toString());
    }

    @Test
    public void aLicencePhotoTheServerCannotReadIsRefused() throws Exception {
        rejected(2, standardApplication());
        BasicStandardActivity form = standardFormFromAuditFailure();
        // Toasts are reset after the form opens, so the awaited toast can only come from this
        // photo.
        ShadowToast.reset();

        // These bytes are not registered, so recognition fails. The failure toast appears and
        // startDateText stays null.
        photo(form, form.findViewById(R.id.img_businesslicense), "not a licence".getBytes(StandardCharsets.UTF_8), 111, 3);
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("照片识别失败，请重新拍摄", ShadowToast.getTextOfLatestToast());
        assertNull(form.startDateText);
    }

    @Test
    public void onlyARejectedMerchantGetsItsDataToEdit() {
        rejected(2, standardApplication());
        // Status 3 is set after the rejection, while the intent still says status 4 and type 1.
        // The refusal therefore follows the server's state, not the extras.
        server.setMerchantField(PHONE, "status", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditfailureActivity.class)
                .putExtra("status", 4).putExtra("dmCode", server.merchant(PHONE).dmCode()).putExtra("merchantType", 1);
        AuditfailureActivity failure = Robolectric.buildActivity(AuditfailureActivity.class, intent).setup().get();
        ShadowToast.reset();

        Ui.click(failure.btn_next);
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("商户当前状态无需修改资料", ShadowToast.getTextOfLatestToast());
        // No activity is started when editing is refused.
        assertNull(shadowOf(failure).getNextStartedActivity());
    }

    @Test
    public void supplementTakesTheIdPhotoUntilTheLivePhotoIsRefused() throws Exception {
        signedIn(PHONE, "secret123");
        // Setting this field before the page loads lets the page's supplement entry open
        // InformationSupplementActivity.
        server.setMerchantField(PHONE, "isSupplement", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BoundBean bean = JSON.parseObject(JSON.toJSONString(server.merchant(PHONE).data), BoundBean.class);
        MerchantsFlowActivity page = Robolectric.buildActivity(MerchantsFlowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantsFlowActivity.class).putExtra("boundBean", bean))
                .setup().get();
        Ui.click(page.ly_xinxi);
        Intent intent = started(page);
        assertEquals(InformationSupplementActivity.class.getName(), intent.getComponent().getClassName());
        InformationSupplementActivity supplement = Robolectric.buildActivity(InformationSupplementActivity.class, intent)
                .setup().get();

        photo(supplement, supplement.findViewById(R.id.iv_front_id_card), "supplement front".getBytes(StandardCharsets.UTF_8), 111, 1);
        // frontIdCardUrl is set only once the front photo is processed. Next is then refused
        // because the back side is missing.
        await(() -> supplement.frontIdCardUrl != null);
        Ui.click(supplement.findViewById(R.id.btn_next));
        assertEquals("请上传身份证国徽面", ShadowToast.getTextOfLatestToast());
        Ui.click(supplement.findViewById(R.id.iv_living_id));
        Ui.click(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        // The live-photo path ends at the uninitialized-SDK toast, so livingIdUrl stays null.
        // dmCode must still equal the merchant's own code.
        Ui.click(supplement.dialog.findViewById(R.id.ly_ok));

        assertEquals("SDK尚未初始化或初始化失败", ShadowToast.getTextOfLatestToast());
        assertNull(supplement.livingIdUrl);
        assertEquals(server.merchant(PHONE).dmCode(), supplement.dmCode);
    }
}
