package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.WxAuthModel;

/**
 * Parses the reply to a type-2 report query (the authorisation link) as WxAuthModel.
 */
public class ReportType2QueryConverter extends JsonConvert<WxAuthModel> {
}
