package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.InvivoProtocolActivity;

/**
 * Ignores the activity and both arguments and always returns the same value.
 */
public class InvivoProtocolCallback implements cb.c_2 {
    public InvivoProtocolCallback(InvivoProtocolActivity activityCompat) {
    }

    @Override
    public Object a(Object o, Object o2) {
        return xa.k_2.a;
    }
}
