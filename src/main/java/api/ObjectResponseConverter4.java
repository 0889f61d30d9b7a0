package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Fixes ResponseData<Object> as the generic superclass, so the payload stays a plain Object.
 */
public class ObjectResponseConverter4 extends JsonConvert<ResponseData<Object>> {
}
