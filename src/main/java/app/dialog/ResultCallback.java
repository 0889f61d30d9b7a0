/*
 * Kotlin two-argument callback whose invoke does nothing but return Unit.INSTANCE; the activity
 * given to the constructor is not kept.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ResultCallback implements Function2<Object, Object, Unit> {
    public ResultCallback(BasicData_1Activity activity) {

    }

    // Both arguments are ignored.
    @Override
    public Unit invoke(Object requestCode, Object message) {
        return Unit.INSTANCE;
    }
}
