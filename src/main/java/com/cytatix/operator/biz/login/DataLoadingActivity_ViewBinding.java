/*
 * Stores the loading screen's progress bar and progress text in the activity's fields, and clears
 * them again on unbind.
 */
package com.cytatix.operator.biz.login;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class DataLoadingActivity_ViewBinding implements Unbinder {
    private DataLoadingActivity target;

    public DataLoadingActivity_ViewBinding(DataLoadingActivity target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    }

    @Override
    public void unbind() {
        DataLoadingActivity target = this.target;
        // A second unbind throws IllegalStateException because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tvProgress = null;
    }
}
