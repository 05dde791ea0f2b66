/*
 * Public-field record of an uploaded image: id, name and path.
 */
package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;

public class UserUploadImgModel implements Serializable {
    public long id;
    public String name;
    public String path;
}
