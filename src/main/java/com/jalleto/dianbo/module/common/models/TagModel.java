package com.jalleto.dianbo.module.common.models;

/**
 * A selectable tag: its text and whether it is checked.
 */
public class TagModel {

    private final String text;
    /**
     * The text is fixed; only the checked state changes, and it starts unchecked.
     */
    private boolean checked;

    public TagModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
