package api;

import aa.l_2;
import app.request.GetRequest;
import app.request.PostRequest;
import app.util.PrefsHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

import java.io.File;

/**
 * Static factories for merchant endpoints. Each one builds a request carrying the stored cookie,
 * attaches a JsonConvert for ResponseData<Object>, and returns the adapter's l_2 built with
 * argument 1.
 */
public class MerchantApi {

    public static l_2<ResponseData<Object>> getMerchantInfoAuth() {
        // The cookie is read from PrefsHelper on every call, so a request built after the stored
        // value changes carries the new cookie.
        GetRequest request = new GetRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/mer/gt/merchant/info/pay/auth").headers("cookie", PrefsHelper.getString("cookie"));
        // The empty braces create an anonymous subclass, which keeps ResponseData<Object> as its
        // generic superclass. A plain instance would lose that type argument to erasure.
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        // GET requests in this class go through RequestAdapterOne and POST requests go through
        // RequestAdapterTwo. Keep that pairing when adding endpoints.
        l_2<ResponseData<Object>> observable = RequestAdapterOne.adaptRequest(1, request);
        return observable;
    }

    /**
     * buildParams receives keys and values in alternating order, so the body carries the idNo and
     * name keys.
     */
    public static l_2<ResponseData<Object>> createBizToken(String idNo, String name) {
        JSON data = JsonParamsBuilder.buildParams("idNo", idNo,"name", name);
        PostRequest<ResponseData<Object>> request = new PostRequest<ResponseData<Object>>("https://api.merchant.example/mapi/resource/mer/sdk/biz/token").upJson(data.toJSONString()).headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable = RequestAdapterTwo.adaptRequest(1, request);
        return observable;
    }

    /**
     * type and mccName are sent as query parameters, not in a body. The int is sent as given, so
     * type 1 becomes type=1.
     */
    public static l_2<ResponseData<Object>> queryMccCodes(int type, String mccName) {
        GetRequest<ResponseData<Object>> request = new GetRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/mer/qb/mcc/norm/all").params("type", type).params("mccName", mccName).headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable = RequestAdapterOne.adaptRequest(1, request);
        return observable;
    }

    public static l_2<ResponseData<Object>> getMerchantVersion() {
        GetRequest<ResponseData<Object>> request = new GetRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/mer/merchant/version/by/token").headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable = RequestAdapterOne.adaptRequest(1, request);
        return observable;
    }

    public static l_2<ResponseData<Object>> getCheckStatus() {
        GetRequest<ResponseData<Object>> request = new GetRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/mer/gt/merchant/info/check/status").headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable = RequestAdapterOne.adaptRequest(1, request);
        return observable;
    }

    /**
     * JsonRequestFactory builds the POST from merchantNo alone. rejectMerchant and
     * completeIncoming use the same shape with other paths.
     */
    public static l_2<ResponseData<Object>> checkMerchant(String merchantNo) {
        PostRequest<ResponseData<Object>> request = JsonRequestFactory.createJsonRequest("https://api.merchant.example/mapi/merchant/qb/merchant/check", merchantNo)
                .headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable =  RequestAdapterTwo.adaptRequest(1, request);
        return observable;
    }

    public static l_2<ResponseData<Object>> getAreaInfo() {
        GetRequest<ResponseData<Object>> request = new GetRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/mer/area-info/all").headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable = RequestAdapterOne.adaptRequest(1, request);
        return observable;
    }

    /**
     * The body holds exactly one key, orderNo.
     */
    public static l_2<ResponseData<Object>> getWishResult(String orderNo) {
        JSONObject json = new JSONObject();
        json.put("orderNo", orderNo);
        PostRequest<ResponseData<Object>> request = new PostRequest<ResponseData<Object>>("https://api.merchant.example/mapi/resource/mer/sdk/wish/result").upJson(json.toJSONString()).headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable = RequestAdapterTwo.adaptRequest(1, request);
        return observable;
    }

    /**
     * buildParams seeds answer and question, and idNo and name are put afterwards, so the body
     * carries all four keys.
     */
    public static l_2<ResponseData<Object>> submitFaceId(String answer, String idNo, String name, String question) {
        JSONObject json = JsonParamsBuilder.buildParams("answer", answer,
                "question", question);
        json.put("idNo", idNo);
        json.put("name", name);
        PostRequest<ResponseData<Object>> request = new PostRequest<ResponseData<Object>>("https://api.merchant.example/mapi/resource/mer/sdk/wish/faceId").upJson(json.toJSONString()).headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable = RequestAdapterTwo.adaptRequest(1, request);
        return observable;
    }

