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
 *
 * Scan-code merchant (channel merchant, the scan-code upgrade): the merchant's auditStatus (0
 * opened, 1 refused with auditMsg, 2 under review, 3 not applied) and `channelInfo`, the data of
 * its application (GScanCodeUpDataEcho keys). Before the first application that data is taken
 * from the merchant's own: businessName, merchantType, commissary, accountNum, phone,
 * idCardHeadsPic / idCardTailsPic (ID photo URLs), legalIdcardStartDate / legalIdcardEndDate,
 * mermcc / mermccName, area / areaCode (province,city,district), addressDetail, screenNum,
 * bankName. A first application is signed with an SMS code sent to the legal person's phone
 * (pending signature `channelSign`). Business categories are the shared list "channelScopes"
 * (addBusinessScope), regions the published areas, bank branches the published branches.
 *
 * Collection code (an opened scan-code merchant, auditStatus 0): its WeChat and Alipay
 * sub-merchants `channelAuth` {wx, ali} each {shopCode, status: "1" in effect, "2" waiting for the
 * contact to confirm by scanning the auth code, "3" refused (msg)}, given when first asked for;
 * what the contact did at WeChat/Alipay (authenticate) is learnt by the auth queries. Changes of
 * the store data and of the settlement card are the lists "shopChanges" and "settleChanges", each
 * row under review (auditStatus 2) until reviewed (0 passed, 1 refused).
 *
 * QB scan-code merchant (the QB home's collection code, auditStatus as HomeQBFragment reads it: 1
 * not opened, 2 under review, 3 refused with the merchant's remark, 4 opened but its WeChat/Alipay
 * sub-merchants wait for the contact's confirmation, 0 in effect): the opening (gt income, signed
 * with an SMS code to the contact phone), the refused application corrected (gt reject), and the
 * sub-merchants' state (gt pay/auth), which asks WeChat/Alipay each time; once both are confirmed
 * the merchant is in effect. An application's `incomeLocation` is the address the app asks for
 * at "json" (an IP lookup service; here the address the request came from).
 */
package merchantserver;

