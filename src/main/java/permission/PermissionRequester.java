/*
 * Builds a permission request by collecting names, then checks which of them are not granted. It
 * asks the system for just those through a headless fragment added to a host FragmentActivity, and
 * once the system answers it reports every collected name as granted or denied. When nothing is
 * missing or there is no usable host, the report is made at once without asking. The shared
 * instance from getInstance serves the printer check, which picks the Bluetooth or location
 * permissions by Android version and reports through a boolean callback.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cytatix.operator.utils.KpActivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Runtime permission requests: {@code with(activity).permissions(...).request(callback)} asks for
 * the permissions not yet granted (through a headless fragment of the activity) and reports all of
 * them once answered. {@code getInstance()} checks the permissions that printing to a Bluetooth
 * printer needs, asking for the missing ones.
 */
public class PermissionRequester {

    /**
     * Result of a request: whether every permission is granted, the granted ones and the denied
     * ones.
     */
    public interface RequestCallback {
        void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
    }

    /**
     * Result of a printer permission check: true when all are granted.
     */
    public interface GrantCallback {
        void onResult(boolean granted);
    }

    private static final String FRAGMENT_TAG = "permission_requester";
    /**
     * Checked in onRequestPermissionsResult so that results of any other request made by the
     * fragment are ignored.
     */
    private static final int REQUEST_CODE = 42;
    private static PermissionRequester instance;

    /**
     * Used for grant checks; it can differ from activity when the Activity passed to with() is not
     * a FragmentActivity.
     */
    private final Context context;
    private final FragmentActivity activity;
    /**
     * Collected in order across permission and permissions calls; duplicates are kept, and each
     * one is reported.
     */
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequester(Context context, FragmentActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    private PermissionRequester() {
        this(null, null);
    }

    public static PermissionRequester with(Activity activity) {
        // A plain Activity cannot host a support fragment, so another usable FragmentActivity is
        // looked up; if it is null, request only reports the current state.
        FragmentActivity host = activity instanceof FragmentActivity ? (FragmentActivity) activity
                : KpActivityManager.getInstance().findUsableFragmentActivity();
        return new PermissionRequester(activity, host);
    }

    public static PermissionRequester with(Fragment fragment) {
        return new PermissionRequester(fragment.requireContext(), fragment.requireActivity());
    }

    public static PermissionRequester of(Activity activity) {
        return with(activity);
    }

    public static PermissionRequester init(Activity activity) {
        return with(activity);
    }

    /**
     * The shared instance has no context or activity of its own; requestPermission takes its
     * context on each call instead.
     */
    public static synchronized PermissionRequester getInstance() {
        if (instance == null) {
            instance = new PermissionRequester();
        }
        return instance;
    }

    public PermissionRequester permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionRequester permissions(String... names) {
        // A null array adds nothing, and the list overload below does the same.
        if (names != null) {
            permissions.addAll(Arrays.asList(names));
        }
        return this;
    }

    public PermissionRequester permissions(List<String> names) {
        if (names != null) {
            permissions.addAll(names);
        }
        return this;
    }

    /**
     * Asks for the permissions not granted yet; the callback gets every permission's state.
     */
    public void request(RequestCallback callback) {
        // The list is copied so that later permission calls on this builder do not change a
        // request already made.
        request(context != null ? context : activity, activity, new ArrayList<>(permissions), callback);
    }

    private static void request(Context context, FragmentActivity activity, List<String> names,
                                RequestCallback callback) {
        List<String> missing = missing(context, names);
        // No request is made when everything is granted, when there is no host, or when the host
        // is finishing; the callback then gets the current state, so missing permissions come back
        // denied.
        if (missing.isEmpty() || activity == null || activity.isFinishing()) {
            report(context, names, callback);
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.names = names;
        fragment.missing = missing;
        fragment.callback = callback;
        // Committed synchronously because requestPermissions in start needs the fragment attached;
        // allowing state loss lets this run after the host has saved its state.
        fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.start();
    }

    private static List<String> missing(Context context, List<String> names) {
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (!isGranted(context, name)) {
                missing.add(name);
            }
        }
        return missing;
    }

    private static boolean isGranted(Context context, String name) {
        // Below Android 6 permissions are granted at install, so they count as granted; a null
        // context also counts as granted.
        return context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Splits the names in input order; allGranted is true when nothing is denied, so an empty name
     * list reports true with two empty lists.
     */
    private static void report(Context context, List<String> names, RequestCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String name : names) {
            if (isGranted(context, name)) {
                granted.add(name);
            } else {
                denied.add(name);
            }
        }
        if (callback != null) {
            callback.onResult(denied.isEmpty(), granted, denied);
        }
    }

    /**
     * The permissions a Bluetooth printer needs: connect and scan from Android 12, location to
     * discover devices before.
     */
    static List<String> printerPermissions() {
        // Example: on API 31 the list is BLUETOOTH_CONNECT and BLUETOOTH_SCAN, while on API 30 it
        // is only ACCESS_FINE_LOCATION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Arrays.asList(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        }
        return Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * True when the printer permissions are granted; otherwise asks for them (when the context is
     * a screen) and returns false, the callback getting the answer.
     */
    public boolean requestPermission(Context context, GrantCallback callback) {
        List<String> names = printerPermissions();
        // If CONNECT is granted but SCAN is not, only SCAN is asked for, yet the answer passed to
        // the callback covers both.
        if (missing(context, names).isEmpty()) {
            return true;
        }
        Activity activity = context instanceof Activity ? (Activity) context
                : KpActivityManager.getInstance().findUsableFragmentActivity();
        // With no FragmentActivity host the inner request reports at once, so the callback may run
        // with false before this method returns false.
        FragmentActivity host = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        request(context, host, names, (allGranted, grantedList, deniedList) -> {
            if (callback != null) {
                callback.onResult(allGranted);
            }
        });
        return false;
    }

    public boolean checkPermission(Activity activity, GrantCallback callback) {
        return requestPermission(activity, callback);
    }

    public boolean checkOrRequest(Activity activity, GrantCallback callback) {
        return requestPermission(activity, callback);
    }

    public boolean check(Activity activity, GrantCallback callback) {
        return requestPermission(activity, callback);
    }

    /**
     * Headless fragment that makes the system request and removes itself once answered.
     */
    public static class RequestFragment extends Fragment {
        List<String> names;
        List<String> missing;
        RequestCallback callback;

        void start() {
            // Only the missing names are asked for; names keeps the full list for the report.
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (names == null) {
                // Recreated by the system without a pending request: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Context, callback and names are read before the removal is queued, so the report
            // uses the values captured while the fragment was attached.
            Context context = getContext();
            RequestCallback result = callback;
            List<String> all = names;
            // isAdded guards getParentFragmentManager, which throws when the fragment has no
            // manager.
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (all != null) {
                // Grants are rechecked for every name rather than read from grantResults, so
                // permissions granted before the request are reported as granted too.
                report(context, all, result);
            }
        }
    }
}
