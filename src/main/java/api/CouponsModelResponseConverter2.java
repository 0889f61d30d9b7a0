package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel;

/**
 * Same target as CouponsModelResponseConverter: ResponseData<GCoupnosModel>, kept past erasure by
 * subclassing.
 */
public class CouponsModelResponseConverter2 extends JsonConvert<ResponseData<GCoupnosModel>> {
}
