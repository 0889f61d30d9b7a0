/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * Standard merchant onboarding: incoming (rejected) data, real-name and standard submits, MCC list, supplement.
 *
 * A merchant's applications are kept in its list "applications", newest last, as the app sent them:
 * a small merchant's (merchant/mer/merchant/info/register: imgIdfront, imgIdback, legalName, ...)
 * and a standard merchant's (merchant/mer/merchant/info/standard/register: businessLicenseImg,
 * idCardHeadsPic, ...). The "incoming" endpoints answer the latest one in the shape of the form
 * that edits it again.
 */
package merchantserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer.Merchant;
import merchantserver.MerchantServer.Reply;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.map;
import static merchantserver.MerchantServer.ok;

public final class StandardEndpoints {

    /** The expiry date the app shows as "长期" (long-term). */
    static final String LONG_TERM = "2999-12-12";

    private StandardEndpoints() {
    }

    static void install(MerchantServer s) {
        s.route("merchant/app/merchant-info/incoming/fail", StandardEndpoints::smallIncomingFail);
        s.route("merchant/mer/merchant/info/standard/incoming/fail", StandardEndpoints::standardIncomingFail);
        s.route("merchant/mer/merchant/info/incoming/fail", StandardEndpoints::incomingData);
        s.route("merchant/mcc/query/list", StandardEndpoints::mccPage);
        s.route("merchant/mer/merchant/info/register/real/name", StandardEndpoints::realName);
        s.route("merchant/mer/merchant/info/register", StandardEndpoints::register);
        s.route("merchant/mer/merchant/info/pos/supplement", StandardEndpoints::supplement);
    }

    /**
     * GET dmCode, signed in (修改资料 of a rejected or closed small merchant): ClearBasicDataDTO
     * data, the merchant's latest small-merchant application (dates as "yyyy-MM-dd 00:00:00",
     * a long-term card as 2999-12-12); only for its own dmCode and while status is 4, 5, 6 or 9.
     */
    static Reply smallIncomingFail(Call c, Merchant m) {
        String refused = refusedEdit(c, m);
        if (refused != null) {
            return fail(refused);
        }
        Map<String, Object> a = latest(m, "imgIdfront");
        if (a == null) {
            return fail("未找到商户进件资料");
        }
        return ok(map("merNo", m.dmCode(), "businessName", a.get("merName"), "merArea", a.get("merArea"),
                "areaCode", a.get("merCode"), "addressDetail", a.get("merAddress"),
                "idCardFrontUrl", a.get("imgIdfront"), "idCardBackUrl", a.get("imgIdback"),
                "storeFrontPic", text(a, "storeFrontPic"), "storeCashdeskPic", text(a, "storeCashdeskPic"),
                "storeIndoorPic", text(a, "storeIndoorPic"), "commissary", a.get("legalName"),
                "mermcc", text(a, "mcc"), "mermccName", text(a, "mermccName"), "accountNum", a.get("legalCerno"),
                "expireTime", dateTime(a.get("idCardBackEndDate")), "handleTime", dateTime(a.get("idCardBackStartDate")),
                "cardInfoUrl", text(a, "imgCardfront"), "screenNum", text(a, "screenNum"),
                "bankName", text(a, "bankHeadname")));
    }

    /**
     * GET dmCode, signed in (修改资料 of a rejected or closed standard merchant): ClearStandDataDTO
     * data, the merchant's latest standard application as it was sent, with merNo and the opening
     * province and city of its settlement branch; only for its own dmCode and while status is 4,
     * 5, 6 or 9.
     */
    static Reply standardIncomingFail(Call c, Merchant m) {
        String refused = refusedEdit(c, m);
        if (refused != null) {
            return fail(refused);
        }
        Map<String, Object> a = latest(m, "businessLicenseImg");
        if (a == null) {
            return fail("未找到商户进件资料");
        }
        Map<String, Object> data = new LinkedHashMap<>(a);
        Map<String, Object> branch = Rows.find(c.server.site.list("bankBranches"), "name", a.get("bankName"));
        data.put("merNo", m.dmCode());
        data.put("province", branch == null ? "" : branch.get("province"));
        data.put("city", branch == null ? "" : branch.get("city"));
        return ok(data);
    }

