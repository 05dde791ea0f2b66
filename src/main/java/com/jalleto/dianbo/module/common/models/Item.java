/*
 * Abstract base whose subclasses each report an integer type through getType.
 */
package com.jalleto.dianbo.module.common.models;

public abstract class Item {
    public abstract int getType();
}
