package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.InformationSupplementActivity;

import util.ShortToast;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class InfoSupplementResultHandler implements Function2<Object, Object, Unit> {
    public final InformationSupplementActivity activity;

    public InfoSupplementResultHandler(InformationSupplementActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Integer code=(Integer)o;
        String msg=(String)o2;
        // The switch unboxes code, so a null code throws NullPointerException. Codes 1001 and 1002
        // both show msg as a toast, any other code is silent, and the return is always
        // Unit.INSTANCE.
        switch (code) {
            case 1001:
                ShortToast.showToast(activity.activity,msg);
                break;

            case 1002:
                ShortToast.showToast(activity.activity,msg);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
