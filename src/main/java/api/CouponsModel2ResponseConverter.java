/*
 * A named JsonConvert subclass that fixes the reply type to ResponseData wrapping GCoupnosModel2.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel2;

public class CouponsModel2ResponseConverter extends JsonConvert<ResponseData<GCoupnosModel2>> {
}
