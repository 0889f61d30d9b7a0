package app.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings a client applies to every request it makes: the base URL relative paths resolve
 * against, headers (attributes), query parameters (hostMap) and the codec of JSON replies.
 */
public class ClientConfig {
    public String baseUrl = "";
    public Map<String, String> attributes = new HashMap<>();
    public Map<String, String> hostMap = new HashMap<>();
    public JsonCodec jsonCodec;

    public JsonCodec getJsonCodec() {
        return jsonCodec;
    }
}
