package api;

import app.base.BodyRequest;
import app.request.PostRequest;

public final class JsonRequestFactory {
    /**
     * The declared return is BodyRequest, so callers cast back to PostRequest.
     */
    public static BodyRequest createJsonRequest(String url, String json) {
        return new PostRequest<>(url).upJson(json);
    }
}
