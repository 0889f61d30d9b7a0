package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Records ResponseData<Object> as the generic superclass, so the payload parses as plain Object.
 */
public class RecordPageConverter extends JsonConvert<ResponseData<Object>> {
}
