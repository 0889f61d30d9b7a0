/*
 * Drives the terminal (POS machine) screens against the server: each test puts terminal SNs into
 * the server's stock through merchantWithStock, opens one activity with the merchant's dmCode,
 * types an SN and taps the check button before any submit. The tests show that a checked SN sets
 * the activity's status field to 1 and enables submit, and that an unknown SN leaves submit
 * disabled. Binding results are checked on the server's merchant record, its sn field and its
 * terminals list, as well as in the next activity started.
 */
package jobs.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.AddEquipmentActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBpreActivity;
import com.obvetor.changshua.merchants.ui.activity.other.AddTerminalActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MachineInformationActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MachineInformationNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MerchantsActivity;
import com.obvetor.changshua.merchants.ui.activity.other.TerminalActivity;

import merchantserver.TerminalEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Terminals (POS machines): binding one by its SN and showing the bound one. */
@RunWith(RobolectricTestRunner.class)
public class TerminalTest extends MoneyTestBase {

    /**
     * SN in stock from merchantWithStock; the other two SNs are distinct values added to stock
     * only in the tests that use them.
     */
    private static final String SN = "00005702P1234567";
    private static final String QB_SN = "00005702Q7654321";
    private static final String SN_2 = "00005702P7654321";

    /**
     * Signs in, sets the merchant's holder name and stocks SN as model P3 with type "4", returning
     * the dmCode that the terminal screens take as an extra.
     */
    private String merchantWithStock() {
        signedIn(PHONE, "secret123");
        server.setMerchantField(PHONE, "commissary", "张三");
        server.addTerminalStock(SN, "4", "P3");
        return server.merchant(PHONE).dmCode();
    }

    @Test
    public void terminalScreenShowsTheBoundTerminal() {
        merchantWithStock();
        server.bindTerminal(PHONE, SN);
        TerminalActivity terminal = Robolectric.buildActivity(TerminalActivity.class).setup().get();
        await(() -> terminal.machine_code.getText().length() > 0);
        // The display name combines the type label with the model in brackets, built from the
        // stocked "4" and "P3".
        assertEquals("电签机(P3)", terminal.sn_name.getText().toString());
        assertEquals("电签机", terminal.machine_type.getText().toString());
        assertEquals("P3", terminal.machine_model.getText().toString());
        assertEquals(SN, terminal.machine_code.getText().toString());
        // The bind time is shown exactly as the server stored it on the terminal entry.
        assertEquals(String.valueOf(server.merchant(PHONE).list("terminals").get(0).get("bindTime")),
                terminal.machine_time.getText().toString());
    }

    @Test
    public void terminalScreenWithoutTerminalSaysSo() {
        merchantWithStock();
        TerminalActivity terminal = Robolectric.buildActivity(TerminalActivity.class).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无绑定终端", ShadowToast.getTextOfLatestToast());
        // With no bound terminal the screen toasts and leaves the SN empty.
        assertEquals("", terminal.machine_code.getText().toString());
    }

