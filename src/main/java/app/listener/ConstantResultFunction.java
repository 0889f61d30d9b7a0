package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ConstantResultFunction implements Function2<Object, Object, Unit> {
    public ConstantResultFunction(BasicDataActivity activity) {
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        // Casts throw on non-null arguments of other types; the result is always
        // Unit.INSTANCE.
        final Integer areaCode = (Integer) o;
        final String errorMessage = (String) o2;
        return Unit.INSTANCE;
    }
}
