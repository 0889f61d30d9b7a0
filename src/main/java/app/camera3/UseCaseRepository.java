/*
 * Keeps the active camera use cases by string key in insertion order, plus a pending set, with
 * both guarded by one lock object; getUseCases hands out a copy taken under that lock.
 */
package app.camera3;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * 用例存储
 */
public final class UseCaseRepository {
    public final Object lock = new Object();
    @GuardedBy(value = "lock")
    public final Map<String, CameraAttributes> activeUseCases = new LinkedHashMap<>();
    @GuardedBy(value = "lock")
    public final Set<CameraAttributes> pendingUseCases = new HashSet<>();

    public ListenableFuture<Void> releaseFuture;
    public CallbackToFutureAdapter.Completer<Void> releaseCompleter;

    public UseCaseRepository() {
    }

    /**
     * 获取所有用例
     *
     * @return a {@link LinkedHashSet} copy of all use cases.
     */
    @NonNull
    public LinkedHashSet<CameraAttributes> getUseCases() {
        // Copying inside the lock gives callers a stable snapshot in insertion order that later
        // map changes do not affect.
        synchronized (lock) {
            return new LinkedHashSet<>(activeUseCases.values());
        }
    }
}
