/*
 * A named JsonConvert subclass that fixes the reply type to ResponseData wrapping
 * GCoupnosDetailsModel.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosDetailsModel;

public class CouponsDetailsResponseConverter extends JsonConvert<ResponseData<GCoupnosDetailsModel>> {
}
