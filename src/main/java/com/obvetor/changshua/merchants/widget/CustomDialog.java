package com.obvetor.changshua.merchants.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * A dialog showing the given view (the screens' "loading..." box) with the given theme, without
 * a title.
 */
public class CustomDialog extends Dialog {

    public final View contentView;

    public CustomDialog(Context context, View contentView, int themeResId) {
        super(context, themeResId);
        this.contentView = contentView;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
    }
}
