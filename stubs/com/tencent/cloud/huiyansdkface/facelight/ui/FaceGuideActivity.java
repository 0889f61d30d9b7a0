/*
 * Stand-in for FaceGuideActivity (com.tencent.cloud.huiyansdkface.facelight.ui, Tencent cloud
 * face-verify SDK), a plain stand-in for the SDK's guide (authorisation) page, written from the
 * tree's callers (listeners of that page). The SDK's own build shortens its members to letters and
 * the tree uses them by those letters, so they are kept: a the verification session, f the "please
 * agree" tip, h the agreement check box, r how often the agreement text was tapped, v whether it is
 * agreed; b() enables and c() disables the next button. The app never starts this page; it shows the
 * agreement and, as no verification can run here, only closes.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.facedetect.SdkSession;

public class FaceGuideActivity extends Activity {

    public SdkSession a;
    public View f;
    public CheckBox h;
    public int r;
    public boolean v;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        h = new CheckBox(this);
        h.setText("我已阅读并同意《用户授权协议》");
        h.setOnCheckedChangeListener((button, checked) -> {
            v = checked;
            if (checked) {
                b();
                f.setVisibility(View.GONE);
            } else {
                c();
                f.setVisibility(View.VISIBLE);
            }
        });
        root.addView(h);
        TextView tip = new TextView(this);
        tip.setText("请先同意授权协议");
        f = tip;
        root.addView(tip);
        next = new Button(this);
        next.setText("下一步");
        next.setOnClickListener(view -> finish());
        root.addView(next);
        setContentView(root);
        c();
    }

    /** Enables the next button. */
    public void b() {
        if (next != null) {
            next.setEnabled(true);
        }
    }

    /** Disables the next button. */
    public void c() {
        if (next != null) {
            next.setEnabled(false);
        }
    }
}
