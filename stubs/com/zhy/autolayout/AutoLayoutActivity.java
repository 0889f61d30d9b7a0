/*
 * Stand-in for AutoLayoutActivity (com.zhy.autolayout, hongyangAndroid AutoLayout), which no
 * registry serves here. Written from the app's callers: the base of the app's activities. It is an
 * AppCompatActivity that reads the design size (meta-data "design_width"/"design_height") once, so
 * that AutoUtils can scale design pixels to the screen.
 */
package com.zhy.autolayout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zhy.autolayout.config.AutoLayoutConifg;

public class AutoLayoutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AutoLayoutConifg.getInstance().init(getApplicationContext());
        super.onCreate(savedInstanceState);
    }
}
