/*
 * Routes activity results to callbacks through a headless fragment attached to the host activity:
 * an androidx Fragment for a FragmentActivity, a framework Fragment otherwise. The static
 * factories resolve a context or fragment to its activity, the constructor finds or adds the
 * router fragment under one tag, and launch hands the intent to whichever router was set. Each
 * router keeps its own map of request code to callback. It fills the map in start and removes each
 * entry in onActivityResult, so one router fragment serves every launcher made for the same
 * activity.
 */
package com.cytatix.operator.utils.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Starts an activity for a result and hands the result to a callback instead of
 * onActivityResult. A small fragment without a view is added to the host activity once; it starts
 * the activities, keeps the callback of each request and calls it when the result comes back.
 */
public class ActivityLauncher {

    /**
     * Both router kinds use this tag, and each constructor looks it up before adding one, so
     * repeated launchers for one activity reuse the fragment already there.
     */
    private static final String TAG = "ActivityLauncher.router";

    /** Receives the result code and the data of the started activity. */
    public interface ResultCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    /**
     * Exactly one of these two is set, depending on which constructor ran; launch tests
     * supportRouter to choose.
     */
    private RouterFragment supportRouter;
    private LegacyRouterFragment legacyRouter;

    private ActivityLauncher(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment found = fm.findFragmentByTag(TAG);
        if (found instanceof RouterFragment) {
            supportRouter = (RouterFragment) found;
        } else {
            supportRouter = new RouterFragment();
            // Committed now, not queued, so the fragment is attached before launch calls
            // startActivityForResult on it; the state-loss variant avoids an exception if the
            // activity has already saved its state.
            fm.beginTransaction().add(supportRouter, TAG).commitNowAllowingStateLoss();
        }
    }

    @SuppressWarnings("deprecation")
    private ActivityLauncher(Activity activity) {
        android.app.FragmentManager fm = activity.getFragmentManager();
        android.app.Fragment found = fm.findFragmentByTag(TAG);
        if (found instanceof LegacyRouterFragment) {
            legacyRouter = (LegacyRouterFragment) found;
        } else {
            legacyRouter = new LegacyRouterFragment();
            fm.beginTransaction().add(legacyRouter, TAG).commitAllowingStateLoss();
            // The framework commit is asynchronous, so pending transactions are run here to attach
            // the router before it is used.
            fm.executePendingTransactions();
        }
    }

    public static ActivityLauncher forFragmentActivity(FragmentActivity activity) {
        return new ActivityLauncher(activity);
    }

    public static ActivityLauncher forActivity(Activity activity) {
        // A FragmentActivity takes the androidx route even when reached through this method.
        if (activity instanceof FragmentActivity) {
            return new ActivityLauncher((FragmentActivity) activity);
        }
        return new ActivityLauncher(activity);
    }

    public static ActivityLauncher forFragment(Fragment fragment) {
        return new ActivityLauncher(fragment.requireActivity());
    }

    /** The context must be an activity or wrap one. */
    public static ActivityLauncher with(Context context) {
        return forActivity(findActivity(context));
    }

    public static ActivityLauncher init(Context context) {
        return with(context);
    }

    static Activity findActivity(Context context) {
        Context c = context;
        // Unwraps wrapper contexts until an activity is found; an application context, or any
        // chain without an activity, ends in the exception.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalArgumentException("ActivityLauncher needs an activity context");
    }

    public void launch(Intent intent, ResultCallback callback) {
        if (supportRouter != null) {
            supportRouter.start(intent, callback);
        } else {
            legacyRouter.start(intent, callback);
        }
    }

    public void launch(Intent intent) {
        launch(intent, null);
    }

    public void startActivityForResult(Intent intent, ResultCallback callback) {
        launch(intent, callback);
    }

    public void startForResult(Intent intent, ResultCallback callback) {
        launch(intent, callback);
    }

    /** Request codes must fit 16 bits for androidx fragments; they count up from 1. */
    static int nextRequestCode(SparseArray<ResultCallback> pending, int[] counter) {
        do {
            // Cycles through 1..65535: from 0 it gives 1, and from 65535 it wraps to 65535 % 65535
            // + 1 = 1. Codes still waiting for a result are skipped. The counter is a one-element
            // array so this static method can advance each router's own count.
            counter[0] = counter[0] % 0xFFFF + 1;
        } while (pending.get(counter[0]) != null);
        return counter[0];
    }

    public static class RouterFragment extends Fragment {
        private final SparseArray<ResultCallback> pending = new SparseArray<>();
        private final int[] counter = {0};

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeps this instance, and with it the pending callbacks, across configuration changes
            // such as rotation.
            setRetainInstance(true);
        }

        @SuppressWarnings("deprecation")
        void start(Intent intent, ResultCallback callback) {
            int requestCode = nextRequestCode(pending, counter);
            // A null callback is stored as a no-op so the code stays taken until its result
            // arrives.
            pending.put(requestCode, callback == null ? (code, data) -> { } : callback);
            startActivityForResult(intent, requestCode);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ResultCallback callback = pending.get(requestCode);
            // Each entry is removed once its result arrives, so its code can be reused; a code
            // with no entry gets no call.
            pending.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static class LegacyRouterFragment extends android.app.Fragment {
        private final SparseArray<ResultCallback> pending = new SparseArray<>();
        private final int[] counter = {0};

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void start(Intent intent, ResultCallback callback) {
            int requestCode = nextRequestCode(pending, counter);
            pending.put(requestCode, callback == null ? (code, data) -> { } : callback);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ResultCallback callback = pending.get(requestCode);
            pending.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
        }
    }
}
