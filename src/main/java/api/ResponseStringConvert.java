/*
 * Specialises JsonConvert with ResponseData<String> as its target type and adds no members.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;

public class ResponseStringConvert extends JsonConvert<ResponseData<String>> {
}
