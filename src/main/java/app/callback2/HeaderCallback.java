package app.callback2;

import java.util.List;
import java.util.Map;

/**
 * 请求响应拦截抽象方法回调接口
 *
*/
public interface HeaderCallback extends BaseCallback{

    /**
     * 处理响应码和响应头
     * @param responseCode 响应码,200,404,500等
     * @param headers 返回的响应头集合map
     * @param responseData 回调时传入的附加数据
     * @return 处理结果
     */
    boolean handleHeaders(int responseCode, Map<String, List<String>> headers,Object responseData);
}
