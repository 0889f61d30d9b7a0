/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * Scan-code (channel) merchants: UnionPay reports, WeChat/Alipay opening, scan-code upgrade, collection code and its change records, QB scan-code merchants.
 *
 * UnionPay report: the merchant's unionpayStatus (0 reporting, 1 reported, 2 failed), reportFailMsg
 * and `types`, the items the report failed on: 1 ID card front, 2 ID card back, 3 legal person's
 * name, 4 business scope, 5 area, 6 address (the merchant's data, changed through report/change), 7
 * settlement card photo, 8 settlement card number (the card, changed through report/submit). A
 * merchant that may take over an existing UnionPay merchant holds it as `unionMer`.
 *
 * WeChat/Alipay opening: list "payReports", the sub-merchants opened at WeChat Pay (reportType 1)
 * and Alipay (reportType 2), each with its reportState: 6 waiting for the merchant's confirmation
 * (scanning the auth code with the legal person's WeChat/Alipay), 2 opened, 3 refused (remark).
 */
package merchantserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer.Merchant;
import merchantserver.MerchantServer.Reply;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.map;
import static merchantserver.MerchantServer.ok;

public final class ChannelEndpoints {

    private ChannelEndpoints() {
    }

    static void install(MerchantServer s) {
        s.route("merchant/mer/merchant/version/unionMer", ChannelEndpoints::unionMer);
        s.route("merchant/mer/merchant/info/report/change", ChannelEndpoints::reportChange);
        s.route("merchant/mer/merchant/report/submit", ChannelEndpoints::reportSubmit);
        s.route("merchant/mer/merchant/version/bound/dmCode", ChannelEndpoints::payChannels);
        s.route("merchant/mer/merchant/report/info", ChannelEndpoints::payAuth);
    }

    // ---- UnionPay report ----

    /**
     * GET dmCode (HomeFragment's report-failure entry, MerchantsFlowActivity, the MachineInformation
     * screens): UnionMerModel data. appointCustFlag 0 when an existing UnionPay merchant can be
     * taken over (its merName, screenName, screenNum, unionId, unionMsg), else 1.
     */
    @SuppressWarnings("unchecked")
    static Reply unionMer(Call c, Merchant m) {
        Map<String, Object> union = (Map<String, Object>) m.get("unionMer");
        Map<String, Object> data = map("appointCustFlag", union == null ? 1 : 0,
                "unionpayStatus", Rows.integer(m.get("unionpayStatus")));
        for (String key : new String[]{"merName", "screenName", "screenNum", "unionId", "unionMsg"}) {
            data.put(key, union == null ? null : union.get(key));
        }
        return ok(data);
    }

    /** The failed report's items (merchant data `types`) as numbers. */
    static List<Integer> reportTypes(Merchant m) {
        List<Integer> types = new ArrayList<>();
        Object v = m.get("types");
        if (v instanceof List) {
            for (Object t : (List<?>) v) {
                types.add(Rows.integer(t));
            }
        }
        return types;
    }

    /**
     * GET dmCode: UnionpayModel data, what the failed report asks to change: types, changTypes (1
     * merchant data, items 1-6; 2 settlement card, items 7-8), and the merchant's commissary,
     * accountNum, screenNum, bankName. POST JSON {dmCode, types, idCardHeadsPic, idCardTailsPic,
     * legalName, mermccName, mermcc, merArea, merCode, merAddress} (UnionpayMerActivity): see
     * {@link #applyReport}.
     */
    static Reply reportChange(Call c, Merchant m) {
        if ("POST".equals(c.method)) {
            return applyReport(c, m);
        }
        if (Rows.integer(m.get("unionpayStatus")) != 2) {
            return fail("门店报备未失败，无需处理");
        }
        List<Integer> types = reportTypes(m);
        List<Integer> changTypes = new ArrayList<>();
        if (types.stream().anyMatch(t -> t >= 1 && t <= 6)) {
            changTypes.add(1);
        }
        if (types.stream().anyMatch(t -> t == 7 || t == 8)) {
            changTypes.add(2);
        }
        return ok(map("types", types, "changTypes", changTypes, "commissary", m.get("commissary"),
                "accountNum", m.get("accountNum"), "screenNum", m.get("screenNum"), "bankName", m.get("bankName")));
    }

    /**
     * POST JSON (UnionpayreportCardActivity): the report-failure fix with the settlement card, as
     * report/change's POST plus bankCardPic, screenNum, bankName. POST form {reportType, merId}
     * (OpenWxandAlipayActivity): see {@link #openPayment}.
     */
    static Reply reportSubmit(Call c, Merchant m) {
        return c.params.containsKey("reportType") && !c.params.containsKey("types") ? openPayment(c, m) : applyReport(c, m);
    }

    /**
     * Fixes the failed report: every item the report failed on must be given (merArea: the area
     * codes of a published district, province,city,district; merCode: their names), the merchant's
     * data takes them, and the merchant is reported again (unionpayStatus 0, no items left).
     */
    static Reply applyReport(Call c, Merchant m) {
        if (Rows.integer(m.get("unionpayStatus")) != 2) {
            return fail("门店报备未失败，无需处理");
        }
        Map<String, Object> changes = new LinkedHashMap<>();
        for (int type : reportTypes(m)) {
            String missing = reportItem(c, type, changes);
            if (missing != null) {
                return fail(missing);
            }
        }
        m.data.putAll(changes);
        m.set("types", new ArrayList<>()).set("unionpayStatus", 0).set("reportFailMsg", null);
        m.list("unionReports").add(map("id", c.server.nextId("U"), "changes", changes, "createTime", MerchantServer.now()));
        return ok("提交成功", null);
    }

    /** Puts the merchant data an item changes into changes; answers why it can't, or null. */
    private static String reportItem(Call c, int type, Map<String, Object> changes) {
        switch (type) {
            case 1:
                return put(changes, "idCardHeadsPic", c.text("idCardHeadsPic"), "请上传身份证正面照");
            case 2:
                return put(changes, "idCardTailsPic", c.text("idCardTailsPic"), "请上传身份证反面照");
            case 3:
                return put(changes, "commissary", c.text("legalName"), "请输入身份证姓名");
            case 4:
                if (Rows.find(c.server.site.list("mccs"), "mccNum", c.text("mermcc")) == null) {
                    return "请选择经营范围";
                }
                changes.put("mermccName", c.text("mermccName"));
                return put(changes, "mermcc", c.text("mermcc"), null);
            case 5:
                List<String> codes = Arrays.asList(c.text("merArea").split(","));
                boolean known = codes.size() == 3 && c.server.site.list("areas").stream().anyMatch(a ->
                        codes.equals(Arrays.asList(String.valueOf(a.get("provinceOid")), String.valueOf(a.get("cityOid")),
                                String.valueOf(a.get("districtOid")))));
                if (!known) {
                    return "所在地区不存在，请重新选择";
                }
                changes.put("areaCode", c.text("merArea"));
                return put(changes, "area", c.text("merCode"), null);
            case 6:
                return put(changes, "addressDetail", c.text("merAddress"), "请填写详细地址");
            case 7:
                return put(changes, "bankCardPic", c.text("bankCardPic"), "请上传银行卡正面");
            case 8:
                String number = Rows.cardNumber(c.text("screenNum"));
                if (number == null) {
                    return "请输入正确的银行卡号";
                }
                changes.put("bankName", c.text("bankName"));
                return put(changes, "screenNum", number, null);
            default:
                return null;
        }
    }

    private static String put(Map<String, Object> changes, String key, String value, String whenEmpty) {
        if (value.isEmpty()) {
            return whenEmpty == null ? "资料不完整：" + key : whenEmpty;
        }
        changes.put(key, value);
        return null;
    }

    // ---- WeChat/Alipay opening ----

    /** Single and daily limit of a scan-code payment: as set on the merchant, else by its upgrade (auditStatus 0 = upgraded). */
    static String[] scanLimits(Merchant m) {
        boolean upgraded = Rows.integer(m.get("auditStatus")) == 0;
        String single = Rows.empty(m.get("singleLimit")) ? (upgraded ? "50000" : "1000") : String.valueOf(m.get("singleLimit"));
        String day = Rows.empty(m.get("singleDayLimit")) ? (upgraded ? "200000" : "5000") : String.valueOf(m.get("singleDayLimit"));
        return new String[]{single, day};
    }

    /**
     * GET merId (OpenWxandAlipayActivity): list of OpenWxzfbModel, WeChat (reportType 1) then Alipay
     * (2), each with its sub-merchants (reportRecords {subMerNo, reportState, remark}) and its
     * state: 0 not opened, 1 a sub-merchant is open (with the limits), 3 one waits for the
     * merchant's confirmation, 2 otherwise.
     */
    static Reply payChannels(Call c, Merchant m) {
        if (!m.dmCode().equals(c.text("merId"))) {
            return fail("商户号不存在");
        }
        String[] limits = scanLimits(m);
        List<Map<String, Object>> groups = new ArrayList<>();
        for (int type = 1; type <= 2; type++) {
            int t = type;
            List<Map<String, Object>> records = Rows.select(m.list("payReports"), false, r -> Rows.integer(r.get("reportType")) == t);
            boolean open = records.stream().anyMatch(r -> Rows.integer(r.get("reportState")) == 2);
            boolean waiting = records.stream().anyMatch(r -> Rows.integer(r.get("reportState")) == 6);
            int state = records.isEmpty() ? 0 : open ? 1 : waiting ? 3 : 2;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : records) {
                rows.add(map("subMerNo", r.get("subMerNo"), "reportState", r.get("reportState"), "remark", r.get("remark")));
            }
            groups.add(map("reportType", type, "reportState", state, "singleLimit", limits[0], "singleDayLimit", limits[1],
                    "txt", type == 2 && open ? "支付宝交易以已开通子商户为准" : null, "reportRecords", rows));
        }
        return ok(groups);
    }

    /**
     * POST form {reportType, merId} (OpenWxandAlipayActivity's open button): opens a sub-merchant
     * at WeChat Pay (1) or Alipay (2) for an approved merchant; it then waits for the merchant's
     * confirmation (reportState 6).
     */
    static Reply openPayment(Call c, Merchant m) {
        int type = c.integer("reportType", 0);
        if (!m.dmCode().equals(c.text("merId"))) {
            return fail("商户号不存在");
        }
        if (type != 1 && type != 2) {
            return fail("开通类型不正确");
        }
        if (Rows.integer(m.get("status")) != 0) {
            return fail("商户审核通过后方可开通");
        }
        for (Map<String, Object> r : m.list("payReports")) {
            int state = Rows.integer(r.get("reportState"));
            if (Rows.integer(r.get("reportType")) == type && (state == 2 || state == 6)) {
                return fail(state == 2 ? "已开通，无需重复申请" : "已提交开通，请完成认证");
            }
        }
        String subMerNo = type == 1 ? String.format("%010d", c.server.random.nextInt(1_000_000_000))
                : "2088" + String.format("%012d", (long) (c.server.random.nextDouble() * 1e12));
        m.list("payReports").add(map("reportType", type, "subMerNo", subMerNo, "reportState", 6, "remark", null,
                "createTime", MerchantServer.now()));
        return ok("提交成功", subMerNo);
    }

    /**
     * GET merId, reportType (the auth badge of a channel waiting for confirmation): WxAuthModel
     * data {authLink, authStatus 0, merId, merName, realName}, the link the legal person scans.
     */
    static Reply payAuth(Call c, Merchant m) {
        int type = c.integer("reportType", 0);
        if (!m.dmCode().equals(c.text("merId"))) {
            return fail("商户号不存在");
        }
        Map<String, Object> waiting = null;
        for (Map<String, Object> r : m.list("payReports")) {
            if (Rows.integer(r.get("reportType")) == type && Rows.integer(r.get("reportState")) == 6) {
                waiting = r;
            }
        }
        if (waiting == null) {
            return fail("暂无待认证的子商户");
        }
        return ok(map("authLink", c.server.baseUrl() + "/channel/auth/" + type + "/" + waiting.get("subMerNo"),
                "authStatus", 0, "merId", m.dmCode(), "merName", m.get("businessName"), "realName", m.get("commissary")));
    }

    // ---- seeding for tests and local runs ----

    /** The merchant's UnionPay report failed for reason on these items (see the class comment). */
    public static void reportFailed(MerchantServer s, String phone, String reason, Integer... types) {
        synchronized (s) {
            s.merchant(phone).set("unionpayStatus", 2).set("reportFailMsg", reason)
                    .set("types", new ArrayList<>(Arrays.asList(types)));
        }
    }
}
