/*
 * Drops rapid repeat clicks per view by keeping the last accepted click time in the view's
 * R.id.event_emit tag.
 */
package com.cytatix.operator.utils;

import android.view.View;

import com.cytatix.operator.R;

import java.util.Date;

public class ClickDebouncer {
    public static boolean shouldHandleClick(View view) {
        // a cool way to distinct double click
        if(view == null) {
            return false;
        }
        long currentTime = new Date().getTime();
        Object viewTime = view.getTag(R.id.event_emit);
        if(viewTime == null) {
            view.setTag(R.id.event_emit, currentTime);
            return true;
        }
        // Rejected clicks leave the stored time unchanged, e.g. accepted at 1000 ms, 1500
        // rejected, 1900 accepted.
        if(currentTime - (long)viewTime > 800) {
            view.setTag(R.id.event_emit, currentTime);
            return true;
        }
        return false;
    }
}