    /**
     * GET dmCode, signed in (ChooseInputpieceActivity, adding a merchant of the same owner):
     * AllBasicDataDTO data, the merchant's latest application (small or standard) as the new
     * merchant's forms start from it: owner, ID card, settlement card, area, store photos,
     * licence and live photo; only for its own dmCode.
     */
    static Reply incomingData(Call c, Merchant m) {
        if (!m.dmCode().equals(c.text("dmCode"))) {
            return fail("商户编号与当前商户不符");
        }
        Map<String, Object> a = latest(m, "merArea");
        if (a == null) {
            return fail("未找到商户进件资料");
        }
        boolean standard = a.containsKey("businessLicenseImg");
        Map<String, Object> branch = standard
                ? Rows.find(c.server.site.list("bankBranches"), "name", a.get("bankName")) : null;
        return ok(map("merNo", m.dmCode(), "businessName", a.get("merName"), "businessPhone", text(a, "linkPhone"),
                "merArea", a.get("merArea"), "areaCode", a.get("merCode"), "addressDetail", a.get("merAddress"),
                "mermcc", text(a, standard ? "mermcc" : "mcc"), "mermccName", text(a, "mermccName"),
                "commissary", a.get("legalName"), "accountNum", a.get("legalCerno"),
                "handleTime", dateTime(a.get("idCardBackStartDate")), "expireTime", dateTime(a.get("idCardBackEndDate")),
                "idCardFrontUrl", text(a, standard ? "idCardHeadsPic" : "imgIdfront"),
                "idCardBackUrl", text(a, standard ? "idCardTailsPic" : "imgIdback"), "idCardInfoUrl", "",
                "livingCardInfoUrl", text(a, "imgLiveDetection"),
                "cardInfoUrl", text(a, standard ? "bankCardPic" : "imgCardfront"), "screenNum", text(a, "screenNum"),
                "settleAccType", Rows.integer(a.get("settleAccType")), "bankName", text(a, "bankHeadname"),
                "branchBankName", standard ? text(a, "bankName") : "",
                "province", branch == null ? "" : branch.get("province"), "city", branch == null ? "" : branch.get("city"),
                "creditCard", "", "creditCardBank", "",
                "busiLicCode", text(a, "busiLicCode"), "busiLicEffective", text(a, "busiLicEffective"),
                "busiLicExpired", text(a, "busiLicExpired"), "businessLicenseImg", text(a, "businessLicenseImg"),
                "storeFrontPic", text(a, standard ? "storeFrontImg" : "storeFrontPic"),
                "storeCashdeskPic", text(a, standard ? "checkstandPic" : "storeCashdeskPic"),
                "storeIndoorPic", text(a, standard ? "indoorPic" : "storeIndoorPic"),
                "remark", text(m.data, "remark")));
    }

    /**
     * POST JSON {pageNum, pageSize, mccName} (the standard forms' business scope): ScopeBean data
     * {total, rows {mccCode, mccName, select}}, the published MCCs whose name holds mccName (all
     * when it is empty), one page.
     */
    static Reply mccPage(Call c, Merchant m) {
        String word = c.text("mccName");
        List<Map<String, Object>> rows = new java.util.ArrayList<>();
        for (Map<String, Object> mcc : c.server.site.list("mccs")) {
            if (String.valueOf(mcc.get("mccName")).contains(word)) {
                rows.add(map("mccCode", mcc.get("mccNum"), "mccName", mcc.get("mccName"), "select", false));
            }
        }
        return ok(Rows.page(c, rows));
    }

