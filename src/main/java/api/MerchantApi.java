/*
 * Turns caller arguments into HTTP requests for the merchant backend. Each factory method puts its
 * arguments into query parameters, a multipart file part or a JSON body, and the JSON body is
 * built with fastjson or, in one case, Gson. It then sets the header and converter and hands the
 * request to an adapter, whose Observable goes back to the caller unchanged. The class also holds
 * a table of static URL strings, built once at class initialization in declaration order, plus
 * alias fields and alias methods that forward to those entries. The only state the calls share is
 * the stored cookie preference, which each call reads again. Several methods target literal URLs
 * on a different host from the URL table.
 */
package api;

import io.reactivex.Observable;
import network.UrlBuilder;
import app.request.GetRequest;
import app.request.PostRequest;
import app.util.PrefsHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obvetor.changshua.merchants.model.DataRegModel;
import com.obvetor.changshua.merchants.model.GetFaceId;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.ScanCodeUploadImage;
import com.obvetor.changshua.merchants.model.mine.GBalance;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.model.pojo.CardBean;
import com.obvetor.changshua.merchants.model.pojo.HomeBean;
import com.obvetor.changshua.merchants.model.pojo.MessageBean;
import com.obvetor.changshua.merchants.model.pojo.ToolsBean;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;

import java.io.File;
import java.util.List;

/**
 * Static factories for merchant endpoints. Each one builds a request carrying the stored cookie,
 * attaches a JsonConvert for ResponseData<Object>, and returns the adapter's Observable built with
 * argument 1.
 *
 * Holds the endpoint URLs and one static builder per call. Every method shown attaches the stored
 * "cookie" preference as a header and converts the reply with JsonConvert. GetRequest builders go
 * through GetRequestAdapter and POST builders through PostRequestAdapter.
 */
public class MerchantApi {

