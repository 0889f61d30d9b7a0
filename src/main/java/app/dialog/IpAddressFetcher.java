package app.dialog;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantOpenActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import app.util.Logger;

/**
 * Reads the device's public IP from a JSON web service into activity.incomeLocation. Android
 * forbids network calls on the main thread, so this must run on a background thread.
 */
public class IpAddressFetcher implements Runnable {
    public final ScanningMerchantOpenActivity activity;

    public IpAddressFetcher(ScanningMerchantOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            URL url = new URL("https://ifconfig.co/json");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();

            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line + "\n");
            }
            reader.close();
            String jsonResponse = response.toString();
            JSONObject jsonObject = JSON.parseObject(jsonResponse);
            // If the "ip" key is absent, this stores null.
            activity.incomeLocation = jsonObject.getString("ip");

            Log.d("HttpGet", "Response: " + response.toString());
            Logger.logDebug("ipAddress" + "=" + activity.incomeLocation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
