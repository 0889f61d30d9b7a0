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
        s.route("merchant/mer/merchant/info/examine/status", MerchantEndpoints::merchantStatus);
        s.route("resource/update/packages/os", MerchantEndpoints::appVersion);
        s.route("resource/upload/image", MerchantEndpoints::upload);
        s.route("resource/upload/image/identity", MerchantEndpoints::upload);
        s.route("resource/upload/qb/image", MerchantEndpoints::upload);
        s.route("resource/upload/channel/image", MerchantEndpoints::upload);
        s.route("resource/upload/channel/image/identity", MerchantEndpoints::upload);
        s.routePrefix("files/", MerchantEndpoints::file);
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
     * it is served. For ID card front (type 0) and back (type 2) on resource/upload/image/identity
     * the image must be one the recognition knows (MerchantServer.registerDocument), else 4004.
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
        if (recognised == null && c.path.equals("resource/upload/image/identity") && (type == 0 || type == 2)) {
            return fail(MerchantServer.NOT_RECOGNISED, "照片识别失败，请重新拍摄");
        }
        StoredFile f = c.server.storeFile(part.fileName, part.contentType, part.bytes, a.merchant.dmCode(), c.path, type);
        String url = c.server.fileUrl(f.id);
        Map<String, Object> data = map("resourceId", f.id, "type", type, "imgUrl", url, "imageUrl", url, "url", url,
                "fileName", part.fileName, "size", part.bytes.length);
        if (recognised != null) {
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
