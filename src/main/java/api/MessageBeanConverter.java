/*
 * Empty subclass that pins JsonConvert's type argument to MessageBean.
 */
package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.pojo.MessageBean;

public class MessageBeanConverter extends JsonConvert<MessageBean> {
}
