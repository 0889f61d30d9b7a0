/*
 * Drives the splash screen under Robolectric through its start paths. A first start shows a
 * consent dialog: its policy link is checked, agreeing routes to login and is remembered, and
 * cancelling finishes the screen and is asked again next time. A stored session with merType "0"
 * routes to the merchant-type chooser, but only after a delay. Each test builds fresh splash
 * screens and reads the latest dialog and the started intents through Robolectric's shadows.
 */
package jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.obvetor.changshua.merchants.rennefen.activity.ChooseMerTypeActivity;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.changshua.merchants.ui.activity.other.HomeH5Activity;
import com.obvetor.changshua.merchants.ui.activity.other.SpalshActivity;
import com.obvetor.linkage.merchants.R;

import java.time.Duration;

import app.util.PrefsHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The program's start: the privacy consent on first start, then routing by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AccountTestBase {

    @Test
    public void firstStartAsksConsentAndAgreeingOpensLogin() {
        // setup() runs create, start and resume, so the consent dialog is already showing when
        // getLatestDialog reads it.
        SpalshActivity activity = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        TextView text = consent.findViewById(R.id.tv_1);
        assertTrue(text.getText().toString(), text.getText().toString().contains("《隐私政策》"));
        Spanned links = (Spanned) text.getText();
        ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
        // The consent text holds exactly three clickable spans; the one at index 1 opens the
        // in-app web page titled "隐私政策", the policy the text names.
        assertEquals(3, spans.length);
        spans[1].onClick(text);
        Intent policy = started(activity);
        assertEquals(HomeH5Activity.class.getName(), policy.getComponent().getClassName());
        assertEquals("隐私政策", policy.getStringExtra("title"));

        consent.findViewById(R.id.tv_agree).performClick();
        // Idling the main looper runs the work the click posted, so the dialog's dismissal and the
        // started login intent are visible to the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(consent.isShowing());
        assertEquals(LoginActivity.class.getName(), startedName(activity));

        // A second start after agreeing goes straight to login, and the latest dialog is still the
        // first one, so no new consent dialog was built.
        SpalshActivity again = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), startedName(again));
        assertEquals(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancellingConsentClosesTheAppAndAsksAgainNextTime() {
        SpalshActivity activity = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(startedName(activity));

        // Cancelling stored no consent, so this start builds a new dialog and shows it.
        Robolectric.buildActivity(SpalshActivity.class).setup();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != consent && second.isShowing());
    }

    @Test
    public void storedSessionOpensTheScreenOfTheStoredMerchantType() {
        SpalshActivity first = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        assertEquals(LoginActivity.class.getName(), startedName(first));
        signedIn("13800000001", "secret123");
        PrefsHelper.putString("merType", "0");

        SpalshActivity activity = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        // Nothing is started at once; advancing the main looper clock by 1500 ms lets the delayed
        // routing run.
        assertNull(started(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = started(activity);
        assertEquals(ChooseMerTypeActivity.class.getName(), next.getComponent().getClassName());
        // The splash stays unfinished until the chosen screen has been built, and is finishing
        // after that.
        assertFalse(activity.isFinishing());
        Robolectric.buildActivity(ChooseMerTypeActivity.class, next).setup();
        assertTrue(activity.isFinishing());
    }
}
