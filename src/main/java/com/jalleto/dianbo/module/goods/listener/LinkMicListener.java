/*
 * Serializable callback whose two methods each receive the AudienceInfo of the user acted on.
 */
package com.jalleto.dianbo.module.goods.listener;

import com.calterel.lvb.liveroom.roomutil.commondef.AudienceInfo;

import java.io.Serializable;

public interface LinkMicListener extends Serializable {

    /**
     * 申请连麦
     *
     * @param user
     */
    void linkMic(AudienceInfo user);

    /**
     * 屏蔽某人
     *
     * @param user
     */
    void reportAndBlock(AudienceInfo user);
}
