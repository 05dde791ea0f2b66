/*
 * Process-wide singleton that holds the registered network listeners and passes each connectivity
 * change to them. NetWorkChangeReceiver calls notifyObserver with true when a network becomes
 * available and with false when one is lost.
 */
package com.jalleto.dianbo.module.common.utils.net;

import java.util.HashSet;
import java.util.Set;

/**
 * @ClassName NetWorkChangeObserver
 * @Description 网络状态观察者，类似KVO
 */
public final class NetWorkChangeObserver implements NetWorkSubject {

    /**
     * A HashSet, so registering the same listener twice keeps one entry. Access has no locking.
     */
    private Set<NetWorkChangeListener> mListeners = new HashSet();

    private NetWorkChangeObserver() {
    }

    /**
     * The holder class is initialized on the first getInstance call, and class initialization
     * creates exactly one instance.
     */
    private static final class InstanceHolder {
        private static final NetWorkChangeObserver INSTANCE = new NetWorkChangeObserver();
    }

    public static NetWorkChangeObserver getInstance() {
        return NetWorkChangeObserver.InstanceHolder.INSTANCE;
    }

    /**
     * 注册一个网络监听者
     *
     * @param listener
     */
    public void register(NetWorkChangeListener listener) {
        mListeners.add(listener);
    }

    /**
     * 通知网络监听者
     *
     * @param isNetworkConnected
     */
    public void notifyObserver(boolean isNetworkConnected) {
        // An exception from one listener, including a concurrent-modification error if the set
        // changes during the loop, stops the loop, so later listeners miss this change. The
        // exception is then discarded.
        try {
            for (NetWorkChangeListener listener : mListeners) {
                listener.netWorkChangeNotify(isNetworkConnected);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 移除一个网络监听者
     *
     * @param listener
     */
    public void unRegister(NetWorkChangeListener listener) {
        mListeners.remove(listener);
    }

}
