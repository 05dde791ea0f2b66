/*
 * An event code with an optional payload, posted through EventBus; the one-argument constructor
 * leaves data null.
 */
package com.jalleto.dianbo.module.common.utils;

/**
 * EventBus 事件：事件码 + 数据
 */
public class Event<T> {
    private final int eventCode;
    private T data;

    public Event(int eventCode) {
        this.eventCode = eventCode;
    }

    public Event(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
