/*
 * Wires a CustomerFragment to its pager, tab bar, search row, tab row and search field, plus four
 * icons whose taps all go to the fragment's onClick. The ivMenu and ivSearch fields hold the same
 * views that this binding keeps for listener removal, while the add and back icons are held only
 * here. unbind reverses the constructor: it nulls every fragment field, then detaches all four
 * listeners, and throws if run a second time.
 */
package com.cytatix.operator.biz.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.CustomScrollViewPager;

/**
 * Clicks on iv_menu, iv_search, iv_add and iv_back all go to one onClick, which has to tell
 * them apart by the clicked view's id.
 */
public class CustomerFragment_ViewBinding implements Unbinder {
    /**
     * Cleared right after the null check in unbind, so a repeat call fails on that check before
     * touching views that were already released.
     */
    private CustomerFragment target;
    /**
     * These four views are kept only so unbind can call setOnClickListener(null) on them; unbind
     * assumes all four are non-null, which holds once the constructor has finished.
     */
    private View ivMenuView;
    private View ivAddView;
    private View ivSearchView;
    private View ivBackView;

    public CustomerFragment_ViewBinding(final CustomerFragment customerFragment, View view) {
        this.target = customerFragment;
        customerFragment.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
        customerFragment.commonTabLayout = Utils.findRequiredViewAsType(view, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
        customerFragment.llSearch = Utils.findRequiredViewAsType(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        customerFragment.rlTab = Utils.findRequiredViewAsType(view, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
        // This one lookup serves both a field and a listener, which is why its description names
        // both; castView then checks that the view is an ImageView and throws with that text if
        // not.
        View menuView = Utils.findRequiredView(view, R.id.iv_menu, "field 'ivMenu' and method 'onClick'");
        customerFragment.ivMenu = Utils.castView(menuView, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        this.ivMenuView = menuView;
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                customerFragment.onClick(v);
            }
        });
        customerFragment.cetSearch = Utils.findRequiredViewAsType(view, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
        View searchView = Utils.findRequiredView(view, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        customerFragment.ivSearch = Utils.castView(searchView, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        this.ivSearchView = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                customerFragment.onClick(v);
            }
        });
        // iv_add and iv_back get a listener but no fragment field, so the fragment can reach them
        // only through the View passed to onClick.
        View addView = Utils.findRequiredView(view, R.id.iv_add, "method 'onClick'");
        this.ivAddView = addView;
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                customerFragment.onClick(v);
            }
        });
        View backView = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        this.ivBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                customerFragment.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerFragment customerFragment = this.target;
        if (customerFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        customerFragment.viewPager = null;
        customerFragment.commonTabLayout = null;
        customerFragment.llSearch = null;
        customerFragment.rlTab = null;
        customerFragment.ivMenu = null;
        customerFragment.cetSearch = null;
        customerFragment.ivSearch = null;
        // Removing the listeners drops the anonymous classes' captured reference to
        // customerFragment, so the views stop pointing at the unbound fragment.
        this.ivMenuView.setOnClickListener(null);
        this.ivMenuView = null;
        this.ivSearchView.setOnClickListener(null);
        this.ivSearchView = null;
        this.ivAddView.setOnClickListener(null);
        this.ivAddView = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
