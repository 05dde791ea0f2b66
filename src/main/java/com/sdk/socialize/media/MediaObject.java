/*
 * Common contract for shareable media: each kind reports its MediaType and can serialize itself to
 * bytes. Each MediaType constant's toString returns a digit, from IMAGE "0" to MINI "3", so string
 * concatenation yields the digit rather than the name.
 */
package com.sdk.socialize.media;

public interface MediaObject {

    enum MediaType {
        IMAGE {
            @Override
            public String toString() {
                return "0";
            }
        },
        TEXT {
            @Override
            public String toString() {
                return "1";
            }
        },
        WEB {
            @Override
            public String toString() {
                return "2";
            }
        },
        MINI {
            @Override
            public String toString() {
                return "3";
            }
        },
    }

    MediaType getMediaType();

    byte[] toByte();
}
