package app.dialog;

import util.ShortToast;
import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class BasicDataResultCallback implements Function2<Object, Object, Unit> {

    public final BasicData_1Activity activity;

    public BasicDataResultCallback(BasicData_1Activity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object code, Object message) {
        // code must be a non-null Integer. Only 1001 and 1002 show message as a toast; other codes are
        // ignored.
        switch ((Integer) code) {
            case 1001:
            case 1002: {
                ShortToast.showToast(activity.activity, (String) message);
            }
            break;
        }

        return Unit.INSTANCE;
    }
}
