/*
 * Empty subclass that fixes JsonConvert's type argument to ResponseData wrapping a List of
 * GTradingCard.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.GTradingCard;
import com.obvetor.changshua.merchants.model.ResponseData;

import java.util.List;

public class TradingCardListConverter extends JsonConvert<ResponseData<List<GTradingCard>>> {
}
