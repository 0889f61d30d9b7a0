/*
 * Collects an Activity, a target class, extras and an optional request code, then starts the
 * target from that Activity. Callers get a builder from with() and set the public fields, then
 * call start().
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class IntentBuilder {

    public Bundle extras;
    public Activity activity;
    public int requestCode = -1;
    public Intent intent = new Intent();
    public Class<?> targetClass;

    public IntentBuilder() {
    }

    public static IntentBuilder with(Activity objActivity){
        IntentBuilder intentBuilder = new IntentBuilder();
        intentBuilder.activity = objActivity;
        return intentBuilder;
    }

    /**
     * Creates the bundle lazily, so start() always attaches a non-null one.
     */
    public final Bundle getExtras(){
        if(this.extras == null){
            this.extras = new Bundle();
        }
        return this.extras;
    }

    /**
     * Does nothing if the activity or target class is unset, and swallows every Throwable from
     * launching. The default requestCode of -1 gives a plain startActivity; zero or more asks for
     * a result.
     */
    public void start(){
        try {
            if(this.intent == null || this.activity == null || this.targetClass == null){
                return;
            }
            this.intent.setClass(this.activity, this.targetClass);
            this.intent.putExtras(getExtras());
            if(requestCode < 0){
                this.activity.startActivity(this.intent);
            }else{
                this.activity.startActivityForResult(this.intent, this.requestCode);
            }
        } catch (Throwable e) {
        }
    }
}
