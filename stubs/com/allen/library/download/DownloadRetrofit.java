// Stand-in for RxHttpUtils (com.allen.library), which is not served: a GET of any URL on the client
// configured in RxHttpUtils, giving the unread response body.
package com.allen.library.download;

import com.allen.library.RxHttpUtils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRetrofit {

    /** Runs the request when subscribed (synchronously, on the subscribing thread); disposing cancels it. */
    public static Observable<ResponseBody> downloadFile(final String url) {
        return Observable.create(new ObservableOnSubscribe<ResponseBody>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseBody> emitter) throws Exception {
                final Call call = RxHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(url).get().build());
                final AtomicBoolean delivered = new AtomicBoolean();
                // Completing disposes the emitter too: only a dispose before the body is handed on
                // cancels the call, the body itself is then read to its end by the observer.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        if (!delivered.get()) {
                            call.cancel();
                        }
                    }
                });
                Response response = call.execute();
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    emitter.tryOnError(new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                delivered.set(true);
                emitter.onNext(response.body());
                emitter.onComplete();
            }
        });
    }
}
