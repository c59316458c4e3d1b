/*
 * Wraps each screen's own view binding in a shared drawer layout. createBinding inflates the
 * drawer layout and inserts the subclass's content into its llContent container, and the drawer is
 * exposed through two getters. It also picks the status bar style by a feature flag and shows an
 * identify tip on resume.
 */
package com.cytatix.operator.biz;

import android.util.Pair;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter2;
import com.cytatix.operator.base.ScanBindingMvpActivity;
import com.cytatix.operator.databinding.ActivityDrawerMenuMainBinding;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.IdentifyTipHelper;

/**
 * 带抽屉的主体Activity
 */
public abstract class DrawerMenuMainBindingActivity<T extends BasePresenter2> extends ScanBindingMvpActivity<ActivityDrawerMenuMainBinding, T> {


    @Override
    protected void applyStatusBarStyle(ImmersionBar mImmersionBar, boolean noTitle, int color) {
        // With the flag off, content is laid out under the status bar, dark status icons are used,
        // and R.id.stub_view serves as the bar's placeholder view. Otherwise the superclass
        // styling applies.
        if (!DeviceUtils.FeatureFlags.isEnabled()) {
            mImmersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 1f).statusBarView(R.id.stub_view).
                    init();
        } else {
            super.applyStatusBarStyle(mImmersionBar, noTitle, color);
        }
    }

    /**
     * Final, so every subclass gets the drawer frame and supplies its screen only through
     * createContentBinding.
     */
    @Override
    protected final ActivityDrawerMenuMainBinding createBinding() {
        ActivityDrawerMenuMainBinding binding = ActivityDrawerMenuMainBinding.inflate(getLayoutInflater());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewBinding contentBinding = createContentBinding();
        // MATCH_PARENT in both directions makes the content fill llContent.
        contentBinding.getRoot().setLayoutParams(params);
        binding.llContent.addView(contentBinding.getRoot());
        return binding;
    }

    @Override
    protected void initView() {

    }

    protected abstract ViewBinding createContentBinding();

    /**
     * Package-private twin of getDrawerLayout; both return the same drawer view from binding.
     */
    DrawerLayout getDrawerLayoutView() {
        return binding.drawerLayout;
    }

    public DrawerLayout getDrawerLayout() {
        return binding.drawerLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, after the superclass's onResume.
        IdentifyTipHelper.showIdentifyTipIfNeeded(this);
    }

    @Override
    protected Pair<LinearLayout, Integer> getCustomOfflineHintLayout() {
        // Puts the offline hint in llContent, the same container that holds the screen's content.
        return new Pair<>(binding.llContent, 1);
    }

    @Override
    protected T createPresenter() {
        // Supplies no presenter; a subclass that needs one must override this.
        return null;
    }
}
