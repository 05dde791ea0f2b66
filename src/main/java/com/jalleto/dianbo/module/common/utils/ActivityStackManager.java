/*
 * Keeps one process-wide, ordered list of activities, oldest first, through a lazily created
 * singleton. Activities are added on creation and removed on destruction; the pop methods finish
 * an activity and drop it from the list at once, so the later removeActivity from its destruction
 * finds nothing left to remove.
 */
package com.jalleto.dianbo.module.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理：BaseBindingActivity 创建时入栈、销毁时出栈
 */
public class ActivityStackManager {
    /**
     * Index 0 holds the first activity pushed, which backToHome treats as home.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: the instance is made on the first getInstance call, and class initialization
     * ensures only one is made.
     */
    private static class Holder {
        static final ActivityStackManager INSTANCE = new ActivityStackManager();
    }

    public void pushActivityToStack(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * 页面销毁时移出栈
     */
    public void removeActivity(Activity activity) {
        // Removes only the first matching reference, so an activity pushed twice leaves one entry
        // behind.
        mActivities.remove(activity);
    }

    /**
     * 关闭并移出指定页面
     */
    public void popActivityToStack(Activity activity) {
        if (activity != null) {
            mActivities.remove(activity);
            // Skips finish for an activity already finishing, so popping it during its own finish
            // does not call finish twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭栈顶部的指定类名页面
     */
    public void popActivityByClassName(String simpleName) {
        // Searches from the newest end, so only the most recent instance of that class is closed.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                popActivityToStack(activity);
                return;
            }
        }
    }

    /**
     * 关闭栈中所有该类名的页面
     */
    public void popActivityByClassNameInStack(String simpleName) {
        // Iterates a copy because popActivityToStack removes from the list; walking the list
        // itself would fail or skip entries.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                popActivityToStack(activity);
            }
        }
    }

    /**
     * 回到首页：关闭栈底页面之上的所有页面
     */
    public void backToHome() {
        // Walks down from the top and stops before index 0, so the bottom activity stays; removing
        // index i leaves lower indexes unchanged. With four activities, indexes 3, 2 and 1 are
        // finished.
        for (int i = mActivities.size() - 1; i > 0; i--) {
            popActivityToStack(mActivities.get(i));
        }
    }

    public void finishAllActivity() {
        // Iterates a copy for the same reason, here finishing every activity including the bottom
        // one.
        for (Activity activity : new ArrayList<>(mActivities)) {
            popActivityToStack(activity);
        }
    }
}
