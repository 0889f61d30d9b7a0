package com.obvetor.changshua.merchants.helper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.lzy.okgo.convert.Converter;

import app.util.PrefsHelper;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses a reply's JSON body into the type its subclass names (new JsonConvert<X>() {} or
 * class C extends JsonConvert<X>), so the type argument survives erasure. A reply that sets a
 * session cookie (after sign-in) has it stored under "cookie", which every request sends back in
 * its "cookie" header.
 */
public class JsonConvert<T> implements Converter<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        saveCookie(response);
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String text = body.string();
        return JSON.parseObject(text, getType(), Feature.SupportNonPublicField);
    }

    /** The type argument given to JsonConvert by the subclass chain of this instance. */
    private Type getType() {
        Class<?> cls = getClass();
        while (cls != null && cls.getSuperclass() != JsonConvert.class) {
            cls = cls.getSuperclass();
        }
        if (cls == null) {
            return Object.class;
        }
        Type superType = cls.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    /** Stores the name=value part of each Set-Cookie header, joined with "; ". */
    private static void saveCookie(Response response) {
        List<String> setCookies = response.headers("Set-Cookie");
        if (setCookies.isEmpty()) {
            return;
        }
        StringBuilder cookie = new StringBuilder();
        for (String setCookie : setCookies) {
            int end = setCookie.indexOf(';');
            String pair = (end >= 0 ? setCookie.substring(0, end) : setCookie).trim();
            if (pair.isEmpty()) {
                continue;
            }
            if (cookie.length() > 0) {
                cookie.append("; ");
            }
            cookie.append(pair);
        }
        PrefsHelper.putString("cookie", cookie.toString());
    }
}
