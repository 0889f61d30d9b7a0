/*
 * Robolectric tests for the FAQ screens: the front page with categories and hot questions, a
 * category's question list, search, one answer and the customer service dialog. Before each test a
 * user signs in, and two categories with three questions are seeded; the two questions added with
 * true are the ones the front page lists as hot. Navigation is checked through next(), which
 * asserts which screen the last tap asked for, and the following screen is built from that intent.
 * Long lists load 20 per page.
 */
package jobs.home;

import static jobs.home.Ui.click;
import static jobs.home.Ui.find;
import static jobs.home.Ui.row;
import static jobs.home.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.ui.activity.qa.FAQActivity;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQListActivity;
import com.obvetor.changshua.merchants.ui.activity.qa.SeachFAQActivity;
import com.obvetor.linkage.merchants.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.ServerTestBase;

/** Common questions: the FAQ front page, a category's questions, the search and one answer. */
@RunWith(RobolectricTestRunner.class)
public class FaqTest extends ServerTestBase {

    /**
     * Ids returned by the server for the two categories; they link added questions to their
     * category and serve as the "id" extra for a list screen.
     */
    private String settlement;
    private String terminals;

    @Before
    public void publish() {
        signedIn("13800000003", "pw123456");
        settlement = server.addFaqCategory("结算问题", null);
        terminals = server.addFaqCategory("机具问题", null);
        server.addFaq(settlement, "什么时候到账", "T1 结算，次日到账", true);
        server.addFaq(settlement, "结算失败怎么办", "请检查结算卡", false);
        server.addFaq(terminals, "机具无法开机", "请充电后重试", true);
    }

    private static Intent next(android.app.Activity activity, Class<?> expected) {
        // Consumes the next started intent, so each call checks a fresh navigation; asserting the
        // class at once fails with a clear cause.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void frontPageShowsCategoriesAndHotQuestionsAndOpensAnAnswer() {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        await(() -> faq.hotQuestions.size() == 2 && faq.gridView.getAdapter() != null);
        assertEquals(2, faq.gridView.getAdapter().getCount());
        // The grid's children exist only after layout, so the looper is idled before getChildAt
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("结算问题", text(faq.gridView.getChildAt(0), R.id.faq_title));
        assertEquals("机具问题", text(faq.gridView.getChildAt(1), R.id.faq_title));
        View first = row(faq.recyclerView, 0);
        assertEquals("什么时候到账", text(first, R.id.faq_name));
        assertEquals("机具无法开机", text(row(faq.recyclerView, 1), R.id.faq_name));

        click(first);
        Intent intent = next(faq, FAQDetailsActivity.class);
        // The answer screen is not awaited, because its name and text come straight from the
        // intent's extras.
        FAQDetailsActivity details = Robolectric.buildActivity(FAQDetailsActivity.class, intent).setup().get();
        assertEquals("什么时候到账", text(details.nameView));
        assertEquals("T1 结算，次日到账", text(details.remarkView));
    }

    @Test
    public void frontPageWithTheServerUnreachableSaysSoAndClosesTheLoading() {
        // Points the app at a port where nothing listens, so every request fails to connect.
        System.setProperty("merchant.server.url", "http://127.0.0.1:1");
        Robolectric.buildActivity(FAQActivity.class).setup();
        // Two failure toasts are expected, the latest carrying the connection error, and no dialog
        // may still be showing, so the loading dialog is closed on failure.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Failed to connect to /127.0.0.1:1", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void aCategoryListsItsQuestions() {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        await(() -> faq.gridView.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // The click goes to ly_gridview inside the first cell, which opens that category's list.
        click(find(faq.gridView.getChildAt(0), R.id.ly_gridview));
        Intent intent = next(faq, FAQListActivity.class);

        FAQListActivity list = Robolectric.buildActivity(FAQListActivity.class, intent).setup().get();
        // The list's title is "结算问题" and its two questions appear in the order they were added,
        // with the empty view hidden.
        await(() -> list.list.size() == 2);
        assertEquals("结算问题", list.titlebarView.getTitle().toString());
        assertEquals("什么时候到账", text(row(list.mRecyclerView, 0), R.id.faq_name));
        assertEquals("结算失败怎么办", text(row(list.mRecyclerView, 1), R.id.faq_name));
        assertEquals(View.GONE, list.noDataLin.getVisibility());

        click(row(list.mRecyclerView, 1));
        Intent answer = next(list, FAQDetailsActivity.class);
        // Tapping a question passes its name and answer on as extras.
        assertEquals("结算失败怎么办", answer.getStringExtra("name"));
        assertEquals("请检查结算卡", answer.getStringExtra("details"));
    }

