/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, RxPermissions for RxJava 2), which no
 * registry serves here. Written from the app's callers: asks Android for runtime permissions through
 * the activity's ActivityResultRegistry (the system permission dialog) and emits the answers through
 * RxJava 2. Permissions already held are answered at once without asking.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits once: true when every permission is granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> list) {
                if (list.isEmpty()) {
                    return false;
                }
                for (Permission p : list) {
                    if (!p.granted) {
                        return false;
                    }
                }
                return true;
            }
        }).toObservable();
    }

    /** Emits one Permission per name, in the order given, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                return requestOnMainThread(permissions);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private boolean isGranted(FragmentActivity host, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Observable<Permission> requestOnMainThread(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        final FragmentActivity host = activity;
        List<Observable<Permission>> answers = new ArrayList<>(permissions.length);
        final List<String> toAsk = new ArrayList<>();
        final List<AsyncSubject<Permission>> subjects = new ArrayList<>();
        for (String permission : permissions) {
            // Unlike the library, which on Android M and later answers a permission revoked by
            // device policy as denied without asking, this stub has no revoked check, so such a
            // permission is put into the system request like any other permission not yet held.
            if (isGranted(host, permission)) {
                answers.add(Observable.just(new Permission(permission, true, false)));
            } else {
                AsyncSubject<Permission> subject = AsyncSubject.create();
                toAsk.add(permission);
                subjects.add(subject);
                answers.add(subject);
            }
        }
        if (!toAsk.isEmpty()) {
            ask(host, toAsk, subjects);
        }
        return Observable.concat(answers);
    }

    /**
     * The library asks through a headless fragment it adds to the activity, and shares one pending
     * subject between requests for the same name; this stub registers a new launcher on the
     * activity's result registry under a fresh key for each call, and gives every request its own
     * subjects.
     */
    private void ask(final FragmentActivity host, final List<String> names, final List<AsyncSubject<Permission>> subjects) {
        ActivityResultRegistry registry = host.getActivityResultRegistry();
        final String key = "rxpermissions#" + NEXT_KEY.getAndIncrement();
        @SuppressWarnings("unchecked")
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = registry.register(key, new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        if (launcher[0] != null) {
                            launcher[0].unregister();
                        }
                        for (int i = 0; i < names.size(); i++) {
                            String name = names.get(i);
                            boolean granted = result != null && Boolean.TRUE.equals(result.get(name));
                            boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(host, name);
                            AsyncSubject<Permission> subject = subjects.get(i);
                            subject.onNext(new Permission(name, granted, rationale));
                            subject.onComplete();
                        }
                    }
                });
        launcher[0].launch(names.toArray(new String[0]));
    }
}
