package com.telvalix.common.utils.rxjava;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxjavaUtis {
    /**
     * Calls onNext once, on the main thread, after delayMillis; dispose to cancel.
     */
    public static Disposable timer(long delayMillis, Consumer<Long> onNext) {
        return Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }

    /**
     * Runs source on a new thread and hands what it emits to onNext on the main thread.
     * T is bounded by the raw List so that an untyped lambda's value can be assigned to a typed
     * list (callers emit lists read from assets).
     */
    @SuppressWarnings("rawtypes")
    public static <T extends List> Disposable newThread(ObservableOnSubscribe<T> source, Consumer<T> onNext) {
        return Observable.create(source)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }
}
