package com.calterel.beauty;

/**
 * 美颜面板的一项: its icon and label.
 */
public class BeautyData {
    /**
     * Drawable resource id. 0 shows no icon in IconTextAdapter.
     */
    public int icon;
    public String text;

    public BeautyData(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
