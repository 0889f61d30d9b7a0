/*
 * Also decides the request's URL while the body is built: in JSON mode the parameters are moved
 * into the query, and in form and multipart modes the URL goes back to the base URL. A non-null
 * json field selects JSON mode. Only a file added through params(String, File) turns the form into
 * multipart.
 */
package app.base;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.lzy.okgo.request.base.Request;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Base of the requests that send a body (POST, PUT, DELETE). upJson sends the given text as a
 * JSON body; otherwise the parameters are sent as a form, as multipart/form-data when a file is
 * among them.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    protected String json;
    // Keys keep their insertion order. params(key, file) replaces any files already stored under
    // the same key rather than adding to them.
    protected final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public BodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R params(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParamsMap.put(key, files);
        return (R) this;
    }

    @Override
    public RequestBody generateRequestBody() {
        if (json != null) {
            // The body holds the JSON text, so any parameters travel in the query.
            url = createUrlFromParams();
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        // Parameters travel in the body here, so the URL is reset to the base URL, with no query
        // built from these parameters.
        url = baseUrl;
        if (fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // In multipart, every string field is written before any file part, each group in its
        // map's key order.
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> entry : fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                // The part's type is guessed from the file name alone. When no type is found
                // (null), application/octet-stream is used instead.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return multipart.build();
    }
}
