package api;

import app.request.b_2;

public final class RequestAdapterOne {
    /**
     * Returns whatever adapt yields; callers cast the Object to l_2, unchecked.
     */
    public static Object adaptRequest(int address, b_2 getRequest) {
        return getRequest.adapt(new x.c_2(address));
    }
}
