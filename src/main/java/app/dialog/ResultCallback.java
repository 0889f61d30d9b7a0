package app.dialog;

import callback.BiResultCallback;

import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;

import common.Constants;

public class ResultCallback implements BiResultCallback {
    /**
     * The activity argument is discarded, so every instance behaves the same.
     */
    public ResultCallback(BasicData_1Activity activity) {

    }

    // Both arguments are ignored.
    @Override
    public Object apply(Object requestCode, Object message) {
        return Constants.value;
    }
}