    /**
     * put replaces an existing key, so if buildParams already held idNo or name, the later put
     * value wins.
     */
    public static l_2<ResponseData<Object>> verifyFace(String bizToken, String data, String idNo, String name) {
        JSONObject json = JsonParamsBuilder.buildParams("bizToken", bizToken,
                "data", data);
        json.put("idNo", idNo);
        json.put("name", name);
        PostRequest<ResponseData<Object>> request = new PostRequest<ResponseData<Object>>("https://api.merchant.example/mapi/resource/mer/sdk/face/verify").upJson(json.toJSONString()).headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable = RequestAdapterTwo.adaptRequest(1, request);
        return observable;
    }

    /**
     * The five bank-card fields travel in one JSON body. The first two come from buildParams and
     * the other three are added with put.
     */
    public static l_2<ResponseData<Object>> submitMagneticAuth(String accountName, String accountIdcardNo, String bankCardNo, String bankName, String bankPhone) {
        JSONObject json = JsonParamsBuilder.buildParams("accountName", accountName,
                "accountIdcardNo", accountIdcardNo);
        json.put("bankCardNo", bankCardNo);
        json.put("bankName", bankName);
        json.put("bankPhone", bankPhone);
        PostRequest<ResponseData<Object>> request = new PostRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/qb/merchant/magnetic/auth").upJson(json.toJSONString())
                .headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable = RequestAdapterTwo.adaptRequest(1, request);
        return observable;
    }

    /**
     * idCardNo goes in the query string of a GET, not in a body.
     */
    public static l_2<ResponseData<Object>> getLivingResult(String idCardNo) {
        GetRequest<ResponseData<Object>> request = new GetRequest<ResponseData<Object>>("https://api.merchant.example/mapi/resource/mer/sdk/living/result")
                .params("idCardNo", idCardNo)
                .headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable = RequestAdapterOne.adaptRequest(1, request);
        return observable;
    }

    public static l_2<ResponseData<Object>> rejectMerchant(String merchantNo) {
        PostRequest<ResponseData<Object>> request =
                JsonRequestFactory.createJsonRequest("https://api.merchant.example/mapi/merchant/qb/merchant/reject", merchantNo)
                        .headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable =  RequestAdapterTwo.adaptRequest(1, request);
        return observable;
    }

    public static l_2<ResponseData<Object>> completeIncoming(String merchantNo) {
        PostRequest<ResponseData<Object>> request = JsonRequestFactory
                .createJsonRequest("https://api.merchant.example/mapi/merchant/qb/merchant/complete/incoming", merchantNo)
                .headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable =  RequestAdapterTwo.adaptRequest(1, request);
        return observable;
    }

    public static l_2<ResponseData<Object>> getRejectData() {
        GetRequest<ResponseData<Object>> request = new GetRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/qb/merchant/reject/data").headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable = RequestAdapterOne.adaptRequest(1, request);
        return observable;
    }

    /**
     * Each argument is stored under its own parameter name. type is an int, so it serializes as a
     * JSON number: "type":2, not "type":"2".
     */
    public static l_2<ResponseData<Object>> submitTransactionCard(String dmCode, int type, String name,
                                                                  String idCard, String cardNumber,
                                                                  String bankName, String bankPhone) {
        JSONObject json = new JSONObject();
        json.put("dmCode", dmCode);
        json.put("type", type);
        json.put("name", name);
        json.put("idCard", idCard);
        json.put("cardNumber", cardNumber);
        json.put("bankName", bankName);
        json.put("bankPhone", bankPhone);

        PostRequest<ResponseData<Object>> request = new PostRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/qb/merchant/transaction/card").upJson(json.toJSONString())
                .headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable = RequestAdapterTwo.adaptRequest(1, request);
        return observable;
    }

    /**
     * new File(filePath) does not check that the path exists or is readable. type is sent as a
     * parameter next to the file.
     */
    public static l_2<ResponseData<Object>> uploadImage(String filePath, int type) {
        PostRequest<ResponseData<Object>> request = new PostRequest<ResponseData<Object>>("https://api.merchant.example/mapi/resource/upload/qb/image")
                .params("type", type)
                .params("file", new File(filePath))
                .headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        l_2<ResponseData<Object>> observable = RequestAdapterTwo.adaptRequest(1, request);
        return observable;
    }

}
