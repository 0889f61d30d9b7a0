/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * Wallets and withdrawals. A merchant has two wallets, walletType 0 the collection wallet (settled
 * takings) and 1 the activity wallet (rewards); their balances are the merchant's data
 * collectionWalletBalance / activityWalletBalance, every change is a row of list "walletLog" and
 * every withdrawal a row of list "withdrawals". A withdrawal is paid at once to the settlement card
 * (merchant data screenNum / bankName); MerchantServer.failWithdrawal returns one, and a returned
 * collection withdrawal can be paid again (funds/re/settle). Fee and lowest amount are the
 * merchant's data extractCashFee / extractCashLowerLimit (0 when unset). Also the marketing
 * activities the profile page shows (list "activities").
 */
package merchantserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer.Merchant;
import merchantserver.MerchantServer.Reply;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.map;
import static merchantserver.MerchantServer.now;
import static merchantserver.MerchantServer.ok;

final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void install(MerchantServer s) {
        s.route("funds/mer/account/funds/app/balance", WalletEndpoints::balances);
        s.route("funds/mer/account/funds/app/detail/list", WalletEndpoints::activityLog);
        s.route("funds/mer/account/funds/app/query/detail/summarizing", WalletEndpoints::activitySums);
        s.route("funds/mer/account/funds/app/immediate/withdrawal/init", WalletEndpoints::withdrawalInit);
        s.route("funds/mer/account/funds/app/immediate/withdrawal", WalletEndpoints::withdraw);
        s.route("funds/mer/account/funds/app/withdrawal/list", WalletEndpoints::withdrawals);
        s.route("funds/mer/account/funds/collection/wallet/query/page", WalletEndpoints::collectionLog);
        s.route("funds/mer/account/funds/collection/wallet/withdrawal/query/page", WalletEndpoints::collectionWithdrawals);
        s.route("funds/mer/account/funds/collection/wallet/detail", WalletEndpoints::withdrawalDetail);
        s.route("funds/mer/account/funds/re/settle", WalletEndpoints::payAgain);
        s.route("merchant/mer/activity/info/list", WalletEndpoints::activities);
    }

    static String balanceKey(int walletType) {
        return walletType == 0 ? "collectionWalletBalance" : "activityWalletBalance";
    }

    static double balance(Merchant m, int walletType) {
        return Rows.num(m.get(balanceKey(walletType)));
    }

    /**
     * Changes a wallet by delta and logs it. Collection rows read operType (0 in, 1 out); activity
     * rows read changeType (1 member red packet, 2 withdrawal, 3 withdrawal returned, 4 refund,
     * 5 adjustment, 6 merchant cashback, 7 cash coupon).
     */
    static void move(MerchantServer s, Merchant m, int walletType, double delta, int changeType, String serialNo,
                     String transDetailId, String remark) {
        double after = Rows.round(balance(m, walletType) + delta);
        m.set(balanceKey(walletType), after);
        m.list("walletLog").add(map("walletType", walletType, "changeType", changeType, "operType", delta >= 0 ? 0 : 1,
                "changeStatus", delta >= 0 ? 1 : 2, "changeAmount", Rows.round(Math.abs(delta)),
                "amount", Rows.money(Math.abs(delta)), "changeAfterAmount", after, "changeTime", now(),
                "transTime", now(), "serialNo", serialNo, "transDetailId", transDetailId, "remark", remark));
    }

    /** Returns a paid withdrawal: marked failed with the reason, its amount back in its wallet. */
    static void returnWithdrawal(MerchantServer s, Merchant m, String serialNo, String reason) {
        Map<String, Object> w = Rows.find(m.list("withdrawals"), "serialNo", serialNo);
        if (w == null || Rows.integer(w.get("extractState")) != 1) {
            throw new IllegalArgumentException("no paid withdrawal " + serialNo);
        }
        w.put("status", 3);
        w.put("extractState", 2);
        w.put("failMsg", reason);
        w.put("updateTime", now());
        move(s, m, Rows.integer(w.get("walletType")), Rows.num(w.get("amount")), 3, serialNo, null, reason);
    }

    /** GET (UserFragment, WalletActivity, CollectionWalletActivity): GBalance / GWalletModel, both balances. */
    static Reply balances(Call c, Merchant m) {
        return ok(map("dmCode", m.dmCode(), "collectionWalletBalance", balance(m, 0), "activityWalletBalance", balance(m, 1)));
    }

    /** GET pageNum, pageSize (WalletActivity, ActiveWalletdetailsActivity): GWalletDetailsListModel, the activity wallet's changes. */
    static Reply activityLog(Call c, Merchant m) {
        return ok(Rows.page(c, Rows.select(m.list("walletLog"), true, r -> Rows.integer(r.get("walletType")) == 1)));
    }

    /** GET (ActiveWalletdetailsActivity): WalletDetailsSumModel, the activity wallet's total in and total out. */
    static Reply activitySums(Call c, Merchant m) {
        double in = 0;
        double out = 0;
        for (Map<String, Object> r : m.list("walletLog")) {
            if (Rows.integer(r.get("walletType")) == 1) {
                double v = Rows.num(r.get("changeAmount"));
                in += Rows.integer(r.get("changeStatus")) == 1 ? v : 0;
                out += Rows.integer(r.get("changeStatus")) == 2 ? v : 0;
            }
        }
        return ok(map("accountSummarizing", Rows.money(in), "billSummarizing", Rows.money(out)));
    }

    /**
     * GET walletType (1 when absent) (WithdrawalActivity, ActiveWalletActivity, WalletActivity):
     * WalletInfoDTO data / WalletInfoNewDTO, the card paid to, fee, lowest amount and the balance.
     */
    static Reply withdrawalInit(Call c, Merchant m) {
        int walletType = c.integer("walletType", 1);
        return ok(map("bankCardNo", m.get("screenNum"), "bankIssuer", m.get("bankName"),
                "extractCashFee", Rows.num(m.get("extractCashFee")),
                "extractCashLowerLimit", Rows.num(m.get("extractCashLowerLimit")),
                "withdrawableCash", balance(m, walletType)));
    }

    /**
     * GET amount, walletType (WithdrawalActivity): pays the amount from that wallet to the
     * settlement card (the fee is kept from it) and records the withdrawal; answers its serialNo.
     */
    static Reply withdraw(Call c, Merchant m) {
        int walletType = c.integer("walletType", 1);
        double amount = Rows.round(Rows.num(c.str("amount")));
        double fee = Rows.num(m.get("extractCashFee"));
        if (Rows.empty(m.get("screenNum"))) {
            return fail("请先绑定结算卡");
        }
        if (amount <= 0) {
            return fail("请输入正确的提现金额");
        }
        if (amount < Rows.num(m.get("extractCashLowerLimit")) || amount <= fee) {
            return fail("提现金额需高于最低提现金额和手续费");
        }
        if (amount > balance(m, walletType)) {
            return fail("可提现余额不足");
        }
        return ok("提现成功", map("serialNo", pay(c.server, m, walletType, amount)));
    }

    /** Pays the amount from that wallet to the settlement card and records the withdrawal; answers its serialNo. */
    static String pay(MerchantServer s, Merchant m, int walletType, double amount) {
        String serialNo = s.nextId("W");
        String card = String.valueOf(m.get("screenNum"));
        m.list("withdrawals").add(map("id", serialNo, "serialNo", serialNo, "orderNo", serialNo, "merNo", m.dmCode(),
                "walletType", walletType, "amount", Rows.money(amount), "withdrawalFee", Rows.money(Rows.num(m.get("extractCashFee"))),
                "status", 1, "extractState", 1, "failMsg", null,
                "bankInfo", m.get("bankName") + "(" + card.substring(Math.max(0, card.length() - 4)) + ")",
                "createTime", now(), "updateTime", now(), "acctDate", Rows.today()));
        move(s, m, walletType, -amount, 2, serialNo, null, "提现");
        return serialNo;
    }

    static List<Map<String, Object>> withdrawalsOf(Merchant m, int walletType) {
        return Rows.select(m.list("withdrawals"), true, w -> Rows.integer(w.get("walletType")) == walletType);
    }

    /** GET pageNum, pageSize, walletType (WithdrawalHistoryActivity): GWithDrawalModel {total, rows}. */
    static Reply withdrawals(Call c, Merchant m) {
        return ok(Rows.page(c, withdrawalsOf(m, c.integer("walletType", 1))));
    }

    /** GET merNo, pageNo, pageSize (CollectionWithdrawalActivity): CollectionModel, the collection wallet's withdrawals. */
    static Reply collectionWithdrawals(Call c, Merchant m) {
        return ok(Rows.page(c, withdrawalsOf(m, 0)));
    }

    /** GET serialNo (WithdrawalDetailsActivity): WithdrawalDetailsModel. */
    static Reply withdrawalDetail(Call c, Merchant m) {
        Map<String, Object> w = Rows.find(m.list("withdrawals"), "serialNo", c.text("serialNo"));
        return w == null ? fail("提现记录不存在") : ok(w);
    }

    /**
     * GET pageNo, pageSize, operType? (0 in, 1 out), queryTimeType? (0 today, 1 yesterday, 2 this
     * week, 3 this month, 4 custom), customDateTimeStart?, customDateTimeEnd?
     * (TransationDetailsActivity): CollectionDetailsModel, the collection wallet's changes.
     */
    static Reply collectionLog(Call c, Merchant m) {
        String operType = c.text("operType");
        int timeType = c.integer("queryTimeType", 4);
        LocalDate today = LocalDate.now();
        LocalDate from = timeType == 1 ? today.minusDays(1) : timeType == 2 ? today.with(DayOfWeek.MONDAY)
                : timeType == 3 ? today.withDayOfMonth(1) : today;
        boolean period = timeType >= 0 && timeType <= 3;
        String start = period ? from + " 00:00:00" : c.text("customDateTimeStart");
        String end = period ? (timeType == 1 ? from : today) + " 23:59:59" : c.text("customDateTimeEnd");
        return ok(Rows.page(c, Rows.select(m.list("walletLog"), true, r -> Rows.integer(r.get("walletType")) == 0
                && Rows.inCsv(operType, r.get("operType")) && Rows.inRange(r.get("transTime"), start, end))));
    }

    /** POST JSON {serialNo, merNo} (CollectionWithdrawalActivity, WithdrawClickListener): pays a returned collection withdrawal again. */
    static Reply payAgain(Call c, Merchant m) {
        Map<String, Object> w = Rows.find(m.list("withdrawals"), "serialNo", c.text("serialNo"));
        if (w == null || Rows.integer(w.get("extractState")) != 2) {
            return fail("该笔提现不可重新结算");
        }
        int walletType = Rows.integer(w.get("walletType"));
        double amount = Rows.num(w.get("amount"));
        if (amount > balance(m, walletType)) {
            return fail("可提现余额不足");
        }
        w.put("status", 1);
        w.put("extractState", 1);
        w.put("failMsg", null);
        w.put("updateTime", now());
        move(c.server, m, walletType, -amount, 2, String.valueOf(w.get("serialNo")), null, "重新结算");
        return ok("重新结算成功", w.get("serialNo"));
    }

    /** GET (UserFragment, UserQBFragment): ActivityMeModel data, the merchant's marketing activities. */
    static Reply activities(Call c, Merchant m) {
        return ok(Rows.select(m.list("activities"), false, a -> true));
    }
}
