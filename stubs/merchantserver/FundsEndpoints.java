/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * Activity wallets, red envelopes and unfreezing, cash-back, frozen orders, trading card limits and large Huabei amounts.
 *
 * - The activity wallet's kinds are the merchant's marketing activities (list "activities",
 *   WalletEndpoints): activityType 0 member red packet, 1 cashback, 2 cash coupon.
 * - The member red packet is the unfreezing of the merchant's frozen activation fee (merchant data
 *   freezeAmount) in red packets: a row of list "thawActivities" (startThawActivity). Each time the
 *   merchant's successful takings since the start reach another threshold, one red packet of up to
 *   maxAmount (no more than is still frozen) may be claimed; it goes to the activity wallet and is a
 *   row of list "thaws". The activity ends when nothing is left frozen or after its end date.
 * - Cash-back periods are rows of list "cashbackPeriods" (addCashbackPeriod); a period's takings and
 *   state are computed from the merchant's transactions in it.
 * - Frozen orders are rows of list "frozenOrders" (freezeOrder) holding the frozen transactions'
 *   detailIds, the document types asked for and their log; the merchant applies with the documents,
 *   the review (reviewFrozenOrder) passes or rejects. Merchant data freezeOrderUntreatedNum counts
 *   the orders waiting for the merchant (to submit or rejected).
 * - Trading card limits are the site's list "tradingCardLimits" (addTradingCardLimit), one row a bank.
 * - The large Huabei amount application is merchant data "huabei" {status, openStatus, alipayAccNo,
 *   failReason}: status "2" in review, "1" opened, "0" refused (reviewHuabei); its limits are merchant
 *   data lahbSingleStrokeAmountLimit / lahbSingleDayAmountLimit (HomeEndpoints answers them).
 */
package merchantserver;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer.Merchant;
import merchantserver.MerchantServer.Reply;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.map;
import static merchantserver.MerchantServer.now;
import static merchantserver.MerchantServer.ok;

public final class FundsEndpoints {

    /** Names of the documents a frozen order may ask for, by type (as RequestingThawingActivity numbers them). */
    static final List<String> DOCUMENTS = Arrays.asList("", "承认交易说明", "交易卡数字面", "身份证头像面", "交易服务凭证", "商户场景图");

    private FundsEndpoints() {
    }

    static void install(MerchantServer s) {
        s.route("merchant/mer/activity/info/wallet/type", FundsEndpoints::walletTypes);
        s.route("merchant/mer/merchant/frozen/thaw/activity/info", FundsEndpoints::thawInfo);
        s.route("merchant/mer/merchant/frozen/thaw/query/page", FundsEndpoints::thaws);
        s.route("merchant/mer/merchant/frozen/thaw/receive/unfreeze/amount", FundsEndpoints::receiveThaw);
        s.route("merchant/mer/activity/info/cashback/list", FundsEndpoints::cashback);
        s.route("proceeds/frozen/mer/query/page", FundsEndpoints::frozenOrders);
        s.route("proceeds/frozen/mer/detail", FundsEndpoints::frozenOrder);
        s.route("proceeds/frozen/mer/trans", FundsEndpoints::frozenTransactions);
        s.route("proceeds/frozen/log/mer", FundsEndpoints::frozenLog);
        s.route("proceeds/frozen/mer/type", FundsEndpoints::frozenDocuments);
        s.route("proceeds/frozen/mer/apply", FundsEndpoints::applyThaw);
        s.route("merchant/mer/merchant/info/trading/card/limit", FundsEndpoints::tradingCardLimits);
        s.route("merchant/mer/app/large/amount/huabei/get", FundsEndpoints::huabei);
        s.route("merchant/mer/app/large/amount/huabei/submit", FundsEndpoints::submitHuabei);
        s.route("merchant/mer/app/large/amount/huabei/change/status", FundsEndpoints::switchHuabei);
    }

    // ---- activity wallet ----

