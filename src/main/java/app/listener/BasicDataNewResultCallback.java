package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataNewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Casts its arguments to Integer and String and returns Unit.INSTANCE. Other types throw
 * ClassCastException.
 */
public class BasicDataNewResultCallback implements Function2<Object, Object, Unit> {
    public BasicDataNewResultCallback(BasicDataNewActivity activity) {
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Integer gradeA = (Integer) o;
        String gradeName = (String) o2;

        return Unit.INSTANCE;
    }
}