    /**
     * POST JSON {owner_name, owner_cert_id, idCardBackDate, idCardFrontUrl, idCardBackUrl, mer_name,
     * area_code, addressDetail, link_phone, mcc, merNo?} (BasicDataActivity, the small merchant's
     * real-name step): IntoBean data {state, txt}. state 0 when the name and ID number are those
     * of an ID card the recognition knows and the card has not expired ("长期" = long-term): the
     * owner is kept on the merchant; state 1 with the reason otherwise. merNo, when sent, must be
     * the merchant's own (a resubmission).
     */
    static Reply realName(Call c, Merchant m) {
        String name = c.text("owner_name");
        String idNo = c.text("owner_cert_id");
        if (name.isEmpty() || idNo.isEmpty() || c.text("idCardFrontUrl").isEmpty() || c.text("idCardBackUrl").isEmpty()) {
            return fail("请上传身份证");
        }
        if (!c.text("merNo").isEmpty() && !m.dmCode().equals(c.text("merNo"))) {
            return fail("商户编号与当前商户不符");
        }
        if (!c.server.knowsIdCard(name, idNo)) {
            return ok(map("state", 1, "txt", "姓名与身份证号不一致，请核对"));
        }
        String until = c.text("idCardBackDate");
        if (!"长期".equals(until) && until.compareTo(Rows.today()) < 0) {
            return ok(map("state", 1, "txt", "身份证已过期"));
        }
        m.set("commissary", name).set("accountNum", idNo).set("legalIdcardEndDate", until)
                .set("businessName", c.text("mer_name"));
        return ok(map("state", 0, "txt", "实名认证成功"));
    }

    /**
     * POST JSON, a small merchant's application (BilingInformationActivtiy after the real-name step,
     * BasicDataNewActivity for a new merchant of the same owner): imgIdfront, imgIdback,
     * imgLiveDetection, imgCardfront, legalName, legalCerno, merName, merArea, merCode, merAddress,
     * mcc, screenNum, settleAccType, bankHeadname, ID card dates, store photos, isRepeat, merNo.
     * The owner must be the merchant's real-name owner and the settlement card a debit card. The
     * application is kept in "applications"; DataRegModel data {type, dmCode}: type "0" (passed,
     * the merchant's status 0) for a first application whose store photos are not required, else
     * "1" (to review: a resubmission, merNo, or the merchant's own application puts it under
     * review, status 3). With isRepeat 1 (a further merchant of the same owner) the signed-in
     * merchant stays as it was: the application makes a new small merchant (merchantType 1) of the
     * account, under review ({@link MerchantEndpoints#newMerchant}), whose dmCode is answered.
     */
    static Reply register(Call c, Merchant m) {
        for (String key : new String[]{"imgIdfront", "imgIdback", "imgLiveDetection", "imgCardfront", "legalName",
                "legalCerno", "merName", "merArea", "merCode", "merAddress", "screenNum", "bankHeadname"}) {
            if (c.text(key).isEmpty()) {
                return fail("进件资料不完整：" + key);
            }
        }
        if (!c.text("legalCerno").equals(m.get("accountNum")) || !c.text("legalName").equals(m.get("commissary"))) {
            return fail("请先完成实名认证");
        }
        if (!c.text("merNo").isEmpty() && !m.dmCode().equals(c.text("merNo"))) {
            return fail("商户编号与当前商户不符");
        }
        if (Rows.cardNumber(c.text("screenNum")) == null) {
            return fail("银行卡号格式不正确");
        }
        if (c.integer("settleAccType", 1) == 2) {
            return fail("结算卡不能为贷记卡");
        }
        boolean repeat = c.integer("isRepeat", 0) == 1;
        Merchant target = m;
        if (repeat) {
            target = MerchantEndpoints.newMerchant(c, m).set("merArea", c.text("merArea"))
                    .set("addressDetail", c.text("merAddress")).set("mcc", c.text("mcc"))
                    .set("mccName", c.text("mermccName")).set("mermccName", c.text("mermccName"))
                    .set("settleAccType", c.integer("settleAccType", 1));
        }
        target.list("applications").add(new LinkedHashMap<>(c.params));
        boolean review = repeat || !c.text("merNo").isEmpty() || Boolean.TRUE.equals(m.get("storePhotoRequired"));
        target.set("merchantType", 1).set("businessName", c.text("merName"))
                .set("screenNum", Rows.cardNumber(c.text("screenNum"))).set("bankName", c.text("bankHeadname"))
                .set("status", review ? 3 : 0).set("auditStatus", review ? 1 : 2);
        return ok("提交成功", map("type", review ? "1" : "0", "dmCode", target.dmCode()));
    }

