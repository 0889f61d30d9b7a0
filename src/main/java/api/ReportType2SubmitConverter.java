package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.BaseModel;

/**
 * Parses the reply to a type-2 report submission as BaseModel (code and message).
 */
public class ReportType2SubmitConverter extends JsonConvert<BaseModel> {
}
