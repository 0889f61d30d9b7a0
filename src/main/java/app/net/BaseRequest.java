/*
 * Builds and dispatches one OkHttp call per request. The constructor seeds headers from the client
 * config's attributes, param() collects query pairs, and newRequestBuilder() resolves the URL
 * against the config's baseUrl and appends hostMap and then request params. getCall() stores the
 * result of the subclass's createCall() in the call field and builds again only while that field
 * is null. enqueue() inspects the callback by reflection for MethodAnnotation on onSuccess,
 * onFailed and onFinish and for its generic result type. It then chains CallbackAdapter,
 * CallbackWrapper and the user callback onto the call.
 */
package app.net;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.internal.platform.Platform;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class BaseRequest<R extends BaseRequest> implements NetworkRequest {
    /**
     * Stays null until the first param() call creates it.
     */
    public Map<String, String> params;
    public Headers.Builder headers;
    public String tag;
    public Call call;
    public String url;
    public AreaSelectListener client;
    /**
     * Whole-call timeout in milliseconds; getCall() applies it only when it is above 0.
     */
    public long timeout = 0;

    /**
     * Sent to createCall() as the header "__wehttp__connect_timeout__", and only when it is above
     * 0.
     */
    public long connectTimeout = 0;


    /**
     * client must be non-null because its config is read at once; a null or empty attributes map
     * adds no headers.
     */
    public BaseRequest(AreaSelectListener client, String tag, String url) {
        this.client = client;
        this.tag = tag;
        this.url = url;
        headers = new Headers.Builder();
        Map<String, String> headerMap = client.getConfig().attributes;
        if (headerMap != null && headerMap.size() != 0) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                headers.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Always reports onFailed before onFinish, the same order that a success uses for onSuccess
     * then onFinish.
     */
    public static void notifyFailure(final BaseRequest request, final Listener listener, final ErrorType errorType, int code, String msg, IOException exception) {
        listener.onFailed(request, errorType, code, msg, exception);
        listener.onFinish();
    }

    /**
     * A null or empty map returns the builder unchanged; a null name throws NullPointerException
     * with the message "name == null".
     */
    public final HttpUrl.Builder addParams(final HttpUrl.Builder builder, Map<String, String> params) {
        if (params == null || params.size() == 0) {
            return builder;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String k = entry.getKey();
            String v = entry.getValue();
            // name and value are encoded as query components and appended to the builder
            Objects.requireNonNull(k, "name == null");
            builder.addQueryParameter(k, v);
        }
        return builder;
    }

    /**
     * Keys that are blank after trimming are skipped, but the map is still created, so param(" ",
     * "x") leaves params empty rather than null; a null key throws at trim(). Returns this cast to
     * R for chaining.
     */
    public final R param(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (!key.trim().equals("")) {
            params.put(key, value);
        }
        return (R) this;
    }

    public final HttpUrl.Builder newRequestBuilder() {
        ClientConfig config = client.getConfig();
        String url = this.url;
        String fullUrl;
        if (url == null) {
            fullUrl = config.baseUrl;
        } else {
            fullUrl = url.trim();
            // relative paths are resolved against the configured base URL
            if (!fullUrl.startsWith("https://") && !fullUrl.startsWith("http://")) {
                String path = fullUrl.startsWith("/") ? fullUrl.substring(1) : fullUrl;
                fullUrl = config.baseUrl + path;
            }
        }
        HttpUrl url1;
        try {
            // HttpUrl.get throws IllegalArgumentException on an unparsable URL; it is logged and
            // rethrown, so enqueue() and cancel() fail with it too.
            url1 = HttpUrl.get(fullUrl);
        } catch (IllegalArgumentException e) {
            Platform.get().log(4, "url parse err:" + fullUrl, e);
            throw e;
        }
        final HttpUrl.Builder builder = url1.newBuilder();
        // hostMap entries go first; addQueryParameter appends, so a name present in both maps
        // appears twice in the query.
        addParams(builder, client.getConfig().hostMap);
        addParams(builder, params);
        return builder;
    }

    public abstract Call createCall();


    public final Call getCall() {
        if (call == null) {
            // The header is added before createCall() so the call that is built can carry it.
            if (connectTimeout > 0) {
                headers.add("__wehttp__connect_timeout__", String.valueOf(connectTimeout));
            }
            call = createCall();
            // Applied through the call's Timeout after creation, so it limits the whole call, in
            // milliseconds.
            if (timeout > 0) {
                call.timeout().timeout(timeout, TimeUnit.MILLISECONDS);
            }
        }
        return call;
    }


    public <T> NetworkRequest enqueue(RequestCallback<T> callback) {
        boolean onSuccessWithoutMethodAnnotation;
        boolean onFailedWithoutMethodAnnotation;
        boolean onFinishWithoutMethodAnnotation;

        try {
            // getMethod finds public methods, inherited ones included, by their erased signature;
            // a missing method counts as not annotated.
            Method method = callback.getClass().getMethod("onSuccess", NetworkRequest.class, Object.class);
            if (method.isAnnotationPresent(MethodAnnotation.class)) {
                onSuccessWithoutMethodAnnotation = false;
            } else {
                onSuccessWithoutMethodAnnotation = true;
            }
        } catch (NoSuchMethodException e) {
            onSuccessWithoutMethodAnnotation = true;
        }
        try {
            Method method = callback.getClass().getMethod("onFailed", NetworkRequest.class, ErrorType.class, int.class, String.class, IOException.class);
            if (method.isAnnotationPresent(MethodAnnotation.class)) {
                onFailedWithoutMethodAnnotation = false;
            } else {
                onFailedWithoutMethodAnnotation = true;
            }
        } catch (NoSuchMethodException e) {
            onFailedWithoutMethodAnnotation = true;
        }

        try {
            Method method2 = callback.getClass().getMethod("onFinish");
            if (method2.isAnnotationPresent(MethodAnnotation.class)) {
                onFinishWithoutMethodAnnotation = false;
            } else {
                onFinishWithoutMethodAnnotation = true;
            }
        } catch (NoSuchMethodException e2) {
            onFinishWithoutMethodAnnotation = true;
        }


        // a raw RequestCallback leaves the result type as Object
        Type resultType = Object.class;
        {
            Class<?> callbackClass = callback.getClass();
            Class<?> subscriberClass = callbackClass;
            Type result = null;
            brk:
            while (true) {
                Type[] types = subscriberClass.getGenericInterfaces();
                // With no direct interfaces, the search uses the generic superclass of the
                // callback class. Example: new AbstractCallback<User>(){} has none, its generic
                // superclass AbstractCallback<User> is parameterized, and the loop below yields
                // User.
                if (types == null || types.length == 0) {
                    result = callbackClass.getGenericSuperclass();
                    while (result instanceof Class) {
                        result = ((Class<?>) result).getGenericSuperclass();
                    }
                } else {
                    for (Type type : types) {
                        if (type instanceof Class) {
                            Class cls = (Class<?>) type;
                            if (cls.equals(RequestCallback.class)) {
                                break brk;
                            }
                        }
                        if (type instanceof ParameterizedType) {
                            if (RequestCallback.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
                                result = type;
                            }
                        }
                    }
                    if (result == null) {
                        subscriberClass = subscriberClass.getSuperclass();
                        continue;
                    }
                }
                // Only the first type argument is used as the result type.
                resultType = ((ParameterizedType) result).getActualTypeArguments()[0];
                break;
            }
        }

        final CallbackWrapper listener = new CallbackWrapper(this, callback, onFinishWithoutMethodAnnotation, onSuccessWithoutMethodAnnotation, onFailedWithoutMethodAnnotation);
        final Call call = this.getCall();
        // onStart runs on the caller's thread before the call is queued.
        listener.onStart(this);
        okhttp3.Callback callback2 = new CallbackAdapter(this, listener, resultType);
        // A second enqueue of this request throws IllegalStateException ("Already Executed").
        call.enqueue(callback2);
        return this;
    }

    @Override
    public void cancel() {
        Call call = getCall();
        call.cancel();
    }
}
