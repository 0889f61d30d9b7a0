package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Fixes the type argument to ResponseData<Object> and adds no behaviour.
 */
public class ResponseObjectConvertM extends JsonConvert<ResponseData<Object>> {
}