    /**
     * POST JSON {dmCode, idCardFrontUrl, idCardBackUrl, livingCardInfoUrl, cardInfoUrl}
     * (InformationSupplementActivity, 信息补充): for the merchant's own dmCode while it is asked to
     * supplement (isSupplement 1); the four images are kept on the merchant and isSupplement
     * becomes 0. BaseModel.
     */
    static Reply supplement(Call c, Merchant m) {
        if (!m.dmCode().equals(c.text("dmCode"))) {
            return fail("商户编号与当前商户不符");
        }
        if (Rows.integer(m.get("isSupplement")) != 1) {
            return fail("当前商户无需补充信息");
        }
        for (String key : new String[]{"idCardFrontUrl", "idCardBackUrl", "livingCardInfoUrl", "cardInfoUrl"}) {
            if (c.text(key).isEmpty()) {
                return fail("补充资料不完整：" + key);
            }
            m.set(key, c.text(key));
        }
        m.set("isSupplement", 0);
        return ok("提交成功", null);
    }

    // ---- helpers ----

    /** Why the merchant may not fetch its data for editing, or null when it may. */
    static String refusedEdit(Call c, Merchant m) {
        if (!m.dmCode().equals(c.text("dmCode"))) {
            return "商户编号与当前商户不符";
        }
        int status = Rows.integer(m.get("status"));
        if (status != 4 && status != 5 && status != 6 && status != 9) {
            return "商户当前状态无需修改资料";
        }
        return null;
    }

    /** The merchant's latest application that has the key, or null. */
    static Map<String, Object> latest(Merchant m, String key) {
        List<Map<String, Object>> apps = m.list("applications");
        for (int i = apps.size() - 1; i >= 0; i--) {
            if (apps.get(i).containsKey(key)) {
                return apps.get(i);
            }
        }
        return null;
    }

    static String text(Map<String, Object> map, String key) {
        Object v = map.get(key);
        return v == null ? "" : v.toString();
    }

    /** A date as sent ("yyyy-MM-dd" or "长期") as the server answers it: "yyyy-MM-dd 00:00:00". */
    static String dateTime(Object date) {
        String d = date == null ? "" : date.toString().trim();
        if (d.isEmpty()) {
            return "";
        }
        return ("长期".equals(d) ? LONG_TERM : d) + " 00:00:00";
    }

    // ---- seeding for tests and local runs ----

    /**
     * Records an application as its submit keeps it (small: the info/register keys; standard: the
     * standard/register keys) and its owner as the real-name step does.
     */
    public static void addApplication(MerchantServer s, String phone, Map<String, Object> application) {
        synchronized (s) {
            Merchant m = s.merchant(phone);
            m.list("applications").add(new LinkedHashMap<>(application));
            m.set("commissary", application.get("legalName")).set("accountNum", application.get("legalCerno"));
        }
    }

    /** Rejects the merchant's application as the review does: status 4 with the reason. */
    public static void reject(MerchantServer s, String phone, String remark) {
        synchronized (s) {
            s.merchant(phone).set("status", 4).set("auditStatus", 3).set("remark", remark);
        }
    }
}
