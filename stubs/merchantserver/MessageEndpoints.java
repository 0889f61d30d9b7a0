/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * The message center: the merchant's notices (list "messages", added with MerchantServer.addMessage),
 * their titles on the home page's ticker, the pop-up notices and one notice's detail, which marks
 * it read.
 */
package merchantserver;

import java.util.Map;

import merchantserver.MerchantServer.Merchant;
import merchantserver.MerchantServer.Reply;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.ok;

final class MessageEndpoints {

    private MessageEndpoints() {
    }

    static void install(MerchantServer s) {
        s.route("resource/notices/message/carousel", MessageEndpoints::ticker);
        s.route("resource/notices/query/pop", MessageEndpoints::popUps);
        s.route("resource/notices/mer", MessageEndpoints::list);
        s.route("resource/notices/noticeId", MessageEndpoints::detail);
    }

    /** GET appType (HomeFragment, HomeQBFragment): MessageBean, the notices newest first (title, id, detail). */
    static Reply ticker(Call c, Merchant m) {
        return ok(Rows.select(m.list("messages"), true, n -> true));
    }

    /** GET appType (HomeQBFragment, NoticePresenter): GNoticeModel, the unread notices sent as pop-ups. */
    static Reply popUps(Call c, Merchant m) {
        return ok(Rows.select(m.list("messages"), true,
                n -> Rows.integer(n.get("pop")) == 1 && Rows.integer(n.get("read")) == 0));
    }

    /** GET pageNum, pageSize (MessageCenterActivity): GMessage {total, rows}, newest first. */
    static Reply list(Call c, Merchant m) {
        return ok(Rows.page(c, Rows.select(m.list("messages"), true, n -> true)));
    }

    /** GET noticeId (MessageCenterDetailsActivity): GNoticeDetails; the notice is read from then on. */
    static Reply detail(Call c, Merchant m) {
        Map<String, Object> notice = Rows.find(m.list("messages"), "id", c.text("noticeId"));
        if (notice == null) {
            return fail("公告不存在");
        }
        notice.put("read", 1);
        return ok(notice);
    }
}
