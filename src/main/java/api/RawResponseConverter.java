/*
 * A JsonConvert subclass over raw ResponseData, so no payload type is recorded in its superclass.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

public class RawResponseConverter extends JsonConvert<ResponseData> {
}
