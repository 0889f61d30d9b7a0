package api;

import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;

/**
 * Records ResponseData<UploadImageBean> so the uploaded image's payload type survives erasure.
 */
public class UploadImageConverter extends JsonConvert<ResponseData<UploadImageBean>> {
}
