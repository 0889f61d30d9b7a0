/*
 * Turns a PostRequest into an RxJava Observable of its converted reply body through okrx2's
 * ObservableBody adapter.
 */
package api;

import app.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import io.reactivex.Observable;

public final class PostRequestAdapter {
    /**
     * Same as GetRequestAdapter but takes a PostRequest.
     */
    public static <T> Observable<T> adaptRequest(int address, PostRequest<T> postRequest) {
        return postRequest.adapt(new ObservableBody<T>());
    }
}
