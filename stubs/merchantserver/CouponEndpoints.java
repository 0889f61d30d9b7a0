/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * Coupons, three kinds, each a list of the merchant (added with the MerchantServer methods named):
 * - "cardVouchers" (addCardVoucher): stored-value cards; cardStatus 1 usable, 2 used up, 3 expired
 *   (past expireTime); their use is list "cardVoucherLog" (useCardVoucher); the usable ones are
 *   spent in list order, which the merchant can change (deduction/order).
 * - "coupons" (addCoupon): discount coupons; status 1 usable, anything else used or expired.
 * - "vouchers" (addCashVoucher): cash vouchers to claim; receiveStatus 1 to claim, 2 claimed,
 *   3 expired (past deadlineTime), 4 used (useCashVoucher).
 */
package merchantserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer.Merchant;
import merchantserver.MerchantServer.Reply;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.map;
import static merchantserver.MerchantServer.now;
import static merchantserver.MerchantServer.ok;

final class CouponEndpoints {

    private CouponEndpoints() {
    }

    static void install(MerchantServer s) {
        s.route("merchant/mer/merchant/card/voucher/query/list", CouponEndpoints::cardVouchers);
        s.route("merchant/mer/merchant/card/voucher/log/list", CouponEndpoints::cardVoucherLog);
        s.route("merchant/mer/merchant/card/voucher/deduction/order", CouponEndpoints::deductionOrder);
        s.route("merchant/mer/coupon/query/list", CouponEndpoints::coupons);
        s.route("merchant/mer/voucher/type", CouponEndpoints::cashVouchers);
        s.route("merchant/mer/voucher/receive", CouponEndpoints::claim);
        s.route("merchant/mer/voucher/pop", CouponEndpoints::voucherCounts);
    }

    static int cardStatus(Map<String, Object> v) {
        int stored = Rows.integer(v.get("cardStatus"));
        return stored == 1 && now().compareTo(String.valueOf(v.get("expireTime"))) > 0 ? 3 : stored;
    }

    static int voucherState(Map<String, Object> v) {
        int stored = Rows.integer(v.get("receiveStatus"));
        return stored != 4 && now().compareTo(String.valueOf(v.get("deadlineTime"))) > 0 ? 3 : stored;
    }

