package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Raw ResponseData, so no payload type argument is kept in the superclass.
 */
public class RawResponseConverter22 extends JsonConvert<ResponseData> {
}
