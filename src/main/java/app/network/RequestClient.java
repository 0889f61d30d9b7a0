/*
 * Sends a signed, encrypted multipart POST and returns its decoded result as an Observable. The
 * caller's map gains sysMark, and its values are joined in ParamComparator order, salted and
 * digested into a sign entry. The whole map is then JSON-encoded, encrypted by RsaUtils,
 * Base64-encoded into the data field, and sent with an optional image part. The response goes
 * through DecryptResultMapper.
 */
package app.network;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import android.util.Base64;
import android.util.Log;

import app.callback.LogUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util.DigestUtils;
import app.util.ParamComparator;
import app.util.RsaUtils;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestClient{

    /**
     * parms is mutated, so it must be writable; file must be non-null, and an empty array means no
     * image.
     */
    public static  <T> Observable<T> request(String url,Map<String,String> parms,byte[] file,Class<T> resultClass){
        BodyApi api = RetrofitClient.InstanceHolder.instance.retrofit.create(BodyApi.class);
        String requestStr = "";
        // Added before signing, so sysMark is covered by the sign. It also keeps the map
        // non-empty, so newstr never stays null below.
        parms.put("sysMark", "1");
        LogUtils.log(Log.VERBOSE, "c","baseParameter" + new Gson().toJson(parms));
        LogUtils.log(Log.VERBOSE, "c","request" + parms);
        // Keeps a stale sign out of the values the new sign is computed over.
        parms.remove("sign");// 使用之前 清除原有的
        System.out.println(parms.toString());

        // starts as null, so the joined values begin with "null", which substring(4) strips
        String newstr = null;

        List<Map.Entry<String, String>> lists = new ArrayList<Map.Entry<String, String>>(parms.entrySet());
        Collections.sort(lists, new ParamComparator());
        for (Map.Entry<String, String> entry : lists) {
            System.out.println(entry.getKey() + ":" + entry.getValue());
            // Values are joined with no separator and without keys.
            newstr += entry.getValue();
        }
        System.out.println("newstr:" + newstr.substring(4, newstr.length()));
        // Example: values 1 and abc build null1abc, and dropping the first four characters leaves
        // 1abc.
        newstr = newstr.substring(4, newstr.length());
        String shaStr = "";
        String sing = "";
        try {
            shaStr = newstr.toString() + "YOUR_SIGN_SALT";
            byte[] mdbs = shaStr.getBytes("utf-8");
            sing = DigestUtils.digest(mdbs);
        } catch (UnsupportedEncodingException e) {
        }
        // Put back after hashing, so sign travels in the encrypted JSON but is not part of its own
        // input.
        parms.put("sign", sing);
        // A failed or empty encryption leaves requestStr empty, and the data field is still sent.
        byte[] encrypted = new byte[0];
        try {
            encrypted = RsaUtils.encrypt(new Gson().toJson(parms).getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDJWyETEJr5Jm/yS5gxbJoxK7s4qnHHSrH7+EwiWhEv48VIPEIEaDvo4yRYKgA2LpELc7ADnPF4qBO+fSdM6zD6ilm3/Gpokg/0pYzQkm6oMZW5qoWptlhOrwkfcO6W7YchnsluBVuoVgc9KzroRbDobdC08hGJ2ay1tiGxYZsTwIDAQAB");//加密数据
            if (encrypted.length != 0) {
                // NO_WRAP keeps the text on one line for a single form value.
                encrypted = Base64.encode(encrypted, Base64.NO_WRAP);
            }
            requestStr = new String(encrypted, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        MultipartBody.Builder builder1 = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("data",requestStr);
        if(file.length!=0) {
            LogUtils.log(Log.VERBOSE, "c","requestData " + requestStr);

            builder1.addFormDataPart("file", "authPic.jpg",
                    RequestBody.create(MediaType.parse("image/*"), file));
        }
        Observable observable = api.postRequest(url,builder1.build())
                .flatMap(new DecryptResultMapper(resultClass))
                .observeOn(AndroidSchedulers.mainThread());
        Scheduler scheduler = Schedulers.io();
        // The HTTP call and decryption run on io, and results are delivered on the main thread.
        return observable
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler);

    }
}
