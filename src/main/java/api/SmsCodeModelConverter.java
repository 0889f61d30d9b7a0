/*
 * Empty subclass that pins JsonConvert's type argument to GSmsCodeModel.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;

public class SmsCodeModelConverter extends JsonConvert<GSmsCodeModel> {
}
