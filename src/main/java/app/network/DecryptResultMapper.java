/*
 * Turns an encrypted server envelope into a typed result for flatMap. The Base64 data field is
 * decoded and RSA-decrypted to UTF-8 JSON, which is read once as BaseResult for its code and again
 * into resultClass on success. Every outcome is returned as an Observable, so failures reach
 * subscribers as onError rather than being thrown.
 */
package app.network;

import io.reactivex.Observable;

import android.text.TextUtils;
import android.util.Log;

import app.callback.LogUtils;
import app.exception.NoDataException;
import app.exception.ServerException;
import io.reactivex.functions.Function;
import app.util.Base64Utils;
import app.util.RsaUtils;

import com.google.gson.Gson;
import com.dallanex.livedetect.bean.BaseResult;
import com.dallanex.livedetect.bean.BodyEntity;

import java.io.UnsupportedEncodingException;

public final class DecryptResultMapper implements Function {
    /**
     * Target type that Gson fills on success.
     */
    public final Class resultClass;

    public DecryptResultMapper(Class cls) {
        this.resultClass = cls;
    }

    @Override
    public final Object apply(Object response) {
        Observable observable;
        Class cls = this.resultClass;
        BodyEntity bodyEntity = (BodyEntity) response;
        if (bodyEntity == null || TextUtils.isEmpty(bodyEntity.getData())) {
            observable = Observable.error(new NoDataException());
        } else {
            LogUtils.log(Log.VERBOSE, "c", "result" + bodyEntity.getData());

            byte[] encrypted = Base64Utils.decode(bodyEntity.getData());
            String str = null;

            // A decryption or charset failure is only printed; str stays null and falls to the
            // -998 branch below.
            try {
                byte[] decrypt = RsaUtils.decrypt(encrypted, "YOUR_RSA_PRIVATE_KEY");
                str = new String(decrypt, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            LogUtils.log(Log.VERBOSE, "c", "decryptResult" + str);

            if (!TextUtils.isEmpty(str)) {
                BaseResult baseResult = new Gson().fromJson(str, BaseResult.class);
                String resultCode = baseResult.getCode();
                Object fromJson;
                // With code 200 and resultData present, that inner JSON string is parsed into cls.
                // With resultData empty, the whole decrypted JSON is parsed into cls, so it reads
                // its fields from the envelope.
                if ("200".equals(resultCode)) {
                    if (TextUtils.isEmpty(baseResult.getResultData())) {
                        fromJson = new Gson().fromJson(str, cls);
                    } else {
                        fromJson = new Gson().fromJson(baseResult.getResultData(), cls);
                    }
                    observable = Observable.just(fromJson);
                } else {
                    // Other codes keep the parsed BaseResult inside the ServerException.
                    observable = Observable.error(new ServerException(baseResult));
                }
            } else {
                observable = Observable.error(new ServerException(new BaseResult("-998", "解密错误",null)));
            }
        }

        return observable;
    }
}