    /**
     * GET (ActiveWalletActivity): ActivityTypeModel data, the kinds of the merchant's activities as
     * the wallet's banners number them (1 member red packet, 2 cashback, 3 cash coupon), each once.
     */
    static Reply walletTypes(Call c, Merchant m) {
        List<Integer> types = new ArrayList<>();
        for (Map<String, Object> a : m.list("activities")) {
            int type = Rows.integer(a.get("activityType")) + 1;
            if (!types.contains(type)) {
                types.add(type);
            }
        }
        return ok(types);
    }

    // ---- member red packets (unfreezing) ----

    static Map<String, Object> thawActivity(Merchant m) {
        List<Map<String, Object>> all = m.list("thawActivities");
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The activity as GUnFreezeModel reads it, its amounts computed from the takings and the red packets claimed. */
    static Map<String, Object> thawView(Merchant m, Map<String, Object> a) {
        double claimed = 0;
        List<Map<String, Object>> thaws = Rows.select(m.list("thaws"), false, t -> a.get("id").equals(t.get("activityId")));
        for (Map<String, Object> t : thaws) {
            claimed += Rows.num(t.get("thawAmount"));
        }
        double traded = 0;
        for (Map<String, Object> t : m.list("transactions")) {
            if (Rows.integer(t.get("transStatus")) == 1 && Rows.inRange(t.get("transTime"), String.valueOf(a.get("startTime")), null)) {
                traded += Rows.num(t.get("transAmount"));
            }
        }
        double threshold = Rows.num(a.get("thawAmountThreshold"));
        double balance = Rows.round(Rows.num(a.get("freezeAmount")) - claimed);
        boolean over = balance <= 0 || Rows.today().compareTo(String.valueOf(a.get("thawEffectiveTime"))) > 0;
        return map("id", a.get("id"), "dmCode", m.dmCode(), "snCode", m.get("sn"),
                "freezeAmount", Rows.num(a.get("freezeAmount")), "balanceAmount", Math.max(0, balance),
                "thawAmountThreshold", threshold, "minAmount", Rows.num(a.get("minAmount")),
                "maxAmount", Rows.num(a.get("maxAmount")), "thawEffectiveTime", a.get("thawEffectiveTime"),
                "unfreezeTotalAmount", Rows.round(claimed),
                "transAmount", Rows.round(Math.max(0, traded - thaws.size() * threshold)), "state", over ? 2 : 1);
    }

    /**
     * GET (MemberRedenvelopeActivity, UnFreezeActivity, ActiveRedWalletActivity): GUnFreezeModel,
     * the merchant's red packet activity: what is frozen and left, the threshold, the takings
     * counting towards the next red packet, what was claimed, state 1 running or 2 over.
     */
    static Reply thawInfo(Call c, Merchant m) {
        Map<String, Object> a = thawActivity(m);
        return a == null ? fail("暂无红包活动") : ok(thawView(m, a));
    }

    /** GET pageNum, pageSize (PickUpRecordActivity, UnFreezeHistoryActivity): GUnFreezeListModel, the red packets claimed, newest first. */
    static Reply thaws(Call c, Merchant m) {
        return ok(Rows.page(c, Rows.select(m.list("thaws"), true, t -> true)));
    }

    /**
     * POST ?activityId= (MemberRedenvelopeActivity, UnFreezeActivity, ActiveRedWalletActivity):
     * GReceiveModel, claims one red packet of that running activity once its takings reached the
     * threshold: up to maxAmount of what is still frozen, paid into the activity wallet; data is
     * the amount.
     */
    static Reply receiveThaw(Call c, Merchant m) {
        Map<String, Object> a = thawActivity(m);
        if (a == null || !a.get("id").equals(c.text("activityId"))) {
            return fail("红包活动不存在");
        }
        Map<String, Object> view = thawView(m, a);
        if (Rows.integer(view.get("state")) == 2) {
            return fail("活动已结束");
        }
        if (Rows.num(view.get("transAmount")) < Rows.num(view.get("thawAmountThreshold"))) {
            return fail("累计交易金额不足，暂无法领取");
        }
        double amount = Rows.round(Math.min(Rows.num(a.get("maxAmount")), Rows.num(view.get("balanceAmount"))));
        String serialNo = c.server.nextId("H");
        m.list("thaws").add(map("id", serialNo, "activityId", a.get("id"), "thawAmount", Rows.money(amount), "thawTime", now()));
        WalletEndpoints.move(c.server, m, 1, amount, 1, serialNo, null, "会员红包");
        return ok("领取成功", Rows.money(amount));
    }

    // ---- cash-back ----

    /** A cash-back period as MerCashbackModel's ListDTO reads it, its takings and state computed from the transactions in it. */
    static Map<String, Object> cashbackView(Merchant m, Map<String, Object> p) {
        String start = String.valueOf(p.get("examineStartTime"));
        String end = String.valueOf(p.get("examineEndTime"));
        double traded = 0;
        for (Map<String, Object> t : m.list("transactions")) {
            if (Rows.integer(t.get("transStatus")) == 1 && Rows.inRange(t.get("transTime"), start + " 00:00:00", end + " 23:59:59")) {
                traded += Rows.num(t.get("transAmount"));
            }
        }
        double standard = Rows.num(p.get("standardAmt"));
        String today = Rows.today();
        int state = today.compareTo(start) < 0 ? 0 : today.compareTo(end) <= 0 ? 1 : traded >= standard ? 2 : 3;
        return map("id", p.get("id"), "dmCode", m.dmCode(), "merName", m.get("businessName"),
                "merPhone", m.get("phone"), "sn", m.get("sn"), "activePeriod", p.get("activePeriod"),
                "activePeriodName", p.get("activePeriodName"), "examineStartTime", start, "examineEndTime", end,
                "standardAmt", standard, "transAmt", Rows.round(traded), "cashBackAmt", Rows.num(p.get("cashBackAmt")),
                "cashBackMethod", p.get("cashBackMethod"), "activityState", state,
                "activityStateName", Arrays.asList("未开始", "进行中", "已达标", "未达标").get(state),
                "dayNum", (ChronoUnit.DAYS.between(LocalDate.parse(today), LocalDate.parse(end)) + 1) + "天",
                "remark", state == 3 ? "活动期间交易额" + Rows.money(traded) + "元，未达到" + Rows.money(standard) + "元" : null,
                "createTime", p.get("createTime"));
    }

    /** GET (MerchantCashbackActivity): MerCashbackModel data {state (1 while a period is not over, else 2), list of the periods}. */
    static Reply cashback(Call c, Merchant m) {
        List<Map<String, Object>> periods = new ArrayList<>();
        int state = 2;
        for (Map<String, Object> p : m.list("cashbackPeriods")) {
            Map<String, Object> row = cashbackView(m, p);
            state = Rows.integer(row.get("activityState")) <= 1 ? 1 : state;
            periods.add(row);
        }
        return ok(map("state", state, "list", periods));
    }

    // ---- frozen orders ----

    static Map<String, Object> frozenOrder(Merchant m, String auditId) {
        return Rows.find(m.list("frozenOrders"), "auditId", auditId);
    }

    /** Sets the order's review state and counts the orders waiting for the merchant (to submit or rejected). */
    static void setAudit(Merchant m, Map<String, Object> order, int auditStatus) {
        order.put("auditStatus", auditStatus);
        order.put("auditStatusName", Arrays.asList("待提交", "审核中", "审核驳回", "审核通过").get(auditStatus));
        m.set("freezeOrderUntreatedNum", Rows.select(m.list("frozenOrders"), false,
                o -> Rows.integer(o.get("auditStatus")) == 0 || Rows.integer(o.get("auditStatus")) == 2).size());
    }

    /** The order without its bookkeeping (FreezeListModel.RowsDTO / FrozenDetailDTO). */
    static Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.remove("log");
        v.remove("detailIds");
        v.remove("types");
        return v;
    }

