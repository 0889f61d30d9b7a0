package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Target is ResponseData<Object>, so the payload field is typed only as Object.
 */
public class ObjectResponseConverter3 extends JsonConvert<ResponseData<Object>> {
}
