package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Empty subclass records ResponseData<Object> as its superclass type argument, despite erasure.
 */
public class ResponseObjectConverter39 extends JsonConvert<ResponseData<Object>> {
}
