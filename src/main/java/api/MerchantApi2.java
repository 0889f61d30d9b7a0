/*
 * Gives MerchantApi's URLs and request builders a second set of names. Each static field is set
 * once, when this class is initialised, from a MerchantApi field (one is joined here with
 * UrlBuilder). Each method passes its arguments unchanged to one MerchantApi builder and returns
 * that builder's Observable. Several names lead to the same URL or builder, so screens that call
 * different names send the same request.
 */
package api;

import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojo.CardBean;
import com.obvetor.changshua.merchants.model.pojo.ToolsBean;
import network.UrlBuilder;

import io.reactivex.Observable;

/**
 * The merchant endpoints under the name some screens use: every URL and builder of MerchantApi
 * (static members are reached through this class too), plus the names only those screens use.
 */
public class MerchantApi2 extends MerchantApi {

    /**
     * The fields are public and not final. Each holds the value its MerchantApi source had when
     * this class was initialised, so a later assignment on either side does not reach the other.
     */
    public static String baseUrl = BASE_URL;
    public static String DELETE_TRADING_CARD = urlDelTradingCard;
    /**
     * The only field not copied from MerchantApi: its URL is built here by joining a base and a
     * path with UrlBuilder.join.
     */
    public static String INVIVO_PROTOCOL_URL = UrlBuilder.join("https://mapi.payments.example/mapi/", "merchant/mer/merchant/info/invivo/protocol");//活体协议
    public static String LOGOUT_URL = urlVersionCancellation;
    public static String QUERY_TRANS_SETTLE_TYPE = urlSettleType;
    public static String UPDATE_TRANS_SETTLE_TYPE = urlUpdateTransSettleType;
    public static String REPORT_QUERY_URL = urlReportInfo;
    public static String REPORT_SUBMIT_URL = urlReportSubmit;
    /**
     * Same URL as REPORT_SUBMIT_URL, so both names post to one endpoint.
     */
    public static String SUBMIT_REPORT_FAIL_URL = urlReportSubmit;
    public static String SCAN_CODE_UP_RECORD = urlShopChangeLogQueryPage;
    public static String SHOP_CHANGE_LOG_URL = urlShopChangeLog;
    public static String SUBMIT_SIGN = urlSignSave;
    public static String WALLET_DETAILS_SUM_URL = urlFundsSummary;
    public static String WITHDRAW_URL = urlFundsReSettle;
    public static String fastAuthUrl = urlFactorVerify;
    public static String realNameUrl = urlRealNameRegister;
    public static String smsSendUrl = urlSettleTypeSendSms;
    /**
     * Same URL as UPDATE_TRANS_SETTLE_TYPE.
     */
    public static String submitSettleTypeUrl = urlUpdateTransSettleType;
    public static String updateCardUrl = urlBankCard;
    public static String urlDmCode = urlTransPop;
    public static String urlMerchantQuery = urlBoundByDmCode;
    public static String urlMerchantsMessage = urlNoticesMer;

    public static Observable<ResponseData<Object>> addTrading(String json) {
        return addTradingCard(json);
    }

    public static Observable<ResponseData<Object>> checkSn(String sn) {
        return fetchTerminalTypeBySn(sn);
    }

    /**
     * checkSn and submitSn both call fetchTerminalTypeBySn, so the two names send the same lookup
     * by serial number.
     */
    public static Observable<ResponseData<Object>> submitSn(String sn) {
        return fetchTerminalTypeBySn(sn);
    }

    /**
     * This method and the three below it all call queryBankLocation with the card number, so they
     * send one identical request.
     */
    public static Observable<ResponseData<Object>> getBankInfo(String cardNo) {
        return queryBankLocation(cardNo);
    }

    public static Observable<ResponseData<Object>> getCardBin(String cardNo) {
        return queryBankLocation(cardNo);
    }

    public static Observable<ResponseData<Object>> queryBankCard(String cardNo) {
        return queryBankLocation(cardNo);
    }

    public static Observable<ResponseData<Object>> queryCardInfo(String cardNo) {
        return queryBankLocation(cardNo);
    }

    /**
     * getFrozenAudit and queryResubmit both call queryFrozenType with the audit id.
     */
    public static Observable<ResponseData<Object>> getFrozenAudit(String auditId) {
        return queryFrozenType(auditId);
    }

    public static Observable<ResponseData<Object>> queryResubmit(String auditId) {
        return queryFrozenType(auditId);
    }

    public static Observable<ResponseData<Object>> getRegionAddresses() {
        return fetchRegionAddresses();
    }

    public static Observable<ResponseData<Object>> queryRegion() {
        return fetchRegionAddresses();
    }

    public static Observable<ResponseData<CardBean>> getSettleCard() {
        return fetchSettleCard();
    }

    /**
     * getTools and getToolsInfo both return fetchTerminals, typed as ResponseData<ToolsBean>.
     */
    public static Observable<ResponseData<ToolsBean>> getTools() {
        return fetchTerminals();
    }

    public static Observable<ResponseData<ToolsBean>> getToolsInfo() {
        return fetchTerminals();
    }

    public static Observable<ResponseData<Object>> queryScanCodeUpEcho() {
        return queryChannelInfo();
    }

    public static Observable<ResponseData<Object>> queryStandFail(String dmCode) {
        return reportStandardIncomingFail(dmCode);
    }

    /**
     * The arguments pass to fetchVouchers in the same order. With three ints in a row, swapping
     * pageSize, receiveStatus or voucherType still compiles but asks for a different page or
     * filter.
     */
    public static Observable<ResponseData<Object>> queryVoucherList(int pageNum, int pageSize, String dmCode, int receiveStatus, int voucherType) {
        return fetchVouchers(pageNum, pageSize, dmCode, receiveStatus, voucherType);
    }

    public static Observable<ResponseData<Object>> voucherPop() {
        return fetchVoucherPop();
    }

    public static Observable<ResponseData<Object>> selectInfo() {
        return fetchChangeInfoNew();
    }

    /**
     * Sends only the file path to uploadImageFile, with no type, unlike the uploadIdentityPhoto
     * methods below.
     */
    public static Observable<ResponseData<Object>> submitBankCardPictureText(String filePath) {
        return uploadImageFile(filePath);
    }

    // Uploads of an image file with its type (ID card, bank card, ...), answered with what the
    // server read from it.
    public static Observable<ResponseData<Object>> submitBankCardPicture(String filePath, int type) {
        return uploadIdentityPhoto(filePath, type);
    }

    /**
     * This method and the four after it call uploadIdentityPhoto with the same two arguments as
     * submitBankCardPicture, so each uploads the file at filePath under the given type.
     */
    public static Observable<ResponseData<Object>> queryByType(String filePath, int type) {
        return uploadIdentityPhoto(filePath, type);
    }

    public static Observable<ResponseData<Object>> fetchByType(String filePath, int type) {
        return uploadIdentityPhoto(filePath, type);
    }

    public static Observable<ResponseData<Object>> queryList(String filePath, int type) {
        return uploadIdentityPhoto(filePath, type);
    }

    public static Observable<ResponseData<Object>> queryHistory(String filePath, int type) {
        return uploadIdentityPhoto(filePath, type);
    }

    public static Observable<ResponseData<Object>> uploadScanCode(String filePath, int type) {
        return uploadIdentityPhoto(filePath, type);
    }
}
