/*
 * Exercises the message center list and the notice details against the test server. Each test
 * signs in, seeds notices, builds MessageCenterActivity or MessageCenterDetailsActivity, and uses
 * await until the loads finish before checking rows, paging state, toasts and read flags on the
 * server. Paging is driven with refreshLayout's autoLoadMore and autoRefresh, followed by idling
 * the main looper so the layout's timed steps run.
 */
package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obvetor.changshua.merchants.ui.activity.msgcenter.MessageCenterActivity;
import com.obvetor.changshua.merchants.ui.activity.msgcenter.MessageCenterDetailsActivity;
import com.obvetor.linkage.merchants.R;

import app.util.PrefsHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.ServerTestBase;

/** The message center: the list of notices and one notice, which is read from then on. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends ServerTestBase {

    /**
     * An account distinct from HomeTest's, so notices seeded here are kept apart.
     */
    static final String PHONE = "13800000002";

    private MessageCenterActivity openList() {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        return activity;
    }

    /**
     * Reads a row's child by id as a TextView; a view of another type fails with
     * ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void openingANoticeFromTheListShowsItAndMarksItRead() {
        signedIn(PHONE, "pw123456");
        String older = server.addMessage(PHONE, "系统升级", "今晚升级", false);
        String newer = server.addMessage(PHONE, "费率调整", "下月起调整", false);
        MessageCenterActivity list = openList();
        // The list is newest first: the notice added last is row 0, and noDataLin is gone once
        // rows exist.
        await(() -> list.messages.size() == 2);
        View first = Ui.row(list.recycler, 0);
        assertNotNull(first);
        assertEquals("费率调整", text(first, R.id.name));
        assertEquals("下月起调整", text(first, R.id.content));
        assertEquals("系统升级", text(Ui.row(list.recycler, 1), R.id.name));
        assertEquals(View.GONE, list.noDataLin.getVisibility());

        Ui.click(first);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageCenterDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The click alone does not mark the notice read; the details screen marks only the one it
        // opens, leaving the older one unread.
        assertFalse(server.messageRead(PHONE, newer));
        MessageCenterDetailsActivity details =
                Robolectric.buildActivity(MessageCenterDetailsActivity.class, intent).setup().get();
        await(() -> server.messageRead(PHONE, newer) && "费率调整".equals(details.titleText.getText().toString()));
        assertEquals("费率调整", details.titleText.getText().toString());
        assertTrue(details.timeText.getText().length() > 0);
        assertTrue(server.messageRead(PHONE, newer));
        assertFalse(server.messageRead(PHONE, older));
    }

    @Test
    public void withoutNoticesTheEmptyViewShows() {
        signedIn(PHONE, "pw123456");
        MessageCenterActivity list = openList();
        await(() -> list.noDataLin.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.noDataLin.getVisibility());
        assertEquals(0, list.messages.size());
    }

    @Test
    public void moreNoticesLoadPageByPage() {
        signedIn(PHONE, "pw123456");
        // Twelve notices with a page size of ten: the first page holds 公告12 down to 公告3, and one
        // load-more appends the last two.
        for (int i = 1; i <= 12; i++) {
            server.addMessage(PHONE, "公告" + i, "内容" + i, false);
        }
        MessageCenterActivity list = openList();
        await(() -> list.messages.size() == 10);
        assertEquals("公告12", list.messages.get(0).getTitle());
        list.refreshLayout.autoLoadMore();
        // Advancing the looper clock by two seconds lets the refresh layout finish its timed
        // loading steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> list.messages.size() == 12);
        assertEquals(12, list.messages.size());
        assertEquals("公告1", list.messages.get(11).getTitle());
        assertEquals(12, list.recycler.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreCanBeRetried() {
        signedIn(PHONE, "pw123456");
        for (int i = 1; i <= 12; i++) {
            server.addMessage(PHONE, "公告" + i, "内容" + i, false);
        }
        MessageCenterActivity list = openList();
        await(() -> list.messages.size() == 10);
        String cookie = PrefsHelper.getString("cookie");
        // The replaced cookie makes the next request fail with the expired-login toast; the
        // failure leaves isLoading false and pageNum at 1, so a retry asks for page two again
        // rather than skipping it.
        PrefsHelper.putString("cookie", "expired");
        list.refreshLayout.autoLoadMore();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(list.refreshLayout.isLoading());
        assertEquals(1, list.pageNum);

        // Restoring the saved cookie makes the retried load succeed.
        PrefsHelper.putString("cookie", cookie);
        list.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> list.messages.size() == 12);
        assertEquals(12, list.messages.size());
        assertEquals("公告1", list.messages.get(11).getTitle());
    }

    @Test
    public void pullingDownReloadsTheListWithNewNotices() {
        signedIn(PHONE, "pw123456");
        server.addMessage(PHONE, "旧公告", "旧", false);
        MessageCenterActivity list = openList();
        await(() -> list.messages.size() == 1);
        server.addMessage(PHONE, "新公告", "新", false);
        // A refresh reloads from the first page and replaces the list, so it holds exactly two
        // notices, newest first.
        list.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> list.messages.size() >= 2);
        assertEquals(2, list.messages.size());
        assertEquals("新公告", list.messages.get(0).getTitle());
        assertEquals("旧公告", list.messages.get(1).getTitle());
    }

    @Test
    public void aNoticeThatIsGoneIsReported() {
        signedIn(PHONE, "pw123456");
        // No notice is stored under this id, so the details screen reports that the notice does
        // not exist.
        Intent intent = new Intent().putExtra("id", "N000").putExtra("title", "已撤回");
        Robolectric.buildActivity(MessageCenterDetailsActivity.class, intent).setup();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("公告不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNoticeHandedOverWithoutIdShowsWhatItCarries() {
        signedIn(PHONE, "pw123456");
        // Without an id the screen shows the title and details it was given, and calls() staying
        // empty shows that no request was made.
        Intent intent = new Intent().putExtra("title", "停机维护").putExtra("details", "<p>周日停机</p>");
        MessageCenterDetailsActivity details =
                Robolectric.buildActivity(MessageCenterDetailsActivity.class, intent).setup().get();
        assertEquals("停机维护", details.titleText.getText().toString());
        assertTrue(server.calls().toString(), server.calls().isEmpty());
    }
}
