/*
 * Tests how the main home handles a failed merchant report. The failure types passed to
 * ChannelEndpoints.reportFailed decide which correction screens the update entry opens.
 * homeWithFailedReport seeds the failure and taps the entry. Each test takes the screen that tap
 * started, corrects the failed items and resubmits. It then checks the fields the server stored,
 * with unionpayStatus back at 0.
 */
package jobs.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.UnionpayCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayMerActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayreportActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayreportCardActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.linkage.merchants.R;

import java.nio.charset.StandardCharsets;

import merchantserver.ChannelEndpoints;
import merchantserver.MerchantServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main home's UnionPay report failure: what failed is corrected and the merchant is reported again. */
@RunWith(RobolectricTestRunner.class)
public class UnionpayReportTest extends ChannelTestBase {

    /**
     * Seeds an approved merchant with appointBsCustFlag 1, a card and its bank, and a report
     * failure with the given types, then opens the main home. The update entry only shows while a
     * failure is pending, so it is awaited before its message is checked and it is tapped.
     */
    private HomeFragment homeWithFailedReport(Integer... types) {
        approvedMerchant("1");
        server.setMerchantField(PHONE, "appointBsCustFlag", 1);
        server.setMerchantField(PHONE, "screenNum", "6222021234565678");
        server.setMerchantField(PHONE, "bankName", "工商银行");
        ChannelEndpoints.reportFailed(server, PHONE, "门店地址不详", types);
        HomeFragment home = startMain().homeFragment;
        await(() -> home.ly_update.isShown());
        assertEquals("门店报备失败：门店地址不详", home.tv_reportFailMsg.getText().toString());
        tap(home.ly_update);
        return home;
    }

    @Test
    public void addressAndCardAreCorrectedAndReportedAgain() {
        // This document gives the bank that the card step shows for the number typed below.
        server.registerDocument("card".getBytes(StandardCharsets.UTF_8),
                MerchantServer.map("bankCardNumber", "6225880112345678", "bankName", "招商银行"));
        // Types 6 and 8 open the address screen first and then the card screen.
        HomeFragment home = homeWithFailedReport(6, 8);
        UnionpayreportActivity report = next(home.getActivity(), UnionpayreportActivity.class);
        assertEquals(View.VISIBLE, report.rl_address.getVisibility());
        // Only the address row is shown; the district row stays hidden.
        assertEquals(View.GONE, report.ly_district.getVisibility());
        report.edt_detailed_address.setText("漕溪北路1号");
        tap(report.findViewById(R.id.btn_next));

        UnionpayreportCardActivity card = next(report, UnionpayreportCardActivity.class);
        card.bank_num.setText("6225880112345678");
        // Leaving the number field starts the bank lookup, whose result lands in edt_phone and is
        // awaited next.
        card.bank_num.clearFocus();
        await(() -> "招商银行".contentEquals(card.edt_phone.getText()));
        tap(card.findViewById(R.id.btn_next));
        await(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(card.isFinishing());
        // Resubmitting sets unionpayStatus to 0 and replaces the address, the card number and the
        // bank name.
        assertEquals(0, merchantField(PHONE, "unionpayStatus"));
        assertEquals("漕溪北路1号", merchantField(PHONE, "addressDetail"));
        assertEquals("6225880112345678", merchantField(PHONE, "screenNum"));
        assertEquals("招商银行", merchantField(PHONE, "bankName"));
    }

    @Test
    public void picksTheAreaByItsCodes() {
        server.addArea("310000", "上海市", "310100", "上海市", "310104", "徐汇区");
        // Type 5 opens the area screen.
        HomeFragment home = homeWithFailedReport(5);
        UnionpayMerActivity mer = next(home.getActivity(), UnionpayMerActivity.class);
        tap(mer.tv_city);
        await(() -> mer.areaDialog != null);
        tap(jobs.profile.Ui.row(mer.areaDialog.dialog.findViewById(R.id.recycler1), 0));
        tap(jobs.profile.Ui.row(mer.areaDialog.dialog.findViewById(R.id.recycler2), 0));
        tap(jobs.profile.Ui.row(mer.areaDialog.dialog.findViewById(R.id.recycler3), 0));
        tap(mer.areaDialog.dialog.findViewById(R.id.confirm));
        // The screen joins the three names with no separator, while the server receives the codes
        // and the names each joined with commas.
        assertEquals("上海市上海市徐汇区", mer.tv_city.getText().toString());
        tap(mer.findViewById(R.id.btn_next));
        await(mer::isFinishing);

        assertEquals("310000,310100,310104", merchantField(PHONE, "areaCode"));
        assertEquals("上海市,上海市,徐汇区", merchantField(PHONE, "area"));
        assertEquals(0, merchantField(PHONE, "unionpayStatus"));
    }

    @Test
    public void cardNumberCorrectedInTheDialogIsReportedWithItsBank() throws Exception {
        server.registerDocument("cardA".getBytes(StandardCharsets.UTF_8),
                MerchantServer.map("bankCardNumber", "6225880112345678", "bankName", "招商银行"));
        server.registerDocument("cardB".getBytes(StandardCharsets.UTF_8),
                MerchantServer.map("bankCardNumber", "6217001234567890", "bankName", "建设银行"));
        // Types 7 and 8 open the card screen directly.
        HomeFragment home = homeWithFailedReport(7, 8);
        UnionpayCardActivity card = next(home.getActivity(), UnionpayCardActivity.class);
        tap(card.bank_carmen_btn);
        tap(jobs.profile.Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        // The cardA photo is recognised with its own number and opens bankUpdateDialog; the number
        // is then overwritten in the dialog.
        photograph(card, "cardA", Activity.RESULT_OK, new Intent(), () -> card.bankUpdateDialog != null);
        card.cardNumberEdit.setText("6217001234567890");
        tap(card.bankUpdateDialog.findViewById(R.id.tv_ok));
        await(() -> !card.bankUpdateDialog.isShowing());
        tap(card.findViewById(R.id.btn_next));
        await(card::isFinishing);

        // The server keeps the number typed in the dialog together with the bank registered for it
        // under cardB, not the photographed card's.
        assertEquals("6217001234567890", merchantField(PHONE, "screenNum"));
        assertEquals("建设银行", merchantField(PHONE, "bankName"));
    }
}
