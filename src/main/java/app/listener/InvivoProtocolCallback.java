/*
 * A Kotlin two-argument function for InvivoProtocolActivity that ignores both arguments and
 * returns Unit.INSTANCE, so invoking it has no effect.
 */
package app.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.obvetor.changshua.merchants.ui.activity.other.InvivoProtocolActivity;

public class InvivoProtocolCallback implements Function2<Object, Object, Unit> {
    public InvivoProtocolCallback(InvivoProtocolActivity activityCompat) {
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        return Unit.INSTANCE;
    }
}
