package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import app.util.ToastUtils2;

public class BasicDataMessageCallback implements cb.c_2 {
    private final BasicDataActivity activity;
    public BasicDataMessageCallback(BasicDataActivity activity) {this.activity = activity;}
    @Override
    public Object a(Object o, Object o1) {
        // Codes 1001 and 1002 show o1 as a toast; other codes are ignored. A non-Integer code or a
        // non-String message throws ClassCastException.
        switch ((Integer) o){
            case 1001:
                ToastUtils2.showToast(activity.activity,(String)o1);
                break;
            case 1002:
                ToastUtils2.showToast(activity.activity,(String)o1);
                break;
        }

        return xa.k_2.a;
    }

}
