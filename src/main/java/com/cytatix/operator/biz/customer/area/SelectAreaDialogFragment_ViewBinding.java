/*
 * Links a SelectAreaDialogFragment to its tab bar and view pager and sends taps on the exit
 * control to the fragment's onClick. unbind clears both fields and the exit listener, and throws
 * if the binding was already cleared.
 */
package com.cytatix.operator.biz.customer.area;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class SelectAreaDialogFragment_ViewBinding implements Unbinder {
    private SelectAreaDialogFragment target;
    /**
     * The exit control has no fragment field, so this reference is what lets unbind remove its
     * listener.
     */
    private View exitView;

    public SelectAreaDialogFragment_ViewBinding(final SelectAreaDialogFragment selectAreaDialogFragment, View view) {
        this.target = selectAreaDialogFragment;
        selectAreaDialogFragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.select_area_tab, "field 'tabLayout'", TabLayout.class);
        selectAreaDialogFragment.viewPager = Utils.findRequiredViewAsType(view, R.id.select_area_view_Pager, "field 'viewPager'", ViewPager.class);
        View exitButton = Utils.findRequiredView(view, R.id.select_area_exit, "method 'onClick'");
        this.exitView = exitButton;
        // The debouncing listener ignores a rapid second tap on exit instead of calling onClick
        // twice.
        exitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                selectAreaDialogFragment.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectAreaDialogFragment selectAreaDialogFragment = this.target;
        if (selectAreaDialogFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        selectAreaDialogFragment.tabLayout = null;
        selectAreaDialogFragment.viewPager = null;
        this.exitView.setOnClickListener(null);
        this.exitView = null;
    }
}
