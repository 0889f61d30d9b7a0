/*
 * Empty subclass that pins JsonConvert's type argument to DataModel.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.DataModel;

public class DataModelConverter extends JsonConvert<DataModel> {
}
