package api;

import aa.l_2;
import app.util.PrefsHelper;
import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.BannerData;
import com.obvetor.changshua.merchants.model.GNoticeModel;
import com.obvetor.changshua.merchants.model.GUploadModel;
import com.obvetor.changshua.merchants.model.GUserInfo;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.earning.GTranDetailsModel;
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
import app.request.b_2;
import app.request.c_2;
import app.request.d_2;

/**
 * Static factories, one per endpoint. Each request reads the cookie header from PrefsHelper when
 * it is built, so a cookie stored afterwards is not seen by a request that already exists. Every
 * request is adapted with the argument 1.
 */
public class ApiService {
    public static l_2<ResponseData<GVerson>> getPackageUpdate() {
        // The empty braces after each JsonConvert create an anonymous subclass, so the type
        // argument is recorded and survives erasure; without them it would be lost. appType 2 is
        // also sent by getBanners and getPopNotices.
        b_2<ResponseData<GVerson>> request = new b_2<ResponseData<GVerson>>("https://api.example/mapi/resource/update/packages/os")
                .params("os",0)
                .params("appType",2)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GVerson>>() {
                });
        // The cast checks only the raw l_2 type; its type argument is unchecked.
        return (l_2<ResponseData<GVerson>>) RequestAdapterOne.adaptRequest(1, request);
    }
    //获取banner
    public static l_2<BannerData> getBanners() {
        b_2<BannerData> request = new b_2<BannerData>("https://api.example/mapi/resource/advertisements/app")
                .params("appType",2)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<BannerData>() {
                });
        return (l_2<BannerData>) RequestAdapterOne.adaptRequest(1, request);
    }
    //获取常见问题
    public static l_2<HotquestionDTO> getHotQuestions(String json) {
        // The cast applies to the result of the whole chain, not to createJsonRequest alone, whose
        // declared type is a_2.
        c_2<HotquestionDTO> jsonRequest = (c_2<HotquestionDTO>) JsonRequestFactory.createJsonRequest("https://api.example/mapi/resource/common/question/query/list", json)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<HotquestionDTO>() {
                });
        // This is a c_2, so it goes through RequestAdapterTwo rather than RequestAdapterOne.
        return (l_2<HotquestionDTO>) RequestAdapterTwo.adaptRequest(1, jsonRequest);
    }
    //用户信息
    public static l_2<GUserInfo> getUserInfo() {
        // Sends no parameters besides the cookie header.
        b_2<GUserInfo> request = new b_2<GUserInfo>("https://api.example/mapi/merchant/mer/merchant/version/by/token")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<GUserInfo>() {
                });
        return (l_2<GUserInfo>) RequestAdapterOne.adaptRequest(1, request);
    }
    //查询弹窗公告
    public static l_2<GNoticeModel> getPopNotices() {
        b_2<GNoticeModel> request = new b_2<GNoticeModel>("https://api.example/mapi/resource/notices/query/pop")
                .params("appType",2)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<GNoticeModel>() {
                });
        return (l_2<GNoticeModel>) RequestAdapterOne.adaptRequest(1, request);
    }
    //根据订单号查询POS签名
    public static l_2<ResponseData<Object>> querySignStatus(String orderId) {
        // orderId gets no null or empty check here.
        b_2<ResponseData<Object>> request = new b_2<ResponseData<Object>>("https://api.example/mapi/search/app/trans/query/pos/sign")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .params("orderId",orderId)
                .converter(new JsonConvert<ResponseData<Object>>() {
                });
        return (l_2<ResponseData<Object>>) RequestAdapterOne.adaptRequest(1, request);
    }
    //获取交易详情
    public static l_2<ResponseData<GTranDetailsModel>> getTransDetail(String transId) {
        // transId is sent under the parameter name detailId.
        b_2<ResponseData<GTranDetailsModel>> request = new b_2<ResponseData<GTranDetailsModel>>("https://api.example/mapi/search/mer/trans/query/detail")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .params("detailId",transId)
                .converter(new JsonConvert<ResponseData<GTranDetailsModel>>() {
                });
        return (l_2<ResponseData<GTranDetailsModel>>) RequestAdapterOne.adaptRequest(1, request);
    }
    //查询交易
    public static l_2<GTranPageModel> getTransPage(String json) {
        // Unlike getHotQuestions, this builds the c_2 directly and sets the header before the JSON
        // body. The cast again covers the whole chain.
        c_2<GTranPageModel> jsonRequest = (c_2<GTranPageModel>) new c_2<GTranPageModel>("https://api.example/mapi/search/mer/trans/query/page")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .upJson_2(json)
                .converter(new JsonConvert<GTranPageModel>() {
                });
        return (l_2<GTranPageModel>) RequestAdapterTwo.adaptRequest(1, jsonRequest);
    }
    //申请解冻活动信息
    public static l_2<ResponseData<GUnFreezeModel>> getUnfreezeActivityInfo() {
        b_2<ResponseData<GUnFreezeModel>> request = new b_2<ResponseData<GUnFreezeModel>>("https://api.example/mapi/merchant/mer/merchant/frozen/thaw/activity/info")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GUnFreezeModel>>() {
                });
        return (l_2<ResponseData<GUnFreezeModel>>) RequestAdapterOne.adaptRequest(1, request);
    }
    //申请解冻列表
    public static l_2<ResponseData<GUnFreezeListModel>> getUnfreezeList(int pageNum, int pageSize) {
        // pageNum and pageSize get no range check; zero or negative values are sent as given.
        b_2<ResponseData<GUnFreezeListModel>> request = new b_2<ResponseData<GUnFreezeListModel>>("https://api.example/mapi/merchant/mer/merchant/frozen/thaw/query/page")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .converter(new JsonConvert<ResponseData<GUnFreezeListModel>>() {
                });
        return (l_2<ResponseData<GUnFreezeListModel>>) RequestAdapterOne.adaptRequest(1, request);
    }
    //钱包余额数据
    public static l_2<ResponseData<GWalletModel>> getWalletBalance() {
        b_2<ResponseData<GWalletModel>> request = new b_2<ResponseData<GWalletModel>>("https://api.example/mapi/funds/mer/account/funds/app/balance")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GWalletModel>>() {
                });
        return (l_2<ResponseData<GWalletModel>>) RequestAdapterOne.adaptRequest(1, request);
    }
    //钱包详情
    public static l_2<ResponseData<GWalletDetailsListModel>> getWalletDetailList(int pageNum, int pageSize) {
        // Same paging rule as getUnfreezeList: values are sent unchecked.
        b_2<ResponseData<GWalletDetailsListModel>> request = new b_2<ResponseData<GWalletDetailsListModel>>("https://api.example/mapi/funds/mer/account/funds/app/detail/list")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .converter(new JsonConvert<ResponseData<GWalletDetailsListModel>>() {
                });
        return (l_2<ResponseData<GWalletDetailsListModel>>) RequestAdapterOne.adaptRequest(1, request);
    }

    public static l_2<ResponseData<WalletInfoNewDTO>> getWithdrawalInit() {
        b_2<ResponseData<WalletInfoNewDTO>> request = new b_2<ResponseData<WalletInfoNewDTO>>("https://api.example/mapi/funds/mer/account/funds/app/immediate/withdrawal/init")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<ResponseData<WalletInfoNewDTO>>() {
                });
        return (l_2<ResponseData<WalletInfoNewDTO>>) RequestAdapterOne.adaptRequest(1, request);
    }
    //领取解冻金额
    public static l_2<GReceiveModel> getReceiveUnfreezeAmount(String activityId) {
        // activityId is concatenated into the URL rather than passed through params. A null value
        // becomes the text "null" in the query.
        c_2<GReceiveModel> request = new c_2<GReceiveModel>("https://api.example/mapi/merchant/mer/merchant/frozen/thaw/receive/unfreeze/amount" + "?activityId=" + activityId)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new JsonConvert<GReceiveModel>() {
                });
        return (l_2<GReceiveModel>) RequestAdapterTwo.adaptRequest(1, request);
    }
    //修改头像
    public static l_2<ResponseData> updateHeadIcon(String headIcon) {
        // The adapters declare b_2 and c_2 parameters, so this d_2 request calls adapt directly
        // with the same argument they build. The raw ResponseData leaves the payload untyped.
        d_2<ResponseData> request = new d_2<ResponseData>("https://api.example/mapi/merchant/mer/merchant/version/info")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .params("headIcon",headIcon)
                .converter(new JsonConvert<ResponseData>() {
                });
        return (l_2<ResponseData>) request.adapt(new x.c_2(1));
    }
    //图片上传
    public static l_2<GUploadModel> uploadImage(String filePath) {
        // new File does not check that the path exists. A null filePath throws
        // NullPointerException while the request is being built.
        c_2<GUploadModel> request = (c_2<GUploadModel>) new c_2<GUploadModel>("https://api.example/mapi/resource/upload/image")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .params_2("file",new File(filePath))
                .converter(new JsonConvert<GUploadModel>() {
                });
        return (l_2<GUploadModel>) RequestAdapterTwo.adaptRequest(1, request);
    }
}
