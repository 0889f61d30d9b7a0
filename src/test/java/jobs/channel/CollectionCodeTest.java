/*
 * Covers the main home's collection code for a scan-code merchant whose server record is seeded
 * with store, area and card fields. Every test reaches the collection code the same way: from the
 * home fragment, through next(), which polls for up to ten seconds for the started intent. One
 * test checks the shown data and both contacts' authentication states as the fake server changes
 * them. The other two submit a store change and a settlement card change, then find each one in
 * its record list. Photos come from photograph(), which answers the camera with a cache file
 * holding the given text.
 */
package jobs.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.cardpackage.ScanCodeUpdataCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.AggregateCodeActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeSettleCardRecordActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpRecordActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpUpdataActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.changshua.merchants.ui.fragment.qrcodetie.AggregateCodeFragment;
import com.obvetor.changshua.merchants.ui.fragment.qrcodetie.ScanCodeUpListFragment;
import com.obvetor.changshua.merchants.ui.fragment.qrcodetie.SettleCardFragment;
import com.obvetor.linkage.merchants.R;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import merchantserver.ChannelEndpoints;
import merchantserver.MerchantServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main home's collection code: the scan-code merchant's data, its authentication, and changes of store and card. */
@RunWith(RobolectricTestRunner.class)
public class CollectionCodeTest extends ChannelTestBase {

    /** An opened scan-code merchant's collection code, from the home page. */
    private AggregateCodeActivity collectionCode() {
        // merType "1" makes the merchant open on the main home rather than the QB home.
        approvedMerchant("1");
        server.setMerchantField(PHONE, "businessName", "上海徐汇张三小吃店");
        server.setMerchantField(PHONE, "addressDetail", "漕溪北路1号");
        server.setMerchantField(PHONE, "area", "上海市,上海市,徐汇区");
        server.setMerchantField(PHONE, "areaCode", "310000,310100,310104");
        server.setMerchantField(PHONE, "screenNum", "6222021234565678");
        server.setMerchantField(PHONE, "bankName", "工商银行");
        HomeFragment home = startMain().homeFragment;
        // Waiting for the business name proves the home fragment has loaded the merchant from the
        // server, so the tap below acts on loaded data.
        await(() -> "上海徐汇张三小吃店".contentEquals(home.bussion_name.getText()));
        tap(home.Codelifting);
        return next(home.getActivity(), AggregateCodeActivity.class);
    }

    @Test
    public void showsTheMerchantAndLearnsThatItsContactConfirmed() {
        AggregateCodeActivity code = collectionCode();
        AggregateCodeFragment info = code.aggregateCodeFragment;
        await(() -> info.scanCodeData != null && code.merchantStatus != null);
        assertEquals("上海徐汇张三小吃店", info.merchantAbbreviation.getText().toString());
        // The stored area "上海市,上海市,徐汇区" is shown with its commas dropped, giving "上海市上海市徐汇区".
        assertEquals("上海市上海市徐汇区", info.address.getText().toString());
        assertEquals(View.VISIBLE, code.ly_samll_codelifting.getVisibility());

        tap(code.findViewById(R.id.realNameAuthenticationRel));
        ScanCodeUpListFragment auth = code.scanCodeUpListFragment;
        await(() -> auth.merStatus != null);
        assertEquals("微信商户号：" + auth.merStatus.getWxShopCode(), auth.wechatMerchantNumber.getText().toString());
        assertFalse(auth.authenticationFailure.isShown());
        tap(auth.getView().findViewById(R.id.queryingAuthenticationResults));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Before any authentication is recorded, querying the result only shows this toast and
        // leaves the failure row hidden.
        assertEquals("商户联系人尚未使用微信扫码确认，请稍后再查询", ShadowToast.getTextOfLatestToast());

        // The assertions below pair channel 1 with the WeChat status, which becomes "1", and
        // channel 2 with Alipay, which becomes "3" and shows the given reason after the prefix
        // "认证失败：".
        ChannelEndpoints.authenticate(server, PHONE, 1, null);
        ChannelEndpoints.authenticate(server, PHONE, 2, "联系人信息与营业执照不符");
        tap(auth.getView().findViewById(R.id.queryingAuthenticationResults));
        await(() -> "1".equals(auth.merStatus.getWxAuthStatus()));
        tap(auth.getView().findViewById(R.id.queryingAuthenticationResultsAliPay));
        await(() -> "3".equals(auth.merStatus.getAliAuthStatus()));
        assertEquals(View.VISIBLE, auth.ly_authenticationFailureAliPay.getVisibility());
        assertEquals("认证失败：联系人信息与营业执照不符", auth.authenticationFailureAliPay.getText().toString());
    }

