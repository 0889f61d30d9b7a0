package app.callback2;

/**
 * 请求回调接口的共同父接口（无方法，仅作标记）
 */
public interface BaseCallback {
}
