package app.dialog;

import app.util.ToastUtils2;
import callback.BiResultCallback;
import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;
import common.Constants;

public class BasicDataResultCallback implements BiResultCallback {

    public final BasicData_1Activity activity;

    public BasicDataResultCallback(BasicData_1Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object code, Object str) {
        // code must be a non-null Integer. Only 1001 and 1002 show str as a toast; other codes are
        // ignored.
        switch ((Integer) code) {
            case 1001:
            case 1002: {
                ToastUtils2.showToast(activity.activity, (String) str);
            }
            break;
        }

        return Constants.UNIT;
    }
}
