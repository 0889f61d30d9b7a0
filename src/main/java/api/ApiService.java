/*
 * Static helpers that build HTTP requests against the merchant backend and return RxJava
 * Observables of the parsed reply. Every request-building method reads the "cookie" preference
 * through PrefsHelper at call time and sends it as a header. It then adds query, JSON or file
 * parameters and sets an anonymous JsonConvert subclass whose type argument matches the
 * Observable's element type. GET and POST requests are wrapped by GetRequestAdapter or
 * PostRequestAdapter, and the one PUT request calls adapt with an ObservableBody itself. The
 * methods after the alias comment hold no request logic; they forward to the builders above or to
 * MerchantApi.
 */
package api;

import io.reactivex.Observable;
import app.util.PrefsHelper;
import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.BannerData;
import com.obvetor.changshua.merchants.model.GNoticeModel;
import com.obvetor.changshua.merchants.model.GetFaceId;
import com.obvetor.changshua.merchants.model.GUploadModel;
import com.obvetor.changshua.merchants.model.GUserInfo;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.earning.GTranDetailsModel;
import com.obvetor.changshua.merchants.model.pojo.HomeBean;
import com.obvetor.changshua.merchants.model.pojo.MessageBean;
import com.obvetor.changshua.merchants.model.earning.GTranPageModel;
import com.obvetor.changshua.merchants.model.mine.GVerson;
import com.obvetor.changshua.merchants.model.qa.HotquestionDTO;
import com.obvetor.changshua.merchants.model.wallet.GReceiveModel;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeListModel;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeModel;
import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.changshua.merchants.model.wallet.GWalletModel;
import com.obvetor.changshua.merchants.model.wallet.WalletInfoNewDTO;

import java.io.File;
import app.request.GetRequest;
import app.request.PostRequest;
import app.request.PutRequest;
import com.lzy.okrx2.adapter.ObservableBody;

