package api;

import app.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import io.reactivex.Observable;

public final class GetRequestAdapter {
    /**
     * Returns whatever adapt yields: an Observable of the converted reply.
     */
    public static <T> Observable<T> adaptRequest(int address, GetRequest<T> getRequest) {
        return getRequest.adapt(new ObservableBody<T>());
    }
}
