/*
 * A named JsonConvert subclass that fixes the reply type to ResponseData wrapping GCoupnosModel.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel;

public class CouponsModelResponseConverter extends JsonConvert<ResponseData<GCoupnosModel>> {
}
