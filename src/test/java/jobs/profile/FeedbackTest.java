/*
 * Checks the feedback form under Robolectric against the test server. Typed text is sent, stored
 * in the merchant's "feedbacks" list with no pictures, and the form is replaced by a success view
 * with a toast. Submitting with no text gives a prompt toast, sends nothing, and leaves the form
 * shown.
 */
package jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.mine.FeedbackActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Feedback from the profile page (FeedbackActivity). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends JobTestBase {

    /**
     * The account signedIn logs into, and whose "feedbacks" list is read back.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void feedbackIsSentAndThankedFor() {
        signedIn(PHONE, "secret123");
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        screen.et_public_content.setText("提现到账太慢");
        // The counter shows the typed length over 200: the six characters typed give "6/200".
        assertEquals("6/200", screen.et_font_count.getText().toString());
        Ui.click(screen.btn_publish_dynamic);
        // The submission answers asynchronously, so the test waits for both the success view and
        // the toast.
        await(() -> screen.commitSuccess.getVisibility() == View.VISIBLE && ShadowToast.getTextOfLatestToast() != null);

        // merchantList returns a copy taken under the server's lock.
        List<Map<String, Object>> sent = merchantList(PHONE, "feedbacks");
        assertEquals(1, sent.size());
        assertEquals("提现到账太慢", sent.get(0).get("detail"));
        assertTrue(((List<?>) sent.get(0).get("pictureUrls")).isEmpty());
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.netScroview.getVisibility());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        signedIn(PHONE, "secret123");
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        // Submitting without text is refused before any request goes out, so the toast is checked
        // at once without waiting.
        Ui.click(screen.btn_publish_dynamic);

        assertEquals("请描述您的问题", ShadowToast.getTextOfLatestToast());
        assertTrue(merchantList(PHONE, "feedbacks").isEmpty());
        assertEquals(View.VISIBLE, screen.netScroview.getVisibility());
    }
}
