package com.cytatix.operator.fund;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.shadows.ShadowLooper;

/** AppDriver with the list, top bar and refresh taps that the funds, staff and common jobs' tests share. */
public abstract class FundDriver extends AppDriver {

    /** Taps the right-hand button of the screen's top bar. */
    static void rightOfTopBar(Activity a) {
        ((SimpleActionBar) a.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first view of type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the list under root shows text in one of its rows (laid out at a phone's size first). */
    static boolean listShows(View root, int list, String text) {
        RecyclerView rv = root.findViewById(list);
        if (rv.getHeight() < 200) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 720, 1280);
        }
        return shows(rv, text);
    }

    /** Taps the row of the list under root that shows text. */
    static void clickRow(View root, int list, String text) {
        await(() -> listShows(root, list, text), text + " listed");
        clickText(root.findViewById(list), text);
    }

    /** The view id in the list row (the list's direct child) that shows text. */
    static View rowChild(View list, String text, int id) {
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), text)) return rv.getChildAt(i).findViewById(id);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Pulls the page's list down to refresh it. */
    static void pull(View page) {
        find(page, SmartRefreshLayout.class).autoRefresh();
        ShadowLooper.idleMainLooper();
    }
}
