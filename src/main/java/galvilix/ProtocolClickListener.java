/*
 * Logs each click and does nothing else; it keeps no reference to the activity.
 */
package galvilix;

import android.view.View;

import com.tencent.cloud.huiyansdkface.facelight.ui.FaceGuideActivity;

import app.util.Logger;

public class ProtocolClickListener implements View.OnClickListener{
    public ProtocolClickListener(FaceGuideActivity galviLixActivity){

    }

    @Override
    public void onClick(View view) {
        Logger.info("FaceGuideActivity", "protocalCb OnClickListener");
    }
}
