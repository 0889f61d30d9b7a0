package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Empty subclass keeps the ResponseData<Object> type argument available through reflection.
 */
public class ResponseObjectConverter38 extends JsonConvert<ResponseData<Object>> {
}
