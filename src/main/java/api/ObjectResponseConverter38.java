package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Records ResponseData<Object> as the generic superclass, so the payload is typed only as Object.
 */
public class ObjectResponseConverter38 extends JsonConvert<ResponseData<Object>> {
}
