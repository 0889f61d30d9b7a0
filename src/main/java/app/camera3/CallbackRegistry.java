package app.camera3;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * 回调注册接口
 */
public interface CallbackRegistry<T> {

    /**
     * Listener can be registered and unregistered.
     */
    interface Listener<T> {

    }

    /**
     * 添加回调监听
     *
     * @param executor 回调线程
     * @param listener 回调监听
     */
    void addCallback(@NonNull Executor executor, @NonNull Listener<T> listener);

    /**
     * 移除回调监听
     *
     * @param listener 回调监听
     */
    void removeCallback(@NonNull Listener<T> listener);
}
