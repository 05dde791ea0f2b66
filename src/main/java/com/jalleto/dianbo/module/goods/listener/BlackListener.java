/*
 * Callback that passes one String id to its implementer through blackAnchor.
 */
package com.jalleto.dianbo.module.goods.listener;

public interface BlackListener {
    void blackAnchor(String id);
}
