package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;

/**
 * An impression tag on a shopping guide's card.
 */
public class ImpressionTagModel implements Serializable {

    /**
     * Holds only the tag's text; a tag has no id here.
     */
    private String tag_name;

    public String getTag_name() {
        return tag_name;
    }
}
