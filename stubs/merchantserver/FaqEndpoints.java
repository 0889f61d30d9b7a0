/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * Common questions (FAQActivity, FAQListActivity, SeachFAQActivity): the categories and the
 * questions published with MerchantServer.addFaqCategory / addFaq, shared by all merchants. A
 * question's details travel with the list; the app has no separate detail call.
 */
package merchantserver;

import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer.Reply;

import static merchantserver.MerchantServer.ok;

final class FaqEndpoints {

    private FaqEndpoints() {
    }

    static void install(MerchantServer s) {
        s.route("resource/common/question/category/query/list", FaqEndpoints::categories);
        s.route("resource/common/question/query/list", FaqEndpoints::questions);
    }

    /** GET appType: FaqclassifyDTO, the categories {id, categoryTitle, imgUrl}. */
    static Reply categories(Call c) {
        return ok(Rows.select(c.server.site.list("faqCategories"), false, q -> true));
    }

    /**
     * POST JSON PostHotQA {pageNum, pageSize, categoryId?, isHot?, questionTitle?}: HotquestionDTO
     * {total, rows}; isHot 1 keeps the hot questions, questionTitle keeps those whose title or
     * answer contains it.
     */
    static Reply questions(Call c) {
        String category = c.text("categoryId");
        String words = c.text("questionTitle");
        boolean hot = c.integer("isHot", 0) == 1;
        List<Map<String, Object>> rows = Rows.select(c.server.site.list("faqs"), false,
                q -> (category.isEmpty() || category.equals(q.get("categoryId")))
                        && (!hot || Rows.integer(q.get("isHot")) == 1)
                        && (words.isEmpty() || String.valueOf(q.get("questionTitle")).contains(words)
                        || String.valueOf(q.get("answer")).contains(words)));
        return ok(Rows.page(c, rows));
    }
}
