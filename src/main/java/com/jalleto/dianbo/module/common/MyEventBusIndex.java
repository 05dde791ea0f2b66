/*
 * Gives EventBus a prebuilt table of subscriber methods, so it can find them by class lookup
 * instead of scanning each class. The table is filled once in the static block and is only read by
 * getSubscriberInfo. It holds a single class, PromotionDetailActivity.
 */
package com.jalleto.dianbo.module.common;

import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.utils.Event;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Registers refreshH5, which takes an Event and is delivered on the main thread; the true
        // flag lets EventBus also go on to the superclass.
        putIndex(new SimpleSubscriberInfo(PromotionDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshH5", Event.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class that was never put in the table gives null.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
