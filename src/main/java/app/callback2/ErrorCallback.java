package app.callback2;

import anetwork.channel.aidl.DefaultFinishEvent;

/**
 * 请求失败回调抽象方法回调接口
 *
*/
public interface ErrorCallback extends BaseCallback{

    /**
     * 请求失败回调方法
     * @param progress 回调传入的数据对象
     * @param responseData 回调时传入的附加数据
     */
    void onError(DefaultFinishEvent progress,Object responseData);
}
