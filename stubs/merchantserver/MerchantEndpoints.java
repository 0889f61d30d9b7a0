/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * The signed-in merchant's data and review status, the app version check, image uploads and the
 * serving of stored files; the merchant overview's jobs (UnionPay report, UnionPay name and scope,
 * store photos, credit card certification, the standard store report and the use of its store) and
 * the account's merchants.
 */
package merchantserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import merchantserver.MerchantServer.Account;
import merchantserver.MerchantServer.Merchant;
import merchantserver.MerchantServer.Reply;
import merchantserver.MerchantServer.StoredFile;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.map;
import static merchantserver.MerchantServer.notSignedIn;
import static merchantserver.MerchantServer.ok;

public final class MerchantEndpoints {

    private MerchantEndpoints() {
    }

    /** Status fields answered by the status endpoints. */
    static final String[] STATUS_KEYS = {"dmCode", "merType", "merchantType", "status", "auditStatus", "examineState",
            "bindState", "terminalStatus", "storeStatus", "isSupplement", "isUpgrade", "refuseCause", "remark",
            "reportFailMsg", "handleTime"};

    static void install(MerchantServer s) {
        s.route("merchant/mer/merchant/version/by/token", MerchantEndpoints::merchantInfo);
        s.route("merchant/mer/merchant/version/info", MerchantEndpoints::updateHeadIcon);
        s.route("merchant/mer/merchant/info/status", MerchantEndpoints::merchantStatus);
        s.route("merchant/mer/gt/merchant/info/check/status", MerchantEndpoints::merchantStatus);
        s.route("merchant/mer/merchant/info/examine/status", MerchantEndpoints::storePhotosRequired);
        s.route("resource/update/packages/os", MerchantEndpoints::appVersion);
        s.route("resource/upload/image", MerchantEndpoints::upload);
        s.route("resource/upload/image/identity", MerchantEndpoints::upload);
        s.route("resource/upload/qb/image", MerchantEndpoints::upload);
        s.route("resource/upload/channel/image", MerchantEndpoints::upload);
        s.route("resource/upload/channel/image/identity", MerchantEndpoints::upload);
        s.routePrefix("files/", MerchantEndpoints::file);
        s.route("resource/feed/backs/feed/back", MerchantEndpoints::feedback);
        s.route("resource/app/tencent/cert/sign", MerchantEndpoints::faceSign);
        s.route("resource/app/tencent/will/faceid", MerchantEndpoints::faceId);
        s.route("merchant/mer/merchant/info/brandMer/mcc", MerchantEndpoints::mccs);
        s.route("merchant/city-area/find-all", MerchantEndpoints::areas);
        s.route("merchant/mer/merchant/info/standard/real/name", MerchantEndpoints::standardRealName);
        s.route("merchant/city-area/bank/find-all", MerchantEndpoints::bankAreas);
        s.route("merchant/city-area", MerchantEndpoints::bankBranches);
        s.route("merchant/mer/merchant/info/standard/register", MerchantEndpoints::standardRegister);
        s.route("merchant/mer/merchant/report/union", MerchantEndpoints::reportUnion);
        s.route("merchant/mer/merchant/report/union/stand", MerchantEndpoints::reportUnion);
        s.route("merchant/mer/merchant/info/update/store/pic", MerchantEndpoints::updateStorePhotos);
        s.route("merchant/mer/merchant/info/brandMer/one/mcc", MerchantEndpoints::matchMcc);
        s.route("merchant/mer/merchant/info/brandMer/updateUnionNameAndMcc", MerchantEndpoints::updateUnionNameAndMcc);
        s.route("merchant/mer/bank-card/card/certification", MerchantEndpoints::creditCardCertification);
        s.route("merchant/mer/merchant/version/change/info/new", MerchantEndpoints::merchantsOfAccount);
        s.route("merchant/mer/store/find", MerchantEndpoints::findStore);
        s.route("merchant/mer/store/standard/incoming", MerchantEndpoints::storeReport);
        s.route("merchant/mer/store/appoint", MerchantEndpoints::appointStore);
    }

    /**
     * GET, signed in: the merchant's data (BoundBean / GUserInfo fields); merArea (without its
     * separators) and addressDetail, which the detail screens show joined, are "" when unknown.
     */
    static Reply merchantInfo(Call c) {
        Account a = c.account();
        if (a == null) {
            return notSignedIn();
        }
        Map<String, Object> data = new LinkedHashMap<>(a.merchant.data);
        data.put("merArea", Objects.toString(a.merchant.get("merArea"), "").replace(",", ""));
        data.put("addressDetail", Objects.toString(a.merchant.get("addressDetail"), ""));
        return ok(data);
    }

