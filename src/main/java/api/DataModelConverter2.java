package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.DataModel;

/**
 * Targets DataModel directly, with no ResponseData wrapper, unlike most converters here.
 */
public class DataModelConverter2 extends JsonConvert<DataModel> {
}
