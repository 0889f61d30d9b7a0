/*
 * A named JsonConvert subclass that fixes the reply type to ResponseData wrapping VerifiedBean.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojo.VerifiedBean;

public class VerifiedBeanResponseConverter extends JsonConvert<ResponseData<VerifiedBean>> {
}
