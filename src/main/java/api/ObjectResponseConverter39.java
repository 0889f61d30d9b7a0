package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Target is ResponseData<Object>, so the payload comes out as a plain Object.
 */
public class ObjectResponseConverter39 extends JsonConvert<ResponseData<Object>> {
}
