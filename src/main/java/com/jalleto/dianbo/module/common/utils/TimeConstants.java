/*
 * Millisecond sizes of five time units, plus an @IntDef annotation Unit that lets lint limit int
 * parameters to exactly these values.
 */
package com.jalleto.dianbo.module.common.utils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class TimeConstants {

    static final int MSEC = 1;
    static final int SEC  = 1000;
    static final int MIN  = 60000;
    static final int HOUR = 3600000;
    static final int DAY  = 86400000;

    @IntDef({MSEC, SEC, MIN, HOUR, DAY})
    @Retention(RetentionPolicy.SOURCE)
    @interface Unit {
    }
}
