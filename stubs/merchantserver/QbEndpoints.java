/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * QB merchants: business scopes, onboarding submits and checks, rejected data and its resubmit, identity/store updates, upgrades, merchant switch.
 *
 * A QB merchant's onboarding is kept as its list "qbApplications" (the latest last: the fields the
 * app submits, with dmCode, status and remark); the merchant's own data takes the name, scope,
 * legal person and settlement card from it. Passed liveness checks are its list "livenesses"; its
 * UnionPay store is its list "unionStores". Further merchants of the same account (新增商户) wait in
 * the list "otherMerchants" as {data, lists} until switched to.
 */
package merchantserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer.Merchant;
import merchantserver.MerchantServer.Reply;
import merchantserver.MerchantServer.StoredFile;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.map;
import static merchantserver.MerchantServer.now;
import static merchantserver.MerchantServer.ok;

public final class QbEndpoints {

    /** Review states of a QB merchant (the QB home's status): under review, enabled, rejected. */
    static final int REVIEWING = 3;
    static final int ENABLED = 1;
    static final int REJECTED = 4;

    private QbEndpoints() {
    }

    static void install(MerchantServer s) {
        s.route("merchant/mer/qb/mcc/norm/all", QbEndpoints::mccs);
        s.route("merchant/qb/merchant/check", QbEndpoints::check);
        s.route("merchant/qb/merchant/complete/incoming", QbEndpoints::completeIncoming);
        s.route("merchant/qb/merchant/reject/data", QbEndpoints::rejectData);
        s.route("merchant/qb/merchant/reject", QbEndpoints::resubmit);
        s.route("merchant/qb/merchant/store/upd", QbEndpoints::updateStore);
        s.route("merchant/qb/merchant/identity/upd", QbEndpoints::updateIdentity);
        s.route("merchant/qb/merchant/change/info", QbEndpoints::merchants);
        s.route("merchant/mer/merchant/version/change/default", QbEndpoints::switchMerchant);
        s.route("merchant/qb/merchant/upgrade/detail", QbEndpoints::upgradeDetail);
        s.route("merchant/qb/merchant/upgrade", QbEndpoints::upgrade);
        s.route("resource/mer/sdk/biz/token", QbEndpoints::bizToken);
        s.route("resource/mer/sdk/wish/faceId", QbEndpoints::wishFaceId);
        s.route("resource/mer/sdk/living/result", QbEndpoints::livingResult);
    }

    // ---- seeding for tests and local runs ----

    /**
     * Publishes a QB business scope: mccType 1 for small (tiny) merchants, 2 for standard ones; mcc
     * is the code the onboarding sends, hldMcc the scheme's own code, operNo the operator number
     * the upgrade sends along.
     */
    public static void addMcc(MerchantServer s, int mccType, String mcc, String hldMcc, String mccName, String operNo) {
        synchronized (s) {
            s.site.list("qbMccs").add(map("id", s.site.list("qbMccs").size() + 1, "mccType", mccType, "mcc", mcc,
                    "hldMcc", hldMcc, "mccName", mccName, "operNo", operNo));
        }
    }

    /**
     * Records that the person with that ID number passed a liveness check for the merchant (as the
     * face service would report it), with the live photo. Answers the photo's resource id.
     */
    public static String passLiveness(MerchantServer s, String phone, String idCardNo, byte[] photo) {
        synchronized (s) {
            Merchant m = s.merchant(phone);
            StoredFile f = s.storeFile("live.jpg", "image/jpeg", photo, m.dmCode(), "resource/mer/sdk/living", 0);
            m.list("livenesses").add(map("idCardNo", idCardNo, "pictureId", f.id, "imgUrl", s.fileUrl(f.id),
                    "createTime", now()));
            return f.id;
        }
    }

