package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpFirstQBActivity;

public class NameInputWatcher implements TextWatcher {
    public final ScanCodeUpFirstQBActivity activity;

    public NameInputWatcher(ScanCodeUpFirstQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String text = s.toString();
            // Text over 20 characters is only cut here. The setText call fires this watcher again,
            // and that pass filters the shortened text. For example, 25 characters with a space
            // become 20, then the space is stripped.
            if (text.length() > 20){
                String truncated = text.substring(0, 20);
                activity.ed_name.setText(truncated);
                activity.ed_name.setSelection(truncated.length());
            }else {
                String filtered = text.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9]", "");
                // setText runs only when filtering changed something. Otherwise each setText would
                // fire afterTextChanged again without end.
                if (!filtered.equals(text)) {
                    activity.ed_name.setText(filtered);//设置EditText的显示
                    activity.ed_name.setSelection(filtered.length());//将光标移至文字末尾
                }
            }
        }catch (Exception ignore){

        }
    }
}
