package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataNewActivity;

import app.common.BiResultCallback;
import app.constant.Constants;

/**
 * Casts its arguments to Integer and String and returns Constants.RESULT. Other types throw
 * ClassCastException.
 */
public class BasicDataNewResultCallback implements BiResultCallback {
    public BasicDataNewResultCallback(BasicDataNewActivity activity) {
    }

    @Override
    public Object onResult(Object o, Object o2) {
        Integer gradeA = (Integer) o;
        String gradeName = (String) o2;

        return Constants.RESULT;
    }
}
