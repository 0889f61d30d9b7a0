/*
 * Same toggle as PrimaryToggleListener: it returns while h is GONE, else increments the shared r
 * and sets h checked when r is odd and unchecked when r is even.
 */
package galvilix;

import android.view.View;

import com.tencent.cloud.huiyansdkface.facelight.ui.FaceGuideActivity;

public class SecondaryToggleListener implements View.OnClickListener{

    public final FaceGuideActivity activity;

    public SecondaryToggleListener(FaceGuideActivity ctx){
        this.activity = ctx;
    }

    @Override
    public void onClick(View view){
        if(activity.h.getVisibility() == View.GONE){
            return;
        }
        activity.r = activity.r +1;
        if(activity.r % 2 == 1){
            activity.h.setChecked(true);
        }
        else{
            activity.h.setChecked(false);
        }
    }
}
