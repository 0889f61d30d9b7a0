package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Fixes ResponseData<Object> as the generic superclass, with the payload declared only as Object.
 */
public class ObjectResponseConverter32 extends JsonConvert<ResponseData<Object>> {
}
