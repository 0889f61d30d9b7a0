/*
 * Builds an OkHttp PUT request that carries the given body on the builder prepared by BodyRequest,
 * with the inherited url and tag. getMethod reports PUT.
 */
package app.request;

import com.lzy.okgo.model.HttpMethod;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * dsc    PUT请求
 *
 */
public class PutRequest<T> extends app.base.BodyRequest<T, PutRequest<T>> {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    public Request generateRequest(RequestBody requestBody) {
        return generateRequestBuilder(requestBody)
                .put(requestBody)
                .url(url)
                .tag(tag)
                .build();
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.PUT;
    }
}