    /** PUT form headIcon, signed in: sets the avatar (the URL an upload answered). */
    static Reply updateHeadIcon(Call c) {
        Account a = c.account();
        if (a == null) {
            return notSignedIn();
        }
        String headIcon = c.text("headIcon");
        if (headIcon.isEmpty()) {
            return fail("头像地址不能为空");
        }
        a.merchant.set("headIcon", headIcon);
        return ok("修改成功", null);
    }

    /** GET, signed in: the merchant's review status fields. */
    static Reply merchantStatus(Call c) {
        Account a = c.account();
        if (a == null) {
            return notSignedIn();
        }
        Map<String, Object> status = new LinkedHashMap<>();
        for (String key : STATUS_KEYS) {
            if (a.merchant.data.containsKey(key)) {
                status.put(key, a.merchant.get(key));
            }
        }
        return ok(status);
    }

    /**
     * GET, signed in (RegisterPresenter.loadBankOptions on the basic data screens): BasicDTO data,
     * whether the store photos are required (merchant field storePhotoRequired, false when unset).
     */
    static Reply storePhotosRequired(Call c, Merchant m) {
        return ok(Boolean.TRUE.equals(m.get("storePhotoRequired")));
    }

    /**
     * POST JSON PostFeedBack {appType, appVersion, detail, environment, mobileType, pictureUrls}
     * (FeedbackActivity): keeps the feedback in the merchant's list "feedbacks".
     */
    static Reply feedback(Call c, Merchant m) {
        String detail = c.text("detail");
        if (detail.isEmpty()) {
            return fail("请描述您的问题");
        }
        Object pictures = c.params.get("pictureUrls");
        m.list("feedbacks").add(map("id", c.server.nextId("B"), "detail", detail, "pictureUrls",
                pictures instanceof List ? pictures : new java.util.ArrayList<>(), "appVersion", c.text("appVersion"),
                "environment", c.text("environment"), "mobileType", c.text("mobileType"), "createTime", MerchantServer.now()));
        return ok("提交成功", null);
    }

    /**
     * GET appId, nonce, userId (the face verification's signature, UserFragment and others): the
     * SHA-256 of nonce, userId and the merchant's dmCode; userId must be the merchant's dmCode.
     */
    static Reply faceSign(Call c, Merchant m) {
        String nonce = c.text("nonce");
        if (c.text("appId").isEmpty() || nonce.isEmpty()) {
            return fail("签名参数不能为空");
        }
        if (!m.dmCode().equals(c.text("userId"))) {
            return fail("用户标识与当前商户不符");
        }
        return ok("操作成功", faceSignature(nonce, m));
    }

