package app.base;

import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

/**
 * Base of the requests that send no body (GET): the parameters go into the URL's query.
 */
public abstract class GetBaseRequest<T, R extends GetBaseRequest> extends Request<T, R> {

    public GetBaseRequest(String url) {
        super(url);
    }

    @Override
    public RequestBody generateRequestBody() {
        url = createUrlFromParams();
        return null;
    }
}
