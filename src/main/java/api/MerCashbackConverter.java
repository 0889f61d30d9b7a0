package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.MerCashbackModel;

/**
 * Parses the merchant cashback answer (ApiUrls.MER_CASHBACK_URL) into MerCashbackModel: code,
 * message and data {state, list}.
 */
public class MerCashbackConverter extends JsonConvert<MerCashbackModel> {
}