    /**
     * Targets a literal URL rather than a field of the URL table. Editing BASE_URL or the url
     * fields therefore never moves this request or any other method whose URL is written inline.
     */
    public static Observable<ResponseData<Object>> getMerchantInfoAuth() {
        // The cookie preference is read when this factory method runs, not when the Observable is
        // subscribed. An Observable created before the stored value changes still sends the
        // earlier string.
        GetRequest request = new GetRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/mer/gt/merchant/info/pay/auth").headers("cookie", PrefsHelper.getString("cookie"));
        // The empty braces create an anonymous subclass, so the full type argument
        // ResponseData<Object> is kept in the subclass's generic superclass signature. A plain
        // instance of a generic class would lose that argument to erasure.
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        // GET requests in this class go through GetRequestAdapter and POST requests go through
        // PostRequestAdapter. Keep that pairing when adding endpoints.
        Observable<ResponseData<Object>> observable = GetRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * Posts a JSON body with the two identity fields to the biz-token endpoint on the literal
     * host. The reply is left as an untyped Object payload.
     */
    public static Observable<ResponseData<Object>> createBizToken(String idNo, String name) {
        // Declared as fastjson's JSON base type, which is enough here because only toJSONString is
        // called on it.
        JSON data = JsonParamsBuilder.buildParams("idNo", idNo,"name", name);
        // The body is serialized to a string before it is handed to upJson. Later changes to the
        // builder's result would not reach the request.
        PostRequest<ResponseData<Object>> request = new PostRequest<ResponseData<Object>>("https://api.merchant.example/mapi/resource/mer/sdk/biz/token").upJson(data.toJSONString()).headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable = PostRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * Both values travel as query parameters on a GET. The alias methods queryBusinessScope,
     * searchMcc and searchScope forward here unchanged.
     */
    public static Observable<ResponseData<Object>> queryMccCodes(int type, String mccName) {
        GetRequest<ResponseData<Object>> request = new GetRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/mer/qb/mcc/norm/all").params("type", type).params("mccName", mccName).headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable = GetRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * Uses the same path as urlVersionByToken but on the literal host and with an Object payload.
     * getMerchantInfo forwards here, while fetchBoundInfo uses the URL-table constant and types
     * the payload as BoundBean.
     */
    public static Observable<ResponseData<Object>> getMerchantVersion() {
        GetRequest<ResponseData<Object>> request = new GetRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/mer/merchant/version/by/token").headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable = GetRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * Plain GET with no arguments besides the cookie. The reply is untyped.
     */
    public static Observable<ResponseData<Object>> getCheckStatus() {
        GetRequest<ResponseData<Object>> request = new GetRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/mer/gt/merchant/info/check/status").headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable = GetRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * The cast binds to the result of the whole call chain, that is, to whatever headers returns.
     * If that object is not a PostRequest at run time, a ClassCastException is thrown here rather
     * than at subscription.
     */
    public static Observable<ResponseData<Object>> checkMerchant(String merchantNo) {
        PostRequest<ResponseData<Object>> request = (PostRequest<ResponseData<Object>>) JsonRequestFactory.createJsonRequest("https://api.merchant.example/mapi/merchant/qb/merchant/check", merchantNo)
                .headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable =  PostRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * getAreaList and sysArea both forward here. A change to this URL or converter reaches every
     * caller of the three names.
     */
    public static Observable<ResponseData<Object>> getAreaInfo() {
        GetRequest<ResponseData<Object>> request = new GetRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/mer/area-info/all").headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable = GetRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * Sends a one-key JSON body; with orderNo "A1" the body is {"orderNo":"A1"}.
     */
    public static Observable<ResponseData<Object>> getWishResult(String orderNo) {
        // fastjson's default serialization omits entries whose value is null. A null orderNo
        // therefore produces the body {} instead of an explicit null.
        JSONObject json = new JSONObject();
        json.put("orderNo", orderNo);
        PostRequest<ResponseData<Object>> request = new PostRequest<ResponseData<Object>>("https://api.merchant.example/mapi/resource/mer/sdk/wish/result").upJson(json.toJSONString()).headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable = PostRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * This String overload posts to the wish faceId path on the literal host. The GetFaceIdParam
     * overload below posts to urlTencentFaceId on the table's host. submitForm and
     * submitWillingness pass four Strings, so Java overload resolution routes them here.
     */
    public static Observable<ResponseData<Object>> submitFaceId(String answer, String idNo, String name, String question) {
        JSONObject json = JsonParamsBuilder.buildParams("answer", answer,
                "question", question);
        // These keys are added after the builder returns. A null idNo or name is left out of the
        // serialized body by fastjson's defaults.
        json.put("idNo", idNo);
        json.put("name", name);
        PostRequest<ResponseData<Object>> request = new PostRequest<ResponseData<Object>>("https://api.merchant.example/mapi/resource/mer/sdk/wish/faceId").upJson(json.toJSONString()).headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable = PostRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * Same body shape as submitFaceId: two keys from the builder plus idNo and name, sent to the
     * face verify path on the literal host.
     */
    public static Observable<ResponseData<Object>> verifyFace(String bizToken, String data, String idNo, String name) {
        JSONObject json = JsonParamsBuilder.buildParams("bizToken", bizToken,
                "data", data);
        json.put("idNo", idNo);
        json.put("name", name);
        PostRequest<ResponseData<Object>> request = new PostRequest<ResponseData<Object>>("https://api.merchant.example/mapi/resource/mer/sdk/face/verify").upJson(json.toJSONString()).headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable = PostRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * Five bank-account fields go into one JSON body. magneticAuth forwards here with the same
     * argument order, so reordering these parameters would silently swap values for that alias's
     * callers.
     */
    public static Observable<ResponseData<Object>> submitMagneticAuth(String accountName, String accountIdcardNo, String bankCardNo, String bankName, String bankPhone) {
        JSONObject json = JsonParamsBuilder.buildParams("accountName", accountName,
                "accountIdcardNo", accountIdcardNo);
        json.put("bankCardNo", bankCardNo);
        json.put("bankName", bankName);
        json.put("bankPhone", bankPhone);
        PostRequest<ResponseData<Object>> request = new PostRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/qb/merchant/magnetic/auth").upJson(json.toJSONString())
                .headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable = PostRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * The ID number travels as a query parameter on a GET. queryLivingResult forwards here
     * unchanged.
     */
    public static Observable<ResponseData<Object>> getLivingResult(String idCardNo) {
        GetRequest<ResponseData<Object>> request = new GetRequest<ResponseData<Object>>("https://api.merchant.example/mapi/resource/mer/sdk/living/result")
                .params("idCardNo", idCardNo)
                .headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable = GetRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * Built like checkMerchant: JsonRequestFactory gets the URL and merchantNo, and the cast
     * covers the result of the headers call.
     */
    public static Observable<ResponseData<Object>> rejectMerchant(String merchantNo) {
        PostRequest<ResponseData<Object>> request =
                (PostRequest<ResponseData<Object>>) JsonRequestFactory.createJsonRequest("https://api.merchant.example/mapi/merchant/qb/merchant/reject", merchantNo)
                        .headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable =  PostRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * submitMerchant forwards its json argument into the merchantNo parameter here, so whatever
     * string it receives is what JsonRequestFactory gets.
     */
    public static Observable<ResponseData<Object>> completeIncoming(String merchantNo) {
        PostRequest<ResponseData<Object>> request = (PostRequest<ResponseData<Object>>) JsonRequestFactory
                .createJsonRequest("https://api.merchant.example/mapi/merchant/qb/merchant/complete/incoming", merchantNo)
                .headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable =  PostRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * queryRejectData and queryRejectInfo both forward here.
     */
    public static Observable<ResponseData<Object>> getRejectData() {
        GetRequest<ResponseData<Object>> request = new GetRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/qb/merchant/reject/data").headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable = GetRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * Seven fields are written into one body; type is put as an int, so it is serialized as a JSON
     * number, not a string. The default JSONObject does not keep insertion order, so the put order
     * does not fix key order in the body.
     */
    public static Observable<ResponseData<Object>> submitTransactionCard(String dmCode, int type, String name,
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

        // Targets transaction/card on the literal host. submitBankCard sends a similar field set
        // to urlTransactionCard on the table's host instead.
        PostRequest<ResponseData<Object>> request = new PostRequest<ResponseData<Object>>("https://api.merchant.example/mapi/merchant/qb/merchant/transaction/card").upJson(json.toJSONString())
                .headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable = PostRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * Multipart upload of the file at filePath with an integer type. new File throws
     * NullPointerException for a null path before any request exists, and nothing here checks that
     * the file exists. uploadCardImage and uploadFile forward here.
     */
    public static Observable<ResponseData<Object>> uploadImage(String filePath, int type) {
        PostRequest<ResponseData<Object>> request = new PostRequest<ResponseData<Object>>("https://api.merchant.example/mapi/resource/upload/qb/image")
                .params("type", type)
                .params("file", new File(filePath))
                .headers("cookie", PrefsHelper.getString("cookie"));
        request.converter(new JsonConvert<ResponseData<Object>>() {
        });
        Observable<ResponseData<Object>> observable = PostRequestAdapter.adaptRequest(1, request);
        return observable;
    }

    /**
     * Each url field is computed once at class initialization by UrlBuilder.join from the same
     * host literal and a path. The fields are not final, so code elsewhere can reassign them, and
     * requests built afterwards use the new value. BASE_URL is declared later and is not used by
     * these initializers.
     */
    public static String urlVersionByToken = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/version/by/token");//获取当前版本信息
    public static String urlIdentityImageUpload = UrlBuilder.join("https://mapi.payments.example/mapi/", "resource/upload/image/identity");//图片上传
    public static String urlRealNameRegister =  UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/identity/register/real");//实名注册
    public static String urlIdentityQuery = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/identity");//查询身份信息
    public static String urlCityAreaFindAll = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/city-area/find-all");//查询城市
    public static String urlRealNameInfoRegister = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/register/real/name");//商户资料报备
    public static String urlInfoRegister = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/register");//商户报备
    public static String urlTerminalTypeByDmCode = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/terminal-info/terminal/type/dmCode");//根据商户号查询终端型号
    public static String urlTerminalType = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/terminal-info/terminal/type");//获取终端型号列表
    public static String urlTerminalBind = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/terminal-info/bind");//绑定
    public static String urlBoundByDmCode = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/version/bound/dmCode");//根据商户号查询当前版本信息
    public static String urlVersionMerchant = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/version/merchant");//提交商户号
    public static String urlSettleAccount = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/settle/account");//查结算卡
    public static String urlVersionHome = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/version/home");//首页信息
    public static String urlTerminal = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/terminal-info/terminal");//获取终端SN
    /**
     * The fields without trailing comments follow the same pattern; their meaning comes only from
     * the path string.
     */
    public static String urlCheckInventory = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/bank-card/check-inventory");
    public static String urlMessageCarousel = UrlBuilder.join("https://mapi.payments.example/mapi/", "resource/notices/message/carousel");//消息通知
    public static String urlMerchantIdentityUpload = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/identity/merchant/upload");//商户身份上传
    public static String urlImageUpload = UrlBuilder.join("https://mapi.payments.example/mapi/", "resource/upload/image");//资源上传
    public static String urlSignSave = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/sign/save");//签约
    public static String urlPushEnroll = UrlBuilder.join("https://mapi.payments.example/mapi/", "resource/push/enroll");
    public static String urlSettleType = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/settle/type");//查询结算方式
    public static String urlSettleTypeSendSms = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/update/settle/type/send/sms");//修改结算方式发送短信验证码
    public static String urlUpdateTransSettleType = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/update/trans/settle/type");//修改结算方式
    public static String urlSettleOrder = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/qb/merchant/settle/settle/order");
    public static String urlSettleOrderDetail = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/qb/merchant/settle/settle/order/detail");//订单详情
    public static String urlSettleTodoOrderList = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/qb/merchant/settle/todo/settle/order/list");
    public static String urlSettleTodoOrder = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/qb/merchant/settle/todo/settle/order");
    public static String urlFundsBalance = UrlBuilder.join("https://mapi.payments.example/mapi/", "funds/mer/account/funds/app/balance");//余额查询
    public static String urlVoucherActivity = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/voucher/activity");
    public static String urlActivityList = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/activity/info/list");//营销活动列表
    public static String urlConsumerCard = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/bank-card/consumer/card");

    /**
     * The trading-card fields are plain URL strings. Only urlTradingCardSms and urlAddTradingCard
     * are used by factory methods in this class, and the others are read through aliases or by
     * other code.
     */
    public static String urlTradingCard = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/trading/card");
    public static String urlTradingCardSms = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/trading/card/sms");
    public static String urlAddTradingCard = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/add/trading/card");//添加交易卡

    public static String urlNoticesMer = UrlBuilder.join("https://mapi.payments.example/mapi/", "resource/notices/mer");//获取通知列表
    public static String urlNoticeById = UrlBuilder.join("https://mapi.payments.example/mapi/", "resource/notices/noticeId");
    public static String urlVersionCancellation = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/version/cancellation");//注销
    public static String urlReportAuth = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/report/auth");//验证开户
    public static String urlCardCertification = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/bank-card/card/certification");//卡鉴权

    public static String urlIncomingFail = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/app/merchant-info/incoming/fail");//查询商户是否进件信息有误

    /**
     * urlTradingCardLimit is re-exported below as TRADING_CARD_INSTRUCTIONS.
     */
    public static String urlTradingCardLimit = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/trading/card/limit");
    public static String urlInfoStatus = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/status");
    public static String urlReportInfo = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/report/info");
    public static String urlReportSubmit = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/report/submit");
    public static String urlDelTradingCard = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/del/trading/card");

    /**
     * The funds and wallet paths start with "funds/" rather than "merchant/". They share one host
     * string, so the service split exists only in the path.
     */
    public static String urlWithdrawalQueryPage = UrlBuilder.join("https://mapi.payments.example/mapi/", "funds/mer/account/funds/collection/wallet/withdrawal/query/page");
    public static String urlFundsReSettle = UrlBuilder.join("https://mapi.payments.example/mapi/", "funds/mer/account/funds/re/settle");
    public static String urlWalletDetail = UrlBuilder.join("https://mapi.payments.example/mapi/", "funds/mer/account/funds/collection/wallet/detail");
    public static String urlWalletQueryPage = UrlBuilder.join("https://mapi.payments.example/mapi/", "funds/mer/account/funds/collection/wallet/query/page");
    public static String urlQueryWalletSet = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/query/wallet/set");
    public static String urlWalletSet = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/wallet/set");
    public static String urlBankLocation = UrlBuilder.join("https://mapi.payments.example/mapi/", "resource/tianyan/bank/location");//查询银行位置信息
    public static String urlChangeSms = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/version/change/sms");//发送短信修改验证码
    public static String urlCheckSms = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/version/check/sms");//校验短信验证码
    public static String urlChangePhone = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/version/change/phone");//修改商户手机号

    /**
     * The frozen-management paths start with "proceeds/". Among them, only urlFrozenType is
     * requested by a factory method here, and urlFrozenApply is re-exported as FROZEN_APPLY_URL.
     */
    public static String urlFrozenQueryPage = UrlBuilder.join("https://mapi.payments.example/mapi/", "proceeds/frozen/mer/query/page");//商户冻结管理列表
    public static String urlFrozenDetail = UrlBuilder.join("https://mapi.payments.example/mapi/", "proceeds/frozen/mer/detail");//冻结详情
    public static String urlFrozenTrans = UrlBuilder.join("https://mapi.payments.example/mapi/", "proceeds/frozen/mer/trans");
    public static String urlFrozenLog = UrlBuilder.join("https://mapi.payments.example/mapi/", "proceeds/frozen/log/mer");
    public static String urlFrozenType = UrlBuilder.join("https://mapi.payments.example/mapi/", "proceeds/frozen/mer/type");//查询冻结类型
    public static String urlFrozenApply = UrlBuilder.join("https://mapi.payments.example/mapi/", "proceeds/frozen/mer/apply");//冻结申请
    public static String urlFactorVerify = UrlBuilder.join("https://mapi.payments.example/mapi/", "resource/ld/support/factor/verify");//要素鉴权
    public static String urlTransactionCard = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/bank-card/transaction/card");//交易卡信息录入
    public static String urlCardRecordQueryPage = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/card/record/query/page");//卡记录分页查询
    /**
     * urlTencentCertSign is used by signCert as a GET with query parameters, and urlTencentFaceId
     * by the GetFaceIdParam overload of submitFaceId as a JSON POST.
     */
    public static String urlTencentCertSign = UrlBuilder.join("https://mapi.payments.example/mapi/", "resource/app/tencent/cert/sign");//获取腾讯认证签名
    public static String urlTencentFaceId = UrlBuilder.join("https://mapi.payments.example/mapi/", "resource/app/tencent/will/faceid");//获取FaceId
    public static String urlAuthType = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/terminal-info/auth/type");

    //MCC码接口
    public final static String urlMccQueryList = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mcc/query/list");//获取MCC码
    /**
     * This field and its neighbours declared final static cannot be reassigned after class
     * initialization, unlike the surrounding fields.
     */
    public final static String urlStandardRealName = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/standard/real/name");
    public final static String urlStandardRegister = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/standard/register");
    public final static String urlStandardIncomingFail = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/standard/incoming/fail");//查询进件信息是否有误

    public static String urlFundsSummary = UrlBuilder.join("https://mapi.payments.example/mapi/", "funds/mer/account/funds/app/query/detail/summarizing");
    public static String urlActivityStandard = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/activity/info/standard");
    //省市查询
    public static String urlBankFindAll = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/city-area/bank/find-all");
    /**
     * The bare "merchant/city-area" path is a prefix of urlCityAreaFindAll and urlBankFindAll, but
     * each is joined separately from the host literal.
     */
    public static String urlCityArea = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/city-area");
    public static String urlPosSupplement = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/pos/supplement");
    public static String urlExamineStatus = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/examine/status");
    public static String urlExamine = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/examine");
    public static String urlVoucherPop = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/voucher/pop");
    public static String urlTransPop = UrlBuilder.join("https://mapi.payments.example/mapi/", "search/app/trans/pop");
    public static String urlVoucherType = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/voucher/type");
    public static String urlVoucherReceive = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/voucher/receive");

    //结算卡列表
    public static String urlSettleCardQueryPage = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/card/record/settle/card/query/page");

    //商户信息变更
    public static String urlReportChange = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/report/change");
    /**
     * Not the same path as urlReportInfo: this one sits under merchant/info/report/info, while
     * urlReportInfo sits under merchant/report/info.
     */
    public static String urlReportInfoQuery = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/report/info");
    public static String urlBrandMcc = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/brandMer/mcc");
    public static String urlBrandOneMcc = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/brandMer/one/mcc");
    public static String urlUpdateUnionMcc = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/brandMer/updateUnionNameAndMcc");
    public static String urlBindInfo = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/terminal-info/bind/info");
    public static String urlChangeInfoNew = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/version/change/info/new");
    public static String urlChangeDefault = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/version/change/default");
    public static String urlIncomingFailInfo = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/incoming/fail");

    //渠道信息录入
    public static String urlBankCard = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/bank-card");//查银行卡
    /**
     * The channel group's fields are mostly read through the alias fields further down, such as
     * DATA_ECHO_URL, merCommitUrl and UPLOAD_IMAGE_URL.
     */
    public static String urlChannelQuery = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/merchant/info/query");
    public static String urlChannelPayAuth = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/merchant/info/pay/auth");
    public static String urlWechatAuthQuery = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/merchant/info/wechat/auth/query");
    public static String urlAlipayAuthQuery = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/merchant/info/alipay/auth/query");
    public static String urlShopChangeLogQueryPage = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/merchant/shop/change/log/query/page");
    public static String urlShopChangeLog = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/merchant/shop/change/log/change");
    public static String urlChannelImageUpload = UrlBuilder.join("https://mapi.payments.example/mapi/", "resource/upload/channel/image");
    public static String urlScanQrLimit = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/merchant/info/scan/qr/limit");
    public static String urlChannelPreprocess = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/merchant/info/preprocess");
    public static String urlRegionAddressAll = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/region/info/address/all");
    public static String urlRegionSettleAll = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/region/info/settle/all");
    public static String urlBusinessScopeAll = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/business/scope/all");
    public static String urlChannelIdentityUpload = UrlBuilder.join("https://mapi.payments.example/mapi/", "resource/upload/channel/image/identity");
    public static String urlChannelInfoChange = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/merchant/info/change");
    public static String urlChannelApply = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/merchant/info/apply");
    public static String urlChannelSignCode = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/merchant/info/sign/code");
    public static String urlChannelSignIncome = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/merchant/info/sign/income");
    public static String urlSubbranchBankName = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/subbranch/info/bank/name");
    public static String urlSubbranchQuery = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/subbranch/info/query");
    public static String urlShopChangeLogCheck = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/merchant/shop/change/log/check");

    //商户多店版本
    public static String urlUnionMer = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/version/unionMer");
    /**
     * urlUnionMer is used by queryUnionMer; the confirm path has no factory method in this class.
     */
    public static String urlVersionConfirm = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/version/confirm");
    //渠道结算变更
    public static String urlSettleChangeLogQueryPage = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/merchant/settle/change/log/query/page");
    public static String urlSettleChangeLog = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/channel/merchant/settle/change/log/settle/change");
    //选择门店接口
    public static String urlStoreAppoint = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/store/appoint");
    public static String urlStoreAppointQuery = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/store/appoint/query");
    public static String urlStoreFind = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/store/find");
    public static String urlStoreStandardIncoming = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/store/standard/incoming");
    //多店版
    public static String urlReportUnion = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/report/union");
    public static String urlReportUnionStand = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/report/union/stand");
    public static String urlUnionRebindingReport = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/union/rebinding/report");
    //交易保险变更
    public static String urlTransInsuranceChange =  UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/transInsurance/change");
    //花呗
    public static String urlHuabeiGet = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/app/large/amount/huabei/get");
    public static String urlHuabeiSubmit = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/app/large/amount/huabei/submit");
    public static String urlHuabeiChangeStatus = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/app/large/amount/huabei/change/status");
    public static String urlHuabeiStrokeLimit = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/app/large/amount/huabei/get/stroke/day/amount/limit");
    /**
     * The converter targets MessageBean directly, not a ResponseData wrapper, so the reply body
     * must match MessageBean's shape at top level. appType is always sent as 2.
     */
    public static Observable<MessageBean> fetchMessages(){
        return GetRequestAdapter.adaptRequest(1, new GetRequest<MessageBean>(urlMessageCarousel).params("appType", 2).headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<MessageBean>() {
                }));
    }

    /**
     * The caller's json string goes to JsonRequestFactory as is, with no parsing or validation
     * here. postStandard, addStandardMerchant and submitIncoming all forward here.
     */
    public static Observable<ResponseData<Object>> postStandardRegister(String json) {
        return PostRequestAdapter.adaptRequest(1, (PostRequest<ResponseData<Object>>) JsonRequestFactory.createJsonRequest(MerchantApi.urlStandardRegister,json)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {}));
    }

    /**
     * getCityList forwards here, and getRegionList forwards to fetchRegionSettle below; the two
     * differ only in URL.
     */
    public static Observable<ResponseData<Object>> fetchRegionAddresses() {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlRegionAddressAll).headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                }));
    }

    public static Observable<ResponseData<Object>> fetchRegionSettle() {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi.urlRegionSettleAll).headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                }));
    }

    /**
     * The payload is typed as ScanCodeUploadImage, so the reply's data is parsed into that type
     * rather than left as Object. A null filePath fails in new File before the request is built.
     */
    public static Observable<ResponseData<ScanCodeUploadImage>> uploadChannelImage(String filePath,int type){
        return PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<ScanCodeUploadImage>>(urlChannelImageUpload)
                .params("file",  new File(filePath))
                .params("type",type)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<ScanCodeUploadImage>>() {
                }));
    }
    /**
     * The serial number travels as a query parameter on the terminal type list URL.
     */
    public static Observable<ResponseData<Object>> fetchTerminalTypeBySn(String sn) {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlTerminalType).params("sn", sn)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                }));
    }

