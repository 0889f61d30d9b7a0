package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Target type ResponseData<Object>, so no concrete payload class is recorded here.
 */
public class ObjectResponseConverter17 extends JsonConvert<ResponseData<Object>> {
}
