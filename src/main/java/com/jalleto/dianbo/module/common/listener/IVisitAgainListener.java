package com.jalleto.dianbo.module.common.listener;

/*
 * 重试回调
 * */
public interface IVisitAgainListener {
    /**
     * 再次访问
     */
    boolean visitAgain();
}
