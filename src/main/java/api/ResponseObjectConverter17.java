package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Empty subclass keeps ResponseData<Object> readable at runtime despite erasure.
 */
public class ResponseObjectConverter17 extends JsonConvert<ResponseData<Object>> {
}
