/*
 * A named JsonConvert subclass that fixes the reply type to ResponseData wrapping IntoBean.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojo.IntoBean;

public class IntoBeanResponseConverter extends JsonConvert<ResponseData<IntoBean>> {
}
