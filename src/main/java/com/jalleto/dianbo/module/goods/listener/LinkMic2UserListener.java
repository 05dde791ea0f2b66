package com.jalleto.dianbo.module.goods.listener;

import com.calterel.lvb.liveroom.roomutil.commondef.AudienceInfo;

import java.io.Serializable;

/**
 * Extends Serializable so an implementation can be put into a Bundle or Intent. Any fields it
 * captures must then be serializable too.
 */
public interface LinkMic2UserListener extends Serializable {

    /**
     * 申请接受连麦
     *
     * @param user
     * @param accept true 同意连麦， false 拒绝连麦
     */
    void linkUser(AudienceInfo user, boolean accept);
}
