package com.cytatix.operator;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks at a shown screen or dialog as a user of a 360 x 740 dp phone does (the walk's qualifiers):
 * saves its picture and each view's size and place as target/screens/<name>.png and .txt, and
 * lists the controls and texts that a user cannot use there: 0 px, off the screen or cut off by
 * their parent, under another view that takes the touch, a button without a word or image, a text
 * in the colour of its background. Views inside a scrolling list, page, scroll or refresh view may lie
 * past the screen's edge: a swipe brings them in. A group with no shown child may be 0 px. The content
 * under an open drawer is not judged.
 */
public final class ScreenCheck {

    private ScreenCheck() {
    }

    /** Checks the window whose view is root, saves its picture and layout under name, and returns its faults. */
    public static List<String> check(View root, String name) {
        List<String> faults = new ArrayList<>();
        File dir = new File("target/screens");
        dir.mkdirs();
        try (PrintWriter dump = new PrintWriter(new File(dir, name + ".txt"))) {
            walk(root, root, 0, dump, faults, name);
            AppStart.save(root, null, new File(dir, name + ".png"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return faults;
    }

    public static List<String> check(Activity screen, String name) {
        return check(screen.getWindow().getDecorView(), name);
    }

    /** Taps the view at the middle of its shown part, as a finger does: down and up through its window's root. */
    public static void tap(View view) {
        View root = view.getRootView();
        int[] at = centre(view, root);
        View target = hit(root, at[0], at[1]);
        if (!takesTouch(target, view)) {
            throw new AssertionError("a touch on " + describe(view) + " goes to " + (target == null ? "nothing" : describe(target)));
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        ShadowLooper.idleMainLooper();
    }

    private static void walk(View v, View root, int depth, PrintWriter dump, List<String> faults, String screen) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        dump.printf("%s%s %s [%d,%d %dx%d]%s%s%n", "  ".repeat(depth), v.getClass().getSimpleName(), idName(v),
                at[0], at[1], v.getWidth(), v.getHeight(), v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " gone" : " invisible",
                v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "");
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String fault = fault(v, root);
        if (fault != null) {
            faults.add(screen + ": " + describe(v) + " " + fault);
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // the content under an open drawer is out of reach by design: dumped, not judged
                walk(child, root, depth + 1, dump, underOpenDrawer(group, child) ? new ArrayList<>() : faults, screen);
            }
        }
    }

    private static String fault(View v, View root) {
        boolean control = v.hasOnClickListeners() || v instanceof EditText || v instanceof CompoundButton;
        boolean text = v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0;
        if (!control && !text || !shown(v)) {
            return null;
        }
        if ((v.getWidth() == 0 || v.getHeight() == 0) && (!(v instanceof ViewGroup) || showsChild((ViewGroup) v))) {
            return "is " + v.getWidth() + " x " + v.getHeight() + " px";
        }
        Rect seen = new Rect();
        boolean scrolled = inScroller(v, root);
        if (!v.getGlobalVisibleRect(seen) || seen.isEmpty()) {
            return scrolled ? null : "is off the screen or cut off by its parent";
        }
        if (!scrolled && (seen.width() < v.getWidth() || seen.height() < v.getHeight())) {
            return "shows only " + seen.width() + " x " + seen.height() + " of " + v.getWidth() + " x " + v.getHeight() + " px";
        }
        if (control) {
            int[] c = centre(v, root);
            View target = hit(root, c[0], c[1]);
            if (!takesTouch(target, v)) {
                return "lies under " + (target == null ? "nothing that takes a touch" : describe(target));
            }
            if (v instanceof TextView && !(v instanceof EditText) && !text && ((TextView) v).getHint() == null && noDrawables((TextView) v) && v.getBackground() == null) {
                return "is a button without a word";
            }
            if (v instanceof ImageView && ((ImageView) v).getDrawable() == null && v.getBackground() == null) {
                return "is a button without an image";
            }
        }
        if (text) {
            int colour = ((TextView) v).getCurrentTextColor();
            int behind = background(v);
            if (Color.alpha(colour) < 0x40 || close(colour, behind)) {
                return "is written in the colour of its background";
            }
        }
        return null;
    }

    private static boolean underOpenDrawer(ViewGroup group, View child) {
        return group instanceof DrawerLayout && ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY
                && (((DrawerLayout) group).isDrawerVisible(GravityCompat.START) || ((DrawerLayout) group).isDrawerVisible(GravityCompat.END));
    }

    private static boolean showsChild(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) return true;
        }
        return false;
    }

    private static boolean noDrawables(TextView v) {
        for (Drawable d : v.getCompoundDrawablesRelative()) {
            if (d != null) return false;
        }
        return true;
    }

    private static boolean close(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 48;
    }

    /** The colour of the first solid background at or behind v (white where none is). */
    private static int background(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            Drawable d = p.getBackground() == null ? null : p.getBackground().getCurrent();
            if (d instanceof ColorDrawable && Color.alpha(((ColorDrawable) d).getColor()) > 0x80) {
                return ((ColorDrawable) d).getColor();
            }
            if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) {
                int c = ((GradientDrawable) d).getColor().getDefaultColor();
                if (Color.alpha(c) > 0x80) return c;
            }
        }
        return Color.WHITE;
    }

    private static boolean shown(View v) {
        return v.isShown() && v.getAlpha() > 0;
    }

    private static boolean inScroller(View v, View root) {
        for (View p = v; p != root && p.getParent() instanceof View; p = (View) p.getParent()) {
            View parent = (View) p.getParent();
            if (parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ScrollView || parent instanceof NestedScrollView
                    || parent instanceof HorizontalScrollView || parent instanceof ViewPager || parent instanceof SmartRefreshLayout) {
                return true;
            }
        }
        return false;
    }

    private static int[] centre(View v, View root) {
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen) || seen.isEmpty()) {
            throw new AssertionError(describe(v) + " is not on the screen (" + v.getWidth() + " x " + v.getHeight() + " px)");
        }
        int[] origin = new int[2];
        root.getLocationInWindow(origin);
        return new int[] {seen.centerX() - origin[0], seen.centerY() - origin[1]};
    }

    /** The view that a touch at x, y of root's window goes to, as ViewGroup hands it down: the topmost child under it that takes it, else the group if it does. */
    private static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || !v.isEnabled() && !v.isClickable()) {
            return null;
        }
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View t = hit(children.get(i), x, y);
                if (t != null) return t;
            }
        }
        return v.isClickable() || v.isLongClickable() || v.hasOnClickListeners() ? v : null;
    }

    /** Whether a touch that goes to target reaches v: target is v, inside it, or a group around it that takes it. */
    private static boolean takesTouch(View target, View v) {
        return target != null && (within(target, v) || within(v, target));
    }

    private static boolean within(View v, View ancestor) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == ancestor) return true;
        }
        return false;
    }

    private static String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + v.getId();
        }
    }

    static String describe(View v) {
        String id = idName(v);
        return v.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id)
                + (v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "");
    }
}
