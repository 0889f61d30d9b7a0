package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.WxAuthModel;

/**
 * Parses the reply to a type-1 or type-2 report query (the authorisation link) as WxAuthModel.
 */
public class WxAuthModelConverter extends JsonConvert<WxAuthModel> {
}
