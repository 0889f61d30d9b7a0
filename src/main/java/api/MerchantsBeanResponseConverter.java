/*
 * A named JsonConvert subclass that fixes the reply type to ResponseData wrapping MerchantsBean.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojo.MerchantsBean;

public class MerchantsBeanResponseConverter extends JsonConvert<ResponseData<MerchantsBean>> {
}
