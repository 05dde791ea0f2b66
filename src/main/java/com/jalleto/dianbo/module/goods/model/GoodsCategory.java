package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;

/**
 * A choice in the shop's category and sort popups (shop/cats, shelf/getCategory, and the local
 * sort menu): the id sent back to the server, the name shown, and whether it is chosen.
 */
public class GoodsCategory implements Serializable {

    /**
     * The id is text and goes back to the server unchanged. Sort menu entries are built locally
     * with the three-argument constructor.
     */
    private String id;
    private String name;
    private boolean selected;

    /**
     * Leaves id and name null and selected false until the setters fill them.
     */
    public GoodsCategory() {
    }

    public GoodsCategory(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // For example: GoodsCategory{id='3', name='Shoes', selected=true}.
        return "GoodsCategory{id='" + id + "', name='" + name + "', selected=" + selected + '}';
    }
}
