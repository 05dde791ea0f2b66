/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMCustomElem of the Tencent IM SDK (com.tencent.imsdk:imsdk),
 * which can't run under Robolectric (native libraries, vendor cloud). The payload of a custom message.
 */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {

    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
