package com.telvalix.common.android.base;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v4.app.Fragment;

/**
 * MVP的P. A presenter made with a Lifecycle gets onCreate when its owner is created.
 */
public class BasePresenter<V> implements LifecycleObserver {
    private V mView;

    public BasePresenter(V view) {
        mView = view;
    }

    public BasePresenter(V view, Lifecycle lifecycle) {
        this(view);
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    public V getView() {
        return mView;
    }

    /**
     * The view itself when it is an Activity, the host activity when it is a Fragment, else null.
     */
    public Activity getActivity() {
        if (mView instanceof Activity) {
            return (Activity) mView;
        }
        if (mView instanceof Fragment) {
            return ((Fragment) mView).getActivity();
        }
        return null;
    }
}
