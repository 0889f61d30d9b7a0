/*
 * Stand-in for PreviewMask (com.tencent.cloud.huiyansdkface.facelight.ui.widget, Tencent cloud
 * face-verify SDK), a plain stand-in written from the tree's callers: the layer over the preview
 * that the light-reflection check tints; it shows its background colour.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PreviewMask extends View {

    public PreviewMask(Context context) {
        super(context);
    }

    public PreviewMask(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
