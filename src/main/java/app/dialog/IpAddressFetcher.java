/*
 * A Runnable that asks an external JSON IP-lookup endpoint for the device's public address and
 * stores the response's "ip" field in the activity's incomeLocation. The request is synchronous
 * through execute(), so run() belongs on a background thread.
 */
package app.dialog;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantOpenActivity;

import app.request.GetRequest;

import com.lzy.okgo.convert.StringConvert;

import app.util.Logger;

public class IpAddressFetcher implements Runnable {
    public final ScanningMerchantOpenActivity activity;

    public IpAddressFetcher(ScanningMerchantOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Through the app's request layer, so the merchant.server.url setting applies to it too.
            String jsonResponse = new GetRequest<String>("https://ifconfig.co/json").converter(new StringConvert()).execute().body();
            JSONObject jsonObject = JSON.parseObject(jsonResponse);
            activity.incomeLocation = jsonObject.getString("ip");

            Log.d("HttpGet", "Response: " + jsonResponse);
            Logger.logDebug("ipAddress" + "=" + activity.incomeLocation);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
