package api;

import com.alibaba.fastjson.JSONObject;

/**
 * 往给定的 JSONObject 中写入两个参数。
 */
public final class JsonParamsWriter {

    /**
     * 将 key1 -> value1 与 key2 -> intValue 放入 params。
     */
    public static void putParams(JSONObject params, String key1, String value1, int intValue, String key2) {
        // key2 is the last argument, after intValue. If both keys are equal, the boxed int wins.
        params.put(key1, value1);
        params.put(key2, Integer.valueOf(intValue));
    }
}
