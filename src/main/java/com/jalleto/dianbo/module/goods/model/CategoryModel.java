/*
 * Holds one goods category with a mutable checked flag and cart count, so a list of these can
 * track the chosen entry and per-category counts in place.
 */
package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;

/**
 * A shopping guide's goods category (salesman/cats); id -1 is the local "all" entry.
 */
public class CategoryModel implements Serializable {

    private int id;
    private String name;
    /**
     * There is no equals or hashCode override, so two instances with the same id are still
     * distinct objects in lists and sets.
     */
    private boolean checked;
    private int shoppingCartCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getShoppingCartCount() {
        return shoppingCartCount;
    }

    public void setShoppingCartCount(int shoppingCartCount) {
        this.shoppingCartCount = shoppingCartCount;
    }
}
