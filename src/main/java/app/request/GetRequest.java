/*
 * Builds an OkHttp GET request. The builder that the base class prepares from the body is switched
 * to GET, which sends no body, and is then given the url and tag before build(). getMethod reports
 * GET to match.
 */
package app.request;

import com.lzy.okgo.model.HttpMethod;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
  * dsc    GET请求
 */
public class GetRequest<T> extends app.base.GetBaseRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }
    /**
     * Request对象的创建依赖传入的RequestBody和对应url地址封装
    */
    @Override
    public Request generateRequest(RequestBody requestBody) {
        return generateRequestBuilder(requestBody)
                .get()
                .url(url)
                .tag(tag)
                //根据前面设置的过程返回一个Request对象
                .build();
    }
   /**
    *GET属于http请求中的一种类型
    */

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }
}
