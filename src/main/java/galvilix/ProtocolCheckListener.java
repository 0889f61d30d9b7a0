/*
 * Copies the new checked state into v and switches the activity between two modes. Checked calls b
 * and hides f. Unchecked calls c and shows f only while h is visible.
 */
package galvilix;

import android.view.View;
import android.widget.CompoundButton;

import com.tencent.cloud.huiyansdkface.facelight.ui.FaceGuideActivity;

import app.util.Logger;

public class ProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FaceGuideActivity activity;

    public ProtocolCheckListener(FaceGuideActivity galviLixActivity)
    {
        this.activity = galviLixActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        Logger.info("FaceGuideActivity", "protocalCb onCheckedChanged");
        activity.v = isChecked;
        if (isChecked)
        {
           activity.b();
           activity.f.setVisibility(View.GONE);
            return;
        }
        activity.c();

        // When h is not visible, f keeps whatever visibility it already had.
        if(activity.h.getVisibility() == View.VISIBLE){
            activity.f.setVisibility(View.VISIBLE);
        }
    }
}