    @Test
    public void storeDataChangeIsReviewedAndListed() throws Exception {
        AggregateCodeActivity code = collectionCode();
        AggregateCodeFragment info = code.aggregateCodeFragment;
        await(() -> info.scanCodeData != null);
        tap(info.btn_next);
        ScanCodeUpUpdataActivity change = next(code, ScanCodeUpUpdataActivity.class);
        await(() -> change.echo != null);
        tap(change.doorPicture);
        // The third argument is the photo type put in the camera's answer, next to the default
        // result code 111. The await ends only when the screen holds the uploaded photo's id.
        photograph(change, "door", "44", () -> change.storePhotoId != null);
        tap(change.interiorPhoto);
        photograph(change, "inside", "66", () -> change.interiorPhotoId != null);
        tap(change.cashierDesk);
        photograph(change, "cashier", "55", () -> change.cashierPhotoId != null);
        change.ed_name.setText("上海徐汇张三面馆小吃");
        tap(change.findViewById(R.id.btn_next));
        // Submitting the change finishes the change screen and leaves the success toast.
        await(change::isFinishing);
        assertEquals("提交申请成功！", ShadowToast.getTextOfLatestToast());

        tap(info.ly_back);
        ScanCodeUpRecordActivity records = next(code, ScanCodeUpRecordActivity.class);
        // The record list holds exactly the one submitted change, with the new name and the status
        // "审核中".
        await(() -> records.records.size() == 1);
        assertEquals("上海徐汇张三面馆小吃", records.records.get(0).getMerchantName());
        assertEquals("审核中", jobs.home.Ui.text(jobs.money.Ui.row(records.recycler, 0), R.id.status));

        // A second change is refused while a record is still under review; the await lets the
        // toast appear before the check.
        tap(info.btn_next);
        await(() -> "当前存在审核中记录，请勿频繁修改".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当前存在审核中记录，请勿频繁修改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settlementCardChangeIsReviewedAndListed() throws Exception {
        byte[] photo = "a new card".getBytes(StandardCharsets.UTF_8);
        // The registered bytes equal the UTF-8 bytes of the text passed to photograph() below.
        // That lets the server recognize the card photo and return this card number, bank and
        // type.
        server.registerDocument(photo, MerchantServer.map("bankCardNumber", "6225880112345678", "bankName", "招商银行",
                "bankCardType", 1));
        server.addArea("310000", "上海市", "310100", "上海市", "310104", "徐汇区");
        server.addBankBranch("招商银行", "上海市", "上海市", "308290000001", "招商银行上海徐汇支行");
        AggregateCodeActivity code = collectionCode();
        tap(code.findViewById(R.id.settleCardRel));
        SettleCardFragment card = code.settleCardFragment;
        await(() -> card.dataEcho != null);
        // The old card "6222021234565678" is masked to its first and last four digits, each group
        // separated by two spaces.
        assertEquals("6222  ****  ****  5678", card.bankCardNo.getText().toString());
        tap(card.getView().findViewById(R.id.btn_next));

        ScanCodeUpdataCardActivity change = next(code, ScanCodeUpdataCardActivity.class);
        await(() -> "张三".contentEquals(change.tv_name.getText()));
        tap(change.bank_carmen_btn);
        // The rule dialog must be confirmed before the camera is started for a result.
        tap(jobs.profile.Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        // This camera answers RESULT_OK with no type extra. The screen then shows a dialog for the
        // recognized card, and confirming it sets resourceId.
        photograph(change, "a new card", android.app.Activity.RESULT_OK, new android.content.Intent(), () -> change.dialog != null);
        tap(change.dialog.findViewById(R.id.tv_ok));
        await(() -> change.resourceId != null);
        assertEquals("6225880112345678", change.bank_num.getText().toString());
        tap(change.findViewById(R.id.bankRel));
        pickFromBankList(change);
        // Picking the first bank row puts the bank name into edt_phone.
        assertEquals("招商银行", change.edt_phone.getText().toString());
        tap(change.findViewById(R.id.cityRel));
        await(() -> !change.cityList.isEmpty());
        // The area seeded above fills cityList; confirming the picker with "确定" takes its first
        // entry, which the branch picker below needs.
        confirmPicker(change);
        tap(change.findViewById(R.id.bankBranchRel));
        pickFromBankList(change);
        tap(change.btn_next);
        await(change::isFinishing);

        // The server recorded exactly one settlement change, with the new card number and the card
        // it replaces.
        List<Map<String, Object>> changes = merchantList(PHONE, "settleChanges");
        assertEquals(1, changes.size());
        assertEquals("6225880112345678", changes.get(0).get("bankCardNo"));
        assertEquals("6222021234565678", changes.get(0).get("oldBankCardNo"));
        tap(card.getView().findViewById(R.id.ly_back));
        ScanCodeSettleCardRecordActivity records = next(code, ScanCodeSettleCardRecordActivity.class);
        await(() -> records.rows.size() == 1);
        // The record row masks the new number in the same four-and-four form.
        assertEquals("6225  ****  ****  5678",
                jobs.home.Ui.text(jobs.money.Ui.row(records.recycler, 0), R.id.bankCardNo));
        assertTrue(change.isFinishing());
    }
}
