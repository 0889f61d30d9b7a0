package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.DataModel;

/**
 * Fixes the type argument to DataModel and adds no behaviour.
 */
public class DataModelConvert extends JsonConvert<DataModel> {
}
