/*
 * Receives status messages from the live-detection start call made in BasicDataPelriLioClick and
 * shows the message text as a short toast for codes 1001 and 1002.
 */
package app.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import util.ShortToast;

public class BasicDataMessageCallback implements Function2<Object, Object, Unit> {
    private final BasicDataActivity activity;
    public BasicDataMessageCallback(BasicDataActivity activity) {this.activity = activity;}
    @Override
    public Unit invoke(Object o, Object o1) {
        // The Integer cast unboxes o, so a null or non-Integer code throws. o1 must be a String
        // for codes 1001 and 1002. Any other code is ignored and still returns Unit.INSTANCE,
        // because the Kotlin Function2 interface expects a Unit value back.
        switch ((Integer) o){
            case 1001:
                ShortToast.showToast(activity.activity,(String)o1);
                break;
            case 1002:
                ShortToast.showToast(activity.activity,(String)o1);
                break;
        }

        return Unit.INSTANCE;
    }

}
