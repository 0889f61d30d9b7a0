package app.listener;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpThreedActivtiy;
import app.util.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Looks up the device's public IP from a JSON service and stores its "ip" field in incomeLocation.
 */
public class IpAddressFetchTask implements Runnable {
    private final ScanCodeUpThreedActivtiy activity;
    public IpAddressFetchTask(ScanCodeUpThreedActivtiy activity) {this.activity = activity;}

    /**
     * This makes a network request, so Android requires it to run off the main thread. Any
     * exception, including a missing body, leaves incomeLocation unchanged.
     */
    @Override
    public void run() {
        try {
            URL url = new URL("https://ifconfig.co/json");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line+"\n");
            }
            reader.close();

            String result = response.toString();
            JSONObject jsonObj = JSON.parseObject(result);
            activity.incomeLocation = jsonObj.getString("ip");
            Log.d("HttpGet", "Response: " + result);
            Logger.logDebug("ipAddress="+activity.incomeLocation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