    @Test
    public void terminalIsBoundBySn() {
        String dmCode = merchantWithStock();
        MachineInformationActivity machine = Robolectric.buildActivity(MachineInformationActivity.class,
                new Intent().putExtra("dmCode", dmCode)).setup().get();
        machine.mEdtMachineNum.setText(SN);
        Ui.tap(machine.mTvDefine);
        // Checking the SN is asynchronous; snStatus becomes 1 once the server confirms it is in
        // stock.
        await(() -> machine.snStatus == 1);
        assertEquals("电签机(P3)", machine.sn_name.getText().toString());
        assertTrue(machine.mBtnSubmit.isEnabled());

        Ui.tap(machine.mBtnSubmit);
        // Submitting binds and moves on to MerchantsActivity.
        Intent next = started(machine);
        assertEquals(MerchantsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(SN, server.merchant(PHONE).get("sn"));
        // The merchant record now holds the SN and one terminal entry.
        assertEquals(1, server.merchant(PHONE).list("terminals").size());
    }

    @Test
    public void failedFaceLoginClosesTheWaitingDialog() {
        String dmCode = merchantWithStock();
        // With doubleAuthStatus 1 submit goes through face verification first, which needs the ID
        // number and the prompt text set here.
        server.setMerchantField(PHONE, "doubleAuthStatus", 1);
        server.setMerchantField(PHONE, "accountNum", "110101199001011234");
        server.setMerchantField(PHONE, "templateContent", "您是否本人办理？");
        AddTerminalActivity add = Robolectric.buildActivity(AddTerminalActivity.class,
                new Intent().putExtra("dmCode", dmCode)).setup().get();
        add.mEdtMachineNum.setText(SN);
        Ui.tap(add.mTvDefine);
        await(() -> add.snState == 1);

        ShadowToast.reset();
        Ui.tap(add.mBtnSubmit);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The face login fails and the toast reports it; the waiting dialog is closed or was never
        // created.
        assertEquals("登录刷脸sdk失败！刷脸服务不可用", ShadowToast.getTextOfLatestToast());
        assertTrue(add.waitingDialog == null || !add.waitingDialog.isShowing());
        // No terminal is bound when face login fails.
        assertTrue(server.merchant(PHONE).list("terminals").isEmpty());
    }

    @Test
    public void updatingACheckedSnNeedsANewCheckWhenAddingAMerchant() {
        String dmCode = merchantWithStock();
        server.addTerminalStock(SN_2, "4", "P3");
        MachineInformationNewActivity machine = Robolectric.buildActivity(MachineInformationNewActivity.class,
                new Intent().putExtra("dmCode", dmCode)).setup().get();
        machine.mEdtMachineNum.setText(SN);
        Ui.tap(machine.mTvDefine);
        await(() -> machine.snValid == 1);

        // Choosing to update after a successful check and typing another SN must disable submit
        // again.
        Ui.tap(machine.mTvUpdate);
        machine.mEdtMachineNum.setText(SN_2);
        assertFalse(machine.mBtnSubmit.isEnabled());
        Ui.tap(machine.mTvDefine);
        // A second check on the new SN enables submit once more.
        await(() -> machine.snValid == 1);
        assertTrue(machine.mBtnSubmit.isEnabled());
    }

    @Test
    public void unknownSnIsRefused() {
        String dmCode = merchantWithStock();
        MachineInformationNewActivity machine = Robolectric.buildActivity(MachineInformationNewActivity.class,
                new Intent().putExtra("dmCode", dmCode)).setup().get();
        // An SN not in stock is refused with a toast, submit stays disabled and the SN image area
        // stays hidden.
        machine.mEdtMachineNum.setText("00005702P0000000");
        ShadowToast.reset();
        Ui.tap(machine.mTvDefine);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("终端SN不存在，请核对后重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(machine.mBtnSubmit.isEnabled());
        assertEquals(View.GONE, machine.ly_snimage.getVisibility());
        assertTrue(server.merchant(PHONE).list("terminals").isEmpty());
    }

    @Test
    public void addEquipmentChecksTheSnAndOpensRegistration() {
        merchantWithStock();
        // This SN is stocked with the extra "QB" argument, which makes it lead to
        // BasicStandardQBpreActivity.
        TerminalEndpoints.addTerminalStock(server, QB_SN, "4", "P3", "QB");
        AddEquipmentActivity add = Robolectric.buildActivity(AddEquipmentActivity.class,
                new Intent().putExtra("merchantType", 2)).setup().get();
        // The unknown SN is refused by the next button itself, which checks it against stock.
        add.mEdtMachineNum.setText("00005702P0000000");
        ShadowToast.reset();
        Ui.tap(add.findViewById(com.obvetor.linkage.merchants.R.id.btn_next));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("终端SN不存在，请核对后重新输入", ShadowToast.getTextOfLatestToast());

        add.mEdtMachineNum.setText(QB_SN);
        Ui.tap(add.findViewById(com.obvetor.linkage.merchants.R.id.btn_next));
        Intent next = started(add);
        assertEquals(BasicStandardQBpreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(QB_SN, next.getStringExtra("sn"));
        // The registration screen receives the SN and typeJump 1.
        assertEquals(1, next.getIntExtra("typeJump", 0));
    }
}
