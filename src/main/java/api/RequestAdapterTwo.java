package api;

import app.request.c_2;

public final class RequestAdapterTwo {
    /**
     * Same as RequestAdapterOne but takes c_2; callers cast the result.
     */
    public static Object adaptRequest(int address, c_2 postRequest) {
        return postRequest.adapt(new x.c_2(address));
    }
}
