package api;

import app.request.c_2;
import u4.a_2;

public final class JsonRequestFactory {
    /**
     * The declared return is a_2, so callers cast back to c_2.
     */
    public static a_2 createJsonRequest(String url, String json) {
        return new c_2<>(url).upJson_2(json);
    }
}
