package com.cytatix.operator.fund;

import android.app.Activity;
import android.view.View;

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

    /** Whether the list under root shows text in one of its rows (laid out at a phone's size first). */
    static boolean listShows(View root, int list, String text) {
        RecyclerView rv = root.findViewById(list);
        if (rv.getHeight() < 200) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 720, 1280);
        }
        return shows(rv, text);
    }

    /** Taps the row of the list under root that shows text (the row laid out and tapped at once). */
    static void clickRow(View root, int list, String text) {
        await(() -> listShows(root, list, text), text + " listed");
        clickTarget(textView(rowChild(root.findViewById(list), text, 0), text)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view id (0: the row itself) in the list row (the list's direct child) that shows text. */
    static View rowChild(View list, String text, int id) {
        RecyclerView rv = (RecyclerView) list;
        listShows(rv, rv.getId(), text);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), text)) return id == 0 ? rv.getChildAt(i) : rv.getChildAt(i).findViewById(id);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Pulls the page's list down to refresh it. */
    static void pull(View page) {
        find(page, SmartRefreshLayout.class).autoRefresh();
        ShadowLooper.idleMainLooper();
    }
}
