/*
 * Opens the StandardLegal_1 date picker for one UploadimgDTO. The picker's boolean argument is
 * chosen from the index fixed at construction.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.rennefen.activity.StandardLegal_1Activity;

public final class StandardLegal1DateClickListener implements View.OnClickListener {

    public final UploadimgDTO upload; // 传给日期选择器的UploadimgDTO对象
    public final StandardLegal_1Activity activity; // StandardLegal_1Activity实例
    public final int caseIndex; // 区分不同点击的标识

    public StandardLegal1DateClickListener(StandardLegal_1Activity activity, UploadimgDTO upload, int index) {
        this.caseIndex = index;
        this.activity = activity;
        this.upload = upload;
    }

    @Override
    public final void onClick(View view) {

        // Indexes 0 and 2 pass false, while 1 and every other value, negatives included, pass
        // true; so index 3 or -1 opens the picker with true.
        switch (caseIndex) {
            case 0 ->
               {
                   activity.showDatePicker(upload, false);
               }
            case 1 ->
               {
                   activity.showDatePicker(upload, true);
               }
            case 2 ->
               {
                   activity.showDatePicker(upload, false);
               }
            default ->
            {
                activity.showDatePicker(upload, true);
            }
        }
    }
}
