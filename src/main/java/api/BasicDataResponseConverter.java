/*
 * A named JsonConvert subclass that fixes the reply type to ResponseData wrapping BasicDataBean.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;

public class BasicDataResponseConverter extends JsonConvert<ResponseData<BasicDataBean>> {
}