import java.awt.image.BufferedImage;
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
        s.route("merchant/mer/channel/merchant/info/scan/qr/limit", ChannelEndpoints::scanLimit);
        s.route("merchant/mer/channel/merchant/info/query", ChannelEndpoints::channelQuery);
        s.route("merchant/mer/channel/business/scope/all", ChannelEndpoints::businessScopes);
        s.route("merchant/mer/channel/region/info/address/all", ChannelEndpoints::regions);
        s.route("merchant/mer/channel/subbranch/info/bank/name", ChannelEndpoints::banks);
        s.route("merchant/mer/channel/subbranch/info/query", ChannelEndpoints::branches);
        s.route("merchant/mer/channel/merchant/info/apply", ChannelEndpoints::channelApply);
        s.route("merchant/mer/channel/merchant/info/change", ChannelEndpoints::channelChange);
        s.route("merchant/mer/channel/merchant/info/sign/code", ChannelEndpoints::signCode);
        s.route("merchant/mer/channel/merchant/info/sign/income", ChannelEndpoints::signIncome);
        s.route("merchant/mer/channel/merchant/info/pay/auth", ChannelEndpoints::payAuthStatus);
        s.route("merchant/mer/channel/merchant/info/wechat/auth/query", ChannelEndpoints::wechatAuthQuery);
        s.route("merchant/mer/channel/merchant/info/alipay/auth/query", ChannelEndpoints::alipayAuthQuery);
        s.route("merchant/mer/channel/merchant/shop/change/log/check", ChannelEndpoints::changeCheck);
        s.route("merchant/mer/channel/merchant/shop/change/log/change", ChannelEndpoints::shopChange);
        s.route("merchant/mer/channel/merchant/shop/change/log/query/page", ChannelEndpoints::shopChanges);
        s.route("merchant/mer/channel/merchant/settle/change/log/settle/change", ChannelEndpoints::settleChange);
        s.route("merchant/mer/channel/merchant/settle/change/log/query/page", ChannelEndpoints::settleChanges);
        s.route("merchant/mer/channel/region/info/settle/all", ChannelEndpoints::regions);
        s.route("json", ChannelEndpoints::ipAddress);
        s.route("merchant/mer/area-info/all", ChannelEndpoints::qbAreas);
        s.route("merchant/mer/gt/merchant/info/income", ChannelEndpoints::qbIncome);
        s.route("merchant/mer/gt/merchant/info/sign/income", ChannelEndpoints::signIncome);
        s.route("merchant/mer/gt/merchant/info/reject/query", ChannelEndpoints::qbRejected);
        s.route("merchant/mer/gt/merchant/info/reject/change", ChannelEndpoints::qbRejectChange);
        s.route("merchant/mer/gt/merchant/info/pay/auth", ChannelEndpoints::qbPayAuth);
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

    // ---- scan-code merchant ----

    /** SMS code purpose of the scan-code merchant's signature (MerchantServer.issueSmsCode). */
    public static final int SIGN_SMS = 5;

    /** The file id of a URL the server serves (its last segment), or null. */
    static String fileId(Object url) {
        return Rows.empty(url) ? null : String.valueOf(url).substring(String.valueOf(url).lastIndexOf('/') + 1);
    }

    /** The scan-code merchant's data: its application, or what the merchant's own data gives before one. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> channelInfo(Merchant m) {
        Object stored = m.get("channelInfo");
        if (stored instanceof Map) {
            Map<String, Object> info = new LinkedHashMap<>((Map<String, Object>) stored);
            info.put("auditMsg", m.get("auditMsg"));
            return info;
        }
        Map<String, Object> info = map("dmCode", m.dmCode(), "merchantType", Rows.integer(m.get("merchantType")),
                "merchantName", m.get("businessName"), "businessName", m.get("businessName"),
                "busiLicenseName", m.get("busiLicName"), "busiLicenseCode", m.get("busiLicCode"),
                "busiLicenseStartDate", m.get("busiLicStartDate"), "busiLicenseEndDate", m.get("busiLicEndDate"),
                "addressDetail", m.get("addressDetail"), "commissary", m.get("commissary"), "idCardNo", m.get("accountNum"),
                "handleTime", m.get("legalIdcardStartDate"), "expireTime", m.get("legalIdcardEndDate"),
                "businessPhone", m.get("phone"), "idCardFrontPhotoUrl", m.get("idCardHeadsPic"),
                "idCardFrontPhoto", fileId(m.get("idCardHeadsPic")), "idCardBackPhotoUrl", m.get("idCardTailsPic"),
                "idCardBackPhoto", fileId(m.get("idCardTailsPic")), "accountName", m.get("commissary"),
                "accountType", 1, "bankCardNo", m.get("screenNum"), "bankName", m.get("bankName"),
                "bankPhone", m.get("phone"), "contactName", m.get("commissary"), "contactMobile", m.get("phone"),
                "contactIdCardNo", m.get("accountNum"), "contactType", 1, "settleType", 1, "logonMode", 1,
                "mcc", m.get("mermcc"), "mccName", m.get("mermccName"), "auditMsg", m.get("auditMsg"));
        String[] names = String.valueOf(m.get("area")).split(",");
        String[] codes = String.valueOf(m.get("areaCode")).split(",");
        String[] level = {"province", "city", "district"};
        for (int i = 0; i < 3; i++) {
            info.put(level[i] + "Name", names.length == 3 ? names[i] : null);
            info.put(level[i] + "Code", codes.length == 3 ? codes[i] : null);
        }
        for (String photo : new String[]{"storePhoto", "interiorPhoto", "cashierPhoto", "licensePic", "bankCardPhoto"}) {
            info.put(photo, null);
            info.put(photo + "Url", null);
        }
        return info;
    }

    /**
     * GET dmCode (CodeliftingActivity): GScanCodeUpLimit data, the scan-code state (auditStatus,
     * auditMsg), the merchant's transSettleType, the limits and the picture that tells of the
     * upgrade.
     */
    static Reply scanLimit(Call c, Merchant m) {
        String[] limits = scanLimits(m);
        Object picture = c.server.site.get("scanCodeUpPicture");
        if (picture == null) {
            picture = c.server.storeFile("scan-code-upgrade.png", "image/png", upgradePicture(), null, c.path, 0).id;
            c.server.site.set("scanCodeUpPicture", picture);
        }
        return ok(map("auditStatus", Rows.integer(m.get("auditStatus")), "auditMsg", m.get("auditMsg"),
                "transSettleType", Rows.integer(m.get("transSettleType")), "singleLimit", limits[0],
                "singleDayLimit", limits[1], "singleMonthLimit", Rows.money(Rows.num(limits[1]) * 30),
                "url", c.server.fileUrl(String.valueOf(picture))));
    }

    /**
     * The picture that tells of the upgrade: a plain placeholder, one solid blue banner (750x300
     * PNG), drawn here as the captcha is.
     */
    static byte[] upgradePicture() {
        BufferedImage img = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x3D7EFF));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        return AccountEndpoints.png(img);
    }

    /** GET dmCode (the scan-code upgrade's first step, the collection code screens): GScanCodeUpDataEcho data. */
    static Reply channelQuery(Call c, Merchant m) {
        return ok(channelInfo(m));
    }

    /**
     * GET (the first step's business category): list of GScanCodeUpScop, the published categories
     * as a three-level tree {id, businessCode, businessName, businessLevel, businessParentCode,
     * businessParentName, channelCode, apiBusinessCode, children}.
     */
    static Reply businessScopes(Call c, Merchant m) {
        return ok(scopeLevel(c.server.site.list("channelScopes"), null, null, 1));
    }

    private static List<Map<String, Object>> scopeLevel(List<Map<String, Object>> all, Object parentCode, Object parentName,
                                                        int level) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : all) {
            if (String.valueOf(parentCode).equals(String.valueOf(s.get("parentCode")))) {
                out.add(map("id", s.get("id"), "businessCode", s.get("code"), "apiBusinessCode", s.get("code"),
                        "businessName", s.get("name"), "businessLevel", level, "businessParentCode", parentCode,
                        "businessParentName", parentName, "channelCode", "SCAN", "select", false,
                        "children", scopeLevel(all, s.get("code"), s.get("name"), level + 1)));
            }
        }
        return out;
    }

    /**
     * GET (the region pickers): list of GScanCodeUpCity, the published districts as provinces
     * {id, regionCode, regionName, children} of cities {.., level 2, children} of districts {.., level 3}.
     */
    @SuppressWarnings("unchecked")
    static Reply regions(Call c, Merchant m) {
        List<Map<String, Object>> provinces = new ArrayList<>();
        for (Map<String, Object> a : c.server.site.list("areas")) {
            Map<String, Object> province = Rows.find(provinces, "regionCode", a.get("provinceOid"));
            if (province == null) {
                province = map("id", a.get("provinceOid"), "regionCode", a.get("provinceOid"), "regionName", a.get("province"),
                        "children", new ArrayList<>());
                provinces.add(province);
            }
            List<Map<String, Object>> cities = (List<Map<String, Object>>) province.get("children");
            Map<String, Object> city = Rows.find(cities, "regionCode", a.get("cityOid"));
            if (city == null) {
                city = map("id", a.get("cityOid"), "level", "2", "regionCode", a.get("cityOid"), "regionName", a.get("city"),
                        "children", new ArrayList<>());
                cities.add(city);
            }
            ((List<Map<String, Object>>) city.get("children")).add(map("id", a.get("districtOid"), "level", "3",
                    "regionCode", a.get("districtOid"), "regionName", a.get("district")));
        }
        return ok(provinces);
    }

    /** GET bankName (ScanCodeUpBankListActivity choosing a bank): list of GScanCodeUpBank, the banks with published branches whose name holds bankName. */
    static Reply banks(Call c, Merchant m) {
        String word = c.text("bankName");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : c.server.site.list("bankBranches")) {
            String bank = String.valueOf(b.get("bankName"));
            if (bank.contains(word) && Rows.find(out, "bankName", bank) == null) {
                out.add(map("id", out.size() + 1, "bankName", bank, "channelCode", "SCAN", "select", false));
            }
        }
        return ok(out);
    }

    /**
     * POST JSON {bankName, province, city, subbranchName?} (ScanCodeUpBankListActivity choosing a
     * branch): list of GScanCodeUpBank, the published branches of that bank in that city.
     */
    static Reply branches(Call c, Merchant m) {
        String word = c.text("subbranchName");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : c.server.site.list("bankBranches")) {
            if (c.text("bankName").equals(b.get("bankName")) && c.text("province").equals(b.get("province"))
                    && c.text("city").equals(b.get("city")) && String.valueOf(b.get("name")).contains(word)) {
                out.add(map("id", out.size() + 1, "bankName", b.get("bankName"), "province", b.get("province"),
                        "city", b.get("city"), "subbranchCode", b.get("code"), "apiSubbranchCode", b.get("code"),
                        "subbranchName", b.get("name"), "channelCode", "SCAN", "select", false));
            }
        }
        return ok(out);
    }

    /** Why the application can't be taken, or null. */
    private static String checkApplication(Call c, Merchant m) {
        for (String photo : new String[]{"storePhoto", "interiorPhoto", "cashierPhoto", "idCardFrontPhoto", "idCardBackPhoto",
                "bankCardPhoto"}) {
            MerchantServer.StoredFile f = c.server.files.get(c.text(photo));
            if (f == null || !m.dmCode().equals(f.owner)) {
                return "请上传照片：" + photo;
            }
        }
        int type = c.integer("merchantType", 0);
        if ((type == 2 || type == 3) && c.server.files.get(c.text("licensePic")) == null) {
            return "请上传营业执照";
        }
        int nameLength = c.text("merchantName").length();
        if (nameLength < 7 || nameLength > 20) {
            return "商户简称需要大于等于7小于等于20字符";
        }
        if (Rows.find(c.server.site.list("channelScopes"), "code", c.text("mcc")) == null) {
            return "请选择经营类目";
        }
        if (Rows.find(c.server.site.list("areas"), "districtOid", c.text("districtCode")) == null) {
            return "请选择地区";
        }
        if (c.text("addressDetail").isEmpty() || c.text("commissary").isEmpty() || c.text("idCardNo").isEmpty()) {
            return "资料不完整";
        }
        if (!AccountEndpoints.validPhone(c.text("businessPhone")) || !AccountEndpoints.validPhone(c.text("bankPhone"))) {
            return "请输入正确的手机号";
        }
        if (Rows.cardNumber(c.text("bankCardNo")) == null) {
            return "请输入正确的银行卡号";
        }
        Map<String, Object> branch = Rows.find(c.server.site.list("bankBranches"), "code", c.text("subbranchCode"));
        if (branch == null || !c.text("bankName").equals(branch.get("bankName"))) {
            return "请选择开户支行";
        }
        return null;
    }

    /** The application as the merchant's scan-code data (photo URLs added), under review. */
    private static void keepApplication(MerchantServer s, Merchant m, Map<String, Object> application) {
        Map<String, Object> info = new LinkedHashMap<>(application);
        for (String photo : new String[]{"storePhoto", "interiorPhoto", "cashierPhoto", "licensePic", "idCardFrontPhoto",
                "idCardBackPhoto", "bankCardPhoto"}) {
            info.put(photo + "Url", Rows.empty(info.get(photo)) ? null : s.fileUrl(String.valueOf(info.get(photo))));
        }
        info.put("dmCode", m.dmCode());
        m.set("channelInfo", info).set("auditStatus", 2).set("auditMsg", null);
    }

    /**
     * POST JSON GScanCodeUpDataEcho (ScanCodeUpThreedActivtiy, first application): checks the
     * application (the merchant's uploaded photos, name, category, area, ID, card and branch) and
     * sends the signature's SMS code to businessPhone; answers GScanCodeUpMerCommit data
     * {signStatus "0", signNo, businessPhone}. Signing (sign/income) hands the application in.
     */
    static Reply channelApply(Call c, Merchant m) {
        if (Rows.integer(m.get("auditStatus")) != 3) {
            return fail(Rows.integer(m.get("auditStatus")) == 2 ? "申请审核中，请耐心等待" : "已开通，无需重复申请");
        }
        String wrong = checkApplication(c, m);
        if (wrong != null) {
            return fail(wrong);
        }
        String signNo = c.server.nextId("S");
        m.set("channelSign", map("signNo", signNo, "phone", c.text("businessPhone"), "application", new LinkedHashMap<>(c.params)));
        c.server.issueSmsCode(c.text("businessPhone"), SIGN_SMS);
        return ok(map("signStatus", "0", "signNo", signNo, "businessPhone", c.text("businessPhone"), "signRemark", null));
    }

    /** The pending signature of that signNo, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> pendingSign(Call c, Merchant m) {
        Map<String, Object> sign = (Map<String, Object>) m.get("channelSign");
        return sign != null && c.text("signNo").equals(sign.get("signNo")) && m.dmCode().equals(c.text("dmCode")) ? sign : null;
    }

    /** GET dmCode, signNo (the signature dialog's resend): sends the signature's SMS code again. */
    static Reply signCode(Call c, Merchant m) {
        Map<String, Object> sign = pendingSign(c, m);
        if (sign == null) {
            return fail("签约信息不存在");
        }
        c.server.issueSmsCode(String.valueOf(sign.get("phone")), SIGN_SMS);
        return ok("验证码发送成功", null);
    }

    /**
     * POST JSON {dmCode, signNo, verifyCode} (the signature dialogs of ScanCodeUpThreedActivtiy and
     * ScanningMerchantOpenActivity): signs with the SMS code; the application is handed in and
     * under review (auditStatus 2).
     */
    @SuppressWarnings("unchecked")
    static Reply signIncome(Call c, Merchant m) {
        Map<String, Object> sign = pendingSign(c, m);
        if (sign == null) {
            return fail("签约信息不存在");
        }
        String wrong = c.server.useSmsCode(String.valueOf(sign.get("phone")), SIGN_SMS, c.str("verifyCode"));
        if (wrong != null) {
            return fail(wrong);
        }
        keepApplication(c.server, m, (Map<String, Object>) sign.get("application"));
        m.data.remove("channelSign");
        return ok("签约成功", null);
    }

    /**
     * POST JSON GScanCodeUpDataEcho (ScanCodeUpThreedActivtiy after a refusal, auditStatus 1):
     * the corrected application, under review again.
     */
    static Reply channelChange(Call c, Merchant m) {
        if (Rows.integer(m.get("auditStatus")) != 1) {
            return fail("当前状态不可修改");
        }
        String wrong = checkApplication(c, m);
        if (wrong != null) {
            return fail(wrong);
        }
        keepApplication(c.server, m, c.params);
        return ok("提交成功", null);
    }

    // ---- collection code ----

    /** The opened scan-code merchant's WeChat and Alipay sub-merchants, given on first use; null before it is opened. */
    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> channelAuth(MerchantServer s, Merchant m) {
        int audit = Rows.integer(m.get("auditStatus"));
        if (audit != 0 && !(audit == 4 && "2".equals(String.valueOf(m.get("merType"))))) {
            return null;
        }
        Object auth = m.get("channelAuth");
        if (auth == null) {
            String wx = String.format("%010d", s.random.nextInt(1_000_000_000));
            String ali = "2088" + String.format("%012d", (long) (s.random.nextDouble() * 1e12));
            auth = map("wx", map("shopCode", wx, "status", "2", "msg", null, "contact", null),
                    "ali", map("shopCode", ali, "status", "2", "msg", null, "contact", null));
            m.set("channelAuth", auth);
        }
        return (Map<String, Map<String, Object>>) auth;
    }

    private static String authStatusName(Object status) {
        return "1".equals(status) ? "已生效" : "2".equals(status) ? "认证中" : "认证失败";
    }

    /**
     * GET dmCode (AggregateCodeActivity, ScanCodeUpListFragment): GScanCodeUpMerStatus data, the
     * sub-merchants' shop codes, their auth status and the links their auth codes hold.
     */
    static Reply payAuthStatus(Call c, Merchant m) {
        return authStatus(c, m);
    }

    private static Reply authStatus(Call c, Merchant m) {
        Map<String, Map<String, Object>> auth = channelAuth(c.server, m);
        if (auth == null) {
            return fail("扫码商户未开通");
        }
        Map<String, Object> data = map("dmCode", m.dmCode(), "channelDmCode", "C" + m.dmCode(),
                "merchantName", channelInfo(m).get("merchantName"));
        for (String[] ch : new String[][]{{"wx", "wx", "wechat"}, {"ali", "ali", "alipay"}}) {
            Map<String, Object> a = auth.get(ch[0]);
            data.put(ch[1] + "ShopCode", a.get("shopCode"));
            data.put(ch[1] + "AuthStatus", a.get("status"));
            data.put(ch[1] + "AuthStatusName", authStatusName(a.get("status")));
            data.put(ch[1] + "AuthorizeMsg", a.get("msg"));
            data.put(ch[1] + "ExtendedChain", c.server.baseUrl() + "/channel/auth/" + ch[2] + "/" + a.get("shopCode"));
        }
        return ok(data);
    }

    /** GET dmCode (ScanCodeUpListFragment's WeChat query): see {@link #authQuery}. */
    static Reply wechatAuthQuery(Call c, Merchant m) {
        return authQuery(c, m, "wx", "微信");
    }

    /** GET dmCode (ScanCodeUpListFragment's Alipay query): see {@link #authQuery}. */
    static Reply alipayAuthQuery(Call c, Merchant m) {
        return authQuery(c, m, "ali", "支付宝");
    }

    /**
     * GET dmCode (ScanCodeUpListFragment's query buttons): asks WeChat/Alipay what the contact did
     * with the auth code: confirmed (status "1") or refused (status "3" with the reason); while the
     * contact has done neither the query fails with that message.
     */
    private static Reply authQuery(Call c, Merchant m, String channel, String name) {
        Map<String, Map<String, Object>> auth = channelAuth(c.server, m);
        if (auth == null || !m.dmCode().equals(c.text("dmCode"))) {
            return fail("扫码商户未开通");
        }
        Map<String, Object> a = auth.get(channel);
        Object contact = a.get("contact");
        if (contact == null && !"1".equals(a.get("status"))) {
            return fail("商户联系人尚未使用" + name + "扫码确认，请稍后再查询");
        }
        if (contact != null) {
            boolean confirmed = Boolean.TRUE.equals(contact);
            a.put("status", confirmed ? "1" : "3");
            a.put("msg", confirmed ? null : contact);
        }
        return ok("查询成功", a.get("status"));
    }

    // ---- QB scan-code merchant ----

    /**
     * GET (the IP lookup of the QB opening and of the scan-code upgrade): {"ip"}, the address the
     * request came from (the server answers on the loopback address only, so it is that one).
     */
    static Reply ipAddress(Call c) {
        String ip = java.net.InetAddress.getLoopbackAddress().getHostAddress();
        return new Reply(200, "application/json;charset=utf-8", Json.write(map("ip", ip))
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** GET (ScanCodeUpFirstQBActivity's area): AreaQBBean data, the published districts as provinces {id, regionName, children} of cities of districts. */
    @SuppressWarnings("unchecked")
    static Reply qbAreas(Call c, Merchant m) {
        List<Map<String, Object>> provinces = new ArrayList<>();
        for (Map<String, Object> a : c.server.site.list("areas")) {
            Map<String, Object> province = Rows.find(provinces, "id", a.get("provinceOid"));
            if (province == null) {
                province = map("id", a.get("provinceOid"), "regionName", a.get("province"), "select", false, "children", new ArrayList<>());
                provinces.add(province);
            }
            List<Map<String, Object>> cities = (List<Map<String, Object>>) province.get("children");
            Map<String, Object> city = Rows.find(cities, "id", a.get("cityOid"));
            if (city == null) {
                city = map("id", a.get("cityOid"), "regionName", a.get("city"), "select", false, "children", new ArrayList<>());
                cities.add(city);
            }
            ((List<Map<String, Object>>) city.get("children")).add(map("id", a.get("districtOid"), "regionName", a.get("district"),
                    "select", false));
        }
        return ok(provinces);
    }

    /**
     * POST JSON {dmCode, merchantName, contactPhone, commissary, bankCardPhoto, screenNum,
     * settleBindTel, bankName, provinceName, cityName, subbranch, subbranchCode, incomeLocation}
     * (ScanningMerchantOpenActivity): checks the opening (the legal person's card at a published
     * branch of its bank) and sends the signature's SMS code to contactPhone; answers
     * GScanCodeUpMerCommit data {signStatus "0", signNo, businessPhone}. Signing hands it in.
     */
    static Reply qbIncome(Call c, Merchant m) {
        if (Rows.integer(m.get("auditStatus")) != 1) {
            return fail("当前状态不可开通");
        }
        if (c.text("merchantName").isEmpty()) {
            return fail("请填写商户名称");
        }
        if (!AccountEndpoints.validPhone(c.text("contactPhone")) || !AccountEndpoints.validPhone(c.text("settleBindTel"))) {
            return fail("请输入正确的手机号");
        }
        MerchantServer.StoredFile photo = c.server.files.get(c.text("bankCardPhoto"));
        if (photo == null || !m.dmCode().equals(photo.owner)) {
            return fail("请上传银行卡照片");
        }
        if (Rows.cardNumber(c.text("screenNum")) == null) {
            return fail("请输入正确的银行卡号");
        }
        if (!c.text("commissary").equals(m.get("commissary"))) {
            return fail("结算卡须为法人本人的银行卡");
        }
        Map<String, Object> branch = Rows.find(c.server.site.list("bankBranches"), "code", c.text("subbranchCode"));
        if (branch == null || !c.text("bankName").equals(branch.get("bankName"))) {
            return fail("请选择开户支行");
        }
        Map<String, Object> application = channelInfo(m);
        application.putAll(map("merchantName", c.text("merchantName"), "contactMobile", c.text("contactPhone"),
                "businessPhone", c.text("contactPhone"), "bankCardPhoto", c.text("bankCardPhoto"),
                "bankCardNo", Rows.cardNumber(c.text("screenNum")), "bankPhone", c.text("settleBindTel"),
                "bankName", c.text("bankName"), "bankProvinceName", c.text("provinceName"), "bankCityName", c.text("cityName"),
                "subbranch", branch.get("name"), "subbranchCode", branch.get("code"), "incomeLocation", c.text("incomeLocation")));
        String signNo = c.server.nextId("S");
        m.set("channelSign", map("signNo", signNo, "phone", c.text("contactPhone"), "application", application));
        c.server.issueSmsCode(c.text("contactPhone"), SIGN_SMS);
        return ok(map("signStatus", "0", "signNo", signNo, "businessPhone", c.text("contactPhone"), "signRemark", null));
    }

    /** GET (ScanningMerchantRejectActivity): GScanCodeUpModel data, the refused application to correct. */
    static Reply qbRejected(Call c, Merchant m) {
        if (Rows.integer(m.get("auditStatus")) != 3) {
            return fail("当前状态无需修改");
        }
        return ok(channelInfo(m));
    }

    /**
     * POST JSON, the corrected application (ScanCodeUpThreedQBActivtiy): store photos, name, area
     * and address, the ID and the card (at a published branch of its bank); under review again.
     * What the correction does not send (the business category mcc / mccName among them) is kept
     * from the application it corrects.
     */
    static Reply qbRejectChange(Call c, Merchant m) {
        if (Rows.integer(m.get("auditStatus")) != 3) {
            return fail("当前状态无需修改");
        }
        for (String photo : new String[]{"storePhoto", "interiorPhoto", "cashierPhoto", "bankCardPhoto"}) {
            if (c.server.files.get(c.text(photo)) == null) {
                return fail("请上传照片：" + photo);
            }
        }
        if (c.text("merchantName").isEmpty() || c.text("addressDetail").isEmpty()) {
            return fail("资料不完整");
        }
        if (Rows.find(c.server.site.list("areas"), "districtOid", c.text("districtCode")) == null) {
            return fail("请选择经营地址");
        }
        if (Rows.cardNumber(c.text("bankCardNo")) == null) {
            return fail("请输入正确的银行卡号");
        }
        Map<String, Object> branch = Rows.find(c.server.site.list("bankBranches"), "code", c.text("subbranchCode"));
        if (branch == null || !c.text("bankName").equals(branch.get("bankName"))) {
            return fail("请选择开户支行");
        }
        Map<String, Object> corrected = channelInfo(m);
        corrected.putAll(c.params);
        keepApplication(c.server, m, corrected);
        return ok("提交成功", null);
    }

    /**
     * GET (ScanningMerchantNotcertifiedActivity, AggregateCodeQBActivity): GScanCodeUpMerStatus
     * data as the collection code's pay/auth, after asking WeChat/Alipay what the contact did; a
     * merchant waiting for the confirmations is in effect (auditStatus 0) once both are given.
     */
    static Reply qbPayAuth(Call c, Merchant m) {
        Map<String, Map<String, Object>> auth = channelAuth(c.server, m);
        if (auth != null) {
            for (Map<String, Object> a : auth.values()) {
                if (a.get("contact") != null) {
                    boolean confirmed = Boolean.TRUE.equals(a.get("contact"));
                    a.put("status", confirmed ? "1" : "3");
                    a.put("msg", confirmed ? null : a.get("contact"));
                }
            }
            if ("1".equals(auth.get("wx").get("status")) && "1".equals(auth.get("ali").get("status"))) {
                m.set("auditStatus", 0);
            }
        }
        return authStatus(c, m);
    }

    /** Whether a change of the store data or of the settlement card is under review. */
    private static boolean changeUnderReview(Merchant m) {
        return m.list("shopChanges").stream().anyMatch(r -> Rows.integer(r.get("auditStatus")) == 2)
                || m.list("settleChanges").stream().anyMatch(r -> Rows.integer(r.get("auditStatus")) == 2);
    }

    /** GET dmCode (the collection code's change buttons): BasicDTO data, whether a change may be handed in now. */
    static Reply changeCheck(Call c, Merchant m) {
        if (Rows.integer(m.get("auditStatus")) != 0) {
            return fail("扫码商户未开通");
        }
        return ok(!changeUnderReview(m));
    }

    private static String photoUrl(MerchantServer s, Object id) {
        return Rows.empty(id) ? null : s.fileUrl(String.valueOf(id));
    }

    /**
     * POST JSON {dmCode, merchantName, addressDetail, storePhoto, interiorPhoto, cashierPhoto}
     * (ScanCodeUpUpdataActivity): a change of the store data, under review (list "shopChanges").
     */
    static Reply shopChange(Call c, Merchant m) {
        if (Rows.integer(m.get("auditStatus")) != 0) {
            return fail("扫码商户未开通");
        }
        if (changeUnderReview(m)) {
            return fail("当前存在审核中记录，请勿频繁修改");
        }
        for (String photo : new String[]{"storePhoto", "interiorPhoto", "cashierPhoto"}) {
            if (c.server.files.get(c.text(photo)) == null) {
                return fail("请上传照片：" + photo);
            }
        }
        int nameLength = c.text("merchantName").length();
        if (nameLength < 7 || nameLength > 20) {
            return fail("商户简称需要大于等于7小于等于20字符");
        }
        if (c.text("addressDetail").isEmpty()) {
            return fail("请填写详细地址");
        }
        m.list("shopChanges").add(map("id", c.server.nextId("H"), "dmCode", m.dmCode(), "channelDmCode", "C" + m.dmCode(),
                "merchantName", c.text("merchantName"), "addressDetail", c.text("addressDetail"),
                "storePhoto", c.text("storePhoto"), "storePhotoUrl", photoUrl(c.server, c.text("storePhoto")),
                "interiorPhoto", c.text("interiorPhoto"), "interiorPhotoUrl", photoUrl(c.server, c.text("interiorPhoto")),
                "cashierPhoto", c.text("cashierPhoto"), "cashierPhotoUrl", photoUrl(c.server, c.text("cashierPhoto")),
                "auditStatus", 2, "auditStatusName", "审核中", "auditMsg", null, "auditTime", null,
                "copartnerId", null, "copartnerInfo", null, "nextCopartnerInfo", null, "createTime", MerchantServer.now()));
        return ok("提交成功", null);
    }

    /** POST JSON {pageNum, pageSize, dmCode} (ScanCodeUpRecordActivity): GScanCodeUpRecord data, the store data changes, newest first. */
    static Reply shopChanges(Call c, Merchant m) {
        return ok(Rows.page(c, Rows.select(m.list("shopChanges"), true, r -> true)));
    }

    /**
     * POST JSON {dmCode, bankCardPhoto, bankName, commissary, screenNum, settleAccType,
     * provinceName, cityName, subbranch, subbranchCode} (ScanCodeUpdataCardActivity): a new
     * settlement card, the legal person's debit card at a published branch of its bank, under
     * review (list "settleChanges").
     */
    static Reply settleChange(Call c, Merchant m) {
        if (Rows.integer(m.get("auditStatus")) != 0) {
            return fail("扫码商户未开通");
        }
        if (changeUnderReview(m)) {
            return fail("当前存在审核中记录，请勿频繁更换");
        }
        String number = Rows.cardNumber(c.text("screenNum"));
        if (number == null) {
            return fail("请输入正确的银行卡号");
        }
        if (c.server.files.get(c.text("bankCardPhoto")) == null) {
            return fail("请上传银行卡照片");
        }
        if (c.integer("settleAccType", 1) == 2) {
            return fail("结算卡不能为贷记卡");
        }
        if (!c.text("commissary").equals(m.get("commissary"))) {
            return fail("结算卡须为法人本人的银行卡");
        }
        Map<String, Object> branch = Rows.find(c.server.site.list("bankBranches"), "code", c.text("subbranchCode"));
        if (branch == null || !c.text("bankName").equals(branch.get("bankName"))) {
            return fail("请选择开户支行");
        }
        Map<String, Object> info = channelInfo(m);
        m.list("settleChanges").add(map("id", c.server.nextId("J"), "dmCode", m.dmCode(), "channelDmCode", "C" + m.dmCode(),
                "merchantName", info.get("merchantName"), "commissary", c.text("commissary"),
                "oldBankCardNo", info.get("bankCardNo"), "oldBankName", info.get("bankName"),
                "bankCardNo", number, "bankName", c.text("bankName"), "subbranch", branch.get("name"),
                "subbranchCode", branch.get("code"), "bankCardPhoto", c.text("bankCardPhoto"),
                "auditStatus", 2, "auditStatusName", "处理中", "auditMsg", null, "auditTime", null,
                "createTime", MerchantServer.now()));
        return ok("提交成功", null);
    }

    /** POST JSON {pageNum, pageSize, dmCode} (ScanCodeSettleCardRecordActivity): ScanCodeSettleCardRecordsModel data, the card changes, newest first. */
    static Reply settleChanges(Call c, Merchant m) {
        return ok(Rows.page(c, Rows.select(m.list("settleChanges"), true, r -> true)));
    }

    // ---- seeding for tests and local runs ----

    /**
     * The merchant's legal person as onboarding leaves it: ID card photos (these bytes, as
     * uploaded by the merchant) and the card's validity (yyyy-MM-dd, or "长期").
     */
    public static void onboardedIdentity(MerchantServer s, String phone, byte[] front, byte[] back, String from, String until) {
        synchronized (s) {
            Merchant m = s.merchant(phone);
            String dmCode = m.dmCode();
            m.set("idCardHeadsPic", s.fileUrl(s.storeFile("front.jpg", "image/jpeg", front, dmCode, "resource/upload/image/identity", 0).id))
                    .set("idCardTailsPic", s.fileUrl(s.storeFile("back.jpg", "image/jpeg", back, dmCode, "resource/upload/image/identity", 2).id))
                    .set("legalIdcardStartDate", from).set("legalIdcardEndDate", until);
        }
    }

    /**
     * What the merchant's contact did with the WeChat (reportType 1) or Alipay (2) auth code of the
     * collection code: confirmed (refusal null) or refused with that reason.
     */
    public static void authenticate(MerchantServer s, String phone, int reportType, String refusal) {
        synchronized (s) {
            Map<String, Map<String, Object>> auth = channelAuth(s, s.merchant(phone));
            auth.get(reportType == 1 ? "wx" : "ali").put("contact", refusal == null ? Boolean.TRUE : refusal);
        }
    }

    /** Publishes a business category of scan-code merchants (parentCode null for the top level). */
    public static void addBusinessScope(MerchantServer s, String code, String name, String parentCode) {
        synchronized (s) {
            List<Map<String, Object>> scopes = s.site.list("channelScopes");
            scopes.add(map("id", scopes.size() + 1, "code", code, "name", name, "parentCode", parentCode));
        }
    }

    /** The merchant's UnionPay report failed for reason on these items (see the class comment). */
    public static void reportFailed(MerchantServer s, String phone, String reason, Integer... types) {
        synchronized (s) {
            s.merchant(phone).set("unionpayStatus", 2).set("reportFailMsg", reason)
                    .set("types", new ArrayList<>(Arrays.asList(types)));
        }
    }
}
