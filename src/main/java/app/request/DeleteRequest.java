/*
 * Builds an OkHttp DELETE request. The builder prepared from the body gets the DELETE method with
 * that body, then the url and tag fields from the base class, and getMethod reports DELETE.
 */
package app.request;

import com.lzy.okgo.model.HttpMethod;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * dsc    DELETE请求
 *
 */
public class DeleteRequest<T> extends app.base.BodyRequest<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    public Request generateRequest(RequestBody requestBody) {
        return generateRequestBuilder(requestBody)
                .delete(requestBody)
                .url(url)
                .tag(tag)
                .build();
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.DELETE;
    }
}
