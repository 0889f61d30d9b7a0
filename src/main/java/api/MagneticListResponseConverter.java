/*
 * A named JsonConvert subclass that fixes the reply type to ResponseData wrapping a List of
 * GMagneticList.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.GMagneticList;
import com.obvetor.changshua.merchants.model.ResponseData;

import java.util.List;

public class MagneticListResponseConverter extends JsonConvert<ResponseData<List<GMagneticList>>> {
}
