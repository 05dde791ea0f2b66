package com.jalleto.dianbo.module.common.utils.net;

/**
 * @ClassName NetWorkChangeListener
 * @Description 网络监听接口
 */
public interface NetWorkChangeListener {
    /**
     * 网络状态改变监听接口
     * @param isNetworkConnected
     */
    void netWorkChangeNotify(boolean isNetworkConnected);
}
