package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosDetailsModel;

/**
 * Same target as CouponsDetailsResponseConverter: ResponseData<GCoupnosDetailsModel>, kept past
 * erasure by subclassing.
 */
public class CouponsDetailsResponseConverter2 extends JsonConvert<ResponseData<GCoupnosDetailsModel>> {
}
