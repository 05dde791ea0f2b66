/*
 * Gives EventBus a prebuilt map from each subscriber class to its handler method, so lookups need
 * not scan classes at runtime. The static block fills the map once, when the class loads, through
 * putIndex. After that, getSubscriberInfo only reads the map. Each entry names a single method,
 * its event type and ThreadMode.MAIN, so every event listed here is delivered on the Android main
 * thread.
 */
package com.jalleto.dianbo.module.user;

import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.user.activity.MineIncomeActivity;
import com.jalleto.dianbo.module.user.activity.PersonalInfoActivity;
import com.jalleto.dianbo.module.user.fragment.HaveAccountFragment;
import com.jalleto.dianbo.module.user.fragment.NoAccountFragment;
import com.jalleto.dianbo.module.user.fragment.RewardRecordFragment;
import com.jalleto.dianbo.module.user.fragment.UserCenterFragment;
import com.jalleto.dianbo.module.user.fragment.UserEnterManagerFragment;
import com.jalleto.dianbo.module.user.fragment.WithdrawalRecordFragment;
import com.jalleto.dianbo.module.user.model.EnterManagerEvent;
import com.jalleto.dianbo.module.user.model.RefreshInComeEvent;
import com.jalleto.dianbo.module.user.model.RefreshUserEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Filled only in the static block and only read afterwards, so the unsynchronized HashMap is
     * never written after class initialization.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag has EventBus check superclasses too. The method name string must match a
        // method declared in the class that takes the given event type, or resolving the entry
        // fails at runtime.
        putIndex(new SimpleSubscriberInfo(HaveAccountFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", RefreshInComeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(RewardRecordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", RefreshInComeEvent.class, ThreadMode.MAIN),
        }));

        // Unlike the other entries, this one uses the method name refreshlist and the common Event
        // type rather than a module event.
        putIndex(new SimpleSubscriberInfo(PersonalInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshlist", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(UserEnterManagerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", EnterManagerEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MineIncomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", RefreshInComeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(NoAccountFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", RefreshInComeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(UserCenterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", RefreshUserEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(WithdrawalRecordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", RefreshInComeEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keyed by the subscriber class. Registering the same class twice would silently keep only the
     * later entry.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class with no entry yields null, which tells EventBus that this index knows nothing
        // about that class.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
