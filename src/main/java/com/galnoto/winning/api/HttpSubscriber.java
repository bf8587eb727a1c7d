/*
 * Base subscriber for API calls: subclasses supply onNext, completion is ignored and errors are
 * only logged.
 */
package com.galnoto.winning.api;

import android.util.Log;

import rx.Subscriber;

public abstract class HttpSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("HttpSubscriber", "" + e.getMessage());
    }
}