    /** Copies of the card vouchers with their current cardStatus. */
    static List<Map<String, Object>> cards(Merchant m, int status) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : Rows.select(m.list("cardVouchers"), false, x -> true)) {
            v.put("cardStatus", cardStatus(v));
            if (status == 0 || status == cardStatus(v)) {
                out.add(v);
            }
        }
        return out;
    }

    /**
     * GET cardStatusType (1, 2, 3), sort, pageNo, pageSize (CouponPresenter, CoupnosOrderActivity):
     * GCoupnosModel {total, rows}, in spending order.
     */
    static Reply cardVouchers(Call c, Merchant m) {
        return ok(Rows.page(c, cards(m, c.integer("cardStatusType", 0))));
    }

    /**
     * GET cardVoucherId, cardStatus, pageNo, pageSize, startTime?, endTime? (CopunosDetailsActivity
     * via CouponVoucherPresenter): GCoupnosDetailsModel {cardVoucher, list {total, rows}}.
     */
    static Reply cardVoucherLog(Call c, Merchant m) {
        String id = c.text("cardVoucherId");
        Map<String, Object> card = Rows.find(cards(m, 0), "id", id);
        if (card == null) {
            return fail("卡券不存在");
        }
        String start = c.text("startTime");
        String end = c.text("endTime");
        return ok(map("cardVoucher", card, "list", Rows.page(c, Rows.select(m.list("cardVoucherLog"), true,
                r -> id.equals(r.get("cardVoucherId")) && Rows.inRange(r.get("transTime"), start, end)))));
    }

    /** POST JSON [id, ...] (CoupnosOrderActivity after a drag): the usable card vouchers are spent in this order. */
    static Reply deductionOrder(Call c, Merchant m) {
        if (!(c.json instanceof List) || ((List<?>) c.json).isEmpty()) {
            return fail("请提交卡券顺序");
        }
        List<Map<String, Object>> all = m.list("cardVouchers");
        List<Map<String, Object>> ordered = new ArrayList<>();
        for (Object id : (List<?>) c.json) {
            Map<String, Object> v = Rows.find(all, "id", id);
            if (v == null || ordered.contains(v)) {
                return fail("卡券不存在：" + id);
            }
            ordered.add(v);
        }
        all.removeAll(ordered);
        all.addAll(0, ordered);
        return ok("排序修改成功", c.json);
    }

    /** Spends amount from the card voucher (up to its balance), logs it, marks it used up at 0; answers what was spent. */
    static double spend(Merchant m, String id, double amount) {
        Map<String, Object> v = Rows.find(m.list("cardVouchers"), "id", id);
        if (v == null || cardStatus(v) != 1) {
            throw new IllegalArgumentException("no usable card voucher " + id);
        }
        double spent = Math.min(Rows.num(v.get("amount")), Rows.round(amount));
        double left = Rows.round(Rows.num(v.get("amount")) - spent);
        v.put("amount", Rows.money(left));
        v.put("cardStatus", left <= 0 ? 2 : 1);
        m.list("cardVoucherLog").add(map("cardVoucherId", id, "deductionType", 1, "changeAmount", Rows.money(spent),
                "amountAfterChange", Rows.money(left), "transTime", now()));
        return spent;
    }

    /** GET statusType (1 usable, 2 the others), pageNo, pageSize (CouponPresenter.queryCoupons): GCoupnosModel2. */
    static Reply coupons(Call c, Merchant m) {
        boolean usable = c.integer("statusType", 1) == 1;
        return ok(Rows.page(c, Rows.select(m.list("coupons"), true,
                v -> (Rows.integer(v.get("status")) == 1) == usable)));
    }

    /**
     * GET dmCode, pageNum, pageSize, receiveStatus, voucherType (cash coupon fragments): UnclaimedModel
     * data {total, rows}. With receiveStatus, the vouchers in that state; without it (VoucherListPresenter
     * sends the list's status as voucherType) 2 = used, 3 = expired.
     */
    static Reply cashVouchers(Call c, Merchant m) {
        int type = c.integer("voucherType", 1);
        int want = c.str("receiveStatus") != null ? c.integer("receiveStatus", 1) : type == 2 ? 4 : type;
        List<Map<String, Object>> rows = Rows.select(m.list("vouchers"), true, v -> voucherState(v) == want);
        rows.forEach(v -> v.put("receiveStatus", voucherState(v)));
        return ok(Rows.page(c, rows));
    }

    /** GET or POST id / voucherId (the unclaimed list's claim button): claims the voucher. */
    static Reply claim(Call c, Merchant m) {
        Map<String, Object> v = Rows.find(m.list("vouchers"), "id", Rows.first(c, "id", "voucherId"));
        if (v == null) {
            return fail("代金券不存在");
        }
        if (voucherState(v) != 1) {
            return fail(voucherState(v) == 3 ? "代金券已过期" : "代金券已领取");
        }
        v.put("receiveStatus", 2);
        v.put("receiveTime", now());
        return ok("领取成功", v.get("id"));
    }

    /** GET (HomeFragment, HomeAnnouncementListener): VoucherPopModel data, how many vouchers wait to be claimed or used. */
    static Reply voucherCounts(Call c, Merchant m) {
        int unclaimed = 0;
        int notUsed = 0;
        for (Map<String, Object> v : m.list("vouchers")) {
            unclaimed += voucherState(v) == 1 ? 1 : 0;
            notUsed += voucherState(v) == 2 ? 1 : 0;
        }
        return ok(map("sumNum", unclaimed + notUsed, "unclaimedNum", unclaimed, "notUseNum", notUsed));
    }
}