    @Test
    public void aLongCategoryLoadsPageByPage() {
        for (int i = 1; i <= 22; i++) {
            // %02d yields 问题01 to 问题22, so the category holds the earlier question plus 22 new
            // ones, 23 in all.
            server.addFaq(terminals, String.format("问题%02d", i), "答" + i, false);
        }
        Intent intent = new Intent().putExtra("id", terminals).putExtra("title", "机具问题");
        FAQListActivity list = Robolectric.buildActivity(FAQListActivity.class, intent).setup().get();
        // The first page holds 20; after load-more the remaining 3 arrive, keeping the order the
        // questions were added in.
        await(() -> list.list.size() == 20);
        list.refreshLayout.autoLoadMore();
        // Lets the refresh layout's delayed load-more run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> list.list.size() == 23);
        assertEquals(23, list.list.size());
        assertEquals("机具无法开机", list.list.get(0).getQuestionName());
        assertEquals("问题22", list.list.get(22).getQuestionName());
    }

    @Test
    public void searchFromTheFrontPageFindsMatchingQuestions() {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        await(() -> faq.hotQuestions.size() == 2);
        // The surrounding spaces are trimmed, so the search screen gets "结算", which matches both
        // settlement questions.
        faq.searchEdit.setText(" 结算 ");
        faq.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = next(faq, SeachFAQActivity.class);
        assertEquals("结算", intent.getStringExtra("seach_question"));

        SeachFAQActivity search = Robolectric.buildActivity(SeachFAQActivity.class, intent).setup().get();
        await(() -> search.questions.size() == 2);
        assertEquals("什么时候到账", text(row(search.recyclerView, 0), R.id.faq_name));
        assertEquals("结算失败怎么办", text(row(search.recyclerView, 1), R.id.faq_name));

        // A second search from the search screen replaces the results with the one question
        // containing "开机".
        search.searchEdit.setText("开机");
        click(search.findViewById(R.id.search));
        await(() -> search.questions.size() == 1);
        assertEquals("机具无法开机", text(row(search.recyclerView, 0), R.id.faq_name));
        click(row(search.recyclerView, 0));
        Intent answer = next(search, FAQDetailsActivity.class);
        assertEquals("请充电后重试", answer.getStringExtra("details"));
    }

    @Test
    public void aNewSearchAfterLoadingMoreReplacesTheResults() {
        for (int i = 1; i <= 22; i++) {
            server.addFaq(terminals, String.format("问题%02d", i), "答" + i, false);
        }
        Intent intent = new Intent().putExtra("seach_question", "问题");
        SeachFAQActivity search = Robolectric.buildActivity(SeachFAQActivity.class, intent).setup().get();
        await(() -> search.questions.size() == 20);
        search.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> search.questions.size() == 22);

        search.searchEdit.setText("开机");
        click(search.findViewById(R.id.search));
        // After 20 + 2 results, a new search must replace the list: one match, not 23 appended
        // rows.
        await(() -> search.questions.size() != 22);
        assertEquals(1, search.questions.size());
        assertEquals("机具无法开机", text(row(search.recyclerView, 0), R.id.faq_name));
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyView() {
        // No seeded question contains "发票", so the list stays empty and the empty view shows.
        Intent intent = new Intent().putExtra("seach_question", "发票");
        SeachFAQActivity search = Robolectric.buildActivity(SeachFAQActivity.class, intent).setup().get();
        await(() -> search.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.noDataLayout.getVisibility());
        assertEquals(0, search.questions.size());
    }

    @Test
    public void aBlankSearchIsNotSent() {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        await(() -> faq.hotQuestions.size() == 2);
        // Whitespace alone trims to nothing, so no search screen is started.
        faq.searchEdit.setText("   ");
        faq.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(null, shadowOf(faq).getNextStartedActivity());
    }

    @Test
    public void customerServiceDialsTheSupportNumber() {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        await(() -> faq.hotQuestions.size() == 2);
        click(faq.customerServiceLayout);
        assertEquals("400-000-0000", text(faq.contactDialog.contentView));
        // Confirming starts ACTION_DIAL with a tel: URI, which opens the dialer with the number
        // filled in, and closes the dialog.
        click(faq.contactDialog.okButton);
        Intent dial = shadowOf(faq).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        assertEquals(false, faq.contactDialog.dialog.isShowing());
    }
}
