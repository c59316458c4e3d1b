/*
 * Previews how specifications appear when ordering, in two tabs backed by a ViewPager. initData
 * reads the tab titles and a serialized List<Spec> from the "intent" extra. initView then builds
 * two SpecPlaceOrderStyleFragment instances from the same list, style 1 for the table tab and
 * style 2 for the list tab, and keeps the tab bar and pager in step in both directions. The pager
 * adapter turns on nested scrolling only for the RecyclerView tagged "nested" on the current page.
 * Tapping the cancel icon or the empty area closes the screen with no animation.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityPlaceOrderPreviewBinding;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.List;
import java.util.Objects;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class PlaceOrderPreviewActivity extends BaseBindingActivity<ActivityPlaceOrderPreviewBinding> implements View.OnClickListener {
    private List<Spec> specElements;
    private SpecPlaceOrderStyleFragment tableFragment;
    private SpecPlaceOrderStyleFragment listFragment;
    private String[] tabTitles;

    private void initView() {
        tableFragment = new SpecPlaceOrderStyleFragment();
        Bundle tableBundle = new Bundle();
        // Each fragment gets its own serialized byte array of the same list, along with its style
        // number.
        tableBundle.putByteArray("spec_ele_list", SerializeUtils.serialize(specElements));
        tableBundle.putInt("spec_ele_style", 1);
        tableFragment.setArguments(tableBundle);
        listFragment = new SpecPlaceOrderStyleFragment();
        Bundle listBundle = new Bundle();
        listBundle.putByteArray("spec_ele_list", SerializeUtils.serialize(specElements));
        listBundle.putInt("spec_ele_style", 2);
        listFragment.setArguments(listBundle);

        binding.tabLayout.setTabData(tabTitles);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {
            }

            @Override
            public void onTabSelect(int i) {
                binding.viewPager.setCurrentItem(i);
            }
        });
        // initView runs from onStart and so can run more than once; old page listeners are removed
        // first so they don't pile up.
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page swipes update the tab bar, while tab taps move the pager through the
                // listener above.
                binding.tabLayout.setCurrentTab(i);
                binding.tabLayout.postDelayed(() -> {
                    onPageSettled();
                }, 200);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            private void onPageSettled() {
            }

        });
        binding.viewPager.setAdapter(new PlaceOrderPagerAdapter(getSupportFragmentManager()));

        binding.viewPager.setCurrentItem(0);
    }

    @Override
    protected ActivityPlaceOrderPreviewBinding createBinding() {
        return ActivityPlaceOrderPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The titles must exist before initView, since both the tab bar and the pager's page count
        // read them.
        tabTitles = new String[]{getString(R.string.place_order_table_style), getString(R.string.place_order_list_style)};

        Intent intent = getIntent();
        byte[] data = intent.getByteArrayExtra("intent");
        specElements = (List<Spec>) SerializeUtils.deserialize(data);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Building here instead of in initViews means each return to the foreground rebuilds the
        // fragments and the pager adapter.
        initView();
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.ivCancel, binding.vEmpty);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The cancel icon falls through to the empty-area case, so both close the screen.
            case R.id.iv_cancel:
                // 关闭按钮
            case R.id.v_empty:
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }


    private class PlaceOrderPagerAdapter extends FragmentPagerAdapter {
        public PlaceOrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 is the table style; any other position is the list style.
            return position == 0 ? tableFragment : listFragment;
        }

        /**
         * 只让当前页中 tag 为 nested 的 RecyclerView 开启嵌套滑动
         */
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // Runs whenever the pager sets its primary page; focus is cleared on that page and its
            // "nested" RecyclerView gets nested scrolling.
            Fragment fragment = (Fragment) object;
            String tag = fragment.getTag();
            View view = fragment.getView();
            if (view != null) {
                View focus = view.findFocus();
                if (focus != null) {
                    focus.clearFocus();
                }

                View nestedScrollTarget = view.findViewWithTag("nested");
                if (nestedScrollTarget instanceof RecyclerView) {
                    ((RecyclerView) nestedScrollTarget).setNestedScrollingEnabled(true);
                }
            }

            // Every other fragment in the manager, told apart by tag, has nested scrolling turned
            // off, so only the current page's list takes part in nested scrolling.
            FragmentManager fragmentManager = fragment.getFragmentManager();
            if (fragmentManager != null) {
                List<Fragment> fragments = fragmentManager.getFragments();
                for (Fragment otherFragment : fragments) {
                    String otherFragmentTag = otherFragment.getTag();
                    if (!Objects.equals(otherFragmentTag, tag)) {
                        view = otherFragment.getView();
                        if (view != null) {
                            View nestedScrollTarget = view.findViewWithTag("nested");
                            if (nestedScrollTarget instanceof RecyclerView) {
                                ((RecyclerView) nestedScrollTarget).setNestedScrollingEnabled(false);
                            }
                        }
                    }
                }
            }
            // A layout pass is requested after the scrolling flags change.
            container.requestLayout();
        }

        @Override
        public int getCount() {
            // Two titles, so the pager has two pages.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }
}
