/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * The signed-in merchant's data and review status, the app version check, image uploads and the
 * serving of stored files.
 */
package merchantserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer.Account;
import merchantserver.MerchantServer.Merchant;
import merchantserver.MerchantServer.Reply;
import merchantserver.MerchantServer.StoredFile;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.map;
import static merchantserver.MerchantServer.notSignedIn;
import static merchantserver.MerchantServer.ok;

final class MerchantEndpoints {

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
    }

    /** GET, signed in: the merchant's data (BoundBean / GUserInfo fields). */
    static Reply merchantInfo(Call c) {
        Account a = c.account();
        if (a == null) {
            return notSignedIn();
        }
        return ok(new LinkedHashMap<>(a.merchant.data));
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
     * GET, signed in (MerchantPresenter4.loadBankOptions on the basic data screens): BasicDTO data,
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
        boolean known = false;
        for (Map<String, Object> d : c.server.documents.values()) {
            known |= name.equals(d.get("name")) && idNo.equals(String.valueOf(d.get("num")));
        }
        if (!known) {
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
     * real-name step) and the settlement card (a debit card). The merchant is then under review
     * (status 3) and the application is kept in its list "applications".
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
        m.list("applications").add(new LinkedHashMap<>(c.params));
        m.set("merchantType", c.integer("merchantType", 0)).set("businessName", c.text("merName"))
                .set("screenNum", Rows.cardNumber(c.text("screenNum"))).set("bankName", c.text("bankHeadname"))
                .set("bankBranchName", c.text("bankName")).set("settleAccType", c.integer("settleAccType", 1))
                .set("status", 3).set("auditStatus", 1);
        return ok("提交成功", null);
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
