/*
 * Serializable holder of two live-room user lists and the id of the current link. Lists are stored
 * and returned by reference and may be null. Serializing it succeeds only if the list
 * implementations and their AnchorInfo and AudienceInfo elements are serializable too.
 */
package com.jalleto.dianbo.module.goods.model;

import com.calterel.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.calterel.lvb.liveroom.roomutil.commondef.AudienceInfo;

import java.io.Serializable;
import java.util.List;

public class LiveAnchorModel implements Serializable {

    /**
     * 关注列表
     */
    private List<AnchorInfo> anchorInfos;


    /**
     * 粉丝列表
     */
    private List<AudienceInfo> allList;
    /**
     * 当前的link userId
     */
    private String currentLinkId;

    public List<AnchorInfo> getAnchorInfos() {
        return anchorInfos;
    }

    public void setAnchorInfos(List<AnchorInfo> anchorInfos) {
        this.anchorInfos = anchorInfos;
    }

    public List<AudienceInfo> getAllList() {
        return allList;
    }

    public void setAllList(List<AudienceInfo> allList) {
        this.allList = allList;
    }

    public String getCurrentLinkId() {
        return currentLinkId;
    }

    public void setCurrentLinkId(String currentLinkId) {
        this.currentLinkId = currentLinkId;
    }
}