    /** POST JSON {pageNum, pageSize} (FreezeOrderActivity through PagedListPresenter): FreezeListModel {total, rows}, newest first. */
    static Reply frozenOrders(Call c, Merchant m) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : Rows.select(m.list("frozenOrders"), true, o -> true)) {
            rows.add(orderView(o));
        }
        return ok(Rows.page(c, rows));
    }

    /** GET auditId (FrozenDetailsActivity): FrozenDetailDTO, the order. */
    static Reply frozenOrder(Call c, Merchant m) {
        Map<String, Object> o = frozenOrder(m, c.text("auditId"));
        return o == null ? fail("冻结单不存在") : ok(orderView(o));
    }

    /** GET auditId (FrozenDetailsActivity): FrozenTransDTO data, the order's frozen transactions. */
    @SuppressWarnings("unchecked")
    static Reply frozenTransactions(Call c, Merchant m) {
        Map<String, Object> o = frozenOrder(m, c.text("auditId"));
        if (o == null) {
            return fail("冻结单不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String detailId : (List<String>) o.get("detailIds")) {
            Map<String, Object> t = Rows.find(m.list("transactions"), "detailId", detailId);
            if (t != null) {
                rows.add(map("detailId", t.get("detailId"), "orderId", t.get("orderId"), "sysno", t.get("sysno"),
                        "payType", t.get("payType"), "outState", t.get("outState"), "transAmount", t.get("transAmount"),
                        "transTime", t.get("transTime")));
            }
        }
        return ok(rows);
    }

    /** GET auditId (FrozenDetailsActivity): FrozenRecordDTO data, the order's log, newest first. */
    @SuppressWarnings("unchecked")
    static Reply frozenLog(Call c, Merchant m) {
        Map<String, Object> o = frozenOrder(m, c.text("auditId"));
        return o == null ? fail("冻结单不存在") : ok(Rows.select((List<Map<String, Object>>) o.get("log"), true, e -> true));
    }

    /**
     * GET auditId (FreezeOrderActivity, FrozenDetailsActivity): FrozenTypeDTO data, the document
     * types the order asks for, while it waits for the merchant (to submit or rejected).
     */
    static Reply frozenDocuments(Call c, Merchant m) {
        Map<String, Object> o = frozenOrder(m, c.text("auditId"));
        if (o == null) {
            return fail("冻结单不存在");
        }
        int status = Rows.integer(o.get("auditStatus"));
        return status == 0 || status == 2 ? ok(o.get("types")) : fail("该冻结单当前不可申请解冻");
    }

    /**
     * POST JSON {auditId, imgList [{type, url}]} (RequestingThawingActivity): applies to unfreeze
     * the order with a document of every type it asks for; the order goes to review (auditStatus 1).
     */
    @SuppressWarnings("unchecked")
    static Reply applyThaw(Call c, Merchant m) {
        Map<String, Object> o = frozenOrder(m, c.text("auditId"));
        if (o == null) {
            return fail("冻结单不存在");
        }
        int status = Rows.integer(o.get("auditStatus"));
        if (status != 0 && status != 2) {
            return fail("该冻结单当前不可申请解冻");
        }
        List<Map<String, Object>> images = new ArrayList<>();
        if (c.params.get("imgList") instanceof List) {
            for (Object i : (List<Object>) c.params.get("imgList")) {
                if (i instanceof Map && !Rows.empty(((Map<String, Object>) i).get("url"))) {
                    Map<String, Object> img = (Map<String, Object>) i;
                    images.add(map("type", Rows.integer(img.get("type")), "url", img.get("url")));
                }
            }
        }
        return apply(m, o, images);
    }

    /** Sends the order to review with these documents ({type, url}), one at least of each type it asks for. */
    @SuppressWarnings("unchecked")
    static Reply apply(Merchant m, Map<String, Object> o, List<Map<String, Object>> images) {
        for (Object type : (List<Object>) o.get("types")) {
            if (Rows.find(images, "type", type) == null) {
                return fail("请上传" + DOCUMENTS.get(Rows.integer(type)));
            }
        }
        o.put("submitTime", now());
        setAudit(m, o, 1);
        ((List<Map<String, Object>>) o.get("log")).add(map("auditStatus", 1, "submitTime", o.get("submitTime"),
                "submitBy", m.get("businessName") == null ? m.get("phone") : m.get("businessName"),
                "imgVOS", images, "frozenReason", o.get("frozenReason")));
        return ok("提交成功", o.get("auditId"));
    }

    // ---- trading card limits ----

    /**
     * GET (TradingCardInstructionsActivity): list of GTradingCardInstructions, the site's limits of
     * each bank, and what is left of the month's limit after this month's card takings on the
     * merchant's trading cards of that bank.
     */
    static Reply tradingCardLimits(Call c, Merchant m) {
        String month = Rows.today().substring(0, 7);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> bank : c.server.site.list("tradingCardLimits")) {
            double used = 0;
            for (Map<String, Object> t : m.list("transactions")) {
                Map<String, Object> card = Rows.find(m.list("tradingCards"), "cardNumber", t.get("cardNo"));
                if (card != null && String.valueOf(bank.get("bankName")).equals(card.get("bankName"))
                        && Rows.integer(t.get("payType")) == 1 && Rows.integer(t.get("transStatus")) == 1
                        && String.valueOf(t.get("transTime")).startsWith(month)) {
                    used += Rows.num(t.get("transAmount"));
                }
            }
            double monthLimit = Rows.num(bank.get("whiteMonthLimitAmt"));
            rows.add(map("bankName", bank.get("bankName"), "whiteNumLimitAmt", bank.get("whiteNumLimitAmt"),
                    "whiteDayLimitAmt", bank.get("whiteDayLimitAmt"), "whiteMonthLimitAmt", bank.get("whiteMonthLimitAmt"),
                    "whiteMonthRemainingAmt", Rows.money(Math.max(0, monthLimit - used))));
        }
        return ok(rows);
    }

    // ---- large Huabei amounts ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> huabeiOf(Merchant m) {
        return (Map<String, Object>) m.get("huabei");
    }

    /** The merNo sent is the merchant's own number; else the reason as a failure reply. */
    static Reply notOwn(Call c, Merchant m) {
        return m.dmCode().equals(c.text("merNo")) ? null : fail("商户号不正确");
    }

    /** GET merNo (HuabeiLargesumActivity): HuabeiModel data {status, openStatus, alipayAccNo, failReason}, null before any application. */
    static Reply huabei(Call c, Merchant m) {
        Reply wrong = notOwn(c, m);
        return wrong != null ? wrong : ok(huabeiOf(m) == null ? null : new LinkedHashMap<>(huabeiOf(m)));
    }

    /**
     * POST JSON {merNo, alipayAccNo} (HuabeiLargesumActivity): applies (first time or after a
     * refusal) with the Alipay account, a phone number or an e-mail address; goes to review.
     */
    static Reply submitHuabei(Call c, Merchant m) {
        Reply wrong = notOwn(c, m);
        if (wrong != null) {
            return wrong;
        }
        String account = c.text("alipayAccNo");
        if (!AccountEndpoints.validPhone(account) && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("请输入正确的手机号或者邮箱");
        }
        if (huabeiOf(m) != null && !"0".equals(huabeiOf(m).get("status"))) {
            return fail("已提交过申请");
        }
        applyHuabei(m, account);
        return ok("提交成功", null);
    }

    static void applyHuabei(Merchant m, String alipayAccNo) {
        m.set("huabei", map("status", "2", "openStatus", "0", "alipayAccNo", alipayAccNo, "failReason", null, "submitTime", now()));
    }

    /** POST JSON {merNo, alipayAccNo, openType "1" open / "0" close} (HuabeiLargesumActivity): switches an opened large amount on or off. */
    static Reply switchHuabei(Call c, Merchant m) {
        Reply wrong = notOwn(c, m);
        if (wrong != null) {
            return wrong;
        }
        String openType = c.text("openType");
        if (huabeiOf(m) == null || !"1".equals(huabeiOf(m).get("status"))) {
            return fail("花呗大额尚未开通");
        }
        if (!"0".equals(openType) && !"1".equals(openType)) {
            return fail("状态不正确");
        }
        huabeiOf(m).put("openStatus", openType);
        return ok("1".equals(openType) ? "已开启" : "已关闭", null);
    }

    // ---- seeding for tests and local runs (phone = a signed-up account) ----

    private static Merchant need(MerchantServer s, String phone) {
        Merchant m = s.merchant(phone);
        if (m == null) {
            throw new IllegalArgumentException("no account " + phone);
        }
        return m;
    }

    /**
     * Starts the member red packet activity of the merchant (and lists it among its activities):
     * its frozen activation fee (merchant data freezeAmount) is given back in red packets of up to
     * maxAmount, one each time the takings from now on reach another threshold, until endDate
     * (yyyy-MM-dd). Answers its id.
     */
    public static String startThawActivity(MerchantServer s, String phone, double threshold, double minAmount,
                                           double maxAmount, String endDate) {
        synchronized (s) {
            Merchant m = need(s, phone);
            String id = s.nextId("A");
            m.list("thawActivities").add(map("id", id, "freezeAmount", Rows.num(m.get("freezeAmount")),
                    "thawAmountThreshold", threshold, "minAmount", minAmount, "maxAmount", maxAmount,
                    "thawEffectiveTime", endDate, "startTime", now()));
            s.addActivity(phone, 0, "会员红包活动");
            return id;
        }
    }

    /**
     * Adds a cash-back period from startDate to endDate (yyyy-MM-dd): when the takings in it reach
     * standardAmt, cashBackAmt is paid back (cashBackMethod 1 each period, 2 once for the whole
     * activity). The merchant's cash-back activity is listed among its activities.
     */
    public static void addCashbackPeriod(MerchantServer s, String phone, String startDate, String endDate,
                                         double standardAmt, double cashBackAmt, int cashBackMethod) {
        synchronized (s) {
            Merchant m = need(s, phone);
            int n = m.list("cashbackPeriods").size() + 1;
            m.list("cashbackPeriods").add(map("id", n, "activePeriod", n, "activePeriodName", "第" + n + "期",
                    "examineStartTime", startDate, "examineEndTime", endDate, "standardAmt", standardAmt,
                    "cashBackAmt", cashBackAmt, "cashBackMethod", cashBackMethod, "createTime", now()));
            if (Rows.find(m.list("activities"), "activityType", 1) == null) {
                s.addActivity(phone, 1, "商户返现活动");
            }
        }
    }

    /**
     * Freezes these transactions of the merchant in an order (frozenMode 0 merchant, 1 UnionPay
     * risk, 2 settlement, 3 transaction) for the reason given; to unfreeze it the merchant sends a
     * document of each of these types (1 to 5, see DOCUMENTS). Answers its auditId.
     */
    public static String freezeOrder(MerchantServer s, String phone, int frozenMode, String reason, String issueRemark,
                                     List<Integer> types, String... detailIds) {
        synchronized (s) {
            Merchant m = need(s, phone);
            String auditId = s.nextId("Z");
            List<Map<String, Object>> log = new ArrayList<>();
            Map<String, Object> order = map("id", m.list("frozenOrders").size() + 1, "auditId", auditId,
                    "sysno", auditId.substring(1), "merId", m.dmCode(), "merName", m.get("businessName"),
                    "merInfo", m.dmCode(), "frozenMode", frozenMode,
                    "frozenModeName", Arrays.asList("商户预冻结", "银联风险预冻结", "结算状态冻结", "交易状态冻结").get(frozenMode),
                    "frozenReason", reason, "issueRemark", issueRemark, "remark", null, "addDate", Rows.today(),
                    "submitTime", null, "auditTime", null, "detailIds", new ArrayList<>(Arrays.asList(detailIds)),
                    "types", new ArrayList<>(types), "log", log);
            log.add(map("auditStatus", 0, "frozenReason", reason, "submitTime", now(), "submitBy", "风控中心",
                    "issueRemark", issueRemark, "imgVOS", new ArrayList<>()));
            m.list("frozenOrders").add(order);
            setAudit(m, order, 0);
            return auditId;
        }
    }

    /** Applies to unfreeze an order waiting for the merchant as the app does, with a document (that URL) of each type it asks for. */
    @SuppressWarnings("unchecked")
    public static void applyForThaw(MerchantServer s, String phone, String auditId, String documentUrl) {
        synchronized (s) {
            Merchant m = need(s, phone);
            Map<String, Object> o = frozenOrder(m, auditId);
            int status = o == null ? -1 : Rows.integer(o.get("auditStatus"));
            if (status != 0 && status != 2) {
                throw new IllegalArgumentException("no order waiting for the merchant " + auditId);
            }
            List<Map<String, Object>> images = new ArrayList<>();
            for (Object type : (List<Object>) o.get("types")) {
                images.add(map("type", type, "url", documentUrl));
            }
            apply(m, o, images);
        }
    }

    /** Reviews an order applied for: passed (unfrozen) or rejected with the reason (the merchant may apply again). */
    @SuppressWarnings("unchecked")
    public static void reviewFrozenOrder(MerchantServer s, String phone, String auditId, boolean passed, String remark) {
        synchronized (s) {
            Merchant m = need(s, phone);
            Map<String, Object> o = frozenOrder(m, auditId);
            if (o == null || Rows.integer(o.get("auditStatus")) != 1) {
                throw new IllegalArgumentException("no order in review " + auditId);
            }
            o.put("auditTime", now());
            o.put("remark", remark);
            setAudit(m, o, passed ? 3 : 2);
            ((List<Map<String, Object>>) o.get("log")).add(map("auditStatus", passed ? 3 : 2, "auditTime", o.get("auditTime"),
                    "remark", remark, "issueRemark", o.get("issueRemark"), "imgVOS", new ArrayList<>()));
        }
    }

    /** Publishes a bank's trading card limits (single, day, month) for every merchant. */
    public static void addTradingCardLimit(MerchantServer s, String bankName, double numLimit, double dayLimit,
                                           double monthLimit) {
        synchronized (s) {
            s.site.list("tradingCardLimits").add(map("bankName", bankName, "whiteNumLimitAmt", Rows.money(numLimit),
                    "whiteDayLimitAmt", Rows.money(dayLimit), "whiteMonthLimitAmt", Rows.money(monthLimit)));
        }
    }

    /** Applies for the large Huabei amount with that Alipay account, as the app does. */
    public static void applyHuabei(MerchantServer s, String phone, String alipayAccNo) {
        synchronized (s) {
            applyHuabei(need(s, phone), alipayAccNo);
        }
    }

    /**
     * Reviews the merchant's large Huabei application: opened with these limits (single payment,
     * day), or refused with the reason.
     */
    public static void reviewHuabei(MerchantServer s, String phone, boolean opened, String failReason,
                                    double strokeLimit, double dayLimit) {
        synchronized (s) {
            Merchant m = need(s, phone);
            Map<String, Object> h = huabeiOf(m);
            if (h == null || !"2".equals(h.get("status"))) {
                throw new IllegalArgumentException("no Huabei application in review");
            }
            h.put("status", opened ? "1" : "0");
            h.put("openStatus", opened ? "1" : "0");
            h.put("failReason", opened ? null : failReason);
            if (opened) {
                m.set("lahbSingleStrokeAmountLimit", strokeLimit).set("lahbSingleDayAmountLimit", dayLimit);
            }
        }
    }
}
