/*
 * Consumes every long click by returning true, so the view's default long-press handling does not
 * run.
 */
package galvilix;

import android.view.View;

import com.tencent.cloud.huiyansdkface.facelight.ui.FaceProtocalActivity;

public class LongClickBlocker implements View.OnLongClickListener {

    public LongClickBlocker(FaceProtocalActivity faceProtocalActivity)
    {

    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
