/*
 * Fetches the device's public IP from a JSON endpoint and stores its ip field on the activity as
 * incomeLocation. execute() is a blocking call, so run() has to be called off the Android main
 * thread, where blocking network calls throw.
 */
package app.listener;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpThreedActivtiy;
import app.util.Logger;

import app.request.GetRequest;

import com.lzy.okgo.convert.StringConvert;

public class IpAddressFetchTask implements Runnable {
    private final ScanCodeUpThreedActivtiy activity;
    public IpAddressFetchTask(ScanCodeUpThreedActivtiy activity) {this.activity = activity;}

    @Override
    public void run() {
        try {
            // Through the app's request layer, so the merchant.server.url setting applies to it too.
            String result = new GetRequest<String>("https://ifconfig.co/json").converter(new StringConvert()).execute().body();
            JSONObject jsonObj = JSON.parseObject(result);
            // If the response has no ip key, getString returns null and incomeLocation becomes
            // null.
            activity.incomeLocation = jsonObj.getString("ip");
            Log.d("HttpGet", "Response: " + result);
            Logger.logDebug("ipAddress="+activity.incomeLocation);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
