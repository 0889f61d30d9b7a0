/*
 * Shares the counter r on FaceGuideActivity with SecondaryToggleListener, so taps on either view
 * alternate one checked state.
 */
package galvilix;

import android.view.View;

import com.tencent.cloud.huiyansdkface.facelight.ui.FaceGuideActivity;

/*
每次点击切换 protocalCb 的选中状态；
protocalCb 隐藏时不做处理。
*/
public class PrimaryToggleListener implements View.OnClickListener {

    public final FaceGuideActivity activity;

    public PrimaryToggleListener(FaceGuideActivity ctx){
        this.activity = ctx;
    }

    @Override
    public void onClick(View view){
        // Only GONE skips the toggle; an INVISIBLE h is still toggled.
        if(activity.h.getVisibility() == View.GONE){
            return;
        }
        activity.r = activity.r + 1;
        // Parity picks the state: starting from r = 0, a tap gives 1 (checked) and the next gives
        // 2 (unchecked).
        if(activity.r % 2 ==1){
            activity.h.setChecked(true);
        }
        else{
            activity.h.setChecked(false);
        }
    }
}