    public static Observable<ResponseData<Object>> fetchBrandMccs() {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlBrandMcc).headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                }));
    }

    /**
     * Payload typed as ToolsBean; no arguments besides the cookie.
     */
    public static Observable<ResponseData<ToolsBean>> fetchTerminals() {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<ToolsBean>>(urlTerminal)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<ToolsBean>>() {}));
    }


    /**
     * The json string is sent unchanged as the body. getTradingCardCode forwards here.
     */
    public static Observable<ResponseData<Object>> sendTradingCardSms(String json) {
        return PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(urlTradingCardSms)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<Object>>() {
                }));
    }

 /**
  * dmCode is a query parameter on the urlUnionMer GET.
  */
 public static Observable<ResponseData<Object>> queryUnionMer(String dmCode) {
     return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi.urlUnionMer).params("dmCode", dmCode)
             .headers("cookie", PrefsHelper.getString("cookie"))
             .converter(new JsonConvert<ResponseData<Object>>() {
             }));
 }

 /**
  * All five paging and filter values are query parameters. pageNum and pageSize are passed through
  * without range checks, so paging rules are left to the server.
  */
 public static Observable<ResponseData<Object>> fetchVouchers(int pageNum, int pageSize, String dmCode, int receiveStatus, int voucherType) {
     return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlVoucherType)
             .params("dmCode", dmCode)
             .params("pageNum", pageNum)
             .params("pageSize",pageSize)
             .params("receiveStatus", receiveStatus)
             .params("voucherType", voucherType)
             .headers("cookie", PrefsHelper.getString("cookie"))
             .converter(new JsonConvert<ResponseData<Object>>() {
             }));
 }
    /**
     * Plain GET on urlVoucherPop with an untyped payload.
     */
    public static Observable<ResponseData<Object>> fetchVoucherPop() {
     return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlVoucherPop)
             .headers("cookie", PrefsHelper.getString("cookie"))
             .converter(new JsonConvert<ResponseData<Object>>() {
             }));
    }

    /**
     * Same URL as fetchCityAreas, but the converter types the payload as a List of AreaBeanVO
     * instead of Object.
     */
    public static Observable<ResponseData<List<AreaBeanVO>>> fetchAreaList() {
     return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<List<AreaBeanVO>>>(MerchantApi.urlCityAreaFindAll)
       .headers("cookie", PrefsHelper.getString("cookie"))
       .converter(new JsonConvert<ResponseData<List<AreaBeanVO>>>() {
         }));
    }

    /**
     * Builds the registration body from twenty-four arguments, with two values chosen by rules.
     * The converter targets DataRegModel directly, not a ResponseData wrapper. registerMerchant
     * forwards here with the same parameter order.
     */
    public static Observable<DataRegModel> submitMerchantRegister(
      String imgLiveDetection,String idCardBackStartDate,
      String idCardBackEndDate,String merAddress, String merCode, String merArea,
      String imgIdfront,String imgIdback, String merName, String legalCerno,
      String legalName, String imgCardfront, String linkPhone,
      String screenNum, int settleAccType, String bankHeadname, String mcc,
      String mermccName,
      int registerType, String merNo, String storeFrontPic,String storeCashdeskPic , String storeIndoorPic,int checkRepeat){
      // Of the image and text fields, the first two keys come from JsonParamsBuilder and the rest
      // are put one by one. Any null String argument is dropped from the serialized body.
      JSONObject params = JsonParamsBuilder.buildParams("imgCardfront", imgCardfront, "imgIdfront", imgIdfront);
      params.put("imgIdback",imgIdback);
      params.put("imgLiveDetection",imgLiveDetection);
      params.put("storeFrontPic", storeFrontPic);
      params.put("storeCashdeskPic",storeCashdeskPic);
      params.put("storeIndoorPic",storeIndoorPic);
      params.put("legalCerno",legalCerno);
      params.put("legalName",legalName);
      params.put("linkPhone",linkPhone);
      params.put("merAddress",merAddress);
      params.put("merArea",merArea);
      params.put("merCode",merCode);
      params.put("merName",merName);

        JsonParamsWriter.putParams(params, "screenNum", screenNum, settleAccType, "settleAccType");

      params.put("bankHeadname",bankHeadname);
      params.put("idCardBackEndDate",idCardBackEndDate);
      params.put("idCardBackStartDate",idCardBackStartDate);
      params.put("mcc",mcc);
      params.put("mermccName",mermccName);

      // isRepeat is sent only when checkRepeat is 1, and then it is 1 for registerType 0 and 0 for
      // any other registerType. For example, checkRepeat 1 with registerType 0 gives isRepeat 1,
      // and with registerType 2 gives isRepeat 0. A checkRepeat of 0 sends no isRepeat key at all.
      if (checkRepeat == 1) {
        if(registerType ==0 ){
          params.put("isRepeat",1);
        }else {
          params.put("isRepeat",0);
        }
      }
      // merNo is included only for registerType 1. For example, registerType 1 with checkRepeat 1
      // sends both isRepeat 0 and merNo.
      if(registerType==1){
        params.put("merNo",merNo);
      }
        // The JSON is serialized after every conditional put, so the isRepeat and merNo decisions
        // above are already in the body string.
        return PostRequestAdapter.adaptRequest(1,new PostRequest<DataRegModel>(urlInfoRegister)
                .upJson(params.toJSONString())
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<DataRegModel>() {
                }));

    }
    /**
     * Same URL, parameters and order as uploadIdentityPhoto. Only the converter differs: here the
     * payload is parsed as UploadImageBean.
     */
    public static Observable<ResponseData<UploadImageBean>> uploadIdentityImage(String filePath,int type) {
        return PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<UploadImageBean>>(urlIdentityImageUpload)
                .params("type",type)
                .params("file",  new File(filePath))
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<UploadImageBean>>() {
                }));
    }

    /**
     * This overload takes a File directly, so no path conversion happens. It posts to
     * urlImageUpload with no type parameter.
     */
    public static Observable<ResponseData<Object>> uploadImage(File file) {
        return PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(urlImageUpload).params("file", file).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * Multipart upload to the channel identity path. Both type and file are sent, as in
     * uploadChannelImage.
     */
    public static Observable<ResponseData<Object>> uploadChannelIdentityImage(String filePath, int type) {
        return PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(MerchantApi.urlChannelIdentityUpload)
                .params("type", type)
                .params("file",  new File(filePath))
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                }));
    }

    /**
     * queryMerchant forwards here despite its name, so any change to this upload also changes that
     * alias.
     */
    public static Observable<ResponseData<Object>> uploadIdentityPhoto(String filePath,int type) {
        return PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(urlIdentityImageUpload)
                .params("type",type)
                .params("file",  new File(filePath))
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                }));
    }

    /**
     * Same endpoint as uploadImage(File), but it takes a path. uploadImage(String) with a single
     * argument forwards here, not to the two-argument uploadImage on the literal host.
     */
    public static Observable<ResponseData<Object>> uploadImageFile(String filePath) {
        return PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(urlImageUpload).params("file",new File(filePath)).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * The json string is posted unchanged to urlAddTradingCard.
     */
    public static Observable<ResponseData<Object>> addTradingCard(String json) {
        return PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(urlAddTradingCard).headers("cookie", PrefsHelper.getString("cookie")).upJson(json).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * Payload typed as GBalance; plain GET on the funds balance path.
     */
    public static Observable<ResponseData<GBalance>> fetchFundsBalance() {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<GBalance>>(urlFundsBalance).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<GBalance>>() {
        }));
    }

    /**
     * Plain GET on the activity list with an untyped payload.
     */
    public static Observable<ResponseData<Object>> fetchActivityList() {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlActivityList).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * payMethodConfig forwards here with the same dmCode.
     */
    public static Observable<ResponseData<Object>> queryStoreAppoint(String dmCode) {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi.urlStoreAppoint).params("dmCode", dmCode).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * dmCode and type are query parameters. getFastAuthList and getFastList both forward here.
     */
    public static Observable<ResponseData<Object>> queryBankCards(String dmCode, int type) {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlBankCard).params("dmCode", dmCode).params("type", type).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * The card number travels as a query parameter on the bank location GET.
     */
    public static Observable<ResponseData<Object>> queryBankLocation(String cardNo) {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlBankLocation).params("cardNo", cardNo).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * Uses the URL-table constant for version-by-token and types the payload as BoundBean.
     * getBoundInfo forwards here.
     */
    public static Observable<ResponseData<BoundBean>> fetchBoundInfo() {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<BoundBean>>(urlVersionByToken).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<BoundBean>>() {
        }));
    }

    /**
     * dmCode is a query parameter on the standard incoming-fail path.
     */
    public static Observable<ResponseData<Object>> reportStandardIncomingFail(String dmCode) {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi.urlStandardIncomingFail).params("dmCode", dmCode).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * Asks for page 1 with page size 1000 in a POST body, so at most one page of up to 1000 MCC
     * entries is requested. Later pages are never fetched. getScopeList forwards here.
     */
    public static Observable<ResponseData<Object>> queryMcc(String mccName) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum",1);
        jsonObject.put("pageSize",1000);
        jsonObject.put("mccName",mccName);
        return PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(MerchantApi.urlMccQueryList).upJson(jsonObject.toJSONString()).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * Payload typed as CardBean. querySettlementCard forwards here.
     */
    public static Observable<ResponseData<CardBean>> fetchSettleCard() {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<CardBean>>(urlSettleAccount).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<CardBean>>() {
        }));
    }

    /**
     * appointCustom forwards here, and the aliases UNIONPAY_MER_COMMIT and PASS_COMMIT_ACTIVE both
     * hold this same URL.
     */
    public static Observable<ResponseData<Object>> reportChange(String dmCode) {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlReportChange).params("dmCode", dmCode).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * Plain GET with an untyped payload.
     */
    public static Observable<ResponseData<Object>> fetchChangeInfoNew() {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlChangeInfoNew).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * The cast covers the result of the converter call, the last call in the chain. postSmsCode
     * and sendSmsCode both forward here.
     */
    public static Observable<ResponseData<Object>> changeSms(String json) {
        return PostRequestAdapter.adaptRequest(1, (PostRequest<ResponseData<Object>>) JsonRequestFactory.createJsonRequest(urlChangeSms, json).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * Same URL as fetchAreaList but with an Object payload.
     */
    public static Observable<ResponseData<Object>> fetchCityAreas() {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlCityAreaFindAll).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * Despite the name, this is a GET that carries dmCode as a query parameter.
     */
    public static Observable<ResponseData<Object>> setDefaultChange(String dmCode) {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlChangeDefault).params("dmCode", dmCode).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * Plain GET on the channel query URL, which is also exported as DATA_ECHO_URL.
     */
    public static Observable<ResponseData<Object>> queryChannelInfo() {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi.urlChannelQuery).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * queryFaceAuth forwards here with dmCode and orderId in the same order.
     */
    public static Observable<ResponseData<Object>> queryAuthType(String dmCode, String orderId) {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi.urlAuthType).params("dmCode", dmCode).params("orderId", orderId).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

 public static Observable<ResponseData<Object>> submitFaceId(GetFaceId.GetFaceIdParam param) {
     Gson gson = new GsonBuilder()
             .disableHtmlEscaping()
             .create();
     return PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(MerchantApi.urlTencentFaceId)
             .upJson(gson.toJson(param))
             .headers("cookie", PrefsHelper.getString("cookie"))
             .converter(new JsonConvert<ResponseData<Object>>() {
             }));
 }

 /**
  * All three values are query parameters on a GET to the cert-sign path.
  */
 public static Observable<ResponseData<Object>> signCert(String appId, String nonce, String userId) {
     return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlTencentCertSign).params("appId", appId).params("nonce", nonce).params("userId", userId).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
     }));
 }

    /**
     * findStoreCardInfo forwards here; the URL is also exported as STORE_ID_URL.
     */
    public static Observable<ResponseData<Object>> findStore(String dmCode) {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi.urlStoreFind).params("dmCode", dmCode).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    /**
     * auditId is a query parameter on the frozen type GET.
     */
    public static Observable<ResponseData<Object>> queryFrozenType(String auditId) {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlFrozenType).params("auditId", auditId).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    public static Observable<ResponseData<HomeBean>> fetchHome() {
        // Posts the literal body {} through JsonRequestFactory. The cast covers the converter
        // call's result, and the payload is typed as HomeBean.
        return PostRequestAdapter.adaptRequest(1, (PostRequest<ResponseData<HomeBean>>) JsonRequestFactory.createJsonRequest(urlVersionHome,"{}").headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<HomeBean>>() {
        }));
    }

    /**
     * Queries urlIncomingFail under merchant/app, while queryIncomingFail queries
     * urlIncomingFailInfo under merchant/mer. The two differ only in URL.
     */
    public static Observable<ResponseData<Object>> queryOnlineFail(String dmCode) {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlIncomingFail).params("dmCode", dmCode).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    public static Observable<ResponseData<Object>> queryIncomingFail(String dmCode) {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(urlIncomingFailInfo).params("dmCode", dmCode).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

 /**
  * Five of the values are keyed through JsonParamsBuilder and JsonParamsWriter, and idCard and
  * dmCode are put directly. The body goes to urlTransactionCard on the table's host.
  */
 public static Observable<ResponseData<Object>> submitBankCard(String dmCode, String bankName, String cardNumber, String name, String idCard, int type) {
     JSONObject object = JsonParamsBuilder.buildParams("bankName", bankName, "cardNumber", cardNumber);
     object.put("idCard", idCard);
     JsonParamsWriter.putParams(object, "name", name, type, "type");
     object.put("dmCode", dmCode);
     return PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(urlTransactionCard)
             .upJson(object.toJSONString())
             .headers("cookie", PrefsHelper.getString("cookie"))
             .converter(new JsonConvert<ResponseData<Object>>() {
             }));
 }

    /**
     * Plain GET on the per-stroke and per-day limit path; the payload is untyped.
     */
    public static Observable<ResponseData<Object>> fetchHuabeiLimit() {
        return GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi.urlHuabeiStrokeLimit).headers("cookie", PrefsHelper.getString("cookie")).converter(new JsonConvert<ResponseData<Object>>() {
        }));
    }

    // Names other screens use for the endpoints above (same URL or same request).
    public static String BASE_URL = "https://mapi.payments.example/mapi/";
    /**
     * HOST copies BASE_URL once at class initialization. Reassigning BASE_URL later does not
     * change HOST, and neither field feeds the url fields above, which use their own host literal.
     */
    public static String HOST = BASE_URL;
    /**
     * Each alias copies its source field's value at class initialization, in textual order, so
     * later reassigning the source does not update the alias. An alias moved above its source
     * would not compile when it uses the simple name, and with a MerchantApi qualifier it would
     * read null.
     */
    public static String ALIPAY_AUTH_QUERY = urlAlipayAuthQuery;
    public static String WECHAT_AUTH_QUERY = urlWechatAuthQuery;
    public static String BANK_LIST_URL = urlSubbranchBankName;
    public static String SUBBRANCH_LIST_URL = urlSubbranchQuery;
    public static String BASIC_DATA_URL = urlIdentityQuery;
    public static String CHECK_SMS_CODE = urlCheckSms;
    public static String CONSOLIDATED_LIST = urlSettleTodoOrderList;
    public static String CREDIT_CARD_AUTH_URL = urlCardCertification;
    public static String DATA_ECHO_URL = urlChannelQuery;
    public static String FROZEN_APPLY_URL = urlFrozenApply;
    public static String HUABEI_SUBMIT = urlHuabeiSubmit;
    public static String HUABEI_CHANGE_STATUS = urlHuabeiChangeStatus;
    /**
     * UNIONPAY_MER_COMMIT and PASS_COMMIT_ACTIVE both hold the urlReportChange value.
     */
    public static String UNIONPAY_MER_COMMIT = urlReportChange;
    public static String PASS_COMMIT_ACTIVE = urlReportChange;
    public static String REPORT_UNION_URL = urlReportUnion;
    public static String REPORT_UNION_STAND_URL = urlReportUnionStand;
    public static String REBINDING_REPORT_URL = urlUnionRebindingReport;
    public static String SCOPE_URL = urlBusinessScopeAll;
    public static String STORE_ID_URL = urlStoreFind;
    public static String STORE_SUBMIT_URL = urlStoreStandardIncoming;
    public static String SUPPLEMENT_INFO = urlPosSupplement;
    public static String TRADING_CARD_INSTRUCTIONS = urlTradingCardLimit;
    public static String UPDATA_CARD_RECORDS = urlCardRecordQueryPage;
    public static String UPDATE_BANK_CARD_URL = urlSettleChangeLog;
    public static String UPDATE_ID_CARD_INFO = urlMerchantIdentityUpload;
    /**
     * Not an alias: it joins its own path and has no url field counterpart above.
     */
    public static String UPDATE_STORE_PIC = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/update/store/pic");//更新门店照片
    public static String UPLOAD_IMAGE_URL = urlChannelImageUpload;
    public static String URL_BRAND_ONE_MCC = urlBrandOneMcc;
    public static String URL_UPDATE_UNION_MCC = urlUpdateUnionMcc;
    public static String URL_UPDATE_NEW_PHONE = urlChangePhone;
    public static String WITHDRAWAL_DETAILS = urlWalletDetail;
    public static String bindCardUrl = urlConsumerCard;
    public static String infoModifySubmitUrl = urlChannelInfoChange;
    public static String merCommitUrl = urlChannelApply;
    public static String urlConfirmSign = urlChannelSignIncome;
    public static String urlSendSignSms = urlChannelSignCode;

    /**
     * From here on each method only forwards to a factory above, with the same arguments.
     * Behaviour, URL and converter come entirely from the target method.
     */
    public static Observable<ResponseData<BoundBean>> getBoundInfo() {
        return fetchBoundInfo();
    }

    public static Observable<ResponseData<Object>> getMerchantInfo() {
        return getMerchantVersion();
    }

    public static Observable<ResponseData<Object>> postStandard(String json) {
        return postStandardRegister(json);
    }

    public static Observable<ResponseData<Object>> addStandardMerchant(String json) {
        return postStandardRegister(json);
    }

    public static Observable<ResponseData<Object>> submitIncoming(String json) {
        return postStandardRegister(json);
    }

    public static Observable<ResponseData<Object>> payMethodConfig(String dmCode) {
        return queryStoreAppoint(dmCode);
    }

    public static Observable<ResponseData<Object>> appointCustom(String dmCode) {
        return reportChange(dmCode);
    }

    public static Observable<ResponseData<Object>> findStoreCardInfo(String dmCode) {
        return findStore(dmCode);
    }

    /**
     * The json argument lands in checkMerchant's merchantNo parameter and from there goes to
     * JsonRequestFactory unchanged.
     */
    public static Observable<ResponseData<Object>> checkIdentity(String json) {
        return checkMerchant(json);
    }

    public static Observable<ResponseData<Object>> submitMerchant(String json) {
        return completeIncoming(json);
    }

    /**
     * getAreaList and sysArea both return a fresh request from getAreaInfo on each call.
     */
    public static Observable<ResponseData<Object>> getAreaList() {
        return getAreaInfo();
    }

    public static Observable<ResponseData<Object>> sysArea() {
        return getAreaInfo();
    }

    public static Observable<ResponseData<Object>> getCityList() {
        return fetchRegionAddresses();
    }

    public static Observable<ResponseData<Object>> getRegionList() {
        return fetchRegionSettle();
    }

    /**
     * getMccList and mccList both resolve to fetchBrandMccs, not to queryMcc or queryMccCodes.
     */
    public static Observable<ResponseData<Object>> getMccList() {
        return fetchBrandMccs();
    }

    public static Observable<ResponseData<Object>> mccList() {
        return fetchBrandMccs();
    }

    public static Observable<ResponseData<Object>> getScopeList(String mccName) {
        return queryMcc(mccName);
    }

    /**
     * queryBusinessScope, searchMcc and searchScope all reach the same GET, with type and mccName
     * as query parameters.
     */
    public static Observable<ResponseData<Object>> queryBusinessScope(int type, String mccName) {
        return queryMccCodes(type, mccName);
    }

    public static Observable<ResponseData<Object>> searchMcc(int type, String mccName) {
        return queryMccCodes(type, mccName);
    }

    public static Observable<ResponseData<Object>> searchScope(int type, String mccName) {
        return queryMccCodes(type, mccName);
    }

    public static Observable<ResponseData<Object>> getFastAuthList(String dmCode, int type) {
        return queryBankCards(dmCode, type);
    }

    public static Observable<ResponseData<Object>> getFastList(String dmCode, int type) {
        return queryBankCards(dmCode, type);
    }

    public static Observable<ResponseData<Object>> getTradingCardCode(String json) {
        return sendTradingCardSms(json);
    }

    public static Observable<ResponseData<Object>> postSmsCode(String json) {
        return changeSms(json);
    }

    public static Observable<ResponseData<Object>> sendSmsCode(String json) {
        return changeSms(json);
    }

    public static Observable<ResponseData<Object>> magneticAuth(String accountName, String accountIdcardNo, String bankCardNo, String bankName, String bankPhone) {
        return submitMagneticAuth(accountName, accountIdcardNo, bankCardNo, bankName, bankPhone);
    }

    public static Observable<ResponseData<Object>> queryLivingResult(String idCardNo) {
        return getLivingResult(idCardNo);
    }

    public static Observable<ResponseData<Object>> queryRejectData() {
        return getRejectData();
    }

    public static Observable<ResponseData<Object>> queryRejectInfo() {
        return getRejectData();
    }

    public static Observable<ResponseData<CardBean>> querySettlementCard() {
        return fetchSettleCard();
    }

    public static Observable<ResponseData<Object>> queryFaceAuth(String dmCode, String orderId) {
        return queryAuthType(dmCode, orderId);
    }

    /**
     * Passing four Strings selects the String overload of submitFaceId, so these calls go to the
     * wish faceId path, not to urlTencentFaceId.
     */
    public static Observable<ResponseData<Object>> submitForm(String answer, String idNo, String name, String question) {
        return submitFaceId(answer, idNo, name, question);
    }

    public static Observable<ResponseData<Object>> submitWillingness(String answer, String idNo, String name, String question) {
        return submitFaceId(answer, idNo, name, question);
    }

    public static Observable<ResponseData<Object>> uploadCardImage(String filePath, int type) {
        return uploadImage(filePath, type);
    }

    public static Observable<ResponseData<Object>> uploadFile(String filePath, int type) {
        return uploadImage(filePath, type);
    }

    /**
     * The single-argument overload reaches urlImageUpload through uploadImageFile. The
     * two-argument uploadImage posts to the literal host instead, so adding or dropping the type
     * argument changes the endpoint.
     */
    public static Observable<ResponseData<Object>> uploadImage(String filePath) {
        return uploadImageFile(filePath);
    }

    /**
     * Forwards the path and type to the identity photo upload.
     */
    public static Observable<ResponseData<Object>> queryMerchant(String filePath, int type) {
        return uploadIdentityPhoto(filePath, type);
    }

    /**
     * Forwards all twenty-four arguments in the same order, so the isRepeat and merNo rules in
     * submitMerchantRegister apply here unchanged.
     */
    public static Observable<DataRegModel> registerMerchant(
            String imgLiveDetection, String idCardBackStartDate,
            String idCardBackEndDate, String merAddress, String merCode, String merArea,
            String imgIdfront, String imgIdback, String merName, String legalCerno,
            String legalName, String imgCardfront, String linkPhone,
            String screenNum, int settleAccType, String bankHeadname, String mcc,
            String mermccName,
            int registerType, String merNo, String storeFrontPic, String storeCashdeskPic, String storeIndoorPic, int checkRepeat) {
        return submitMerchantRegister(imgLiveDetection, idCardBackStartDate, idCardBackEndDate, merAddress, merCode, merArea,
                imgIdfront, imgIdback, merName, legalCerno, legalName, imgCardfront, linkPhone, screenNum, settleAccType,
                bankHeadname, mcc, mermccName, registerType, merNo, storeFrontPic, storeCashdeskPic, storeIndoorPic, checkRepeat);
    }

    /**
     * Binds a terminal by serial number to its holder; all four values travel in one JSON body.
     */
    public static Observable<ResponseData<Object>> bindAccount(String sn, String terminalType, String holderName, String remark) {
        // sn and terminalType are keyed by the builder. holderName and remark are put directly,
        // and a null for either is dropped from the body by fastjson's defaults.
        JSONObject json = JsonParamsBuilder.buildParams("sn", sn, "terminalType", terminalType);
        json.put("holderName", holderName);
        json.put("remark", remark);
        // Posts to urlTerminalBind on the table's host; the payload is untyped.
        return PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(urlTerminalBind)
                .upJson(json.toJSONString())
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                }));
    }
}
