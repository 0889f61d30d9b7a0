/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * Earnings: the merchant's transactions (list "transactions", added with
 * MerchantServer.addTransaction), one page of them with their sum, one transaction's details,
 * its POS slip and the count of failed settlements.
 */
package merchantserver;

import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer.Merchant;
import merchantserver.MerchantServer.Reply;

import static merchantserver.MerchantServer.envelope;
import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.map;
import static merchantserver.MerchantServer.ok;

final class EarningEndpoints {

    private EarningEndpoints() {
    }

    static void install(MerchantServer s) {
        s.route("search/mer/trans/query/page", EarningEndpoints::page);
        s.route("search/mer/trans/query/detail", EarningEndpoints::detail);
        s.route("search/app/trans/query/pos/sign", EarningEndpoints::posSlip);
        s.route("search/app/trans/pop", EarningEndpoints::failedCount);
    }

    /**
     * Records a successful transaction. outState: 0 to settle, 1 settled (the amount goes to the
     * collection wallet), 2 settlement failed, 3 frozen. A card payment (payType 1) carries the
     * slip's fields, here of the stand-in's choosing (see QbCardEndpoints.signSlip). Answers the detailId.
     */
    static String add(MerchantServer s, Merchant m, double amount, int payType, int transCategory, int outState,
                      String transTime) {
        return add(s, m, amount, payType, transCategory, outState, transTime, 0, null, null, null);
    }

    /**
     * As above; a card payment's slip shows that card (kind cardType, 1 debit, 2 credit) and
     * signature (PNG bytes), the stand-in choosing those left null (QbCardEndpoints.signSlip).
     */
    static String add(MerchantServer s, Merchant m, double amount, int payType, int transCategory, int outState,
                      String transTime, int cardType, String cardNo, String bankName, byte[] signature) {
        String detailId = s.nextId("D");
        String orderId = s.nextId("O");
        Map<String, Object> t = map("detailId", detailId, "orderId", orderId, "sysno", orderId.substring(1),
                "transAmount", Rows.money(amount), "transTime", transTime, "transStatus", 1, "outState", outState,
                "payType", payType, "transCategory", transCategory, "cardType", 0,
                "cardNo", null, "settlementCycle", 1, "transSettleType", "T1",
                "discountAmount", "0.00", "couponAmount", 0, "failMsg", outState == 2 ? "结算失败" : null);
        if (payType == 1) {
            QbCardEndpoints.signSlip(s, m, t, cardType, cardNo, bankName, signature);
        }
        m.list("transactions").add(t);
        if (outState == 1) {
            WalletEndpoints.move(s, m, 0, amount, 0, orderId, detailId, "收款");
        }
        return detailId;
    }

    /**
     * POST JSON PostTranPage {pageNum, pageSize, payType "1,2", outState "0,1", startTime, endTime}
     * (EarningsFragment, EarningsQBFragment): GTranPageModel {code, message, data {total, sumAmount,
     * rows}}, newest first; sumAmount is the sum of every matching transaction.
     */
    static Reply page(Call c, Merchant m) {
        String start = c.text("startTime");
        String end = c.text("endTime");
        String payType = c.text("payType");
        String outState = c.text("outState");
        List<Map<String, Object>> rows = Rows.select(m.list("transactions"), true,
                t -> Rows.inRange(t.get("transTime"), start, end) && Rows.inCsv(payType, t.get("payType"))
                        && Rows.inCsv(outState, t.get("outState")));
        rows.sort((a, b) -> String.valueOf(b.get("transTime")).compareTo(String.valueOf(a.get("transTime"))));
        double sum = 0;
        for (Map<String, Object> t : rows) {
            sum += Rows.num(t.get("transAmount"));
        }
        Map<String, Object> data = Rows.page(c, rows);
        data.put("sumAmount", Rows.money(sum));
        return envelope(MerchantServer.OK, "查询成功", data);
    }

    /** GET detailId (EarningDetailsActivity, EarningDetailsQBActivity): GTranDetailsModel. */
    static Reply detail(Call c, Merchant m) {
        Map<String, Object> t = Rows.find(m.list("transactions"), "detailId", c.text("detailId"));
        return t == null ? fail("交易不存在") : ok(t);
    }

    /**
     * GET orderId (EarningTranDetailsObserver, TradeResultObserver): PosSignModel data, the slip of
     * that transaction; card, batch, terminal and signDfbb (the signature image, a data URL) are
     * set on every card payment (QbCardEndpoints.signSlip), which SignUpQBActivity shows.
     */
    static Reply posSlip(Call c, Merchant m) {
        Map<String, Object> t = Rows.find(m.list("transactions"), "orderId", c.text("orderId"));
        if (t == null) {
            return fail("交易不存在");
        }
        return ok(map("amount", Rows.num(t.get("transAmount")), "cardNo", t.get("cardNo"), "bankName", t.get("bankName"),
                "createTime", t.get("transTime"), "sysno", t.get("sysno"), "signDfbb", t.get("signDfbb"),
                "posBatchNo", t.get("posBatchNo"), "unionpayMerName", m.get("businessName"), "unionpayMerNo", m.dmCode(),
                "unionpayTerminalNo", t.containsKey("sn") ? t.get("sn") : m.get("sn")));
    }

    /**
     * GET dmCode (the home page's settlement pop-up, HomeFragment showResult 116): BaseDTO, data
     * the number of the merchant's transactions whose settlement failed (outState 2).
     */
    static Reply failedCount(Call c, Merchant m) {
        return ok(Rows.select(m.list("transactions"), false, t -> Rows.integer(t.get("outState")) == 2).size());
    }
}
