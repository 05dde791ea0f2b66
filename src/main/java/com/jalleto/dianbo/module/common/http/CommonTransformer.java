/*
 * Extends the library Transformer with two switchSchedulers overloads that reuse the inherited
 * switchSchedulers(Consumer). Each shows a loading view or a loading dialog through LoadViewHelper
 * when the stream is subscribed.
 */
package com.jalleto.dianbo.module.common.http;

import android.app.Dialog;
import android.view.View;

import com.allen.library.interceptor.Transformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 重写Transformer,主要处理与动画绑定
 *
 */
public class CommonTransformer extends Transformer {


    /**
     *  根据提供的加载视图绑定动画
     * @param loadView  加载视图
     * @param <T>   /
     * @return  /
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers(final View loadView) {
        // The consumer runs on subscribe and passes null for the dialog, so only the view
        // animates.
        return switchSchedulers(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) {
                LoadViewHelper.showLoadAnimation(loadView, null);
            }
        });
    }

    /**
     *  根据提供的加载对话框绑定动画
     * @param loadDialog 加载对话框
     * @param <T>   /
     * @return  /
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers(final Dialog loadDialog) {
        // The same as the view overload, but only the dialog is shown.
        return switchSchedulers(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) {
                LoadViewHelper.showLoadAnimation(null, loadDialog);
            }
        });
    }


}
