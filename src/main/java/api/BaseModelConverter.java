/*
 * Empty subclass that pins JsonConvert's type argument to BaseModel.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.BaseModel;

public class BaseModelConverter extends JsonConvert<BaseModel> {
}
