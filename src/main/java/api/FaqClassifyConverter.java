/*
 * A named JsonConvert subclass that parses the reply directly as FaqclassifyDTO.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.qa.FaqclassifyDTO;

public class FaqClassifyConverter extends JsonConvert<FaqclassifyDTO> {
}
