package app.net;

import java.lang.reflect.Type;

import json.JsonParseException;

/**
 * Turns a response body's JSON text into the result type a callback asks for.
 */
public interface JsonCodec {

    <T> T fromJson(String json, Type type) throws JsonParseException;

    <T> T fromJson(String json, Class<T> cls) throws JsonParseException;
}
