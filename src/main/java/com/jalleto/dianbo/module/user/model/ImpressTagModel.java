package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;

/**
 * One impression tag. The fields are public because callers read them directly and compare ids
 * with ==; the list also travels between screens as fastjson text.
 */
public class ImpressTagModel implements Serializable {
    //标签id
    public long id;
    //标签名
    public String tagName;

    /**
     * Needed for fastjson; id stays 0 and tagName null until parsed.
     */
    public ImpressTagModel() {
    }

    public String getTagName() {
        return tagName;
    }
}
