/*
 * Drives the QB variant of the home screen under Robolectric, against the test server that
 * JobTestBase provides. openProfile seeds one merchant and a single credit, starts
 * MainRenneFenActivity, opens the fifth tab and waits until UserQBFragment has both its user data
 * and a filled amount. Each test then reads the fragment's views, or taps the wallet entry and
 * checks the Intent that awaitStarted takes from the activity shadow.
 */
package jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obvetor.changshua.merchants.rennefen.MainRenneFenActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyPicQB_1Activity;
import com.obvetor.changshua.merchants.rennefen.fragment.UserQBFragment;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletActivity;
import com.obvetor.linkage.merchants.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The merchant's own profile in the QB home (MainRenneFenActivity, UserQBFragment). */
@RunWith(RobolectricTestRunner.class)
public class ProfileQBTest extends JobTestBase {

    private static final String PHONE = "13800000002";
    private MainRenneFenActivity main;

    /**
     * The status argument is the only field that changes between tests: 0 lets the wallet open
     * directly, and 1 makes the fragment ask for missing data first. The single credit of 6.5 is
     * what the profile later shows as 6.50.
     */
    private UserQBFragment openProfile(int status) {
        signedIn(PHONE, "secret123");
        server.setMerchantField(PHONE, "merType", "2");
        server.setMerchantField(PHONE, "merLevel", "A");
        server.setMerchantField(PHONE, "businessName", "小李水果店");
        server.setMerchantField(PHONE, "commissary", "李四");
        server.setMerchantField(PHONE, "accountNum", "110101199202021234");
        server.setMerchantField(PHONE, "merchantType", 1);
        server.setMerchantField(PHONE, "status", status);
        server.setMerchantField(PHONE, "terminalStatus", 1);
        server.setMerchantField(PHONE, "sn", "QB0009");
        server.credit(PHONE, 1, 6.5, 6, "返现");
        main = Robolectric.buildActivity(MainRenneFenActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.ll_tab_five));
        UserQBFragment user = main.userFragment;
        // Waiting for the amount text as well as userData keeps the assertions from reading views
        // that are not yet filled in.
        await(() -> user.userData != null && user.amount.getText().length() > 0);
        return user;
    }

    /**
     * The one-slot array lets the lambda hand back the Intent it polled, and
     * getNextStartedActivity consumes each Intent it returns, so every call yields a later start.
     */
    private Intent awaitStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void profileShowsNameTerminalAndActivityBalance() {
        UserQBFragment user = openProfile(0);

        assertEquals("小李水果店", user.me_nickname.getText().toString());
        assertEquals("机具TUSN：QB0009", user.me_sn.getText().toString());
        assertEquals("6.50", user.amount.getText().toString());

        Ui.click(main.findViewById(R.id.to_amount));
        Intent wallet = awaitStarted();
        assertEquals(ActiveWalletActivity.class.getName(), wallet.getComponent().getClassName());
        // The dmCode extra must be the seeded merchant's own code, which ties the wallet screen to
        // this account.
        assertEquals(server.merchant(PHONE).dmCode(), wallet.getStringExtra("dmCode"));
    }

    @Test
    public void merchantWithMissingDataIsAskedToSupplementIt() {
        UserQBFragment user = openProfile(1);
        assertEquals("待补充资料", user.certification.getText().toString());

        Ui.click(main.findViewById(R.id.to_amount));
        // The dialog only appears once the click's request returns, so it is awaited first and
        // then fetched again for the assertions.
        await(() -> Ui.showingDialogWith(R.id.tx_rule) != null);
        Dialog ask = Ui.showingDialogWith(R.id.tx_rule);
        assertNotNull(ask);
        assertEquals("商户未补充完整资料，完成资料补充后可体验收款服务!过期未补充将自动注销。",
                ((TextView) ask.findViewById(R.id.tx_rule)).getText().toString());
        Ui.click(ask.findViewById(R.id.tv_ok));

        Intent supplement = awaitStarted();
        assertEquals(TinyPicQB_1Activity.class.getName(), supplement.getComponent().getClassName());
        // The commissary value seeded in openProfile arrives as legalIdcardName, and merchantType
        // 1 arrives as merchantMode.
        assertEquals("李四", supplement.getStringExtra("legalIdcardName"));
        assertEquals(1, supplement.getIntExtra("merchantMode", 0));
    }
}
