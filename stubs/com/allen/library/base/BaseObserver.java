// Stand-in for RxHttpUtils (com.allen.library), which is not served: an RxJava Observer that hands
// each event to the doOn* hooks and turns any failure into an ApiException with a readable message.
package com.allen.library.base;

import android.content.Context;
import android.util.Log;

import com.allen.library.exception.ApiException;
import com.allen.library.utils.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {

    private static final String TAG = "BaseObserver";

    private final Context mContext;

    public BaseObserver(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /** When true, a failure is not shown as a toast. */
    protected boolean isHideToast() {
        return false;
    }

    public abstract void doOnSubscribe(Disposable disposable);

    public abstract void doOnError(String errorMsg);

    public abstract void doOnCompleted();

    public abstract void doOnNext(T t);

    /** Called with every failure before doOnError. */
    protected void trackApiException(ApiException exception) {
        Log.w(TAG, "request failed: " + exception.getMessage(), exception.getCause());
    }

    @Override
    public void onSubscribe(Disposable d) {
        doOnSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        doOnNext(t);
    }

    @Override
    public void onError(Throwable e) {
        ApiException exception = e instanceof ApiException ? (ApiException) e : new ApiException(messageOf(e), e);
        trackApiException(exception);
        String msg = exception.getMessage();
        if (!isHideToast() && msg != null && !msg.isEmpty()) {
            ToastUtils.showToast(msg);
        }
        doOnError(msg);
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }

    private static String messageOf(Throwable e) {
        if (e instanceof HttpException) {
            return "网络错误(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
    }
}
