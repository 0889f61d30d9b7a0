/*
 * Covers the merchant-type screen shown to a signed-in merchant whose stored merType is 0. Picking
 * the small-merchant option starts the equipment onboarding with type 1. A version published on
 * the test server is offered in a dialog that can be dismissed.
 */
package jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.AddEquipmentActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ChooseMerTypeActivity;
import com.obvetor.linkage.merchants.R;

import app.picker.VersionUpdateDialog;
import app.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new merchant (merType 0) chooses what kind of merchant to open as. */
@RunWith(RobolectricTestRunner.class)
public class ChooseMerTypeTest extends AccountTestBase {

    @Test
    public void choosingSmallMerchantStartsTheOnboardingAsType1() {
        signedIn("13800000001", "secret123");
        PrefsHelper.putString("merType", "0");
        ChooseMerTypeActivity activity = Robolectric.buildActivity(ChooseMerTypeActivity.class).setup().get();
        await(() -> !activity.forceUpdate);
        activity.findViewById(R.id.img_xiaowei).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddEquipmentActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing extra fails the check just as a wrong
        // type would.
        assertEquals(1, next.getIntExtra("merchantType", 0));
    }

    @Test
    public void aNewerVersionIsOfferedAndCanBePutOff() {
        signedIn("13800000001", "secret123");
        server.publishVersion(0, 2, 2, "1.1.0", "新增功能&修复问题", 1);
        ChooseMerTypeActivity activity = Robolectric.buildActivity(ChooseMerTypeActivity.class).setup().get();
        await(() -> activity.updateDialog != null && activity.updateDialog.isShowing());
        VersionUpdateDialog offer = activity.updateDialog;
        assertEquals("V1.1.0", offer.versonText.getText().toString());
        // The notes string holds two parts joined by &, and the dialog's list shows two rows.
        assertEquals(2, offer.recyclerView.getAdapter().getItemCount());
        // The put-off option is visible for this published version, and tapping it closes the
        // dialog.
        assertEquals(View.VISIBLE, offer.notToUpgradeText.getVisibility());
        offer.notToUpgradeText.performClick();
        assertFalse(offer.isShowing());
    }
}
