package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Empty subclass records ResponseData<Object> as its generic superclass, which survives erasure.
 */
public class ResponseObjectConverter21 extends JsonConvert<ResponseData<Object>> {
}
