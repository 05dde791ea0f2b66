/*
 * Holds a shared integer request code used when editing the delivery address.
 */
package com.jalleto.dianbo.module.common.utils;

public class RequestCodeUtil {
  
    /**
     * 编辑收件地址
     */
    public final static int EDIT_ADDRESS = 30005;
}
