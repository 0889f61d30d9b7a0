/*
 * Builds an OkHttp POST request that carries the given body on the builder prepared by
 * BodyRequest, with the inherited url and tag. getMethod reports POST.
 */
package app.request;

import com.lzy.okgo.model.HttpMethod;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * dsc    POST请求
 *
 */
public class PostRequest<T> extends app.base.BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public Request generateRequest(RequestBody requestBody) {
        return generateRequestBuilder(requestBody)
                .post(requestBody)
                .url(url)
                .tag(tag)
                .build();
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }
}
