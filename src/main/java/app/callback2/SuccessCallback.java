package app.callback2;

/**
 * 请求成功回调抽象方法回调接口
 *
*/
public interface SuccessCallback extends BaseCallback {

    /**
     * 请求成功回调方法
     * @param response 网络请求获取到的响应的数据
     * @param responseData 回调时传入的附加数据
     */
    void onSuccess(ResponseEvent response,Object responseData);
}
