package com.jalleto.dianbo.module.common.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 类描述：重试 <br/>
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int maxRetries = 2;
    private int retryCount = -1;


    public static RetryWithDelay retry() {
        return new RetryWithDelay();

    }

    @Override
    public ObservableSource<?> apply(@NonNull Observable<Throwable> objectObservable) throws Exception {
        return objectObservable.flatMap(new Function<Throwable, Observable<?>>() {

            @Override
            public Observable<?> apply(Throwable throwable) {
                retryCount++;
                if (retryCount < maxRetries) {
                    // When this Observable calls onNext, the original Observable will be retried (i.e. re-subscribed).
                    return Observable.timer(retryCount, TimeUnit.SECONDS);
                }

                // Max retries hit. Just pass the error along.
                return Observable.error(throwable);
            }
        });
    }
}
