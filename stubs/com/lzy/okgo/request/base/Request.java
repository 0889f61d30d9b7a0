/*
 * Stand-in for OkGo 3.0.4 (com.lzy.net:okgo), which is not served here: a small working
 * replacement over OkHttp 3, with only the members the app calls. Written from the app's callers.
 *
 * Setting: the system property merchant.server.url (a base URL such as http://127.0.0.1:8123).
 * When it is set, every request built here goes to that scheme, host and port, keeping its own
 * path and query; without it the app's own URLs are used.
 */
package com.lzy.okgo.request.base;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpMethod;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * Base of all requests: URL, query/form parameters, headers, the converter of the reply and the
 * adapter that runs it. Subclasses build the OkHttp request (generateRequest) and its body
 * (generateRequestBody).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    public static final String SERVER_URL_PROPERTY = "merchant.server.url";

    /** URL the request goes to; set from baseUrl (plus parameters) when the request is built. */
    protected String url;
    /** URL as given to the constructor. */
    protected String baseUrl;
    protected Object tag;
    /** Parameters in the order given; a key may hold several values. */
    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();
    protected Converter<T> converter;

    public Request(String url) {
        this.url = url;
        this.baseUrl = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
        return (R) this;
    }

    /** isReplace (default true) replaces earlier values of the key; false adds one more value. */
    public R params(String key, String value, boolean... isReplace) {
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = urlParamsMap.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value == null ? "" : value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public String getUrl() {
        return url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Object getTag() {
        return tag;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    public abstract RequestBody generateRequestBody();

    public abstract okhttp3.Request generateRequest(RequestBody requestBody);

    public abstract HttpMethod getMethod();

    /** baseUrl with the parameters appended to its query. */
    protected String createUrlFromParams() {
        HttpUrl parsed = HttpUrl.parse(baseUrl);
        if (parsed == null || urlParamsMap.isEmpty()) {
            return baseUrl;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build().toString();
    }

    /**
     * Every request passes here once its body is made: the URL gets the server setting applied and
     * the headers are copied onto the OkHttp builder.
     */
    protected okhttp3.Request.Builder generateRequestBuilder(RequestBody requestBody) {
        url = applyServerUrl(url);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> header : headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    /** Replaces scheme, host and port of url by those of merchant.server.url, when it is set. */
    public static String applyServerUrl(String url) {
        String server = System.getProperty(SERVER_URL_PROPERTY);
        if (server == null || server.trim().isEmpty() || url == null) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(server.trim());
        HttpUrl current = HttpUrl.parse(url);
        if (target == null || current == null) {
            return url;
        }
        return current.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }

    /** The OkHttp call of this request on OkGo's client. */
    public Call getRawCall() {
        okhttp3.Request request = generateRequest(generateRequestBody());
        return OkGo.getInstance().getOkHttpClient().newCall(request);
    }

    /**
     * Runs the call on the calling thread and converts the reply with the converter. A status
     * outside 2xx is an IOException carrying the code and message.
     */
    public com.lzy.okgo.model.Response<T> execute() throws Throwable {
        okhttp3.Response rawResponse = getRawCall().execute();
        try {
            if (!rawResponse.isSuccessful()) {
                throw new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message());
            }
            T body = converter == null ? null : converter.convertResponse(rawResponse);
            return new com.lzy.okgo.model.Response<>(body, rawResponse);
        } finally {
            rawResponse.close();
        }
    }
}
