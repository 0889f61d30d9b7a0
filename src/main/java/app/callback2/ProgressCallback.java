package app.callback2;

/**
 * 执行请求过程中回调抽象方法回调接口
 *
*/
public interface ProgressCallback extends BaseCallback{

    /**
     * 请求执行过程中回调的方法
     * @param progress 网络请求执行过程中获取到的响应的进度
     * @param responseData 回调时传入的附加数据
     */
    void onProgress(ProgressEvent progress,Object responseData);
}
