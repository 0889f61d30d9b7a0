/*
 * A named JsonConvert subclass that parses the reply directly as GCheckPassModel.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.login.GCheckPassModel;

public class CheckPassModelConverter extends JsonConvert<GCheckPassModel> {
}
