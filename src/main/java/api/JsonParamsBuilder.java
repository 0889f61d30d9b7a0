/*
 * Creates a new fastjson JSONObject holding two string entries; when key1 equals key2, the second
 * put replaces the first value.
 */
package api;

import com.alibaba.fastjson.JSONObject;

/**
 * 构造 JSON 参数的工具类。
 */
public final class JsonParamsBuilder {

    /**
     * 将两个键值对放入 JSONObject 并返回。
     */
    public static JSONObject buildParams(String key1, String value1, String key2, String value2) {
        JSONObject params = new JSONObject();
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }
}
