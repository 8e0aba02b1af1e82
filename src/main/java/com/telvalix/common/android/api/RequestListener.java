package com.telvalix.common.android.api;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Callbacks of one request, all on the main thread. T is what the JSON body is read into (taken
 * from the subclass's type argument; a raw listener gets an EntityResponse). beforeRequest runs
 * first, then one of onSuccess, onFailure (no answer) or onError (HTTP error or unreadable body),
 * and onFinish always runs last.
 */
public abstract class RequestListener<T> {

    public void beforeRequest() {
    }

    public abstract void onSuccess(Response response, T t);

    public void onFailure(Request request, Exception e) {
    }

    public void onError(Response response, int errorCode, Exception e) {
    }

    public void onFinish() {
    }
}
