package com.jalleto.dianbo.module.goods.model;

/**
 * Answer of live/canConnectMicro: type 3 means the user is blacklisted; tips explains a refusal.
 */
public class LinkModel {

    private int type;
    /**
     * canConnect decides. tips is the text for the refusal case.
     */
    private boolean canConnect;
    private String tips;

    public int getType() {
        return type;
    }

    public boolean isCanConnect() {
        return canConnect;
    }

    public String getTips() {
        return tips;
    }
}