public class ApiService {
    /**
     * Asks for the package update with the fixed query values os=0 and appType=2, which callers
     * cannot change. The empty braces after the converter constructor make an anonymous subclass,
     * so ResponseData<GVerson> is recorded as its generic superclass and can be read by
     * reflection. A plain new JsonConvert<...>() would lose that argument to erasure. Every
     * builder below uses the same pattern.
     */
    public static Observable<ResponseData<GVerson>> getPackageUpdate() {
        GetRequest<ResponseData<GVerson>> request = new GetRequest<ResponseData<GVerson>>("https://api.example/mapi/resource/update/packages/os")
                .params("os",0)
                .params("appType",2)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GVerson>>() {
                });
        // The cast checks only the raw Observable type; its type argument is unchecked.
        return (Observable<ResponseData<GVerson>>) GetRequestAdapter.adaptRequest(1, request);
    }
    //获取banner
    public static Observable<BannerData> getBanners() {
        // Sends appType=2 as the only query value besides the cookie header. The converter's type
        // is BannerData itself rather than a ResponseData wrapper, so the Observable emits
        // BannerData directly.
        GetRequest<BannerData> request = new GetRequest<BannerData>("https://api.example/mapi/resource/advertisements/app")
                .params("appType",2)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<BannerData>() {
                });
        return (Observable<BannerData>) GetRequestAdapter.adaptRequest(1, request);
    }
    //获取常见问题
    public static Observable<HotquestionDTO> getHotQuestions(String json) {
        // The cast applies to the result of the whole chain, not to createJsonRequest alone, whose
        // declared type is BodyRequest.
        PostRequest<HotquestionDTO> jsonRequest = (PostRequest<HotquestionDTO>) JsonRequestFactory.createJsonRequest("https://api.example/mapi/resource/common/question/query/list", json)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<HotquestionDTO>() {
                });
        // This is a PostRequest, so it goes through PostRequestAdapter rather than GetRequestAdapter.
        return (Observable<HotquestionDTO>) PostRequestAdapter.adaptRequest(1, jsonRequest);
    }
    //用户信息
    public static Observable<GUserInfo> getUserInfo() {
        // No query parameters are added, so the cookie header is the only request input that
        // differs between callers.
        GetRequest<GUserInfo> request = new GetRequest<GUserInfo>("https://api.example/mapi/merchant/mer/merchant/version/by/token")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<GUserInfo>() {
                });
        return (Observable<GUserInfo>) GetRequestAdapter.adaptRequest(1, request);
    }
    //查询弹窗公告
    public static Observable<GNoticeModel> getPopNotices() {
        // Same shape as getBanners: appType=2 plus the cookie, with GNoticeModel as the converted
        // reply type.
        GetRequest<GNoticeModel> request = new GetRequest<GNoticeModel>("https://api.example/mapi/resource/notices/query/pop")
                .params("appType",2)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<GNoticeModel>() {
                });
        return (Observable<GNoticeModel>) GetRequestAdapter.adaptRequest(1, request);
    }
    //根据订单号查询POS签名
    public static Observable<ResponseData<Object>> querySignStatus(String orderId) {
        // The orderId argument is sent as the parameter of the same name. ResponseData<Object>
        // leaves the payload type open, so callers must inspect or cast it themselves.
        GetRequest<ResponseData<Object>> request = new GetRequest<ResponseData<Object>>("https://api.example/mapi/search/app/trans/query/pos/sign")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .params("orderId",orderId)
                .converter(new JsonConvert<ResponseData<Object>>() {
                });
        return (Observable<ResponseData<Object>>) GetRequestAdapter.adaptRequest(1, request);
    }
    //获取交易详情
    public static Observable<ResponseData<GTranDetailsModel>> getTransDetail(String transId) {
        // The transId argument goes out under the parameter name detailId, so renaming the Java
        // parameter does not change what the server receives.
        GetRequest<ResponseData<GTranDetailsModel>> request = new GetRequest<ResponseData<GTranDetailsModel>>("https://api.example/mapi/search/mer/trans/query/detail")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .params("detailId",transId)
                .converter(new JsonConvert<ResponseData<GTranDetailsModel>>() {
                });
        return (Observable<ResponseData<GTranDetailsModel>>) GetRequestAdapter.adaptRequest(1, request);
    }
    //查询交易
    public static Observable<GTranPageModel> getTransPage(String json) {
        // Unlike getHotQuestions, this builds the PostRequest directly and sets the header before the JSON
        // body. The cast again covers the whole chain.
        PostRequest<GTranPageModel> jsonRequest = (PostRequest<GTranPageModel>) new PostRequest<GTranPageModel>("https://api.example/mapi/search/mer/trans/query/page")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<GTranPageModel>() {
                });
        return (Observable<GTranPageModel>) PostRequestAdapter.adaptRequest(1, jsonRequest);
    }
    //申请解冻活动信息
    public static Observable<ResponseData<GUnFreezeModel>> getUnfreezeActivityInfo() {
        // Takes no arguments besides the cookie; getUnfreezeInfo below returns this same call.
        GetRequest<ResponseData<GUnFreezeModel>> request = new GetRequest<ResponseData<GUnFreezeModel>>("https://api.example/mapi/merchant/mer/merchant/frozen/thaw/activity/info")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GUnFreezeModel>>() {
                });
        return (Observable<ResponseData<GUnFreezeModel>>) GetRequestAdapter.adaptRequest(1, request);
    }
    //申请解冻列表
    public static Observable<ResponseData<GUnFreezeListModel>> getUnfreezeList(int pageNum, int pageSize) {
        // pageNum and pageSize are passed through as request parameters without checks, so zero or
        // negative values reach the server unchanged. For example, a call with (1, 20) sends
        // pageNum=1 and pageSize=20. Aliased below as getUnFreezeList, a name that differs only in
        // the capital F.
        GetRequest<ResponseData<GUnFreezeListModel>> request = new GetRequest<ResponseData<GUnFreezeListModel>>("https://api.example/mapi/merchant/mer/merchant/frozen/thaw/query/page")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .converter(new JsonConvert<ResponseData<GUnFreezeListModel>>() {
                });
        return (Observable<ResponseData<GUnFreezeListModel>>) GetRequestAdapter.adaptRequest(1, request);
    }
    //钱包余额数据
    public static Observable<ResponseData<GWalletModel>> getWalletBalance() {
        // Aliased below as getActivityWalletBalance, so both names produce the same balance
        // request.
        GetRequest<ResponseData<GWalletModel>> request = new GetRequest<ResponseData<GWalletModel>>("https://api.example/mapi/funds/mer/account/funds/app/balance")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GWalletModel>>() {
                });
        return (Observable<ResponseData<GWalletModel>>) GetRequestAdapter.adaptRequest(1, request);
    }
    //钱包详情
    public static Observable<ResponseData<GWalletDetailsListModel>> getWalletDetailList(int pageNum, int pageSize) {
        // Paged like getUnfreezeList, with the same unchecked pageNum and pageSize values, but
        // typed as GWalletDetailsListModel.
        GetRequest<ResponseData<GWalletDetailsListModel>> request = new GetRequest<ResponseData<GWalletDetailsListModel>>("https://api.example/mapi/funds/mer/account/funds/app/detail/list")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .converter(new JsonConvert<ResponseData<GWalletDetailsListModel>>() {
                });
        return (Observable<ResponseData<GWalletDetailsListModel>>) GetRequestAdapter.adaptRequest(1, request);
    }

    /**
     * Cookie-only GET typed as ResponseData<WalletInfoNewDTO>; getWalletInfo below returns this
     * same call.
     */
    public static Observable<ResponseData<WalletInfoNewDTO>> getWithdrawalInit() {
        GetRequest<ResponseData<WalletInfoNewDTO>> request = new GetRequest<ResponseData<WalletInfoNewDTO>>("https://api.example/mapi/funds/mer/account/funds/app/immediate/withdrawal/init")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<WalletInfoNewDTO>>() {
                });
        return (Observable<ResponseData<WalletInfoNewDTO>>) GetRequestAdapter.adaptRequest(1, request);
    }
    //领取解冻金额
    public static Observable<GReceiveModel> getReceiveUnfreezeAmount(String activityId) {
        // activityId is joined to the URL by string concatenation rather than through params, so
        // it is not escaped here and a null argument becomes the text "null" in the URL. For
        // activityId "7" the URL ends in "?activityId=7". The POST carries no body parameters.
        PostRequest<GReceiveModel> request = new PostRequest<GReceiveModel>("https://api.example/mapi/merchant/mer/merchant/frozen/thaw/receive/unfreeze/amount" + "?activityId=" + activityId)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<GReceiveModel>() {
                });
        return (Observable<GReceiveModel>) PostRequestAdapter.adaptRequest(1, request);
    }
    //修改头像
    public static Observable<ResponseData> updateHeadIcon(String headIcon) {
        // The adapters declare GetRequest and PostRequest parameters, so this PutRequest calls
        // adapt directly with the same argument they build. The raw ResponseData leaves the payload untyped.
        PutRequest<ResponseData> request = new PutRequest<ResponseData>("https://api.example/mapi/merchant/mer/merchant/version/info")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .params("headIcon",headIcon)
                .converter(new JsonConvert<ResponseData>() {
                });
        return (Observable<ResponseData>) request.adapt(new ObservableBody<>());
    }
    //图片上传
    public static Observable<GUploadModel> uploadImage(String filePath) {
        // new File only wraps the path and does not touch the file system, so this method does not
        // check that filePath exists or is readable. The file goes out under the parameter name
        // "file".
        PostRequest<GUploadModel> request = (PostRequest<GUploadModel>) new PostRequest<GUploadModel>("https://api.example/mapi/resource/upload/image")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .params("file",new File(filePath))
                .converter(new JsonConvert<GUploadModel>() {
                });
        return (Observable<GUploadModel>) PostRequestAdapter.adaptRequest(1, request);
    }

    // Names other screens use for the endpoints above and for some of MerchantApi's.
    public static Observable<ResponseData<GVerson>> getVersion() {
        // Each alias calls its target afresh, so it builds a new request object and reads the
        // cookie preference at the moment it is called.
        return getPackageUpdate();
    }

    /**
     * Same target as getVersion, so the two names are interchangeable.
     */
    public static Observable<ResponseData<GVerson>> getLatestVersion() {
        return getPackageUpdate();
    }

    public static Observable<ResponseData<GUnFreezeListModel>> getUnFreezeList(int pageNum, int pageSize) {
        return getUnfreezeList(pageNum, pageSize);
    }

    public static Observable<ResponseData<GUnFreezeModel>> getUnfreezeInfo() {
        return getUnfreezeActivityInfo();
    }

    public static Observable<GReceiveModel> receiveUnfreeze(String activityId) {
        return getReceiveUnfreezeAmount(activityId);
    }

    public static Observable<GReceiveModel> receiveUnfreezeAmount(String activityId) {
        return getReceiveUnfreezeAmount(activityId);
    }

    public static Observable<ResponseData<GWalletModel>> getActivityWalletBalance() {
        return getWalletBalance();
    }

    public static Observable<ResponseData<WalletInfoNewDTO>> getWalletInfo() {
        return getWithdrawalInit();
    }

    /**
     * Forwards to MerchantApi unchanged, so this return type must keep matching the target
     * method's.
     */
    public static Observable<ResponseData<HomeBean>> getHomeData() {
        return MerchantApi.fetchHome();
    }

    public static Observable<MessageBean> getMessageList() {
        return MerchantApi.fetchMessages();
    }

    public static Observable<ResponseData<Object>> getHuabeiLimit() {
        return MerchantApi.fetchHuabeiLimit();
    }

    public static Observable<ResponseData<Object>> getVoucherPop() {
        return MerchantApi.fetchVoucherPop();
    }

    /**
     * The alias and its target have unrelated names: getMerInfoCutList forwards to
     * fetchChangeInfoNew.
     */
    public static Observable<ResponseData<Object>> getMerInfoCutList() {
        return MerchantApi.fetchChangeInfoNew();
    }

    public static Observable<ResponseData<Object>> appointStore(String dmCode) {
        return MerchantApi.queryStoreAppoint(dmCode);
    }

    public static Observable<ResponseData<Object>> getUnionMerInfo(String dmCode) {
        return MerchantApi.queryUnionMer(dmCode);
    }

    /**
     * Forwards dmCode to reportChange, not to queryUnionMer, which getUnionMerInfo uses.
     */
    public static Observable<ResponseData<Object>> getUnionpayInfo(String dmCode) {
        return MerchantApi.reportChange(dmCode);
    }

    /**
     * The GetFaceIdParam object is passed on as it is; this method neither reads nor checks it.
     */
    public static Observable<ResponseData<Object>> getFaceId(GetFaceId.GetFaceIdParam param) {
        return MerchantApi.submitFaceId(param);
    }

    /**
     * Arguments are forwarded in the same order, appId, nonce, userId. Swapping two of these
     * String arguments at a call site is not caught by the compiler.
     */
    public static Observable<ResponseData<Object>> getFaceSign(String appId, String nonce, String userId) {
        return MerchantApi.signCert(appId, nonce, userId);
    }
}
