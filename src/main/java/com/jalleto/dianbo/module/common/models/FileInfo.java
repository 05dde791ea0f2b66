package com.jalleto.dianbo.module.common.models;

import java.io.Serializable;

/**
 * An uploaded file as the server answers it: its id (sent back later as an image id) and the
 * path it can be loaded from.
 */
public class FileInfo implements Serializable {

    /**
     * No setters. When the answer has no id, it stays 0.
     */
    private int id;
    private String path;

    public FileInfo() {
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
