package jobs.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obvetor.changshua.merchants.rennefen.MainRenneFenActivity;
import com.obvetor.changshua.merchants.rennefen.activity.AggregateCodeQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantNotcertifiedActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantOpenActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantauditActivity;
import com.obvetor.linkage.merchants.R;

import java.util.Map;

import merchantserver.ChannelEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The QB home's scan-code merchant: its opening, the contacts' confirmations and the collection code. */
@RunWith(RobolectricTestRunner.class)
public class QbScanCodeMerchantTest extends ChannelTestBase {

    /** The QB home of a merchant in that scan-code state, with its Codelifting entry tapped. */
    private MainRenneFenActivity codeliftingAt(int auditStatus) {
        approvedMerchant("2");
        server.setMerchantField(PHONE, "auditStatus", auditStatus);
        MainRenneFenActivity home = startQB();
        await(() -> "小店".contentEquals(home.homeFragment.bussion_name.getText()));
        tap(home.findViewById(R.id.Codelifting));
        return home;
    }

    @Test
    public void openingIsSignedAndGoesToReview() throws Exception {
        server.addArea("310000", "上海市", "310100", "上海市", "310104", "徐汇区");
        server.addBankBranch("工商银行", "上海市", "上海市", "102290000001", "工商银行上海徐汇支行");
        ScanningMerchantOpenActivity open = next(codeliftingAt(1), ScanningMerchantOpenActivity.class);
        assertEquals("张三", open.tv_name_right.getText().toString());
        open.edit_name.setText("张三小吃");
        open.edt_contract_phone.setText("13900000009");
        tap(open.add_card_rl);
        tap(jobs.profile.Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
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
        assertEquals("工商银行上海徐汇支行", open.tv_branch.getText().toString());
        tap(open.findViewById(R.id.btn_next));
        await(() -> open.dialog != null);

        ((android.widget.EditText) open.dialog.findViewById(R.id.edit_code))
                .setText(server.latestSmsCode("13900000009", ChannelEndpoints.SIGN_SMS));
        tap(open.dialog.findViewById(R.id.tv_ok));
        next(open, ScanningMerchantauditActivity.class);
        assertTrue(open.isFinishing());
        assertEquals(2, merchantField(PHONE, "auditStatus"));
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) merchantField(PHONE, "channelInfo");
        assertEquals("张三小吃", info.get("merchantName"));
        assertEquals("6222021234565678", info.get("bankCardNo"));
        assertTrue(server.calls().contains("GET json"));
    }

    @Test
    public void confirmedByBothContactsTheCollectionCodeIsInEffect() {
        MainRenneFenActivity home = codeliftingAt(4);
        server.setMerchantField(PHONE, "screenNum", "6222021234565678");
        ScanningMerchantNotcertifiedActivity notCertified = next(home, ScanningMerchantNotcertifiedActivity.class);
        await(() -> notCertified.merStatus != null);
        assertEquals("2", notCertified.merStatus.getWxAuthStatus());
        String wxCode = notCertified.merStatus.getWxShopCode();
        assertEquals("微信商户号：" + wxCode, notCertified.wechatMerchantNumber.getText().toString());

        ChannelEndpoints.authenticate(server, PHONE, 1, null);
        ChannelEndpoints.authenticate(server, PHONE, 2, null);
        tap(notCertified.findViewById(R.id.queryingAuthenticationResults));
        await(() -> "1".equals(notCertified.merStatus.getAliAuthStatus()));
        assertEquals(0, merchantField(PHONE, "auditStatus"));

        tap(home.findViewById(R.id.Codelifting));
        AggregateCodeQBActivity code = next(home, AggregateCodeQBActivity.class);
        await(() -> code.number.getText().length() > 0 && code.tv_code_wx.getText().length() > 1);
        assertEquals(wxCode, code.tv_code_wx.getText().toString());
        assertEquals("6222 **** **** 5678", code.number.getText().toString());
    }
}
