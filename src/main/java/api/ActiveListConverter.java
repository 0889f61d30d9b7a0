/*
 * Empty subclass that fixes JsonConvert's type argument to ResponseData wrapping a List of
 * GActiveModel.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.wallet.GActiveModel;

import java.util.List;

public class ActiveListConverter extends JsonConvert<ResponseData<List<GActiveModel>>> {
}
