/*
 * Gathers a view model's RxJava subscriptions in one CompositeDisposable, created lazily on the
 * first add, so that unDisposable can cancel them all at once.
 */
package com.jalleto.dianbo.module.common.viewmodel;

import com.jalleto.dianbo.module.common.utils.EmptyUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 所有继承BaseViewModel的抽象类
 */
public abstract class AbstractDisposableViewModel {

    private CompositeDisposable mCompositeDisposable;

    /**
     * 加入到CompositeDisposable
     *
     * @param disposable
     */
    protected void addDisposable(Disposable disposable) {
        if (EmptyUtil.isEmpty(mCompositeDisposable)) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 取消并清除mCompositeDisposable里的内容
     */
    public void unDisposable() {
        // clear disposes every member but keeps the container usable, so addDisposable still works
        // afterwards.
        if (EmptyUtil.isNotEmpty(mCompositeDisposable) && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * 从CompositeDisposable移除一个元素，isDisposed保持不变
     *
     * @param disposable
     */
    public void removeDisposable(Disposable disposable) {
        // Needs a prior addDisposable call, because the composite is created only there; otherwise
        // this throws a NullPointerException.
        mCompositeDisposable.remove(disposable);
    }
}
