/*
 * Contract for the network-state subject: listeners register and unregister, and notifyObserver
 * broadcasts the connected state.
 */
package com.jalleto.dianbo.module.common.utils.net;

/**
 * @ClassName NetWorkSubject
 * @Description 网络状态观察者接口
 */
public interface NetWorkSubject {
    void register(NetWorkChangeListener listener);

    void unRegister(NetWorkChangeListener listener);

    void notifyObserver(boolean isNetworkConnected);
}
