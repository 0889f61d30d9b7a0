package app.callback2;

/**
 * 请求成功时的响应事件，交给 {@link SuccessCallback#onSuccess}
 */
public interface ResponseEvent {
}
