/*
 * A list holding items of any type; it adds nothing to ArrayList but two constructors.
 */
package com.jalleto.dianbo.module.common.models;

import java.util.ArrayList;

/**
 * 列表数据（任意类型的条目）
 */
public class Items extends ArrayList<Object> {

    public Items() {
    }

    public Items(int initialCapacity) {
        super(initialCapacity);
    }
}
