package com.obvetor.changshua.merchants.helper.rxjavahelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of the app's request chains. Subclasses receive the result in _onNext and the error's
 * message in _onError, and pass them to their view; _onSubscribe and _onComplete are optional.
 */
public abstract class RxObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        _onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        _onError(e.getMessage());
    }

    @Override
    public void onComplete() {
        _onComplete();
    }

    public void _onSubscribe(Disposable d) {
    }

    public abstract void _onNext(T t);

    public abstract void _onError(String msg);

    public void _onComplete() {
    }
}
