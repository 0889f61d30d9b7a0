/*
 * Turns OkHttp callback events into NetworkRequest.Listener calls and converts the body according
 * to the result type found by enqueue(). Network errors become NETWORK failures with code 0, and
 * non-2xx responses become HTTP failures carrying the status code and message. Body read errors
 * become LOCAL failures with code -2, and JSON errors become LOCAL failures with code -1. A
 * Response or Object type delivers the Response unread, String delivers the decoded text, and
 * other types go through the config's JsonCodec. Every path ends in one onFailed/onFinish pair via
 * notifyFailure or one onSuccess/onFinish pair.
 */
package app.net;

import json.JsonParseException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.BufferedSource;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public class CallbackAdapter implements Callback {

    /**
     * Usually the CallbackWrapper built in enqueue(), which decides the thread each event runs on.
     */
    private final NetworkRequest.Listener callback;
    private final Type responseType;
    private final BaseRequest request;

    public CallbackAdapter(final BaseRequest request, final NetworkRequest.Listener callback, Type responseType) {
        this.request = request;
        this.callback = callback;
        this.responseType = responseType;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        BaseRequest.notifyFailure(request, callback, NetworkRequest.ErrorType.NETWORK, 0, e.getMessage(), e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object result = response;
        // For Response or Object, the body is neither read nor closed here and goes to onSuccess
        // inside the Response.
        if (responseType != Response.class && responseType != Object.class) {
            int code = response.code();
            // Any 2xx counts as success, such as 204; a 304 or 404 goes to the HTTP failure
            // branch.
            if (code >= 200 && code < 300) {
                final String returnStr;
                try {
                    ResponseBody body = response.body();
                    BufferedSource source = body.source();
                    try {
                        MediaType contentType = body.contentType();
                        // The charset comes from a byte-order mark if present, else the
                        // content-type charset, else UTF-8.
                        returnStr = source.readString(Util.bomAwareCharset(source, contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8));
                        result = returnStr;
                    } finally {
                        // Closed in finally, so the body is released whether reading succeeds or
                        // throws.
                        Util.closeQuietly(source);
                    }
                } catch (IOException exception) {
                    BaseRequest.notifyFailure(request, callback, NetworkRequest.ErrorType.LOCAL, -2, exception.getMessage(), exception);
                    return;
                }
                // A String result type delivers the text without parsing.
                if (responseType != String.class) {
                    try {
                        // The codec comes from the client's config on every response, not from
                        // this adapter.
                        JsonCodec jsonCodec = request.client.getConfig().getJsonCodec();
                        if (jsonCodec instanceof JsonCodec) {
                            result = jsonCodec.fromJson(returnStr, responseType);
                        } else if (responseType instanceof Class) {
                            result = jsonCodec.fromJson(returnStr, (Class<Object>) responseType);
                        } else {
                            BaseRequest.notifyFailure(request, callback, NetworkRequest.ErrorType.LOCAL, 3, "you need use TypeAdaptor2", null);
                            return;
                        }
                    } catch (JsonParseException exception) {
                        BaseRequest.notifyFailure(request, callback, NetworkRequest.ErrorType.LOCAL, -1, exception.getMessage(), exception);
                        return;
                    }
                }

            } else {
                String msg = response.message();
                // The error body is closed here because it is not handed to the callback.
                Util.closeQuietly(response.body());
                BaseRequest.notifyFailure(request, callback, NetworkRequest.ErrorType.HTTP, code, msg, null);
                return;
            }
        }
        callback.onSuccess(request, result);
        callback.onFinish();
    }


}
