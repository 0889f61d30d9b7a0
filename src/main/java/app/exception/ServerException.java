package app.exception;

import com.dallanex.livedetect.bean.BaseResult;

/**
 * The server answered with a result code other than success; the result holds its code and msg.
 */
public class ServerException extends Exception {
    public final BaseResult result;

    public ServerException(BaseResult result) {
        super(result != null ? result.getMsg() : null);
        this.result = result;
    }
}
