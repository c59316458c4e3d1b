/*
 * Tracks live Activities in a stack filled by the ActivityLifecycleCallbacks that
 * getLifecycleCallbacks returns, and records foreground state from ON_START and ON_STOP lifecycle
 * events, posting a ForegroundEvent on each change. Static helpers add, remove and show fragments
 * with commits that tolerate saved state. getFragmentActivity resolves a usable FragmentActivity
 * from a context, falling back to the newest live one in the stack. The single instance is created
 * eagerly.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import app.callback.TaskDispatcher;
import app.logger.AppLog;
import selection.ActivityPredicate;

public class KpActivityManager implements LifecycleObserver {

    /**
     * Ordered oldest at index 0 to newest at the end; pop, peek and lastElement all read the
     * newest.
     */
    private final Stack<Activity> activityStack;

    /**
     * Starts true, so isForeground reports foreground until the first ON_STOP arrives.
     */
    private boolean foreground = true;

    private static final KpActivityManager instance = new KpActivityManager();

    private KpActivityManager() {
        activityStack = new Stack<>();
    }

    public static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @IdRes int layoutId, boolean blocking) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(layoutId, fragment);
        // commitNowAllowingStateLoss applies the transaction synchronously; the other branch
        // schedules it, and both are allowed after state has been saved.
        if (blocking) ft.commitNowAllowingStateLoss();
        else ft.commitAllowingStateLoss();
    }

    public static void addFragmentAsync(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @IdRes int layoutId) {
        addFragment(fragmentManager, fragment, layoutId, false);
    }

    public static KpActivityManager getInstance() {
        return instance;
    }

    public static FragmentActivity getFragmentActivity(Context context) {
        // A null context skips unwrapping and goes straight to the stack fallback.
        Context unwrapped = (null == context) ? null : unwrapActivity(context);
        if (unwrapped instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) unwrapped;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        // Reached for a non-FragmentActivity or one that is finishing or destroyed; this can still
        // return null if the stack holds no usable entry.
        return getInstance().findUsableFragmentActivity();
    }

    public static Context unwrapActivity(Context context) {
        // Walks the base-context chain and returns the first Activity, e.g. a ContextThemeWrapper
        // around an Activity yields that Activity; otherwise it returns the innermost non-wrapper
        // context.
        while(context instanceof ContextWrapper) {
          if (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
          } else {
            return context;
          }
        }
        return context;
    }

    public static void removeFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, boolean blocking) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(fragment);
        if (blocking) ft.commitNowAllowingStateLoss();
        else ft.commitAllowingStateLoss();
    }

    private void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    public static void showFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @IdRes int layoutId, boolean commitNow) {
        if (!fragment.isAdded()) {
            addFragment(fragmentManager, fragment, layoutId, commitNow);
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.size() == 0) {
            return;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fmt : fragments) {
            // Only siblings in the same container id are hidden, so fragments placed in other
            // containers keep their visibility.
            if ((fmt != fragment) && (fmt.getId() == layoutId)) {
                ft.hide(fmt);
            }
        }
        ft.show(fragment);
        if (commitNow) ft.commitNowAllowingStateLoss();
        else ft.commitAllowingStateLoss();
    }

    public static void showFragmentAsync(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @IdRes int layoutId) {
        showFragment(fragmentManager, fragment, layoutId, false);
    }

    /**
     * Only creation and destruction change the stack; the other callbacks only log.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            AppLog.logInfo("KpActivityManager", activity.getLocalClassName() + " onCreated");
            handleActivityCreated(KpActivityManager.this, activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            AppLog.logInfo("KpActivityManager", activity.getLocalClassName() + " onDestroyed");
            handleActivityDestroyed(KpActivityManager.this, activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            AppLog.logInfo("KpActivityManager", activity.getLocalClassName() + " onStart");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            AppLog.logInfo("KpActivityManager", activity.getLocalClassName() + " onStopped");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            AppLog.logInfo("KpActivityManager", activity.getLocalClassName() + " onPaused");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            AppLog.logInfo("KpActivityManager", activity.getLocalClassName() + " onResumed");
        }
    };

    static void handleActivityCreated(KpActivityManager manager, Activity activity) {
        manager.pushActivity(activity);
    }

    static void handleActivityDestroyed(KpActivityManager manager, Activity activity) {
        manager.removeActivity(activity);
    }

    private void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes and returns the newest entry without finishing it; returns null when the stack is
     * empty.
     */
    public Activity popActivity() {
        if (activityStack.empty()) {
            return null;
        }
        return activityStack.pop();
    }

    public void finishAll() {
        // Every tracked activity is asked to finish, then the stack is cleared at once, so
        // removeActivity later finds nothing when each onActivityDestroyed arrives.
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

    public void finishActivities(ActivityPredicate<Activity> predicate) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity act = iterator.next();
            if (predicate.test(act)) {
                // Removing through the iterator lets the loop keep walking the stack without a
                // ConcurrentModificationException.
                iterator.remove();
                act.finish();
            }
        }
    }

    /**
     * the activity at top of the activityStack
     */
    public Activity getTopActivity() {
        if (activityStack.empty()) {
            return null;
        }
        // lastElement and peek read the same entry, so this returns the same result as
        // peekActivity.
        return activityStack.lastElement();
    }

    /**
     * 栈顶的 Activity
     */
    public Activity peekActivity() {
        if(activityStack.empty()){
            return null;
        }
        return activityStack.peek();
    }

    /**
     * find the activity at the top of activityStack, search by reverse order
     *
     * @param rpos          relative position, ex. "1" is the top
     * @param activityClass the activity class
     */
    public Activity findActivityFromTop(int rpos, Class<?> activityClass) {
        // rpos counts from the newest entry: with 3 entries, rpos 1 reads index 2 and rpos 3 reads
        // index 0, while rpos 4 returns null.
        if (activityStack.size() < rpos) {
            return null;
        }
        Activity activity = activityStack.elementAt(activityStack.size() - rpos);
        // The class must match exactly, so a subclass of activityClass returns null.
        if (activity.getClass().equals(activityClass)) {
            return activity;
        }
        return null;
    }

    /**
     * find an activity in the activityStack
     *
     * @param activityClass activity's class
     */
    public Activity findActivity(Class<?> activityClass) {
        Activity activity = null;
        // The scan runs oldest first, so with several instances of the class the earliest-created
        // one is returned.
        for (Activity act : activityStack) {
            if (act.getClass().equals(activityClass)) {
                activity = act;
                break;
            }
        }
        return activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        foreground = false;
        AppLog.logInfo("KpActivityManager", "onAppStopped onForeground " + false);
        // 手动flush日志
        AppLog.flushAppenderSync();
        // Listeners receive false here and true from onAppForeground, matching the foreground
        // field.
        TaskDispatcher.getInstance().post(new ForegroundEvent(false));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        foreground = true;
        AppLog.logInfo("KpActivityManager", "onAppStart onForeground " + true);
        TaskDispatcher.getInstance().post(new ForegroundEvent(true));
    }

    public boolean isForeground() {
        return foreground;
    }

    public FragmentActivity findUsableFragmentActivity() {
        // Walks from newest to oldest, skipping entries that are not a FragmentActivity or that
        // are finishing or destroyed; a finishing top activity yields the usable one beneath it.
        for (int i = activityStack.size() - 1; i >= 0; --i) {
            Activity activity = activityStack.elementAt(i);
            if (activity instanceof FragmentActivity && !activity.isFinishing() && !activity.isDestroyed()) {
                return (FragmentActivity) activity;
            }
        }
        AppLog.logInfo("KpActivityManager", "no usable FragmentActivity in activity stack");
        return null;
    }

    /** The activity the user is on: the top usable FragmentActivity, or null. */
    public FragmentActivity getCurrentActivity() {
        return findUsableFragmentActivity();
    }

    /**
     * Payload posted to TaskDispatcher on each foreground change.
     */
    public static class ForegroundEvent {
        public boolean foreground;

        public ForegroundEvent(boolean foreground) {
            this.foreground = foreground;
        }
    }

    /**
     * The stack is filled only when these callbacks are registered with the Application.
     */
    public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }
}
