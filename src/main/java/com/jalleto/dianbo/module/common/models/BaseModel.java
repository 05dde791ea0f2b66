package com.jalleto.dianbo.module.common.models;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * The envelope every server answer comes in: {"code":1,"message":..,"data":..}. Code 1 is
 * success; negative codes are errors (-10 means the session has expired). Some models extend it
 * raw to be observable in bindings.
 */
public class BaseModel<T> extends BaseObservable implements Serializable {

    private int code;
    private String message;
    private T data;

    public BaseModel() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * Only code 1 counts as success. Any other code fails, including 0, which is what an answer
     * without a code field leaves.
     */
    public boolean isSuccess() {
        return code == 1;
    }
}
