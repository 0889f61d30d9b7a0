package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.SpalshActivity;

import app.common.Constants;
import app.function.BiResultCallback;

/**
 * Takes any code and message for the splash screen, acts on neither, and always returns
 * Constants.NONE.
 */
public class CallbackResultHandler implements BiResultCallback {

    public CallbackResultHandler(SpalshActivity spalshActivity) {

    }

    @Override
    public Object onResult(Object o, Object o2) {
        Integer code = (Integer) o;
        String msg = (String) o2;
        return Constants.NONE;
    }
}
