package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;

import callback.BiResultCallback;
import common.Constants;

public class ConstantResultFunction implements BiResultCallback {
    public ConstantResultFunction(BasicDataActivity activity) {
    }

    @Override
    public Object apply(Object o, Object o2) {
        // Casts throw on non-null arguments of other types; the result is always
        // Constants.INSTANCE.
        final Integer areaCode = (Integer) o;
        final String errorMessage = (String) o2;
        return Constants.INSTANCE;
    }
}
