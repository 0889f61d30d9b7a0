package app.callback2;

/**
 * 请求执行过程中的进度事件，交给 {@link ProgressCallback#onProgress}
 */
public interface ProgressEvent {
}
