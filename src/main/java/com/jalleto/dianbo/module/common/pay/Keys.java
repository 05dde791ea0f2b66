/*
 * Re-exports SDJJKEY's three decrypted values under payment names; the copies are taken once, when
 * Keys loads.
 */
package com.jalleto.dianbo.module.common.pay;

import com.jalleto.dianbo.module.common.net.SDJJKEY;

/**
 * 类描述：网适Keys获取 <br/>
 */
public class Keys {

    public static final String MKF_SECRET_CODE = SDJJKEY.MKF_SECRET_CODE;
    public static final String MKF_CA_CODE = SDJJKEY.MKF_CA_CODE;
    public static final String SERVER_MKF_CA_CODE = SDJJKEY.MKF_CA_CODE_SERVER;

}
