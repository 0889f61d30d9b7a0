package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.BaseModel;

/**
 * Parses the reply to a type-1 report submission as BaseModel (code and message).
 */
public class ReportType1SubmitConverter extends JsonConvert<BaseModel> {
}
