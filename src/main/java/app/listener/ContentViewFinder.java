/*
 * Kotlin two-argument callback that shows its second argument as a toast on the basic-data
 * activity. This happens only when the first argument, a code, is 1001 or 1002.
 */
package app.listener;

import util.ShortToast;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataNewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ContentViewFinder implements Function2<Object, Object, Unit> {

    public final BasicDataNewActivity activity;

    public ContentViewFinder(BasicDataNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        String message = (String) o2;
        // A null code throws NullPointerException on unboxing; any code other than the two below
        // shows nothing.
        switch ((Integer) o) {
            case 1001:
                ShortToast.showToast(activity.activity, message);
                break;
            case 1002:
                ShortToast.showToast(activity.activity, message);
                break;
        }
        return Unit.INSTANCE;
    }
}
