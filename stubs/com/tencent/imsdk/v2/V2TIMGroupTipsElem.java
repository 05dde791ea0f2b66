/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMGroupTipsElem of the Tencent IM SDK (com.tencent.imsdk:imsdk),
 * which can't run under Robolectric (native libraries, vendor cloud). The tips of a group tips
 * message; the in-process stand-in carries no group messages, so none is ever made.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupTipsElem {

    private V2TIMGroupTipsElem() {
    }
}