    /**
     * Keeps a QB application of the merchant as a submit would (under review), the given fields
     * as submitted; each photo id it names ("...Id": store, ID card, settlement card photos) is
     * stored as an image of the merchant, with its URL under the matching "...Url".
     */
    public static void addApplication(MerchantServer s, String phone, Map<String, Object> fields) {
        synchronized (s) {
            Merchant m = s.merchant(phone);
            Map<String, Object> app = new LinkedHashMap<>(fields);
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                String key = e.getKey();
                if (key.endsWith("Id") && e.getValue() != null && fields.containsKey(key.substring(0, key.length() - 2) + "Url")) {
                    StoredFile f = s.storeFile(key + ".jpg", "image/jpeg", String.valueOf(e.getValue()).getBytes(
                            java.nio.charset.StandardCharsets.UTF_8), m.dmCode(), "resource/upload/qb/image", 0);
                    app.put(key, f.id);
                    app.put(key.substring(0, key.length() - 2) + "Url", s.fileUrl(f.id));
                }
            }
            keep(s, m, app);
        }
    }

    /** Adds a further merchant (新增商户, enabled) with that name and merchantType to the account. Answers its dmCode. */
    public static String addMerchant(MerchantServer s, String phone, String businessName, int merchantType) {
        synchronized (s) {
            Merchant added = newMerchantOf(s, s.merchant(phone));
            added.set("businessName", businessName).set("merchantType", merchantType).set("status", ENABLED);
            return added.dmCode();
        }
    }

    /**
     * Ends the review of the merchant's latest QB application, as the back office would: passed
     * (status 1) or rejected (status 4) with the reason.
     */
    public static void review(MerchantServer s, String phone, boolean pass, String remark) {
        synchronized (s) {
            Merchant m = s.merchant(phone);
            Map<String, Object> app = latest(m);
            if (app == null) {
                throw new IllegalArgumentException("no QB application of " + phone);
            }
            int status = pass ? ENABLED : REJECTED;
            app.put("status", status);
            app.put("remark", remark);
            app.put("updateTime", now());
            m.set("status", status).set("remark", remark).set("refuseCause", remark).set("handleTime", now());
        }
    }

    // ---- endpoints ----

    /**
     * GET type, mccName, signed in (经营范围 on the QB onboarding, reject, name change and upgrade
     * screens): ScopeQBBean data, a plain list {id, mcc, hldMcc, mccName, mccType, operNo} of the
     * published QB scopes of that type whose name holds mccName (all of the type when it is empty).
     */
    static Reply mccs(Call c, Merchant m) {
        int type = c.integer("type", 0);
        String word = c.text("mccName");
        return ok(Rows.select(c.server.site.list("qbMccs"), false,
                x -> Rows.integer(x.get("mccType")) == type && String.valueOf(x.get("mccName")).contains(word)));
    }

    /**
     * POST JSON {legalIdcardName, legalIdcardNo, legalIdcardStartDate, legalIdcardEndDate,
     * merchantType} (BasicStandardQBSettleActivity before its submit): the settling person's
     * identity must be that of an ID card the recognition knows and must not have expired.
     */
    static Reply check(Call c, Merchant m) {
        String reason = identityProblem(c, c.text("legalIdcardName"), c.text("legalIdcardNo"), c.text("legalIdcardEndDate"));
        return reason == null ? ok("身份校验通过", null) : fail(reason);
    }

    /** Null when name and number are those of a recognised ID card valid until `until` ("长期" = long-term), else why not. */
    static String identityProblem(Call c, String name, String idNo, String until) {
        if (name.isEmpty() || idNo.isEmpty()) {
            return "请填写身份证姓名和号码";
        }
        if (!c.server.knowsIdCard(name, idNo)) {
            return "身份证姓名与号码不一致，请核对";
        }
        if (until.isEmpty() || (!"长期".equals(until) && until.compareTo(Rows.today()) < 0)) {
            return "身份证已过期";
        }
        return null;
    }

    /**
     * POST JSON, a whole QB application (TinyCardQBActivity, BasicStandardQBSettleActivity,
     * AddTerminalFullQBActivity): merchantType (1 small, 2 individual, 3 enterprise), name,
     * scope, area and address, the legal person, the settlement card, the store photos, the
     * passed liveness (liveOrderNo) of the settling person and the terminal sn. The terminal is
     * bound and the merchant is under review (status 3). A merchant already enabled adds a further
     * merchant to the account instead (新增商户), kept for the merchant switch.
     */
    static Reply completeIncoming(Call c, Merchant m) {
        Reply refused = incomplete(c);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> live = Rows.find(m.list("livenesses"), "pictureId", c.text("liveOrderNo"));
        if (live == null || !settler(c).equals(live.get("idCardNo"))) {
            return fail("请先完成结算人人脸认证");
        }
        String sn = c.text("sn");
        Object terminal = null;
        if (!sn.isEmpty()) {
            terminal = TerminalEndpoints.bindable(c, m, sn);
            if (terminal instanceof Reply) {
                return (Reply) terminal;
            }
        }
        Merchant target = m;
        if (latest(m) != null && Rows.integer(m.get("status")) == ENABLED) {
            target = newMerchantOf(c.server, m);
        }
        keep(c.server, target, c.params);
        if (terminal != null) {
            @SuppressWarnings("unchecked")
            Map<String, Object> row = (Map<String, Object>) terminal;
            TerminalEndpoints.give(target, row, null, null);
        }
        return ok("提交成功", null);
    }

    /** Why an application (the request) is incomplete or wrong, or null when it is whole. */
    static Reply incomplete(Call c) {
        for (String key : new String[]{"businessName", "mcc", "busProvinceId", "busCityId", "busCountyId", "busAddr",
                "legalIdcardName", "legalIdcardNo", "legalIdcardFrontId", "legalIdcardBackId", "settleCardNo",
                "settleBankName", "settlePhone", "storeFrontId", "storeIndoorId"}) {
            if (c.text(key).isEmpty()) {
                return fail("进件资料不完整：" + key);
            }
        }
        int merchantType = c.integer("merchantType", -1);
        if (merchantType < 1 || merchantType > 3) {
            return fail("商户类型不正确");
        }
        if (Rows.find(c.server.site.list("qbMccs"), "mcc", c.text("mcc")) == null) {
            return fail("经营范围不存在，请重新选择");
        }
        if (Rows.cardNumber(c.text("settleCardNo")) == null) {
            return fail("银行卡号格式不正确");
        }
        return null;
    }

    /**
     * The ID number of the application's settling person: the legal person's, unless a standard
     * merchant settles to another person (settleAcctType 1).
     */
    static String settler(Call c) {
        boolean legalSettles = c.integer("merchantType", -1) == 1 || c.integer("settleAcctType", 0) == 0;
        return legalSettles ? c.text("legalIdcardNo") : c.text("settleIdcardNo");
    }

    /**
     * POST JSON, the rejected application as amended: RejectDTO data as reject/data answered it,
     * with the user's edits (the small merchant's TinyQBpreRejectActivity → TinyQBpreSettleRejectActivity,
     * the standard merchant's BasicStandardQBRejectActivity → BasicStandardQBReject_2Activity →
     * TinyQBpreSettleReject_3Activity). Refused as complete/incoming refuses an application, when
     * the merchant's latest application is not a rejected one, and when the settling person has
     * passed no liveness check for the merchant (a resubmit names no liveness order). The amended
     * application replaces the rejected one (same id) and the merchant is under review again
     * (status 3); answers DataModel, no data.
     */
    static Reply resubmit(Call c, Merchant m) {
        Map<String, Object> rejected = latest(m);
        if (rejected == null || Rows.integer(rejected.get("status")) != REJECTED) {
            return fail("暂无被驳回的进件资料");
        }
        Reply refused = incomplete(c);
        if (refused != null) {
            return refused;
        }
        if (Rows.find(m.list("livenesses"), "idCardNo", settler(c)) == null) {
            return fail("请先完成结算人人脸认证");
        }
        m.list("qbApplications").remove(rejected);
        keep(c.server, m, c.params);
        return ok("提交成功", null);
    }

    /**
     * Keeps the application (the fields as submitted) as the merchant's latest, under review, and
     * takes the merchant's name, scope, legal person and settlement card from it.
     */
    static void keep(MerchantServer s, Merchant target, Map<String, Object> fields) {
        Map<String, Object> app = new LinkedHashMap<>(fields);
        int merchantType = Rows.integer(fields.get("merchantType"));
        boolean legalSettles = merchantType == 1 || Rows.integer(fields.get("settleAcctType")) == 0;
        app.put("id", target.list("qbApplications").size() + 1);
        app.put("dmCode", target.dmCode());
        app.put("merchantType", merchantType);
        app.put("keyWords", Rows.empty(fields.get("keyWords")) ? fields.get("umKeywords") : fields.get("keyWords"));
        app.put("merchantMode", merchantType == 1 ? 1 : 2);
        app.put("accountPhone", target.get("phone"));
        app.put("status", REVIEWING);
        app.put("remark", null);
        app.put("createTime", now());
        app.put("updateTime", now());
        target.list("qbApplications").add(app);
        target.set("merType", "2").set("merchantType", merchantType).set("businessName", app.get("businessName"))
                .set("mcc", app.get("mcc")).set("mccName", app.get("mccName"))
                .set("commissary", app.get("legalIdcardName")).set("accountNum", app.get("legalIdcardNo"))
                .set("legalIdcardEndDate", app.get("legalIdcardEndDate")).set("settleAcctType", legalSettles ? 0 : 1)
                .set("screenNum", Rows.cardNumber(String.valueOf(app.get("settleCardNo"))))
                .set("bankName", app.get("settleBankName")).set("status", REVIEWING).set("remark", null);
    }

    /** A further merchant of the account of m (新增商户), kept in m's list "otherMerchants". */
    static Merchant newMerchantOf(MerchantServer s, Merchant m) {
        Merchant added = s.createAccount("+" + m.get("phone") + "#" + s.nextId("M"), null).merchant;
        s.accounts.values().removeIf(a -> a.merchant == added);
        added.set("phone", m.get("phone")).set("merType", "2").set("terminalStatus", 0);
        m.list("otherMerchants").add(map("data", added.data, "lists", added.lists));
        return added;
    }

    /** The merchant's latest QB application, or null. */
    static Map<String, Object> latest(Merchant m) {
        List<Map<String, Object>> apps = m.list("qbApplications");
        return apps.isEmpty() ? null : apps.get(apps.size() - 1);
    }

    /**
     * GET, signed in (立即修改 on the QB home's and the profile's reject notice,
     * UpdateMerNameQBActivity): RejectDTO data, the merchant's latest QB application as it stands
     * (its status and the review's remark included).
     */
    static Reply rejectData(Call c, Merchant m) {
        Map<String, Object> app = latest(m);
        return app == null ? fail("暂无进件资料") : ok(new LinkedHashMap<>(app));
    }

    /**
     * POST JSON {mcc, mccName, keyWords, businessName, storeFrontId, storeFrontUrl, storeIndoorId,
     * storeIndoorUrl} (UpdateMerNameQBActivity): a new name keyword (2 to 4 characters), small
     * merchant scope and store photos (files the merchant uploaded) for the merchant and its
     * application; the name is the keyword and the scope's name.
     */
    static Reply updateStore(Call c, Merchant m) {
        Map<String, Object> app = latest(m);
        if (app == null) {
            return fail("暂无进件资料");
        }
        Map<String, Object> scope = Rows.find(c.server.site.list("qbMccs"), "mcc", c.text("mcc"));
        if (scope == null || Rows.integer(scope.get("mccType")) != 1) {
            return fail("经营范围不存在，请重新选择");
        }
        String keyWords = c.text("keyWords");
        if (keyWords.length() < 2 || keyWords.length() > 4) {
            return fail("商户名关键词须为2~4个汉字");
        }
        if (!ownFile(c, m, "storeFrontId") || !ownFile(c, m, "storeIndoorId")) {
            return fail("请上传门头照和经营场所照");
        }
        String name = keyWords + scope.get("mccName");
        app.put("mcc", scope.get("mcc"));
        app.put("mccName", scope.get("mccName"));
        app.put("keyWords", keyWords);
        app.put("businessName", name);
        for (String key : new String[]{"storeFrontId", "storeFrontUrl", "storeIndoorId", "storeIndoorUrl"}) {
            app.put(key, c.text(key));
        }
        app.put("updateTime", now());
        m.set("businessName", name).set("mcc", scope.get("mcc")).set("mccName", scope.get("mccName"));
        return ok("修改成功", null);
    }

    /** Whether the parameter names a file the merchant uploaded. */
    static boolean ownFile(Call c, Merchant m, String key) {
        StoredFile f = c.server.files.get(c.text(key));
        return f != null && m.dmCode().equals(f.owner);
    }

    /**
     * POST JSON {settleIdcardName, settleIdcardNo, settleIdcardStartDate, settleIdcardEndDate,
     * settleIdcardFrontId/Url, settleIdcardBackId/Url} (UpdateCardQBActivity, 更新证件有效期): the
     * legal person's new ID card, which must be theirs (name and number of the merchant), known
     * to the recognition and valid; its photos and dates replace the old card's.
     */
    static Reply updateIdentity(Call c, Merchant m) {
        String name = c.text("settleIdcardName");
        String idNo = c.text("settleIdcardNo");
        if (!name.equals(m.get("commissary")) || !idNo.equals(m.get("accountNum"))) {
            return fail("证件须为法人" + m.get("commissary") + "本人的身份证");
        }
        String reason = identityProblem(c, name, idNo, c.text("settleIdcardEndDate"));
        if (reason != null) {
            return fail(reason);
        }
        if (!ownFile(c, m, "settleIdcardFrontId") || !ownFile(c, m, "settleIdcardBackId")) {
            return fail("请上传身份证人像面和国徽面");
        }
        Map<String, Object> app = latest(m);
        if (app != null) {
            for (String part : new String[]{"FrontId", "FrontUrl", "BackId", "BackUrl", "StartDate", "EndDate"}) {
                app.put("legalIdcard" + part, c.text("settleIdcard" + part));
                if (Rows.integer(app.get("settleAcctType")) == 0) {
                    app.put("settleIdcard" + part, c.text("settleIdcard" + part));
                }
            }
            app.put("updateTime", now());
        }
        m.set("legalIdcardEndDate", c.text("settleIdcardEndDate"));
        return ok("更新成功", null);
    }

    /**
     * GET, signed in (the QB home's merchant switch): MerInfoChooseList data, the account's
     * merchants, the current one first (isUse 1) and then the others (isUse 0).
     */
    @SuppressWarnings("unchecked")
    static Reply merchants(Call c, Merchant m) {
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(chooseRow(m.data, 1));
        for (Map<String, Object> other : m.list("otherMerchants")) {
            rows.add(chooseRow((Map<String, Object>) other.get("data"), 0));
        }
        return ok(rows);
    }

    static Map<String, Object> chooseRow(Map<String, Object> d, int isUse) {
        Map<String, Object> row = map("isUse", isUse);
        for (String key : new String[]{"dmCode", "merchantType", "businessName", "status", "remark", "mcc", "mccName",
                "unionpayStatus", "unionAliasName", "unionAliasNamePrefix", "appointBsCustFlag", "storeStatus",
                "appointState", "busiLicName", "terminalStatus", "sn", "createTime"}) {
            row.put(key, d.get(key));
        }
        return row;
    }

    /**
     * GET dmCode (a merchant of the switch list): makes that merchant of the account the current
     * one; the one that was current joins the others.
     */
    @SuppressWarnings("unchecked")
    static Reply switchMerchant(Call c, Merchant m) {
        Map<String, Object> other = null;
        for (Map<String, Object> o : m.list("otherMerchants")) {
            if (c.text("dmCode").equals(String.valueOf(((Map<String, Object>) o.get("data")).get("dmCode")))) {
                other = o;
            }
        }
        if (other == null) {
            return m.dmCode().equals(c.text("dmCode")) ? fail("已是当前商户") : fail("商户不存在");
        }
        List<Map<String, Object>> others = new ArrayList<>(m.list("otherMerchants"));
        others.remove(other);
        Map<String, Object> data = new LinkedHashMap<>(m.data);
        Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>(m.lists);
        lists.remove("otherMerchants");
        others.add(map("data", data, "lists", lists));
        m.data.clear();
        m.data.putAll((Map<String, Object>) other.get("data"));
        m.lists.clear();
        m.lists.putAll((Map<String, List<Map<String, Object>>>) other.get("lists"));
        m.lists.put("otherMerchants", others);
        return ok("切换成功", null);
    }

    /**
     * GET dmCode (UnionpayStoreActivity): UnionPayQBModel data, the merchant's UnionPay store (its
     * latest upgrade), or null when it has none.
     */
    static Reply upgradeDetail(Call c, Merchant m) {
        if (!m.dmCode().equals(c.text("dmCode"))) {
            return fail("商户不存在");
        }
        List<Map<String, Object>> stores = m.list("unionStores");
        return ok(stores.isEmpty() ? null : new LinkedHashMap<>(stores.get(stores.size() - 1)));
    }

    /**
     * POST JSON (MerchantUpgradeQBActivity, 新增/更新银联店铺): the business licence (photo,
     * name, number, dates, capital, address), the standard scope (compNm and its operNo), the
     * store photos and, for a non-legal settlement (settleAcctType 1), the legal person and the
     * authorisation. The merchant (merNo) gets it as its UnionPay store.
     */
    static Reply upgrade(Call c, Merchant m) {
        if (!m.dmCode().equals(c.text("merNo"))) {
            return fail("商户不存在");
        }
        for (String key : new String[]{"licenseNm", "licenseNo", "licenceStartDate", "licenceEndDate", "busAmt",
                "busCompaddr", "compNm"}) {
            if (c.text(key).isEmpty()) {
                return fail("店铺资料不完整：" + key);
            }
        }
        if (!c.text("licenseNo").matches("[0-9A-Z]{15}|[0-9A-Z]{18}")) {
            return fail("营业执照编号须为15或18位");
        }
        if (!"长期".equals(c.text("licenceEndDate")) && c.text("licenceEndDate").compareTo(Rows.today()) < 0) {
            return fail("营业执照已过期");
        }
        Map<String, Object> scope = null;
        for (Map<String, Object> x : c.server.site.list("qbMccs")) {
            if (Rows.integer(x.get("mccType")) == 2 && c.text("compNm").equals(x.get("mccName"))
                    && c.text("operNo").equals(String.valueOf(x.get("operNo")))) {
                scope = x;
            }
        }
        if (scope == null) {
            return fail("经营范围不存在，请重新选择");
        }
        if (!ownFile(c, m, "licenseCardId") || !ownFile(c, m, "storeFrontId") || !ownFile(c, m, "storeIndoorId")) {
            return fail("请上传营业执照、门头照和环境照");
        }
        boolean legalSettles = c.integer("settleAcctType", 0) == 0;
        if (!legalSettles && (!ownFile(c, m, "legalFrontId") || !ownFile(c, m, "legalBackId")
                || !ownFile(c, m, "authorCertificateid") || c.text("legalName").isEmpty())) {
            return fail("请上传法人证件和委托收款授权照片");
        }
        Map<String, Object> store = map("dmCode", m.dmCode(), "businessName", m.get("businessName"),
                "licenseNm", c.text("licenseNm"), "licenseNo", c.text("licenseNo"),
                "licenceStartDate", c.text("licenceStartDate"), "licenceEndDate", c.text("licenceEndDate"),
                "busAmt", c.text("busAmt"), "busCompaddr", c.text("busCompaddr"), "operNo", scope.get("operNo"),
                "licenseCardUrl", url(c, "licenseCardId"), "storeFrontUrl", url(c, "storeFrontId"),
                "storeIndoorUrl", url(c, "storeIndoorId"), "storeCashdeskUrl", url(c, "storeCashdeskId"),
                "legalName", legalSettles ? m.get("commissary") : c.text("legalName"),
                "legalNo", legalSettles ? m.get("accountNum") : c.text("legalNo"),
                "legalStartDate", legalSettles ? null : c.text("legalStartDate"),
                "legalExpdate", legalSettles ? m.get("legalIdcardEndDate") : c.text("legalExpdate"),
                "legalFrontUrl", url(c, "legalFrontId"), "legalBackUrl", url(c, "legalBackId"),
                "authorCertificateUrl", url(c, "authorCertificateid"), "copartnerId", m.get("copartnerId"),
                "createTime", now());
        m.list("unionStores").add(store);
        m.set("isUpgrade", 1).set("busiLicName", c.text("licenseNm"));
        return ok("升级成功", null);
    }

    /** The URL of the stored file the parameter names, or null. */
    static String url(Call c, String key) {
        return c.server.files.containsKey(c.text(key)) ? c.server.fileUrl(c.text(key)) : null;
    }

    /**
     * POST JSON {idNo, name} (去认证 on the QB onboarding screens): BizTokenModel data {bizToken},
     * a liveness order for that person, kept in the merchant's list "bizTokens".
     */
    static Reply bizToken(Call c, Merchant m) {
        String idNo = c.text("idNo");
        if (c.text("name").isEmpty() || !idNo.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return fail("请提供认证人的姓名和身份证号");
        }
        String token = c.server.nextId("BIZ");
        m.list("bizTokens").add(map("bizToken", token, "idNo", idNo, "name", c.text("name"), "createTime", now()));
        return ok(map("bizToken", token));
    }

    /**
     * POST JSON {answer, question, idNo, name} (去授权, the will recording): FaceIdModel data
     * {faceId, orderNo, nonce, sign, userId, optimalDomain} for the face SDK, a will order kept in
     * the merchant's list "wishOrders"; the answer must be the person's consent ("同意") to the
     * statement (question).
     */
    static Reply wishFaceId(Call c, Merchant m) {
        if (c.text("name").isEmpty() || c.text("idNo").isEmpty() || c.text("question").isEmpty()) {
            return fail("请提供意愿人的姓名、身份证号和意愿内容");
        }
        if (!"同意".equals(c.text("answer"))) {
            return fail("未同意意愿内容");
        }
        byte[] b = new byte[16];
        c.server.random.nextBytes(b);
        StringBuilder nonce = new StringBuilder();
        for (byte x : b) {
            nonce.append(String.format("%02x", x));
        }
        String orderNo = c.server.nextId("W");
        String faceId = c.server.nextId("FACE");
        m.list("wishOrders").add(map("orderNo", orderNo, "faceId", faceId, "nonce", nonce.toString(),
                "idNo", c.text("idNo"), "name", c.text("name"), "question", c.text("question"), "status", 0,
                "createTime", now()));
        return ok(map("faceId", faceId, "orderNo", orderNo, "nonce", nonce.toString(),
                "sign", MerchantEndpoints.faceSignature(nonce.toString(), m), "userId", m.dmCode(),
                "optimalDomain", c.server.baseUrl()));
    }

    /**
     * GET idCardNo (the QB submits, before they ask for a liveness check): LivingModel data
     * {status, pictureId, imgUrl}: status 1 with the live photo when that person passed a
     * liveness check for the merchant, else 2 (a check is needed: the screens pass the status on
     * to their 去认证 button, whose mode 2 starts the liveness check).
     */
    static Reply livingResult(Call c, Merchant m) {
        Map<String, Object> live = null;
        for (Map<String, Object> l : m.list("livenesses")) {
            if (c.text("idCardNo").equals(l.get("idCardNo"))) {
                live = l;
            }
        }
        return ok(live == null ? map("status", 2, "pictureId", null, "imgUrl", null)
                : map("status", 1, "pictureId", live.get("pictureId"), "imgUrl", live.get("imgUrl")));
    }
}
