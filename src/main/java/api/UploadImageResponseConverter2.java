package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;

/**
 * Empty subclass records ResponseData<UploadImageBean> so the payload type survives erasure.
 */
public class UploadImageResponseConverter2 extends JsonConvert<ResponseData<UploadImageBean>> {
}
