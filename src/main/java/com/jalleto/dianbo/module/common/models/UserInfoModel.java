/*
 * Gives read access to a user's id, signature and token.
 */
package com.jalleto.dianbo.module.common.models;

import java.io.Serializable;

/**
 * 用户信息接口  包括userid token userSig
 */

public interface UserInfoModel extends Serializable{
    String getUserId();

    String getUserSig();

    String getToken();
}
