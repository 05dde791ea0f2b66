/*
 * Holds one spec option group: a label plus the list of values to choose from.
 */
package com.jalleto.dianbo.module.common.models;

import java.util.ArrayList;
import java.util.List;

public class SpecAttrsModel {
    /**
     * label : 尺寸
     * values : ["小","小","小","小"]
     */

    private String label;
    private List<String> values;

    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * A null list yields a new empty list on each call, so anything added to that result does not
     * change the model.
     */
    public List<String> getValues() {
        return values == null ? new ArrayList<>() : values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
