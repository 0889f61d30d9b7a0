/*
 * A named JsonConvert subclass that fixes the reply type to ResponseData wrapping
 * GWithDrawalModel.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.wallet.GWithDrawalModel;

public class WithdrawalResponseConverter extends JsonConvert<ResponseData<GWithDrawalModel>> {
}
