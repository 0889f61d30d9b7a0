package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.DataModel;

/**
 * Targets DataModel directly, with no ResponseData wrapper around the parsed value.
 */
public class DataModelConverter3 extends JsonConvert<DataModel> {
}
