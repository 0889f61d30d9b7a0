package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Same target as ObjectResponseConverter: ResponseData<Object>, with the payload declared only as
 * Object.
 */
public class ObjectResponseConverter2 extends JsonConvert<ResponseData<Object>> {
}
