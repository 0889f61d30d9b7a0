package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.SpalshActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Takes any code and message for the splash screen, acts on neither, and always returns
 * Unit.INSTANCE.
 */
public class CallbackResultHandler implements Function2<Object, Object, Unit> {

    public CallbackResultHandler(SpalshActivity spalshActivity) {

    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Integer code = (Integer) o;
        String msg = (String) o2;
        return Unit.INSTANCE;
    }
}