    static String faceSignature(String nonce, Merchant m) {
        return MerchantServer.sha256((nonce + ":" + m.dmCode()).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * POST JSON GetFaceIdParam {orderNo, userId, nonce, sign, name, idNo, sourcePhotoStr, ...}: a new
     * verification order (list "faceOrders") and its faceId; the sign must be one faceSign gave.
     */
    static Reply faceId(Call c, Merchant m) {
        if (!faceSignature(c.text("nonce"), m).equals(c.text("sign"))) {
            return fail("签名校验失败");
        }
        if (c.text("sourcePhotoStr").isEmpty() && (c.text("name").isEmpty() || c.text("idNo").isEmpty())) {
            return fail("请提供比对照片或姓名与身份证号");
        }
        String orderNo = c.server.nextId("O");
        String faceId = c.server.nextId("FACE");
        m.list("faceOrders").add(map("orderNo", orderNo, "faceId", faceId, "nonce", c.text("nonce"),
                "name", c.text("name"), "idNo", c.text("idNo"), "status", 0, "createTime", MerchantServer.now()));
        return ok(map("faceId", faceId, "orderNo", orderNo, "bizSeqNo", orderNo));
    }

    /** GET, signed in (the basic data screens' business scope): TingMccListModel data, the published MCCs. */
    static Reply mccs(Call c, Merchant m) {
        return ok(Rows.select(c.server.site.list("mccs"), false, x -> true));
    }

    /**
     * GET, signed in (the area pickers): AreaBeanVO list, the published districts as a tree of
     * provinces {oid, name, children} and cities {oid, name, three}, in the order they were added.
     */
    @SuppressWarnings("unchecked")
    static Reply areas(Call c, Merchant m) {
        List<Map<String, Object>> provinces = new java.util.ArrayList<>();
        for (Map<String, Object> a : c.server.site.list("areas")) {
            Map<String, Object> province = Rows.find(provinces, "oid", a.get("provinceOid"));
            if (province == null) {
                province = map("oid", a.get("provinceOid"), "name", a.get("province"), "children", new java.util.ArrayList<>());
                provinces.add(province);
            }
            List<Map<String, Object>> cities = (List<Map<String, Object>>) province.get("children");
            Map<String, Object> city = Rows.find(cities, "oid", a.get("cityOid"));
            if (city == null) {
                city = map("oid", a.get("cityOid"), "name", a.get("city"), "three", new java.util.ArrayList<>());
                cities.add(city);
            }
            ((List<Map<String, Object>>) city.get("three")).add(map("oid", a.get("districtOid"), "name", a.get("district")));
        }
        return ok(provinces);
    }

    /**
     * POST JSON {legalCerno, legalName, linkPhone, merName, idCardBackDate} (StandardLegal_1Activity,
     * the standard merchant's legal person): the name and ID number must be those of an ID card the
     * recognition knows (MerchantServer.registerDocument) and the card must not have expired
     * ("长期" = long-term); the legal person is kept on the merchant.
     */
    static Reply standardRealName(Call c, Merchant m) {
        String name = c.text("legalName");
        String idNo = c.text("legalCerno");
        if (name.isEmpty() || idNo.isEmpty()) {
            return fail("请上传法人身份证");
        }
        if (!c.server.knowsIdCard(name, idNo)) {
            return fail("法人姓名与身份证号不一致，请核对");
        }
        String until = c.text("idCardBackDate");
        if (!"长期".equals(until) && until.compareTo(Rows.today()) < 0) {
            return fail("法人身份证已过期");
        }
        m.set("commissary", name).set("accountNum", idNo).set("legalIdcardEndDate", until)
                .set("businessName", c.text("merName"));
        return ok("实名认证成功", null);
    }

    /**
     * GET, signed in (the settlement card's opening province and city): OpenAreaBean data {area},
     * the provinces {id, name, children} and their cities {oid, name} of the published areas.
     */
    @SuppressWarnings("unchecked")
    static Reply bankAreas(Call c, Merchant m) {
        List<Map<String, Object>> provinces = new java.util.ArrayList<>();
        for (Map<String, Object> a : c.server.site.list("areas")) {
            Map<String, Object> province = Rows.find(provinces, "id", a.get("provinceOid"));
            if (province == null) {
                province = map("id", a.get("provinceOid"), "name", a.get("province"), "children", new java.util.ArrayList<>());
                provinces.add(province);
            }
            List<Map<String, Object>> cities = (List<Map<String, Object>>) province.get("children");
            if (Rows.find(cities, "oid", a.get("cityOid")) == null) {
                cities.add(map("oid", a.get("cityOid"), "name", a.get("city")));
            }
        }
        return ok(map("area", provinces));
    }

    /**
     * POST JSON {province, city, bankName, pageNum, pageSize} (BankTask.queryBankBranches): BankBranchDTO
     * data {total, rows {code, name}}, the branches in that province and city of that bank, or whose
     * name holds bankName when it is a search word.
     */
    static Reply bankBranches(Call c, Merchant m) {
        String province = c.text("province");
        String city = c.text("city");
        String bank = c.text("bankName");
        return ok(Rows.page(c, Rows.select(c.server.site.list("bankBranches"), false, b -> province.equals(b.get("province"))
                && city.equals(b.get("city")) && (bank.isEmpty() || bank.equals(b.get("bankName"))
                || String.valueOf(b.get("name")).contains(bank)))));
    }

    /**
     * POST JSON, the standard merchant's whole application (StandardCard_1Activtiy): business
     * license, store photos, scope, area and address, the legal person (who must have passed the
     * real-name step) and the settlement card (a debit card). The merchant keeps its name, card,
     * area, address and scope, is then under review (status 3) and the application is kept in its
     * list "applications". With isRepeat 1 (BasicStandardNewActivity, 新增商户: a further merchant
     * of the same owner) the signed-in merchant stays as it was: the application makes a new
     * merchant of the account ({@link #newMerchant}), individual (merchantType 2) or enterprise (3)
     * as the form's type 个体 (1) or 企业 (2) says; answers {dmCode} of the new merchant.
     */
    static Reply standardRegister(Call c, Merchant m) {
        for (String key : new String[]{"businessLicenseImg", "merName", "mermcc", "merCode", "merAddress", "legalName",
                "legalCerno", "idCardHeadsPic", "idCardTailsPic", "bankCardPic", "screenNum", "bankHeadname", "bankName"}) {
            if (c.text(key).isEmpty()) {
                return fail("进件资料不完整：" + key);
            }
        }
        if (!c.text("legalCerno").equals(m.get("accountNum")) || !c.text("legalName").equals(m.get("commissary"))) {
            return fail("请先完成法人实名认证");
        }
        if (Rows.cardNumber(c.text("screenNum")) == null) {
            return fail("银行卡号格式不正确");
        }
        if (c.integer("settleAccType", 0) == 2) {
            return fail("结算卡不能为贷记卡");
        }
        boolean repeat = c.integer("isRepeat", 0) == 1;
        Merchant target = repeat ? newMerchant(c, m) : m;
        int type = c.integer("merchantType", 0);
        target.list("applications").add(new LinkedHashMap<>(c.params));
        target.set("merchantType", repeat ? (type == 2 ? 3 : 2) : type).set("businessName", c.text("merName"))
                .set("screenNum", Rows.cardNumber(c.text("screenNum"))).set("bankName", c.text("bankHeadname"))
                .set("bankBranchName", c.text("bankName")).set("settleAccType", c.integer("settleAccType", 1))
                .set("merArea", c.text("merArea")).set("addressDetail", c.text("merAddress")).set("mcc", c.text("mermcc"))
                .set("mccName", c.text("mermccName")).set("mermccName", c.text("mermccName"))
                .set("status", 3).set("auditStatus", 1);
        return ok("提交成功", repeat ? map("dmCode", target.dmCode()) : null);
    }

    /**
     * GET dmCode (MerchantsFlowActivity 提交报备: report/union for a small merchant, report/union/stand
     * for a standard one): reports the merchant to UnionPay. A small merchant must have passed its
     * review (status 0, or 8 awaiting liveness); one already reported is refused. The report needs
     * the merchant's name, scope (mcc) and area: with all three it succeeds (unionpayStatus 1; a small
     * merchant's UnionPay name is its name's Chinese characters, at most 10, after the prefix
     * "商户_"), else it fails (unionpayStatus 2) with the missing item in reportFailMsg. Either way the submit
     * answers success: the screen then reloads the merchant to show the result.
     */
    static Reply reportUnion(Call c, Merchant m) {
        if (!m.dmCode().equals(c.text("dmCode"))) {
            return fail("商户编号与当前商户不符");
        }
        boolean small = Rows.integer(m.get("merchantType")) == 1;
        if (small == c.path.endsWith("/stand")) {
            return fail(small ? "小微商户请提交简版报备" : "标准商户请提交标准版报备");
        }
        if (Rows.integer(m.get("unionpayStatus")) == 1) {
            return fail("商户已报备成功");
        }
        int status = Rows.integer(m.get("status"));
        if (small && status != 0 && status != 8) {
            return fail("商户审核通过后方可报备");
        }
        String missing = Rows.empty(m.get("businessName")) ? "商户名称" : Rows.empty(m.get("mcc")) ? "经营范围"
                : Rows.empty(m.get("merArea")) ? "经营地区" : null;
        if (missing != null) {
            m.set("unionpayStatus", 2).set("reportFailMsg", "报备信息缺少" + missing).set("types", new ArrayList<>());
        } else if (small) {
            String alias = String.valueOf(m.get("businessName")).replaceAll("[^\\u4e00-\\u9fa5]", "");
            m.set("unionpayStatus", 1).set("reportFailMsg", null).set("unionAliasNamePrefix", "商户_")
                    .set("unionAliasName", alias.substring(0, Math.min(10, alias.length())));
        } else {
            m.set("unionpayStatus", 1).set("reportFailMsg", null);
        }
        return ok("提交成功", null);
    }

    /**
     * POST JSON {dmCode, storeFrontPic, storeCashdeskPic, storeIndoorPic} (UpdataDoorImgActivity):
     * the merchant's new store photos, each a file this server stores. Photos under review or
     * approved (examineState 0, 1) are not replaced; the new ones go under review (examineState 0)
     * and the refusal cause is cleared.
     */
    static Reply updateStorePhotos(Call c, Merchant m) {
        if (!m.dmCode().equals(c.text("dmCode"))) {
            return fail("商户编号与当前商户不符");
        }
        int state = Rows.integer(m.get("examineState"));
        if (state == 0 || state == 1) {
            return fail("门店照片已提交，无需重复提交");
        }
        for (String key : new String[]{"storeFrontPic", "storeCashdeskPic", "storeIndoorPic"}) {
            if (storedFile(c, c.text(key)) == null) {
                return fail("门店照片不存在，请重新上传");
            }
        }
        m.set("storeFrontPic", c.text("storeFrontPic")).set("storeCashdeskPic", c.text("storeCashdeskPic"))
                .set("storeIndoorPic", c.text("storeIndoorPic")).set("examineState", 0).set("refuseCause", "");
        return ok("提交成功", null);
    }

    /** The stored file a URL of this server names, or null. */
    static StoredFile storedFile(Call c, String url) {
        String prefix = c.server.fileUrl("");
        return url.startsWith(prefix) ? c.server.files.get(url.substring(prefix.length())) : null;
    }

    /**
     * GET dmCode (UpdataMerchantActivity 随机匹配): TingMccModel data {id, mccName, mccNum}, one of
     * the published MCCs other than the merchant's, picked at random.
     */
    static Reply matchMcc(Call c, Merchant m) {
        if (!m.dmCode().equals(c.text("dmCode"))) {
            return fail("商户编号与当前商户不符");
        }
        List<Map<String, Object>> others = Rows.select(c.server.site.list("mccs"), false,
                x -> !String.valueOf(x.get("mccNum")).equals(String.valueOf(m.get("mcc"))));
        if (others.isEmpty()) {
            return fail("暂无可匹配的经营范围");
        }
        return ok(others.get(c.server.random.nextInt(others.size())));
    }

    /**
     * POST JSON {dmCode, mcc, mccName, unionAliasName} (UpdataMerchantActivity): a small merchant
     * reported to UnionPay (unionpayStatus 1) changes its UnionPay name (4 to 10 Chinese
     * characters) and its scope (a published MCC).
     */
    static Reply updateUnionNameAndMcc(Call c, Merchant m) {
        if (!m.dmCode().equals(c.text("dmCode"))) {
            return fail("商户编号与当前商户不符");
        }
        if (Rows.integer(m.get("merchantType")) != 1 || Rows.integer(m.get("unionpayStatus")) != 1) {
            return fail("仅报备成功的小微商户可修改");
        }
        Map<String, Object> mcc = Rows.find(c.server.site.list("mccs"), "mccNum", c.text("mcc"));
        if (mcc == null || !c.text("mccName").equals(mcc.get("mccName"))) {
            return fail("经营范围不存在");
        }
        String alias = c.text("unionAliasName");
        if (!alias.matches("[\\u4e00-\\u9fa5.]{4,10}")) {
            return fail("门店名称长度为4-10个汉字");
        }
        m.set("unionAliasName", alias).set("mcc", mcc.get("mccNum")).set("mccName", mcc.get("mccName"))
                .set("mermccName", mcc.get("mccName"));
        return ok("修改成功", null);
    }

    /**
     * POST JSON {cardScreenName, cardIdNumber, cardScreenNum} (CreditCardAuthenticationActivity):
     * the merchant's legal person (name and ID number) certifies a credit card of their own, one
     * the card recognition knows as a credit card (MerchantServer.registerDocument, bankCardType 2).
     * The merchant rises from level A to B; the card is kept in its list "creditCards".
     */
    static Reply creditCardCertification(Call c, Merchant m) {
        if (!c.text("cardScreenName").equals(m.get("commissary")) || !c.text("cardIdNumber").equals(m.get("accountNum"))) {
            return fail("持卡人须为商户法人本人");
        }
        if (!"A".equals(m.get("merLevel"))) {
            return fail("商户已完成信用卡认证");
        }
        String number = Rows.cardNumber(c.text("cardScreenNum"));
        if (number == null) {
            return fail("请输入正确的信用卡卡号");
        }
        Map<String, Object> card = c.server.recognisedCard(number);
        if (card == null) {
            return fail("未查询到该卡信息，请核对卡号");
        }
        if (Rows.integer(card.get("bankCardType")) != 2) {
            return fail("该卡不是信用卡，请使用本人信用卡认证");
        }
        m.list("creditCards").add(map("cardNumber", number, "bankName", card.get("bankName"), "createTime", MerchantServer.now()));
        m.set("merLevel", "B");
        return ok("认证成功", null);
    }

    /**
     * GET, signed in (HomeFragment's switch icon): MerInfoCutList data {vos, bzType, xwType}, the
     * merchants of the signed-in account, the current one first (isUse 1), then the others (list
     * "otherMerchants", see QbEndpoints; switched to by version/change/default); xwType 1 while the
     * account has no small merchant (merchantType 1), bzType 1 while none of its standard merchants
     * is still short of approval (status other than 0).
     */
    @SuppressWarnings("unchecked")
    static Reply merchantsOfAccount(Call c, Merchant m) {
        List<Map<String, Object>> all = new ArrayList<>();
        all.add(m.data);
        for (Map<String, Object> other : m.list("otherMerchants")) {
            all.add((Map<String, Object>) other.get("data"));
        }
        List<Map<String, Object>> vos = new ArrayList<>();
        int xwType = 1;
        int bzType = 1;
        for (Map<String, Object> d : all) {
            int type = Rows.integer(d.get("merchantType"));
            xwType = type == 1 ? 0 : xwType;
            bzType = type > 1 && Rows.integer(d.get("status")) != 0 ? 0 : bzType;
            vos.add(map("dmCode", d.get("dmCode"), "businessName", d.get("businessName"), "unionAliasName", d.get("unionAliasName"),
                    "unionAliasNamePrefix", d.get("unionAliasNamePrefix"), "isUse", vos.isEmpty() ? 1 : 0));
        }
        return ok(map("vos", vos, "bzType", bzType, "xwType", xwType));
    }

    /**
     * A further merchant of the signed-in merchant's account (新增商户, isRepeat 1), added as
     * {@link QbEndpoints#newMerchantOf} adds one, with m's owner and merType and the legal person's
     * ID card end date of the application (the request); the caller files the application on it.
     * The switch list then shows it; m is unchanged.
     */
    static Merchant newMerchant(Call c, Merchant m) {
        return QbEndpoints.newMerchantOf(c.server, m).set("merType", m.get("merType"))
                .set("commissary", m.get("commissary")).set("accountNum", m.get("accountNum"))
                .set("legalIdcardEndDate", c.text("idCardBackEndDate"));
    }

    /**
     * GET dmCode (the store report screens RzStandardstore, RzStandardLegal, RzStandardCard, and
     * MerchantsFlowActivity 立即修改): RzStoreModel data, the merchant's latest store report (list
     * "storeReports", none before the first), with the registered legal person (old*: commissary,
     * accountNum, idCardHeadsPic, idCardTailsPic, legalIdcardStartDate, legalIdcardEndDate) and the
     * settlement card (screenNum, bankName, cardInfoUrl).
     */
    static Reply findStore(Call c, Merchant m) {
        if (!m.dmCode().equals(c.text("dmCode"))) {
            return fail("商户编号与当前商户不符");
        }
        List<Map<String, Object>> reports = m.list("storeReports");
        Map<String, Object> store = reports.isEmpty() ? map() : new LinkedHashMap<>(reports.get(reports.size() - 1));
        store.put("oldLegalName", m.get("commissary"));
        store.put("oldLegalCerno", m.get("accountNum"));
        store.put("oldIdCardFront", m.get("idCardHeadsPic"));
        store.put("oldIdCardBack", m.get("idCardTailsPic"));
        store.put("oldLCerEffective", m.get("legalIdcardStartDate"));
        store.put("oldLCerExpired", m.get("legalIdcardEndDate"));
        store.put("screenNum", m.get("screenNum"));
        store.put("bankName", m.get("bankName"));
        store.put("cardInfoUrl", m.get("cardInfoUrl"));
        return ok(store);
    }

    /**
     * POST JSON, a standard store report (RzStandardCardActivtiy): license, store photos, scope, area
     * ("province,city,district" names and codes), address, store kind (merchantType 1 individual, 2
     * enterprise) and the legal person; accountType 1 settles to the registered legal person (whose
     * ID number it must carry), 2 to another one with a signed authorization (authorCertificatePic).
     * Not while a report is under review (storeStatus "3") or approved ("0"). The report is kept
     * (list "storeReports") under the merchant's store number bsMerNo (given on the first report)
     * and goes under review: RzStandardSuccessModel data {merNo, merStatus, merLevel}.
     */
    static Reply storeReport(Call c, Merchant m) {
        if (!m.dmCode().equals(c.text("dmCode"))) {
            return fail("商户编号与当前商户不符");
        }
        if ("3".equals(m.get("storeStatus")) || "0".equals(m.get("storeStatus"))) {
            return fail("门店报备已提交，请勿重复提交");
        }
        for (String key : new String[]{"businessLicensePhoto", "storeHeadPhoto", "storeCashierPhoto", "storeHallPhoto",
                "busiLicName", "busiLicCode", "busiLicEffective", "busiLicExpired", "mermcc", "merArea", "merCode",
                "busiAddress", "legalName", "legalCerno", "idCardFront", "idCardBack"}) {
            if (c.text(key).isEmpty()) {
                return fail("门店资料不完整：" + key);
            }
        }
        int merchantType = c.integer("merchantType", 0);
        int accountType = c.integer("accountType", 0);
        if (merchantType != 1 && merchantType != 2) {
            return fail("请选择标准门店类型");
        }
        if (c.text("merArea").split(",").length != 3 || c.text("merCode").split(",").length != 3) {
            return fail("请选择完整的所在地区");
        }
        boolean registrant = c.text("legalCerno").equals(m.get("accountNum"));
        if (accountType == 1 && !registrant) {
            return fail("法人结算须使用商户注册人身份信息");
        }
        if (accountType == 2 && (registrant || c.text("authorCertificatePic").isEmpty())) {
            return fail(registrant ? "法人与注册商户相同，请选择法人结算" : "请上传结算授权书图片");
        }
        if (accountType != 1 && accountType != 2) {
            return fail("请选择结算方式");
        }
        if (Rows.empty(m.get("bsMerNo"))) {
            m.set("bsMerNo", c.server.nextId("BS"));
        }
        Map<String, Object> report = new LinkedHashMap<>(c.params);
        report.put("bsMerNo", m.get("bsMerNo"));
        report.put("createTime", MerchantServer.now());
        m.list("storeReports").add(report);
        m.set("storeStatus", "3").set("storeRemark", "").set("busiLicName", c.text("busiLicName"));
        return ok("提交成功", map("merNo", m.get("bsMerNo"), "merStatus", 3, "merLevel", m.get("merLevel")));
    }

    /**
     * GET dmCode (重新提交 on a store whose use failed: MerchantsFlowActivity, MachineInformation*Activity,
     * HomeFragment): the merchant reported to UnionPay through its store (appointBsCustFlag 0) uses
     * its approved store (storeStatus "0") again after a failed use (appointState "0"). The store's
     * latest report must hold a licence still valid ("长期" or not past); then the merchant is
     * reported (unionpayStatus 1, appointState "1") and the failure reasons are cleared. AppointModel
     * {code, message}: the screens show the message of a refusal.
     */
    static Reply appointStore(Call c, Merchant m) {
        if (!m.dmCode().equals(c.text("dmCode"))) {
            return fail("商户编号与当前商户不符");
        }
        List<Map<String, Object>> reports = m.list("storeReports");
        if (Rows.integer(m.get("appointBsCustFlag")) != 0 || !"0".equals(m.get("storeStatus")) || reports.isEmpty()) {
            return fail("门店未审核通过，无法使用");
        }
        if (!"0".equals(m.get("appointState"))) {
            return fail("门店已使用，请勿重复提交");
        }
        String until = Objects.toString(reports.get(reports.size() - 1).get("busiLicExpired"), "");
        if (!"长期".equals(until) && until.compareTo(Rows.today()) < 0) {
            return fail("门店营业执照已过期，无法使用");
        }
        m.set("appointState", "1").set("unionpayStatus", 1).set("reportFailMsg", null).set("storeRemark", "");
        return ok("使用成功", null);
    }

    // ---- seeding for tests and local runs (phone = a signed-up account) ----

    /**
     * Adds another merchant to the account of that phone (as onboarding a further merchant would):
     * merchantType 1 small, 2 individual, 3 enterprise; status as the review left it. Answers its dmCode.
     */
    public static String addMerchant(MerchantServer s, String phone, String businessName, int merchantType, int status) {
        synchronized (s) {
            Merchant other = QbEndpoints.newMerchantOf(s, s.merchant(phone));
            other.set("merType", "1").set("businessName", businessName).set("merchantType", merchantType).set("status", status);
            return other.dmCode();
        }
    }

    /**
     * Gives the merchant a store report as RzStandardCardActivtiy submits it (its fields: see
     * {@link #storeReport}) and the state its review left it in: storeStatus "3" under review, "0"
     * approved, "4" to "8" rejected, "9" closed, with the reviewer's storeRemark.
     */
    public static void addStoreReport(MerchantServer s, String phone, Map<String, Object> report, String storeStatus,
                                      String storeRemark) {
        synchronized (s) {
            Merchant m = s.merchant(phone);
            if (m == null) {
                throw new IllegalArgumentException("no account " + phone);
            }
            if (Rows.empty(m.get("bsMerNo"))) {
                m.set("bsMerNo", s.nextId("BS"));
            }
            Map<String, Object> stored = new LinkedHashMap<>(report);
            stored.put("bsMerNo", m.get("bsMerNo"));
            m.list("storeReports").add(stored);
            m.set("storeStatus", storeStatus).set("storeRemark", storeRemark).set("busiLicName", report.get("busiLicName"));
        }
    }

    /** GET os, appType: the highest published version for that os and app. */
    static Reply appVersion(Call c) {
        int os = c.integer("os", 0);
        int appType = c.integer("appType", 2);
        List<Map<String, Object>> list = c.server.versions.get(os + ":" + appType);
        if (list == null || list.isEmpty()) {
            return fail("暂无版本信息");
        }
        Map<String, Object> latest = null;
        for (Map<String, Object> v : list) {
            if (latest == null || ((Number) v.get("versionNo")).intValue() >= ((Number) latest.get("versionNo")).intValue()) {
                latest = v;
            }
        }
        return ok(new LinkedHashMap<>(latest));
    }

    /**
     * POST multipart (part "file", optional "type"), signed in: stores the image and answers where
     * it is served. The recognition uploads, types 0 ID card front, 2 ID card back, 3 bank card and
     * 5 business licence on resource/upload/image/identity, resource/upload/channel/image/identity
     * and resource/upload/qb/image, need an image the recognition knows
     * (MerchantServer.registerDocument), else 4004; a known licence answers its fields (dwmc,
     * shxydm, clrq, yxq, ...) in busLicenseOcrDiscernVO, each one it lacks as "".
     */
    static Reply upload(Call c) {
        Account a = c.account();
        if (a == null) {
            return notSignedIn();
        }
        Call.FilePart part = c.files.get("file");
        if (part == null && !c.files.isEmpty()) {
            part = c.files.values().iterator().next();
        }
        if (part == null || part.bytes.length == 0) {
            return fail("请选择要上传的图片");
        }
        int type = c.integer("type", 0);
        Map<String, Object> recognised = c.server.documents.get(MerchantServer.sha256(part.bytes));
        boolean recognition = (type == 0 || type == 2 || type == 3 || type == 5)
                && java.util.Arrays.asList("resource/upload/image/identity",
                "resource/upload/channel/image/identity", "resource/upload/qb/image").contains(c.path);
        if (recognised == null && recognition) {
            return fail(MerchantServer.NOT_RECOGNISED, "照片识别失败，请重新拍摄");
        }
        StoredFile f = c.server.storeFile(part.fileName, part.contentType, part.bytes, a.merchant.dmCode(), c.path, type);
        String url = c.server.fileUrl(f.id);
        Map<String, Object> data = map("resourceId", f.id, "type", type, "imgUrl", url, "imageUrl", url, "url", url,
                "fileName", part.fileName, "size", part.bytes.length);
        if (recognised != null && recognition && type == 5) {
            Map<String, Object> licence = new LinkedHashMap<>();
            for (String key : new String[]{"shxydm", "dwmc", "lx", "fr", "zczb", "jyfw", "clrq", "yxq", "zjbh", "dz"}) {
                licence.put(key, recognised.containsKey(key) ? recognised.get(key) : "");
            }
            data.put("busLicenseOcrDiscernVO", licence);
        } else if (recognised != null) {
            for (Map.Entry<String, Object> e : recognised.entrySet()) {
                Object v = e.getValue();
                if (("num".equals(e.getKey()) || "bankCardNumber".equals(e.getKey())) && v != null) {
                    v = Base64.getEncoder().encodeToString(v.toString().getBytes(StandardCharsets.UTF_8));
                }
                data.put(e.getKey(), v);
            }
        }
        return ok("上传成功", data);
    }

    /** GET files/{id}: the stored bytes. */
    static Reply file(Call c) {
        String id = c.path.substring("files/".length());
        StoredFile f = c.server.files.get(id);
        if (f == null) {
            return new Reply(404, "text/plain;charset=utf-8", ("no file " + id).getBytes(StandardCharsets.UTF_8));
        }
        return new Reply(200, f.contentType == null ? "application/octet-stream" : f.contentType, f.bytes);
    }
}
