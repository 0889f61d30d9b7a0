package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Raw ResponseData: no payload type argument is recorded for this converter.
 */
public class RawResponseConverter2 extends JsonConvert<ResponseData> {
}
